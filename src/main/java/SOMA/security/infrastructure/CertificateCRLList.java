package SOMA.security.infrastructure;

import iaik.pkcs.PKCS7CertList;
import iaik.pkcs.PKCSParsingException;
import iaik.x509.X509CRL;
import iaik.x509.X509Certificate;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.security.Principal;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;

// List of Certificates and list of CRL

 public
/**
 * Lista di certificati e Clr.
 */
class CertificateCRLList extends PKCS7CertList implements Serializable {
  /**
   * Data dell'ultimo aggiornamento delle CRL.
   */
  protected Date lastCRLUpdate = null;
  /**
   * Data dell'ultimo aggiornamento dei certificati.
   */
  protected Date lastCertUpdate = null;

  /**
   * Both update dates stay null until a setter is called.
   */
  public CertificateCRLList() throws IOException, PKCSParsingException{
    super();
  }

  public CertificateCRLList(InputStream x) throws IOException, PKCSParsingException{
    super(x);
    // Set explicitly because parsing fills the list without going through setCertificateList or setCRLList here.
    lastCertUpdate = Calendar.getInstance().getTime();
    lastCRLUpdate = lastCertUpdate;
  }

  /**
   * The overridden setters below stamp both lastCertUpdate and lastCRLUpdate.
   */
  public CertificateCRLList(X509Certificate[] certs, X509CRL[] crls) throws IOException, PKCSParsingException{
    setCertificateList(certs);
    setCRLList(crls);
  }


  /**
   * Verifica se il certificato fornito è già nella lista.
   *
   * @param cert certificato da cercare.
   * @return boolean true il certificato si trova nella lista.
   */
  public boolean CertificateInList(X509Certificate cert){
    boolean found = false;
    X509Certificate certs[] = getCertificateList();
    int i = 0;
    while (!found && i <certs.length) found = cert.equals(certs[i++]);
    return found;
  }

  /**
   * Verifica se il certificato riconosciuto dal nome (DN del subject) fornito è già nella lista.
   *
   * @param name String nome.
   * @return boolean true il certificato si trova nella lista.
   */
  public boolean CertificateInList(String name){
    boolean found = false;
    X509Certificate certs[] = getCertificateList();
    int i = 0;
    while (!found && i <certs.length) found = name.equals(certs[i++].getSubjectDN().getName());
    return found;
  }

  /**
   * Verifica se il certificato è presente in almeno una delle CRL.
   *
   * @param cert certificato.
   * @return boolean true il certificato si trova revocato.
   */
  public boolean certInCRL(X509Certificate cert){
    boolean found = false;
    // A null certificate counts as not revoked.
    if (cert == null)  return false;
    X509CRL[] crls = getCRLList();
    if (crls == null) return false;
    int i = 0;
    while((i < crls.length) && !( found = crls[i++].isRevoked( cert )) );
    return found;
  }

  /**
   * Verifica se il certificato dell'array è presente in almeno una delle CRL.
   *
   * @param certs insieme dei certificati.
   * @return boolean true il certificato si trova revocato.
   */
  public boolean certInCRL(X509Certificate[] certs){
    boolean found = false;
    if (certs == null) return found;
    // True as soon as any certificate in the array is revoked. A null or empty array gives false.
    for(int i = 0; i < certs.length && !(found = certInCRL((X509Certificate)certs[i])); i++);
    return found;
  }

  /**
   * Restituisce il certificato corrispondente, se presente all'interno della lista.
   *
   * @param cert certificato CA da cercare.
   * @return X509Certificate il certificato se presente.
   */
  public X509Certificate getCertificate(X509Certificate cert){
    int i = 0;
    X509Certificate[] certs = this.getCertificateList();
    while (i < certs.length && !cert.equals(certs[i])) i= i + 1 ;
    if ( i < certs.length )
      return certs[i];
    return null;
  }

  /**
   * Restituisce il certificato CA corrispondente, se presente all'interno della lista.
   *
   * @param name DN del subject del certificato.
   * @return X509Certificate il certificato se presente.
   */
  public X509Certificate getCertificate(String name){
    int i = 0;
    X509Certificate[] certs = getCertificateList();
    while (i < certs.length && !name.equals(certs[i].getSubjectDN().getName())) i++;
    if ( i < certs.length )
      return certs[i];
    return null;
  }

  /**
   * Restituisce l'issuerDN della prima CRL.
   *
   * @return Principal l'issuer DN.
   */
  public Principal getIssuerDN(){
    X509CRL[] crls = this.getCRLList();
    // Returns null when there are no CRLs.
    if(crls == null || crls.length <= 0) return null;
    return crls[0].getIssuerDN();
  }

