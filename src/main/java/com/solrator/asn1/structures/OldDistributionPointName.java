package com.solrator.asn1.structures;

import com.solrator.x509.X509Context;

import iaik.asn1.ASN;
import iaik.asn1.ASN1Object;
import iaik.asn1.structures.Name;
import iaik.asn1.structures.RDN;

import java.util.Enumeration;

/**
 * <p>
 * 
 * Class that represents the ASN1 structure OldDistributionPointName
 * 
 * <pre>
 *  OldDistributionPointName ::= CHOICE {
 *    distributionPointName          [0]   DirectoryName OPTIONAL,
 *    relativeToCRLIssuer            [1]   RelativeDistinguishedName OPTIONAL }
 *  
 *    DirectoryName ::= CHOICE {
 *      x121Address            [1]   X121Address,
 *      iA5Address             [2]   IA5String,
 *      directoryName          [3]   Name }
 * </pre>
 * 
 * </p>
 */
public class OldDistributionPointName {

  Name distributionPointName;
  boolean relativeFlag = false; // indicate whether the stored
                                 // distributionPointName is an absolute path or a relative path

  public OldDistributionPointName() {
  }

  /**
   * Accepts tag [0] (absolute), tag [1] (relative), or an untagged SEQUENCE, which is treated as
   * absolute. For both tags, the inner value is parsed as a Name; the DirectoryName choice tags
   * are not inspected.
   */
  public OldDistributionPointName(ASN1Object d) throws iaik.asn1.CodingException {
    if (d.isA(ASN.CON_SPEC)) {
      switch (d.getAsnType().getTag()) {
      case 0:
        // fullName
        distributionPointName = new Name((ASN1Object) d.getValue());
        relativeFlag = false;
        break;
      case 1:
        // nameRelative
        distributionPointName = new Name((ASN1Object) d.getValue());
        relativeFlag = true;
        break;
      default:
        throw new iaik.asn1.CodingException("OldDistributionPointName: Unknown type [parse]!");
      }
    } else if (d.isA(ASN.SEQUENCE)) {
      distributionPointName = new Name(d);
      relativeFlag = false;
    } else {
      throw new iaik.asn1.CodingException("No OldDistributionPointName");
    }
  }

  public Name getDistributionPointName() {
    return distributionPointName;
  }

  public boolean getRelativeFlag() {
    return relativeFlag;
  }

  /**
   * String representation of this <tt>OldDistributionPointName</tt> object.
   */
  public String toString() {
    StringBuffer retStringBuf = new StringBuffer();
    if (distributionPointName != null) {
      retStringBuf.append("OldDistributionPointName: ");
      retStringBuf.append(distributionPointName.toString());
      retStringBuf.append(" relative = " + relativeFlag);
    }
    return retStringBuf.toString();
  }

  /**
   * Return either the fully qualified path name (if this distribution point name
   * is a full path) or a fully qualified name formed by using a given parent
   * path.
   */
  public iaik.asn1.structures.Name getDirectoryName(X509Context xc,
      iaik.asn1.structures.Name path) {

    Name returnName = null;

    if (relativeFlag) {
      returnName = new Name();
      Enumeration prdne = path.elements();
      while (prdne.hasMoreElements()) {
        returnName.addRDN((RDN) prdne.nextElement());
      }
      xc.trace("   started from parent: " + returnName);

      Enumeration rdne = distributionPointName.elements();
      while (rdne.hasMoreElements()) {
        returnName.addRDN((RDN) rdne.nextElement());
      }
      xc.trace("   constructed full path: " + returnName);
    } else {
      returnName = distributionPointName;
      xc.trace("   using full path: " + returnName);
    }
    return returnName;
  }
}
