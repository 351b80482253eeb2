// Stand-in for the crypto toolkit's iaik.asn1.ASN1: an ASN.1 object with its DER encoding.
package iaik.asn1;

public class ASN1 {

  private final ASN1Object object;

  public ASN1(byte[] encoding) throws CodingException {
    object = DerCoder.decode(encoding);
  }

  public ASN1(java.io.InputStream in) throws CodingException {
    object = DerCoder.decode(in);
  }

  public ASN1(ASN1Object object) {
    this.object = object;
  }

  public ASN1Object toASN1Object() {
    return object;
  }

  public ASN1Object getComponentAt(int index) throws CodingException {
    return object.getComponentAt(index);
  }

  public byte[] toByteArray() {
    return DerCoder.encode(object);
  }
}
