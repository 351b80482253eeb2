// Stand-in for the crypto toolkit's iaik.x509.X509Certificate: an X.509 certificate parsed by the
// JDK's certificate factory, with the toolkit's view of it: names as Name, extensions as the
// registered V3Extension classes, the public key as the toolkit's RSA or DSA key, the signature
// algorithm as an AlgorithmID.
package iaik.x509;

import iaik.asn1.ASN1;
import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;
import iaik.asn1.DerCoder;
import iaik.asn1.ObjectID;
import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.Name;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Set;

public class X509Certificate extends java.security.cert.X509Certificate {

  private java.security.cert.X509Certificate cert;
  private X509Extensions extensions;

  /**
   * The toolkit's empty certificate is filled through setters and then signed. This one holds
   * nothing until decode is called, so until then its getters fail with a NullPointerException.
   */
  public X509Certificate() {
  }

  public X509Certificate(byte[] encoding) throws CertificateException {
    this(new ByteArrayInputStream(encoding));
  }

  public X509Certificate(InputStream in) throws CertificateException {
    set((java.security.cert.X509Certificate) CertificateFactory.getInstance("X.509", sun()).generateCertificate(in));
  }

  /** the JDK's own X.509 factory, whatever providers come first */
  static java.security.Provider sun() {
    return java.security.Security.getProvider("SUN");
  }

  public void decode(ASN1Object certificate) throws CertificateException {
    set((java.security.cert.X509Certificate) CertificateFactory.getInstance("X.509", sun())
        .generateCertificate(new ByteArrayInputStream(DerCoder.encode(certificate))));
  }

  private void set(java.security.cert.X509Certificate cert) {
    this.cert = cert;
    extensions = new X509Extensions(cert);
  }

  public V3Extension getExtension(ObjectID oid) throws X509ExtensionInitException {
    return extensions.getExtension(oid);
  }

  public Enumeration listExtensions() {
    return extensions.listExtensions();
  }

  public AlgorithmID getSignatureAlgorithm() {
    try {
      return new AlgorithmID(new ASN1(cert.getEncoded()).getComponentAt(1));
    } catch (CodingException | CertificateEncodingException e) {
      return new AlgorithmID(cert.getSigAlgOID(), cert.getSigAlgName());
    }
  }

  static Name name(javax.security.auth.x500.X500Principal principal) {
    try {
      return new Name(DerCoder.decode(principal.getEncoded()));
    } catch (CodingException e) {
      throw new IllegalStateException(e.getMessage());
    }
  }

  public Principal getIssuerDN() {
    return name(cert.getIssuerX500Principal());
  }

  public Principal getSubjectDN() {
    return name(cert.getSubjectX500Principal());
  }

  public PublicKey getPublicKey() {
    return toolkitKey(cert.getPublicKey());
  }

  /** an RSA or DSA public key as the toolkit's key class, which the library's engines take */
  static PublicKey toolkitKey(PublicKey key) {
    if (key instanceof java.security.interfaces.RSAPublicKey) {
      java.security.interfaces.RSAPublicKey rsa = (java.security.interfaces.RSAPublicKey) key;
      return new iaik.security.rsa.RSAPublicKey(rsa.getModulus(), rsa.getPublicExponent());
    }
    if (key instanceof java.security.interfaces.DSAPublicKey) {
      return new iaik.security.dsa.DSAPublicKey((java.security.interfaces.DSAPublicKey) key);
    }
    return key;
  }

  public void checkValidity() throws CertificateExpiredException, CertificateNotYetValidException {
    cert.checkValidity();
  }

  public void checkValidity(Date date) throws CertificateExpiredException, CertificateNotYetValidException {
    cert.checkValidity(date);
  }

  public int getVersion() {
    return cert.getVersion();
  }

  public BigInteger getSerialNumber() {
    return cert.getSerialNumber();
  }

  public Date getNotBefore() {
    return cert.getNotBefore();
  }

  public Date getNotAfter() {
    return cert.getNotAfter();
  }

  public byte[] getTBSCertificate() throws java.security.cert.CertificateEncodingException {
    return cert.getTBSCertificate();
  }

  public byte[] getSignature() {
    return cert.getSignature();
  }

  public String getSigAlgName() {
    return cert.getSigAlgName();
  }

  public String getSigAlgOID() {
    return cert.getSigAlgOID();
  }

  public byte[] getSigAlgParams() {
    return cert.getSigAlgParams();
  }

  public boolean[] getIssuerUniqueID() {
    return cert.getIssuerUniqueID();
  }

  public boolean[] getSubjectUniqueID() {
    return cert.getSubjectUniqueID();
  }

  public boolean[] getKeyUsage() {
    return cert.getKeyUsage();
  }

  public int getBasicConstraints() {
    return cert.getBasicConstraints();
  }

  public byte[] getEncoded() throws java.security.cert.CertificateEncodingException {
    return cert.getEncoded();
  }

  public void verify(PublicKey key) throws CertificateException, NoSuchAlgorithmException,
      InvalidKeyException, NoSuchProviderException, SignatureException {
    cert.verify(key);
  }

  public void verify(PublicKey key, String sigProvider) throws CertificateException,
      NoSuchAlgorithmException, InvalidKeyException, NoSuchProviderException, SignatureException {
    cert.verify(key, sigProvider);
  }

  public String toString() {
    return "X509Certificate: " + getSubjectDN() + " (issuer " + getIssuerDN() + ", serial " + getSerialNumber() + ")";
  }

  public boolean hasUnsupportedCriticalExtension() {
    return cert.hasUnsupportedCriticalExtension();
  }

  public Set<String> getCriticalExtensionOIDs() {
    return cert.getCriticalExtensionOIDs();
  }

  public Set<String> getNonCriticalExtensionOIDs() {
    return cert.getNonCriticalExtensionOIDs();
  }

  public byte[] getExtensionValue(String oid) {
    return cert.getExtensionValue(oid);
  }
}
