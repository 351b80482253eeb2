// Stand-in for the crypto toolkit's iaik.x509.extensions.PrivateKeyUsagePeriod (RFC 5280, 2.5.29.16).
package iaik.x509.extensions;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;

public class PrivateKeyUsagePeriod extends V3Extension {

  public static final ObjectID oid = new ObjectID("2.5.29.16", "PrivateKeyUsagePeriod");

  public ObjectID getObjectID() {
    return oid;
  }

  /** the period is read by no caller: only its presence counts */
  public void init(ASN1Object object) {
  }
}
