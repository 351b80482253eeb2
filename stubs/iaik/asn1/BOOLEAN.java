// Stand-in for the crypto toolkit's iaik.asn1.BOOLEAN: its value is a Boolean.
package iaik.asn1;

import org.bouncycastle.asn1.ASN1Boolean;
import org.bouncycastle.asn1.ASN1Primitive;

public class BOOLEAN extends ASN1Object {

  private final boolean value;

  public BOOLEAN(boolean value) {
    asnType = ASN.BOOLEAN;
    this.value = value;
  }

  public Object getValue() {
    return Boolean.valueOf(value);
  }

  ASN1Primitive toPrimitive() {
    return ASN1Boolean.getInstance(value);
  }
}
