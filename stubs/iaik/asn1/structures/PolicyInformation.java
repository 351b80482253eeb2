// Stand-in for the crypto toolkit's iaik.asn1.structures.PolicyInformation: a policy identifier
// (its qualifiers are not read by any caller).
package iaik.asn1.structures;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;
import iaik.asn1.ObjectID;

public class PolicyInformation {

  private final ObjectID policyIdentifier;

  public PolicyInformation(ASN1Object policy) throws CodingException {
    policyIdentifier = (ObjectID) policy.getComponentAt(0);
  }

  public ObjectID getPolicyIdentifier() {
    return policyIdentifier;
  }
}
