// Stand-in for the crypto toolkit's iaik.x509.extensions.PolicyConstraints (RFC 5280, 2.5.29.36).
package iaik.x509.extensions;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;
import iaik.x509.X509ExtensionException;
import iaik.asn1.CodingException;

import java.math.BigInteger;

public class PolicyConstraints extends V3Extension {

  public static final ObjectID oid = new ObjectID("2.5.29.36", "PolicyConstraints");

  public ObjectID getObjectID() {
    return oid;
  }

  private int requireExplicitPolicy = -1;
  private int inhibitPolicyMapping = -1;

  /** [0] requireExplicitPolicy and [1] inhibitPolicyMapping, implicit INTEGERs; -1 where absent */
  public void init(ASN1Object object) throws X509ExtensionException {
    try {
      for (int i = 0; i < object.countComponents(); i++) {
        ASN1Object part = object.getComponentAt(i);
        int value = new BigInteger((byte[]) ((ASN1Object) part.getValue()).getValue()).intValue();
        if (part.getAsnType().getTag() == 0) requireExplicitPolicy = value; else inhibitPolicyMapping = value;
      }
    } catch (CodingException e) {
      throw new X509ExtensionException(e.getMessage());
    }
  }

  public int getRequireExplicitPolicy() {
    return requireExplicitPolicy;
  }

  public int getInhibitExplicitPolicy() {
    return inhibitPolicyMapping;
  }
}
