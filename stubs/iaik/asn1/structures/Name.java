// Stand-in for the crypto toolkit's iaik.asn1.structures.Name: a distinguished name made of the
// in-tree RDNs, in encoding order (the country or root first). It is the Principal that certificates
// and CRLs return. toString lists the RDNs from the root ("C=DE, O=Org, CN=User"), the directory
// string from the leaf, as LDAP writes it ("CN=User, O=Org, C=DE").
package iaik.asn1.structures;

import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1Type;
import iaik.asn1.CodingException;
import iaik.asn1.SEQUENCE;

import java.security.Principal;
import java.util.Enumeration;
import java.util.Vector;

public class Name implements Principal, ASN1Type {

  private final Vector rdns = new Vector();

  public Name() {
  }

  public Name(ASN1Object name) throws CodingException {
    for (int i = 0; i < name.countComponents(); i++) {
      rdns.addElement(new RDN(name.getComponentAt(i)));
    }
  }

  public void addRDN(RDN rdn) {
    rdns.addElement(rdn);
  }

  public Enumeration elements() {
    return rdns.elements();
  }

  public ASN1Object toASN1Object() {
    SEQUENCE seq = new SEQUENCE();
    for (int i = 0; i < rdns.size(); i++) {
      seq.addComponent(((RDN) rdns.elementAt(i)).toASN1Object());
    }
    return seq;
  }

  public String getName() {
    return toString();
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < rdns.size(); i++) {
      if (i > 0) sb.append(", ");
      sb.append(((RDN) rdns.elementAt(i)).toDirectoryString());
    }
    return sb.toString();
  }

  public String toDirectoryString() {
    StringBuffer sb = new StringBuffer();
    for (int i = rdns.size() - 1; i >= 0; i--) {
      sb.append(((RDN) rdns.elementAt(i)).toDirectoryString());
      if (i > 0) sb.append(", ");
    }
    return sb.toString();
  }

  public boolean equals(Object o) {
    return o instanceof Name && rdns.equals(((Name) o).rdns);
  }

  public int hashCode() {
    return rdns.size();
  }
}
