// Stand-in for the crypto toolkit's iaik.asn1.structures.PolicyMapping: an issuer-domain policy
// mapped to a subject-domain policy.
package iaik.asn1.structures;

import iaik.asn1.ObjectID;

public class PolicyMapping {

  private final ObjectID issuerDomainPolicy;
  private final ObjectID subjectDomainPolicy;

  public PolicyMapping(ObjectID issuerDomainPolicy, ObjectID subjectDomainPolicy) {
    this.issuerDomainPolicy = issuerDomainPolicy;
    this.subjectDomainPolicy = subjectDomainPolicy;
  }

  public ObjectID getIssuerDomainPolicy() {
    return issuerDomainPolicy;
  }

  public ObjectID getSubjectDomainPolicy() {
    return subjectDomainPolicy;
  }
}
