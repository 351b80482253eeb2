// Stand-in for the crypto toolkit's iaik.asn1.structures.GeneralNames: a list of GeneralName. Parsed
// from a SEQUENCE of names, or from a single tagged name (an implicit [n] holding one name parses so).
package iaik.asn1.structures;

import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1Type;
import iaik.asn1.CON_SPEC;
import iaik.asn1.CodingException;
import iaik.asn1.SEQUENCE;

import java.util.Enumeration;
import java.util.Vector;

public class GeneralNames implements ASN1Type {

  private final Vector names = new Vector();

  public GeneralNames(ASN1Object generalNames) throws CodingException {
    if (generalNames instanceof CON_SPEC) {
      names.addElement(new GeneralName(generalNames));
      return;
    }
    for (int i = 0; i < generalNames.countComponents(); i++) {
      names.addElement(new GeneralName(generalNames.getComponentAt(i)));
    }
  }

  public Enumeration getNames() {
    return names.elements();
  }

  public ASN1Object toASN1Object() {
    SEQUENCE seq = new SEQUENCE();
    for (int i = 0; i < names.size(); i++) {
      seq.addComponent(((GeneralName) names.elementAt(i)).toASN1Object());
    }
    return seq;
  }

  public String toString() {
    return names.toString();
  }
}
