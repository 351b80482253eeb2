// Stand-in for the crypto toolkit's iaik.x509.extensions.CRLNumber (RFC 5280, 2.5.29.20).
package iaik.x509.extensions;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;
public class CRLNumber extends V3Extension {

  public static final ObjectID oid = new ObjectID("2.5.29.20", "CRLNumber");

  public ObjectID getObjectID() {
    return oid;
  }

  /** the number is read by no caller: only the extension's presence counts */
  public void init(ASN1Object object) {
  }
}
