// Stand-in for the crypto toolkit's iaik.x509.extensions.KeyUsage (RFC 5280, 2.5.29.15).
package iaik.x509.extensions;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;
import iaik.asn1.BIT_STRING;

public class KeyUsage extends V3Extension {

  public static final ObjectID oid = new ObjectID("2.5.29.15", "KeyUsage");

  public ObjectID getObjectID() {
    return oid;
  }

  private int usage;

  public KeyUsage() {
  }

  public KeyUsage(int usage) {
    this.usage = usage;
  }

  /** bit n of the KeyUsage BIT STRING is 1 << n, so cRLSign (bit 6) is 0x40 */
  public void init(ASN1Object object) {
    usage = ((BIT_STRING) object).bits();
  }

  public int get() {
    return usage;
  }
}
