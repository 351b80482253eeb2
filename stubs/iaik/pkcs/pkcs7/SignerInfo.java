// Stand-in for the crypto toolkit's iaik.pkcs.pkcs7.SignerInfo: one signer of a SignedData. The
// signed attributes get the content's messageDigest, and their DER SET is signed with the signer's
// key through the installed providers ("DSA", or SHA-1 with RSA by its OID).
package iaik.pkcs.pkcs7;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;
import iaik.asn1.DerCoder;
import iaik.asn1.OCTET_STRING;
import iaik.asn1.ObjectID;
import iaik.asn1.SET;
import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.Attribute;
import iaik.pkcs.PKCSException;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.cms.SignerIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class SignerInfo {

  static final ObjectID messageDigest = new ObjectID("1.2.840.113549.1.9.4", "messageDigest");

  private final IssuerAndSerialNumber issuerAndSerialNumber;
  private final AlgorithmID digestAlgorithm;
  private final AlgorithmID signatureAlgorithm;
  private PrivateKey signerKey;
  private Attribute[] attributes = new Attribute[0];
  private byte[] encryptedDigest;

  public SignerInfo(IssuerAndSerialNumber issuerAndSerialNumber, AlgorithmID digestAlgorithm,
      AlgorithmID signatureAlgorithm, PrivateKey signerKey) {
    this.issuerAndSerialNumber = issuerAndSerialNumber;
    this.digestAlgorithm = digestAlgorithm;
    this.signatureAlgorithm = signatureAlgorithm;
    this.signerKey = signerKey;
  }

  SignerInfo(org.bouncycastle.asn1.cms.SignerInfo parsed) throws CodingException {
    issuerAndSerialNumber = new IssuerAndSerialNumber(BC.tree(parsed.getSID().getId()));
    digestAlgorithm = new AlgorithmID(BC.tree(parsed.getDigestAlgorithm()));
    signatureAlgorithm = new AlgorithmID(BC.tree(parsed.getDigestEncryptionAlgorithm()));
    ASN1Set set = parsed.getAuthenticatedAttributes();
    if (set != null) {
      attributes = new Attribute[set.size()];
      for (int i = 0; i < attributes.length; i++) attributes[i] = new Attribute(BC.tree(set.getObjectAt(i)));
    }
    encryptedDigest = parsed.getEncryptedDigest().getOctets();
  }

  public void setAuthenticatedAttributes(Attribute[] attributes) {
    this.attributes = attributes;
  }

  public Attribute[] getAuthenticatedAttributes() {
    return attributes;
  }

  public IssuerAndSerialNumber getIssuerAndSerialNumber() {
    return issuerAndSerialNumber;
  }

  AlgorithmID getDigestAlgorithm() {
    return digestAlgorithm;
  }

  private Signature engine() throws GeneralSecurityException {
    // Any signature algorithm other than DSA is run as SHA-1 with RSA, whatever the signature and
    // digest algorithms name, while the toolkit signs with the algorithms it is given. A signer
    // set up for SHA-256 therefore still signs its attributes with SHA-1 here.
    return Signature.getInstance(signatureAlgorithm.equals(AlgorithmID.dsa) ? "DSA"
        : AlgorithmID.sha1WithRSAEncryption.getAlgorithm().getID());
  }

  private SET attributeSet() {
    SET set = new SET();
    for (int i = 0; i < attributes.length; i++) set.addComponent(attributes[i].toASN1Object());
    return set;
  }

  void sign(byte[] content) throws PKCSException {
    try {
      byte[] digest = MessageDigest.getInstance(digestAlgorithm.getName()).digest(content);
      Attribute[] signed = Arrays.copyOf(attributes, attributes.length + 1);
      signed[attributes.length] = new Attribute(messageDigest, new ASN1Object[] {new OCTET_STRING(digest)});
      attributes = signed;
      Signature signature = engine();
      signature.initSign(signerKey);
      signature.update(DerCoder.encode(attributeSet()));
      encryptedDigest = signature.sign();
      signerKey = null;
    } catch (GeneralSecurityException e) {
      throw new PKCSException("signing failed: " + e);
    }
  }

  /** the content must match the signed messageDigest, and the signature the signed attributes */
  void verify(PublicKey key, byte[] content) throws SignatureException {
    try {
      byte[] digest = MessageDigest.getInstance(digestAlgorithm.getName()).digest(content);
      byte[] signedDigest = null;
      for (int i = 0; i < attributes.length; i++) {
        if (attributes[i].getType().equals(messageDigest)) signedDigest = (byte[]) attributes[i].getValue()[0].getValue();
      }
      // A signer without signed attributes never verifies here, because its messageDigest stays
      // null. PKCS#7, by contrast, has such a signer sign and verify the content digest itself
      // when those attributes are absent.
      if (!Arrays.equals(digest, signedDigest)) throw new SignatureException("content does not match its message digest");
      Signature signature = engine();
      signature.initVerify(key);
      signature.update(DerCoder.encode(attributeSet()));
      if (!signature.verify(encryptedDigest)) throw new SignatureException("signature does not verify");
    } catch (GeneralSecurityException e) {
      if (e instanceof SignatureException) throw (SignatureException) e;
      throw new SignatureException(e.toString());
    }
  }

  org.bouncycastle.asn1.cms.SignerInfo toBC() {
    return new org.bouncycastle.asn1.cms.SignerInfo(
        new SignerIdentifier(org.bouncycastle.asn1.cms.IssuerAndSerialNumber.getInstance(BC.bc(issuerAndSerialNumber.toASN1Object()))),
        AlgorithmIdentifier.getInstance(BC.bc(digestAlgorithm.toASN1Object())),
        ASN1Set.getInstance(BC.bc(attributeSet())),
        AlgorithmIdentifier.getInstance(BC.bc(signatureAlgorithm.toASN1Object())),
        new DEROctetString(encryptedDigest), null);
  }
}