  /**
   * Restituisce l'issuerDN della i-esima CRL.
   *
   * @return Principal l'issuer DN.
   */
  public Principal getIssuerDN(int i){
    X509CRL[] crls = this.getCRLList();
    // An out-of-range index returns null instead of throwing.
    if(crls == null || i < 0 || i >= crls.length) return null;
    return crls[i].getIssuerDN();
  }

  /**
   * Restiuisce la data dell'ultimo aggiornamento delle CRL.
   *
   * @return Date.
   */
  public Date getLastCRLUpdate(){ return lastCRLUpdate; }

  /**
   * Restiuisce la data dell'ultimo aggiornamento dei certificati.
   *
   * @return Date.
   */
  public Date getLastCertUpdate(){ return lastCertUpdate; }

  /**
   * Looks only at certificates, so a list holding CRLs but no certificates is empty.
   */
  public boolean isEmpty(){
    return (( getCertificateList() == null) || ( getCertificateList().length == 0));
  }

  /**
   * Restituisce il numero di crl al suo interno.
   * @return long.
   */
  public long lengthCRL(){
    X509CRL x[] = getCRLList();
    return (x == null)? 0 : x.length;
  }

  /**
   * Restituisce il numero di certificati al suo interno.
   * @return long.
   */
  public long lengthCert(){
    X509Certificate x[] = getCertificateList();
    return (x == null)? 0 : x.length;
  }

  /**
   * Restutuisce un array di Enumeration di certificati.
   * In ogni posizione dell'array corrisponde ad una Enumeration che contiene
   * X509CRLEntry.
   *
   * @return Enumeration[] array di enumeraion di certificati.
   */
  public Enumeration[] listRevockedCertificates(){
    Enumeration[] all = null;
    X509CRL[] crls = getCRLList();
    if(crls == null) return null;
    // One Enumeration per CRL, in the order of getCRLList().
    all = new Enumeration[crls.length];
    for(int i = 0; i < crls.length; i++) all[i] = crls[i].listCertificates();
    return all;
  }

  /**
   * Restituisce un nuovo oggetto con il vecchio insieme di certificati
   * piu' il nuovo inserito.
   * Se il certificato e' gia' presente esso e' ignorato.
   *
   * @param cert certificato da inserire.
   * @return CertificateCRLList l'oggetto di ritorno.
   */
  public CertificateCRLList putCertificate(X509Certificate cert) throws IOException, PKCSParsingException{
    X509Certificate[] tmp = this.getCertificateList();
    if (tmp == null) tmp = new X509Certificate[0];
    boolean present = tmp.length > 0 && CertificateInList(cert);
    // For example, 2 stored certificates and a new one give an array of 3. If the certificate is
    // already present, the array stays at 2.
    X509Certificate[] certs = new X509Certificate[tmp.length + ( present? 0 : 1 )];
    for (int i=0; i < tmp.length; i++) certs[i] = tmp[i];
    if (!present) certs[certs.length-1] = cert;

    // Built with the no-arg constructor, so the CRLs and lastCRLUpdate of this list are not
    // carried over. lastCertUpdate becomes the current time.
    CertificateCRLList nuova  = new CertificateCRLList();
    nuova.setCertificateList( certs );
    return nuova;
  }

  /**
   * Stamps the time of every replacement, including one with null.
   */
  public void setCRLList(X509CRL[] crls) {
    super.setCRLList(crls);
    lastCRLUpdate = Calendar.getInstance().getTime();
  }

  public void setCertificateList(X509Certificate[] certs) {
    super.setCertificateList(certs);
    lastCertUpdate = Calendar.getInstance().getTime();
  }

  public String toString(){
    X509CRL[] crls = this.getCRLList();
    String crlString = "";
    X509Certificate[] certs = this.getCertificateList();
    String certString = "";
    for(int i = 0; crls != null && i < crls.length; i++)
      crlString += crls[i].toString() + "\n";
    for(int i = 0; certs != null && i < certs.length; i++)
        certString += certs[i].toString() + "\n";
    // Each date line is omitted while that date has never been set.
    return new StringBuffer("<class name: ").append(getClass().getName()).append(">\n").append(
      (lastCRLUpdate == null)? "" : new StringBuffer("Last CRL Update: ").append(lastCRLUpdate.toString()).append("\n").toString()
      ).append(crlString).append(
      (lastCertUpdate == null)? "" : new StringBuffer("Last Cert Update: ").append(lastCertUpdate.toString()).append("\n").toString()
      ).append(certString).toString();
  }

}
