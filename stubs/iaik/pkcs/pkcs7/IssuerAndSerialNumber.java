// Stand-in for the crypto toolkit's iaik.pkcs.pkcs7.IssuerAndSerialNumber: a certificate named by
// its issuer and serial number.
package iaik.pkcs.pkcs7;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;
import iaik.asn1.INTEGER;
import iaik.asn1.SEQUENCE;
import iaik.asn1.structures.Name;
import iaik.x509.X509Certificate;

import java.math.BigInteger;

public class IssuerAndSerialNumber {

  private final Name issuer;
  private final BigInteger serialNumber;

  public IssuerAndSerialNumber(X509Certificate certificate) {
    issuer = (Name) certificate.getIssuerDN();
    serialNumber = certificate.getSerialNumber();
  }

  public IssuerAndSerialNumber(ASN1Object issuerAndSerialNumber) throws CodingException {
    issuer = new Name(issuerAndSerialNumber.getComponentAt(0));
    serialNumber = (BigInteger) issuerAndSerialNumber.getComponentAt(1).getValue();
  }

  public Name getIssuer() {
    return issuer;
  }

  public BigInteger getSerialNumber() {
    return serialNumber;
  }

  public boolean isIssuerOf(X509Certificate certificate) {
    return equals(new IssuerAndSerialNumber(certificate));
  }

  public ASN1Object toASN1Object() {
    SEQUENCE seq = new SEQUENCE();
    seq.addComponent(issuer.toASN1Object());
    seq.addComponent(new INTEGER(serialNumber));
    return seq;
  }

  public boolean equals(Object o) {
    return o instanceof IssuerAndSerialNumber && issuer.equals(((IssuerAndSerialNumber) o).issuer)
        && serialNumber.equals(((IssuerAndSerialNumber) o).serialNumber);
  }

  public int hashCode() {
    return serialNumber.hashCode();
  }
}
