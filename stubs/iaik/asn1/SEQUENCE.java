// Stand-in for the crypto toolkit's iaik.asn1.SEQUENCE.
package iaik.asn1;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;

public class SEQUENCE extends ConstructedType {
  public SEQUENCE() {
    asnType = ASN.SEQUENCE;
  }

  ASN1Primitive toPrimitive() {
    return new DERSequence(primitives());
  }
}
