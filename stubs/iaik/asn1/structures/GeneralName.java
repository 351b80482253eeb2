// Stand-in for the crypto toolkit's iaik.asn1.structures.GeneralName: one choice of a GeneralName
// (RFC 5280), a directory name as a Name, an IP address as bytes, the string forms as text.
package iaik.asn1.structures;

import iaik.asn1.ASN1Object;
import iaik.asn1.CON_SPEC;
import iaik.asn1.CodingException;
import iaik.asn1.OCTET_STRING;

public class GeneralName {

  public static final int directoryName = 4;
  public static final int iPAddress = 7;

  private final int type;
  private final Object name;

  public GeneralName(int type, Object name) {
    this.type = type;
    this.name = name;
  }

  public GeneralName(ASN1Object generalName) throws CodingException {
    type = generalName.getAsnType().getTag();
    ASN1Object value = (ASN1Object) generalName.getValue();
    if (type == directoryName) {
      name = new Name(value);
    } else if (value instanceof OCTET_STRING) {
      byte[] bytes = (byte[]) value.getValue();
      name = type == iPAddress ? (Object) bytes : new String(bytes);
    } else {
      name = value;
    }
  }

  public int getType() {
    return type;
  }

  public Object getName() {
    return name;
  }

  public ASN1Object toASN1Object() {
    if (type == directoryName) return new CON_SPEC(type, ((Name) name).toASN1Object());
    byte[] bytes = name instanceof byte[] ? (byte[]) name : String.valueOf(name).getBytes();
    return new CON_SPEC(type, new OCTET_STRING(bytes), true);
  }

  public boolean equals(Object o) {
    return o instanceof GeneralName && type == ((GeneralName) o).type
        && String.valueOf(name).equals(String.valueOf(((GeneralName) o).name));
  }

  public int hashCode() {
    return type;
  }

  public String toString() {
    return name instanceof byte[] ? "[" + type + "]" : String.valueOf(name);
  }
}
