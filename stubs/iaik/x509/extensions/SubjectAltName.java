// Stand-in for the crypto toolkit's iaik.x509.extensions.SubjectAltName (RFC 5280, 2.5.29.17):
// the subject's other names, read as IssuerAltName reads the issuer's.
package iaik.x509.extensions;

import iaik.asn1.ObjectID;

public class SubjectAltName extends IssuerAltName {

  public static final ObjectID oid = new ObjectID("2.5.29.17", "SubjectAltName");

  public ObjectID getObjectID() {
    return oid;
  }
}
