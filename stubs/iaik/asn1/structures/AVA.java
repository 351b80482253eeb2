// Stand-in for the crypto toolkit's iaik.asn1.structures.AVA: one attribute type and value of a
// name. The value keeps its ASN.1 form, so a parsed name encodes to the same bytes; attribute types
// are shown by BouncyCastle's short names (CN, O, C, ...).
package iaik.asn1.structures;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;
import iaik.asn1.ObjectID;
import iaik.asn1.OtherType;
import iaik.asn1.SEQUENCE;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.x500.style.BCStyle;

public class AVA {

  private final ObjectID type;
  private final ASN1Object value;

  public AVA(ObjectID type, Object value) {
    this.type = type;
    this.value = value instanceof ASN1Object ? (ASN1Object) value
        : new OtherType(new DERUTF8String(String.valueOf(value)));
  }

  public AVA(ASN1Object ava) throws CodingException {
    type = (ObjectID) ava.getComponentAt(0);
    value = ava.getComponentAt(1);
  }

  public ObjectID getType() {
    return type;
  }

  public Object getValue() {
    return value.getValue();
  }

  public ASN1Object toASN1Object() {
    SEQUENCE seq = new SEQUENCE();
    seq.addComponent(type);
    seq.addComponent(value);
    return seq;
  }

  /** same type, and values equal ignoring case and outer spaces */
  public boolean equals(Object o) {
    if (!(o instanceof AVA)) return false;
    AVA other = (AVA) o;
    return type.equals(other.type)
        && String.valueOf(getValue()).trim().equalsIgnoreCase(String.valueOf(other.getValue()).trim());
  }

  public int hashCode() {
    return type.hashCode();
  }

  public String toDirectoryString() {
    String name = BCStyle.INSTANCE.oidToDisplayName(new ASN1ObjectIdentifier(type.getID()));
    return (name != null ? name : type.getID()) + "=" + getValue();
  }

  public String toString(boolean oneLineEach) {
    return toDirectoryString();
  }

  public String toString() {
    return toDirectoryString();
  }
}
