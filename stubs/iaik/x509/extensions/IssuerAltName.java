// Stand-in for the crypto toolkit's iaik.x509.extensions.IssuerAltName (RFC 5280, 2.5.29.18).
package iaik.x509.extensions;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;
import iaik.x509.X509ExtensionException;
import iaik.asn1.CodingException;
import iaik.asn1.structures.GeneralNames;

public class IssuerAltName extends V3Extension {

  public static final ObjectID oid = new ObjectID("2.5.29.18", "IssuerAltName");

  public ObjectID getObjectID() {
    return oid;
  }

  private GeneralNames names;

  public void init(ASN1Object object) throws X509ExtensionException {
    try {
      names = new GeneralNames(object);
    } catch (CodingException e) {
      throw new X509ExtensionException(e.getMessage());
    }
  }

  public GeneralNames getGeneralNames() {
    return names;
  }
}
