// Stand-in for the crypto toolkit's iaik.asn1.ConstructedType: a node holding components.
package iaik.asn1;

import java.util.Vector;

import org.bouncycastle.asn1.ASN1EncodableVector;

public abstract class ConstructedType extends ASN1Object {

  protected Vector components = new Vector();

  public void addComponent(ASN1Object component) {
    components.addElement(component);
  }

  public int countComponents() {
    return components.size();
  }

  public ASN1Object getComponentAt(int index) throws CodingException {
    if (index < 0 || index >= components.size()) {
      throw new CodingException(asnType + " has no component " + index);
    }
    return (ASN1Object) components.elementAt(index);
  }

  public java.util.Enumeration getComponents() {
    return components.elements();
  }

  public Object getValue() {
    ASN1Object[] value = new ASN1Object[components.size()];
    components.copyInto(value);
    return value;
  }

  ASN1EncodableVector primitives() {
    ASN1EncodableVector v = new ASN1EncodableVector();
    for (int i = 0; i < components.size(); i++) {
      v.add(((ASN1Object) components.elementAt(i)).toPrimitive());
    }
    return v;
  }
}
