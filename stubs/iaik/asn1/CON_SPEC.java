// Stand-in for the crypto toolkit's iaik.asn1.CON_SPEC: a context-specific tag around one value,
// explicit unless told implicit. A parsed implicit tag holds its contents as a SEQUENCE (constructed)
// or an OCTET_STRING (primitive), as BouncyCastle's parser gives them.
package iaik.asn1;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERTaggedObject;

public class CON_SPEC extends ConstructedType {

  private final boolean implicit;

  public CON_SPEC(int tag, ASN1Object value) {
    this(tag, value, false);
  }

  public CON_SPEC(int tag, ASN1Object value, boolean implicit) {
    asnType = new ASN(tag, "CONTEXT SPECIFIC", ASN.CONTEXT_SPECIFIC);
    this.implicit = implicit;
    addComponent(value);
  }

  public Object getValue() {
    return components.elementAt(0);
  }

  ASN1Primitive toPrimitive() {
    return new DERTaggedObject(!implicit, asnType.getTag(),
        ((ASN1Object) components.elementAt(0)).toPrimitive());
  }
}
