// Stand-in for the crypto toolkit's iaik.pkcs.pkcs7.SignedData: content with its signers and
// certificates. The content is held in memory; IMPLICIT includes it in the encoding, EXPLICIT
// leaves it out (detached), and a reader then gives it with setInputStream. Encoded and parsed
// through BouncyCastle's CMS structures.
package iaik.pkcs.pkcs7;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;
import iaik.asn1.DerCoder;
import iaik.asn1.ObjectID;
import iaik.pkcs.PKCSException;
import iaik.pkcs.PKCSParsingException;
import iaik.x509.X509Certificate;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;

public class SignedData implements PKCS7Content {

  /** the content goes into the encoding */
  public static final int IMPLICIT = 1;
  /** the content is left out of the encoding */
  public static final int EXPLICIT = 2;

  private byte[] content;
  private ObjectID contentType = ObjectID.pkcs7_data;
  private int mode = IMPLICIT;
  private X509Certificate[] certificates = new X509Certificate[0];
  private final Vector signerInfos = new Vector();

  public SignedData(InputStream content, int mode) {
    try {
      this.content = content.readAllBytes();
    } catch (IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
    this.mode = mode;
  }

  public SignedData(PKCS7Content content) throws PKCSException {
    contentType = content.getContentType();
    this.content = content instanceof Data ? ((Data) content).getData() : DerCoder.encode(content.toASN1Object());
  }

  public SignedData(InputStream encoded) throws IOException, PKCSParsingException {
    this(BC.parse(encoded));
  }

  SignedData(ASN1Primitive encoded) throws PKCSParsingException {
    try {
      org.bouncycastle.asn1.cms.SignedData parsed = org.bouncycastle.asn1.cms.SignedData.getInstance(encoded);
      contentType = new ObjectID(parsed.getEncapContentInfo().getContentType().getId());
      ASN1Encodable included = parsed.getEncapContentInfo().getContent();
      if (included instanceof ASN1OctetString) {
        content = ((ASN1OctetString) included).getOctets();
      } else if (included != null) {
        content = included.toASN1Primitive().getEncoded();
      } else {
        mode = EXPLICIT;
      }
      ASN1Set certs = parsed.getCertificates();
      if (certs != null) {
        certificates = new X509Certificate[certs.size()];
        for (int i = 0; i < certificates.length; i++) {
          certificates[i] = new X509Certificate(certs.getObjectAt(i).toASN1Primitive().getEncoded());
        }
      }
      ASN1Set signers = parsed.getSignerInfos();
      for (int i = 0; i < signers.size(); i++) {
        signerInfos.addElement(new SignerInfo(org.bouncycastle.asn1.cms.SignerInfo.getInstance(signers.getObjectAt(i))));
      }
    } catch (IOException | CertificateException | CodingException | RuntimeException e) {
      throw new PKCSParsingException("not a SignedData: " + e);
    }
  }

  public ObjectID getContentType() {
    return ObjectID.pkcs7_signedData;
  }

  public void setCertificates(X509Certificate[] certificates) {
    this.certificates = certificates;
  }

  public X509Certificate[] getCertificates() {
    return certificates;
  }

  public X509Certificate getCertificate(IssuerAndSerialNumber id) throws PKCSException {
    for (int i = 0; i < certificates.length; i++) {
      if (id.isIssuerOf(certificates[i])) return certificates[i];
    }
    throw new PKCSException("no certificate of " + id.getIssuer() + ", " + id.getSerialNumber());
  }

  /** signs the content now, with the signer's key */
  public void addSignerInfo(SignerInfo signerInfo) throws PKCSException {
    signerInfo.sign(content);
    signerInfos.addElement(signerInfo);
  }

  public SignerInfo[] getSignerInfos() {
    SignerInfo[] infos = new SignerInfo[signerInfos.size()];
    signerInfos.copyInto(infos);
    return infos;
  }

  /** the content, or null where it was left out and not given */
  public InputStream getInputStream() {
    return content == null ? null : new ByteArrayInputStream(content);
  }

  /** gives the content of a structure that left it out */
  public void setInputStream(InputStream content) throws IOException {
    this.content = content.readAllBytes();
  }

  public void verify(PublicKey key, int signerIndex) throws SignatureException, PKCSException {
    if (content == null) throw new PKCSException("no content to verify");
    if (signerIndex < 0 || signerIndex >= signerInfos.size()) throw new PKCSException("no signer " + signerIndex);
    ((SignerInfo) signerInfos.elementAt(signerIndex)).verify(key, content);
  }

  public ASN1Object toASN1Object() throws PKCSException {
    ASN1EncodableVector digests = new ASN1EncodableVector();
    ASN1EncodableVector signers = new ASN1EncodableVector();
    for (int i = 0; i < signerInfos.size(); i++) {
      SignerInfo info = (SignerInfo) signerInfos.elementAt(i);
      digests.add(BC.bc(info.getDigestAlgorithm().toASN1Object()));
      signers.add(info.toBC());
    }
    ASN1EncodableVector certs = new ASN1EncodableVector();
    try {
      for (int i = 0; i < certificates.length; i++) certs.add(ASN1Primitive.fromByteArray(certificates[i].getEncoded()));
    } catch (IOException | CertificateException e) {
      throw new PKCSException(e.toString());
    }
    org.bouncycastle.asn1.cms.ContentInfo encapsulated = new org.bouncycastle.asn1.cms.ContentInfo(
        new ASN1ObjectIdentifier(contentType.getID()),
        mode == IMPLICIT && content != null ? new DEROctetString(content) : null);
    return BC.tree(new org.bouncycastle.asn1.cms.SignedData(new DERSet(digests), encapsulated,
        certs.size() > 0 ? new DERSet(certs) : null, null, new DERSet(signers)));
  }
}
