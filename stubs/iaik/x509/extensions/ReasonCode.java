// Stand-in for the crypto toolkit's iaik.x509.extensions.ReasonCode (RFC 5280, 2.5.29.21).
package iaik.x509.extensions;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;
import java.math.BigInteger;

public class ReasonCode extends V3Extension {

  public static final ObjectID oid = new ObjectID("2.5.29.21", "ReasonCode");

  public ObjectID getObjectID() {
    return oid;
  }

  /**
   * The toolkit's ReasonCode defines a constant for each reason; this stub keeps only
   * certificateHold.
   */
  public static final int certificateHold = 6;

  private static final String[] names = { "unspecified", "keyCompromise", "cACompromise",
    "affiliationChanged", "superseded", "cessationOfOperation", "certificateHold", "unused",
    "removeFromCRL", "privilegeWithdrawn", "aACompromise" };

  private int reasonCode;

  public void init(ASN1Object object) {
    reasonCode = ((BigInteger) object.getValue()).intValue();
  }

  public int getReasonCode() {
    return reasonCode;
  }

  public String getReasonCodeName() {
    return reasonCode >= 0 && reasonCode < names.length ? names[reasonCode] : String.valueOf(reasonCode);
  }
}
