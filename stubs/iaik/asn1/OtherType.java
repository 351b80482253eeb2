// Part of the stand-in for the crypto toolkit's ASN.1 classes: any universal type that has no class
// of its own here (strings, UTCTime, NULL, ENUMERATED), kept as BouncyCastle parsed it, so that it
// encodes to the same bytes. Its value is the text of a string or time, else the BouncyCastle object.
package iaik.asn1;

import org.bouncycastle.asn1.ASN1Enumerated;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.ASN1UTCTime;

public class OtherType extends ASN1Object {

  private final ASN1Primitive primitive;

  public OtherType(ASN1Primitive primitive) {
    this.primitive = primitive;
    asnType = new ASN(primitive instanceof ASN1UTCTime ? 23 : -2, primitive.getClass().getSimpleName());
  }

  public Object getValue() {
    if (primitive instanceof ASN1String) return ((ASN1String) primitive).getString();
    if (primitive instanceof ASN1UTCTime) return ((ASN1UTCTime) primitive).getAdjustedTime();
    if (primitive instanceof ASN1Enumerated) return ((ASN1Enumerated) primitive).getValue();
    return primitive;
  }

  ASN1Primitive toPrimitive() {
    return primitive;
  }
}
