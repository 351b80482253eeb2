// Stand-in for the crypto toolkit's iaik.asn1.structures.GeneralSubtree (RFC 5280): a base name
// with its minimum and maximum distance (-1 where absent).
package iaik.asn1.structures;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;

import java.math.BigInteger;

public class GeneralSubtree {

  private final GeneralName base;
  private int minimum = 0;
  private int maximum = -1;

  public GeneralSubtree(ASN1Object subtree) throws CodingException {
    base = new GeneralName(subtree.getComponentAt(0));
    for (int i = 1; i < subtree.countComponents(); i++) {
      ASN1Object part = subtree.getComponentAt(i);
      // implicit INTEGER: its contents octets
      int value = new BigInteger((byte[]) ((ASN1Object) part.getValue()).getValue()).intValue();
      if (part.getAsnType().getTag() == 0) minimum = value; else maximum = value;
    }
  }

  public GeneralName getBase() {
    return base;
  }

  public int getMinimum() {
    return minimum;
  }

  public int getMaximum() {
    return maximum;
  }

  public boolean equals(Object o) {
    return o instanceof GeneralSubtree && base.equals(((GeneralSubtree) o).base)
        && minimum == ((GeneralSubtree) o).minimum && maximum == ((GeneralSubtree) o).maximum;
  }

  public int hashCode() {
    return base.hashCode();
  }

  public String toString() {
    return base + " [" + minimum + ", " + maximum + "]";
  }
}
