// Stand-in for the crypto toolkit's iaik.asn1.OCTET_STRING: its value is a byte[].
package iaik.asn1;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;

public class OCTET_STRING extends ASN1Object {

  private final byte[] value;

  public OCTET_STRING(byte[] value) {
    asnType = ASN.OCTET_STRING;
    this.value = value;
  }

  public Object getValue() {
    return value;
  }

  ASN1Primitive toPrimitive() {
    return new DEROctetString(value);
  }
}
