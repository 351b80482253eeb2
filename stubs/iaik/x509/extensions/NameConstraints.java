// Stand-in for the crypto toolkit's iaik.x509.extensions.NameConstraints (RFC 5280, 2.5.29.30).
package iaik.x509.extensions;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;
import iaik.x509.X509ExtensionException;
import iaik.asn1.CodingException;
import iaik.asn1.structures.GeneralSubtree;

public class NameConstraints extends V3Extension {

  public static final ObjectID oid = new ObjectID("2.5.29.30", "NameConstraints");

  public ObjectID getObjectID() {
    return oid;
  }

  private GeneralSubtree[] permitted;
  private GeneralSubtree[] excluded;

  /** [0] permittedSubtrees and [1] excludedSubtrees, implicit SEQUENCEs of GeneralSubtree */
  public void init(ASN1Object object) throws X509ExtensionException {
    try {
      for (int i = 0; i < object.countComponents(); i++) {
        ASN1Object part = object.getComponentAt(i);
        ASN1Object trees = (ASN1Object) part.getValue();
        // one subtree parses as that subtree itself, several as a SEQUENCE of them
        boolean single = trees.getComponentAt(0).isA(iaik.asn1.ASN.CON_SPEC);
        GeneralSubtree[] list = new GeneralSubtree[single ? 1 : trees.countComponents()];
        for (int j = 0; j < list.length; j++) list[j] = new GeneralSubtree(single ? trees : trees.getComponentAt(j));
        if (part.getAsnType().getTag() == 0) permitted = list; else excluded = list;
      }
    } catch (CodingException e) {
      throw new X509ExtensionException(e.getMessage());
    }
  }

  public GeneralSubtree[] getPermittedSubtrees() {
    return permitted;
  }

  public GeneralSubtree[] getExcludedSubtrees() {
    return excluded;
  }
}
