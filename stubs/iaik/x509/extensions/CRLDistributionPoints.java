// Stand-in for the crypto toolkit's iaik.x509.extensions.CRLDistributionPoints (RFC 5280, 2.5.29.31).
package iaik.x509.extensions;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;
import iaik.x509.X509ExtensionException;
import iaik.asn1.CodingException;
import iaik.asn1.structures.DistributionPoint;

import java.util.Enumeration;
import java.util.Vector;

public class CRLDistributionPoints extends V3Extension {

  public static final ObjectID oid = new ObjectID("2.5.29.31", "CRLDistributionPoints");

  public ObjectID getObjectID() {
    return oid;
  }

  protected Vector distributionPoints = new Vector();

  public void init(ASN1Object object) throws X509ExtensionException {
    try {
      for (int i = 0; i < object.countComponents(); i++) {
        distributionPoints.addElement(new DistributionPoint(object.getComponentAt(i)));
      }
    } catch (CodingException e) {
      throw new X509ExtensionException(e.getMessage());
    }
  }

  public Enumeration getDistributionPoints() {
    return distributionPoints.elements();
  }
}
