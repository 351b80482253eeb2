// Stand-in for the crypto toolkit's iaik.x509.X509CRL: a CRL parsed by the JDK's certificate
// factory, with the toolkit's view of it: the issuer as a Name (which a caller may replace), the
// extensions as V3Extension classes, revoked entries as RevokedCertificate, and verification by
// the CRL's signature algorithm OID through a named provider.
package iaik.x509;

import iaik.asn1.ObjectID;
import iaik.asn1.structures.Name;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CRLException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRLEntry;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Set;

public class X509CRL extends java.security.cert.X509CRL {

  private final java.security.cert.X509CRL crl;
  private final X509Extensions extensions;
  private Principal issuer;

  public X509CRL(byte[] encoding) throws CRLException {
    this(new ByteArrayInputStream(encoding));
  }

  public X509CRL(InputStream in) throws CRLException {
    try {
      crl = (java.security.cert.X509CRL) CertificateFactory.getInstance("X.509", X509Certificate.sun()).generateCRL(in);
    } catch (java.security.cert.CertificateException e) {
      throw new CRLException(e.getMessage());
    }
    extensions = new X509Extensions(crl);
    issuer = X509Certificate.name(crl.getIssuerX500Principal());
  }

  public Principal getIssuerDN() {
    return issuer;
  }

  /**
   * In the toolkit this sets the issuer of a CRL that is then signed. Here it only replaces the
   * name that getIssuerDN, toString and containsCertificate use. getEncoded, getTBSCertList and
   * verify still work on the CRL as it was parsed.
   */
  public void setIssuerDN(Principal issuer) {
    this.issuer = issuer;
  }

  public V3Extension getExtension(ObjectID oid) throws X509ExtensionInitException {
    return extensions.getExtension(oid);
  }

  public Enumeration listExtensions() {
    return extensions.listExtensions();
  }

  /** the entry of this certificate when this CRL's issuer issued it and lists its serial, else null */
  public RevokedCertificate containsCertificate(java.security.cert.X509Certificate cert) {
    if (!issuer.equals(X509Certificate.name(cert.getIssuerX500Principal()))) return null;
    X509CRLEntry entry = crl.getRevokedCertificate(cert.getSerialNumber());
    return entry == null ? null : new RevokedCertificate(entry);
  }

  public void verify(PublicKey key) throws CRLException, NoSuchAlgorithmException,
      InvalidKeyException, NoSuchProviderException, SignatureException {
    check(Signature.getInstance(crl.getSigAlgOID()), key);
  }

  public void verify(PublicKey key, String sigProvider) throws CRLException,
      NoSuchAlgorithmException, InvalidKeyException, NoSuchProviderException, SignatureException {
    check(Signature.getInstance(crl.getSigAlgOID(), sigProvider), key);
  }

  private void check(Signature signature, PublicKey key) throws CRLException, InvalidKeyException,
      SignatureException {
    signature.initVerify(key);
    signature.update(crl.getTBSCertList());
    if (!signature.verify(crl.getSignature())) throw new SignatureException("CRL signature does not verify");
  }

  public byte[] getEncoded() throws CRLException {
    return crl.getEncoded();
  }

  public int getVersion() {
    return crl.getVersion();
  }

  public Date getThisUpdate() {
    return crl.getThisUpdate();
  }

  public Date getNextUpdate() {
    return crl.getNextUpdate();
  }

  public X509CRLEntry getRevokedCertificate(BigInteger serialNumber) {
    return crl.getRevokedCertificate(serialNumber);
  }

  public Set<? extends X509CRLEntry> getRevokedCertificates() {
    return crl.getRevokedCertificates();
  }

  public byte[] getTBSCertList() throws CRLException {
    return crl.getTBSCertList();
  }

  public byte[] getSignature() {
    return crl.getSignature();
  }

  public String getSigAlgName() {
    return crl.getSigAlgName();
  }

  public String getSigAlgOID() {
    return crl.getSigAlgOID();
  }

  public byte[] getSigAlgParams() {
    return crl.getSigAlgParams();
  }

  public String toString() {
    return "X509CRL: " + issuer + " (" + getThisUpdate() + " - " + getNextUpdate() + ")";
  }

  /** the revoked entries, an X509CRLEntry each */
  public Enumeration listCertificates() {
    Set<? extends X509CRLEntry> entries = crl.getRevokedCertificates();
    return Collections.enumeration(entries == null ? Collections.emptySet() : (Set) entries);
  }

  public boolean isRevoked(Certificate cert) {
    return cert instanceof java.security.cert.X509Certificate
        && containsCertificate((java.security.cert.X509Certificate) cert) != null;
  }

  public boolean hasUnsupportedCriticalExtension() {
    return crl.hasUnsupportedCriticalExtension();
  }

  public Set<String> getCriticalExtensionOIDs() {
    return crl.getCriticalExtensionOIDs();
  }

  public Set<String> getNonCriticalExtensionOIDs() {
    return crl.getNonCriticalExtensionOIDs();
  }

  public byte[] getExtensionValue(String oid) {
    return crl.getExtensionValue(oid);
  }
}
