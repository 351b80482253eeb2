// Stand-in for the crypto toolkit's iaik.asn1.structures.Attribute: a type with its values
// (SEQUENCE { type, SET OF value }).
package iaik.asn1.structures;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;
import iaik.asn1.SET;

public class Attribute {

  private final ObjectID type;
  private final ASN1Object[] values;

  public Attribute(ObjectID type, ASN1Object[] values) {
    this.type = type;
    this.values = values;
  }

  public Attribute(ASN1Object attribute) throws CodingException {
    type = (ObjectID) attribute.getComponentAt(0);
    ASN1Object set = attribute.getComponentAt(1);
    values = new ASN1Object[set.countComponents()];
    for (int i = 0; i < values.length; i++) values[i] = set.getComponentAt(i);
  }

  public ObjectID getType() {
    return type;
  }

  public ASN1Object[] getValue() {
    return values;
  }

  public ASN1Object toASN1Object() {
    SEQUENCE seq = new SEQUENCE();
    seq.addComponent(type);
    SET set = new SET();
    for (int i = 0; i < values.length; i++) set.addComponent(values[i]);
    seq.addComponent(set);
    return seq;
  }
}
