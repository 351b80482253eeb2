// Stand-in for the crypto toolkit's iaik.asn1.structures.DistributionPoint (RFC 5280): its name
// (GeneralNames or a relative Name), reason flags and CRL issuer. Reason bits: bit n of the
// ReasonFlags BIT STRING is 1 << n; a point without reasons covers them all (-1).
package iaik.asn1.structures;

import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1Type;
import iaik.asn1.BIT_STRING;
import iaik.asn1.ObjectID;
import iaik.asn1.CodingException;

public class DistributionPoint {

  public static final int unused = 1;
  public static final int keyCompromise = 2;
  public static final int cACompromise = 4;
  public static final int affiliationChanged = 8;
  public static final int superseded = 16;
  public static final int cessationOfOperation = 32;
  public static final int certificateHold = 64;

  private ASN1Type distributionPointName;
  private int reasonFlags = -1;
  private GeneralNames crlIssuer;

  public DistributionPoint(ASN1Object point) throws CodingException {
    for (int i = 0; i < point.countComponents(); i++) {
      ASN1Object part = point.getComponentAt(i);
      ASN1Object value = (ASN1Object) part.getValue();
      switch (part.getAsnType().getTag()) {
        case 0:
          distributionPointName = choice(value);
          break;
        case 1:
          // implicit: the contents octets, the unused-bits count first
          byte[] contents = (byte[]) value.getValue();
          reasonFlags = new BIT_STRING(java.util.Arrays.copyOfRange(contents, 1, contents.length)).bits();
          break;
        case 2:
          crlIssuer = new GeneralNames(value);
          break;
      }
    }
  }

  /** fullName [0] as GeneralNames, nameRelativeToCRLIssuer [1] as a Name of that one RDN */
  private static ASN1Type choice(ASN1Object name) throws CodingException {
    ASN1Object value = (ASN1Object) name.getValue();
    if (name.getAsnType().getTag() == 0) return new GeneralNames(value);
    RDN rdn = new RDN();
    if (value.getComponentAt(0) instanceof ObjectID) {
      rdn.addAVA(new AVA(value));
    } else {
      for (int i = 0; i < value.countComponents(); i++) rdn.addAVA(new AVA(value.getComponentAt(i)));
    }
    Name relative = new Name();
    relative.addRDN(rdn);
    return relative;
  }

  public ASN1Type getDistributionPointName() {
    return distributionPointName;
  }

  public int getReasonFlags() {
    return reasonFlags;
  }

  public GeneralNames getCrlIssuer() {
    return crlIssuer;
  }
}
