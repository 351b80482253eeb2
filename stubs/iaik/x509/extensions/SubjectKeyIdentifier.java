// Stand-in for the crypto toolkit's iaik.x509.extensions.SubjectKeyIdentifier (RFC 5280, 2.5.29.14).
package iaik.x509.extensions;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;

public class SubjectKeyIdentifier extends V3Extension {

  public static final ObjectID oid = new ObjectID("2.5.29.14", "SubjectKeyIdentifier");

  public ObjectID getObjectID() {
    return oid;
  }

  private byte[] keyIdentifier;

  public SubjectKeyIdentifier() {
  }

  public SubjectKeyIdentifier(byte[] keyIdentifier) {
    this.keyIdentifier = keyIdentifier;
  }

  public void init(ASN1Object object) {
    keyIdentifier = (byte[]) object.getValue();
  }

  public byte[] get() {
    return keyIdentifier;
  }
}
