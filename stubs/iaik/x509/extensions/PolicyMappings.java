// Stand-in for the crypto toolkit's iaik.x509.extensions.PolicyMappings (RFC 5280, 2.5.29.33).
package iaik.x509.extensions;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;
import iaik.x509.X509ExtensionException;
import iaik.asn1.CodingException;
import iaik.asn1.structures.PolicyMapping;

public class PolicyMappings extends V3Extension {

  public static final ObjectID oid = new ObjectID("2.5.29.33", "PolicyMappings");

  public ObjectID getObjectID() {
    return oid;
  }

  private PolicyMapping[] mappings;

  public void init(ASN1Object object) throws X509ExtensionException {
    try {
      mappings = new PolicyMapping[object.countComponents()];
      for (int i = 0; i < mappings.length; i++) {
        ASN1Object m = object.getComponentAt(i);
        mappings[i] = new PolicyMapping((ObjectID) m.getComponentAt(0), (ObjectID) m.getComponentAt(1));
      }
    } catch (CodingException e) {
      throw new X509ExtensionException(e.getMessage());
    }
  }

  public PolicyMapping[] getMappings() {
    return mappings;
  }
}
