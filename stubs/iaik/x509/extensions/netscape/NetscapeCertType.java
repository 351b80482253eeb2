// Stand-in for the crypto toolkit's iaik.x509.extensions.netscape.NetscapeCertType: the Netscape
// certificate type bits.
package iaik.x509.extensions.netscape;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;

public class NetscapeCertType extends V3Extension {

  public static final ObjectID oid = new ObjectID("2.16.840.1.113730.1.1", "NetscapeCertType");

  public ObjectID getObjectID() {
    return oid;
  }

  /** the type bits are read by no caller: only the extension's presence counts */
  public void init(ASN1Object object) {
  }
}
