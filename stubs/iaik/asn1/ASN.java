// Stand-in for the crypto toolkit's ASN.1 type tags (iaik.asn1.ASN): a tag number in a tag class.
package iaik.asn1;

public class ASN {

  public static final int UNIVERSAL_CLASS = 0x00;
  public static final int CONTEXT_SPECIFIC = 0x80;

  public static final ASN BOOLEAN = new ASN(1, "BOOLEAN");
  public static final ASN INTEGER = new ASN(2, "INTEGER");
  public static final ASN BIT_STRING = new ASN(3, "BIT STRING");
  public static final ASN OCTET_STRING = new ASN(4, "OCTET STRING");
  public static final ASN ObjectID = new ASN(6, "OBJECT IDENTIFIER");
  public static final ASN SEQUENCE = new ASN(16, "SEQUENCE");
  public static final ASN SET = new ASN(17, "SET");
  public static final ASN GeneralizedTime = new ASN(24, "GeneralizedTime");
  /** any context-specific tag: isA(CON_SPEC) compares the tag class alone */
  public static final ASN CON_SPEC = new ASN(-1, "CONTEXT SPECIFIC", CONTEXT_SPECIFIC);

  private final int tag;
  private final String name;
  private final int tagClass;

  public ASN(int tag, String name) {
    this(tag, name, UNIVERSAL_CLASS);
  }

  public ASN(int tag, String name, int tagClass) {
    this.tag = tag;
    this.name = name;
    this.tagClass = tagClass;
  }

  public int getTag() {
    return tag;
  }

  public boolean equals(Object o) {
    if (!(o instanceof ASN)) return false;
    ASN other = (ASN) o;
    return tagClass == other.tagClass && (tag == other.tag || tag == -1 || other.tag == -1);
  }

  public int hashCode() {
    return tagClass;
  }

  public String toString() {
    return tagClass == CONTEXT_SPECIFIC ? "[" + tag + "]" : name;
  }
}
