// Part of the stand-in for the crypto toolkit's extension classes: an extension of an OID that no
// class is registered for, kept with its value.
package iaik.x509.extensions;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;

public class UnknownExtension extends V3Extension {

  private final ObjectID oid;

  public UnknownExtension(ObjectID oid) {
    this.oid = oid;
  }

  public ObjectID getObjectID() {
    return oid;
  }

  public void init(ASN1Object object) {
  }
}
