// Stand-in for the crypto toolkit's iaik.x509.extensions.CertificatePolicies (RFC 5280, 2.5.29.32).
package iaik.x509.extensions;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;
import iaik.x509.X509ExtensionException;
import iaik.asn1.CodingException;
import iaik.asn1.structures.PolicyInformation;

public class CertificatePolicies extends V3Extension {

  public static final ObjectID oid = new ObjectID("2.5.29.32", "CertificatePolicies");

  public ObjectID getObjectID() {
    return oid;
  }

  private PolicyInformation[] policies;

  public void init(ASN1Object object) throws X509ExtensionException {
    try {
      policies = new PolicyInformation[object.countComponents()];
      for (int i = 0; i < policies.length; i++) policies[i] = new PolicyInformation(object.getComponentAt(i));
    } catch (CodingException e) {
      throw new X509ExtensionException(e.getMessage());
    }
  }

  public PolicyInformation[] getPolicyInformation() {
    return policies;
  }
}
