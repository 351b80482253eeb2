// Stand-in for the crypto toolkit's iaik.asn1.ASN1Object: one node of a parsed or built ASN.1 tree.
// DerCoder turns trees into DER and back through BouncyCastle's ASN.1 classes.
package iaik.asn1;

import org.bouncycastle.asn1.ASN1Primitive;

public abstract class ASN1Object {

  protected ASN asnType;

  public ASN getAsnType() {
    return asnType;
  }

  public boolean isA(ASN type) {
    return asnType.equals(type);
  }

  public abstract Object getValue();

  public int countComponents() {
    return 0;
  }

  public ASN1Object getComponentAt(int index) throws CodingException {
    throw new CodingException(asnType + " has no components");
  }

  /** the BouncyCastle form of this node, which DerCoder encodes */
  abstract ASN1Primitive toPrimitive();

  public String toString() {
    return asnType + ": " + getValue();
  }
}
