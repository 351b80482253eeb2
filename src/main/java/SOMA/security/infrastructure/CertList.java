package SOMA.security.infrastructure;

import iaik.pkcs.PKCS7CertList;
import iaik.pkcs.PKCSParsingException;
import iaik.x509.X509CRL;
import iaik.x509.X509Certificate;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

// List of Certificates

class CertList extends PKCS7CertList implements Serializable {

  public CertList() throws IOException, PKCSParsingException {
    super();
  }

  public CertList(InputStream x) throws IOException, PKCSParsingException {
    super(x);
  }

  /**
   * Matches with X509Certificate.equals. The certificate list must be non-null here.
   */
  public boolean CertificateInList(X509Certificate cert) {
  // check if the certificate is already in the list
    boolean found = false;
    X509Certificate certs[] = this.getCertificateList();
    int i = 0;
    while (!found && i <certs.length) found = cert.equals(certs[i++]);
    return found;
  }

  public boolean CertificateInList(String name) {
  // check if the certificate is already in the list
  // verification done on the name not using the name comparator, need to provide
  // the exact same string
    boolean found = false;
    X509Certificate certs[] = this.getCertificateList();
    int i = 0;
    while (!found && i <certs.length) found = name.equals(certs[i++].getSubjectDN().getName());
    return found;
  }

  /**
   * Stops at the first CRL that revokes cert. A list with no CRLs reports not revoked.
   */
  public boolean certInCRL(X509Certificate cert) {
    boolean found = false;
    X509CRL[] crls = getCRLList();
    if (crls == null) return false;
    int i = 0;
    while((i < crls.length) && !( found = crls[i++].isRevoked( cert )) );
    return found;
  }

  /**
   * Returns the stored instance that equals cert, or null if none does.
   */
  public X509Certificate getCertificate(X509Certificate cert) {
    int i = 0;
    X509Certificate[] certs = this.getCertificateList();
    while (i < certs.length && !cert.equals(certs[i])) i= i + 1 ;
    if ( i < certs.length )
      return certs[i];
    return null;
  }

  public X509Certificate getCertificate(String name) {
    int i = 0;
    X509Certificate[] certs = this.getCertificateList();
    while (i < certs.length && !name.equals(certs[i].getSubjectDN().getName())) i= i + 1 ;
    if ( i < certs.length )
      return certs[i];
    return null;
  }

  public boolean isEmpty() {
    return (( this.getCertificateList() == null) || ( this.getCertificateList().length == 0));
  }

  public long length() {
  // return the number of certificates in the list
    X509Certificate x[] = this.getCertificateList();
    return (x == null)? 0 : x.length;
  }

  /**
   * This list is left unchanged. For example, 3 stored certificates plus a new one give an array
   * of 4 with the new one at index 3, while a duplicate gives 3. The new list carries no CRLs.
   */
  public CertList putCertificate(X509Certificate x) throws IOException, PKCSParsingException{
  // return a new list with the certificate added, if not already present
    X509Certificate tmp[] = this.getCertificateList();
    X509Certificate certs[] = new X509Certificate[tmp.length + ( CertificateInList(x)? 0 : 1 )];
    for (int i=0; i < tmp.length; i++) certs[i] = tmp[i];
    if (!CertificateInList(x)) certs[certs.length-1] = x;

    CertList nuova  = new CertList();
    nuova.setCertificateList( certs );
    return nuova;
  }
}
