// Stand-in for the crypto toolkit's iaik.asn1.SET.
package iaik.asn1;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSet;

public class SET extends ConstructedType {
  public SET() {
    asnType = ASN.SET;
  }

  ASN1Primitive toPrimitive() {
    return new DERSet(primitives());
  }
}
