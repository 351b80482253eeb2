package com.solrator.asn1.structures;

import iaik.asn1.ASN;
import iaik.asn1.ASN1Object;
import iaik.asn1.structures.Name;

/**
 * <p>
 * Class that represents the ASN1 structure DistributionPoint
 * 
 * <pre>
 * DistributionPoint ::= SEQUENCE {
 *              distributionPoint[0] 	IMPLICIT Name OPTIONAL,
 *              reasons[1] 				IMPLICIT ReasonFlags OPTIONAL,
 *              cRLIssuer[2] 			IMPLICIT Name OPTIONAL }
 * </pre>
 * 
 * </p>
 */
public class OldDistributionPoint {

  /**
   * Only the name is kept. The reasons and cRLIssuer fields are never read.
   */
  private Name name;

  /**
   * Default constructor
   */
  public OldDistributionPoint() {
  }

  public OldDistributionPoint(ASN1Object d) throws iaik.asn1.CodingException {
    // A bare SEQUENCE is taken as the Name itself. Anything else is treated as a tagged wrapper,
    // and its inner value is parsed as a Name.
    ASN1Object name = d.getComponentAt(0);

    if (name.isA(ASN.SEQUENCE)) {
      // fullName
      this.name = new Name(name);
    } else {
      this.name = new Name((ASN1Object) name.getValue());
    }

  }

  public Name getOldDistributionPointName() {
    return name;
  }

  /**
   * String representation of this <tt>OldDistributionPoint</tt> object.
   */
  public String toString() {
    StringBuffer retStringBuf = new StringBuffer();
    retStringBuf.append("OldDistributionPoint:\n");
    if (name != null) {
      retStringBuf.append(name.toString() + "\n");
    }

    return retStringBuf.toString();
  }

}
