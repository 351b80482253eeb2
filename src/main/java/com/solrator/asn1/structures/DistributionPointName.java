/*
 * Holds one DistributionPointName choice in the single field v, either a GeneralNames for the full
 * name (tag [0]) or a Name for a name relative to the CRL issuer (tag [1]). The ASN1Object
 * constructor picks the variant from the context tag, and toASN1Object wraps the value back under
 * the matching tag. getDirectoryName turns the stored value into a directory name, appending a
 * relative name's RDNs onto a parent path the caller supplies.
 */
package com.solrator.asn1.structures;

import com.solrator.x509.X509Context;
import com.solrator.x509.X509Exception;

import iaik.asn1.ASN;
import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1Type;
import iaik.asn1.CON_SPEC;
import iaik.asn1.structures.GeneralName;
import iaik.asn1.structures.GeneralNames;
import iaik.asn1.structures.Name;
import iaik.asn1.structures.RDN;

import java.util.Enumeration;

/**
 * <p>
 * 
 * Class that represents the ASN1 structure DistributionPointName
 * <p>
 * The DistributionPointName type is a choice
 * 
 * <pre>
 * DistributionPointName ::= CHOICE {
 *      fullName                [0]      IMPLICIT GeneralNames,
 *      nameRelativeToCRLIssuer [1]      IMPLICIT RelativeDistinguishedName }
 * </pre>
 * 
 * </p>
 */
public class DistributionPointName {
  /**
   * Null, a GeneralNames or a Name; setDistributionPointName only accepts the last two, but the
   * ASN1Type constructor stores any type, and toASN1Object then throws.
   */
  ASN1Type v;

  public DistributionPointName() {
  }

  public DistributionPointName(ASN1Type d) {
    v = d;
  }

  /**
   * Anything that is not context-specific, or carries a tag other than 0 or 1, is rejected with a
   * CodingException.
   */
  public DistributionPointName(ASN1Object d) throws iaik.asn1.CodingException {
    if (!d.isA(ASN.CON_SPEC))
      throw new iaik.asn1.CodingException("No DistributionPointName!");
    switch (d.getAsnType().getTag()) {
    case 0:
      // fullName
      v = new GeneralNames((ASN1Object) d.getValue());
      break;
    case 1:
      // nameRelative
      v = new Name((ASN1Object) d.getValue());
      break;
    default:
      throw new iaik.asn1.CodingException("DistributionPointName: Unknown type [parse]!");
    }
  }

  public ASN1Object toASN1Object() throws iaik.asn1.CodingException {
    if (v instanceof GeneralNames) {
      return new CON_SPEC(0, v.toASN1Object());
    } else if (v instanceof Name) {
      return new CON_SPEC(1, v.toASN1Object());
    } else {
      throw new iaik.asn1.CodingException("DistributionPointName: Unknown type [create]!");
    }
  }

  public void setDistributionPointName(ASN1Type d) throws java.lang.IllegalArgumentException {
    if (!(d instanceof GeneralNames) && !(d instanceof Name))
      throw new IllegalArgumentException("Only instances of GeneralNames or " + "Name are accepted!");
    v = d;
  }

  public ASN1Type getDistributionPointName() {
    return v;
  }

  public String toString() {
    StringBuffer retStringBuf = new StringBuffer();
    if (v != null) {
      retStringBuf.append("DistributionPointName: ");
      retStringBuf.append(v.toString());
    }
    // Returns an empty string when no value is set.
    return retStringBuf.toString();
  }

  public Name getDirectoryName(X509Context xc, Name path) throws X509Exception {

    Name returnName = null;

    if (v != null) {

      if (v instanceof GeneralNames) {

        Enumeration names = ((GeneralNames) v).getNames();
        // The loop does not stop early, so with several directoryName entries the last one wins;
        // with none the result stays null.
        while (names.hasMoreElements()) {
          GeneralName name = (GeneralName) names.nextElement();
          if (name.getType() == GeneralName.directoryName) {
            returnName = (Name) name.getName();
            xc.trace("   found full name: " + returnName);
          }
        }

      } else if (v instanceof Name) {
        Name tmpName = (Name) v;
        xc.trace("   found relative name: " + tmpName);

        // The caller's path object itself receives the RDNs, so parent "C=X,O=Y" plus relative
        // "CN=Z" yields "C=X,O=Y,CN=Z" and the passed path now holds that too.
        returnName = path;
        Enumeration rdne = tmpName.elements();

        while (rdne.hasMoreElements()) {
          returnName.addRDN((RDN) rdne.nextElement());
        }
        xc.trace("   constructed full path: " + returnName);

      } else {
        // Reached only when v holds a type other than GeneralNames or Name, which only the
        // ASN1Type constructor allows.
        throw new X509Exception(450, v.toString());
      }
    }

    // Null when no value is set or a full name has no directoryName entry.
    return returnName;
  }
}
