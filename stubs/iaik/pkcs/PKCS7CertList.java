// Stand-in for the crypto toolkit's iaik.pkcs.PKCS7CertList: certificates and CRLs carried in a
// degenerate PKCS#7 SignedData (no content, no signers), read through BouncyCastle's CMS classes.
package iaik.pkcs;

import iaik.x509.X509CRL;
import iaik.x509.X509Certificate;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.SignedData;

public class PKCS7CertList {

  private X509Certificate[] certificates = new X509Certificate[0];
  private X509CRL[] crls = new X509CRL[0];

  public PKCS7CertList() {
  }

  public PKCS7CertList(InputStream in) throws IOException, PKCSParsingException {
    try {
      SignedData list = SignedData.getInstance(ContentInfo.getInstance(ASN1Primitive.fromByteArray(in.readAllBytes())).getContent());
      ASN1Set certs = list.getCertificates();
      if (certs != null) {
        certificates = new X509Certificate[certs.size()];
        for (int i = 0; i < certificates.length; i++) certificates[i] = new X509Certificate(certs.getObjectAt(i).toASN1Primitive().getEncoded());
      }
      ASN1Set revocations = list.getCRLs();
      if (revocations != null) {
        crls = new X509CRL[revocations.size()];
        for (int i = 0; i < crls.length; i++) crls[i] = new X509CRL(revocations.getObjectAt(i).toASN1Primitive().getEncoded());
      }
    } catch (Exception e) {
      throw new PKCSParsingException("not a PKCS#7 certificate list: " + e);
    }
  }

  public X509Certificate[] getCertificateList() {
    return certificates;
  }

  public void setCertificateList(X509Certificate[] certificates) {
    this.certificates = certificates;
  }

  public X509CRL[] getCRLList() {
    return crls;
  }

  public void setCRLList(X509CRL[] crls) {
    this.crls = crls;
  }
}
