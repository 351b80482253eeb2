// Stand-in for the crypto toolkit's iaik.x509.extensions.CRLNumber (RFC 5280, 2.5.29.20).
package iaik.x509.extensions;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;
import iaik.x509.X509ExtensionException;
import java.math.BigInteger;

public class CRLNumber extends V3Extension {

  public static final ObjectID oid = new ObjectID("2.5.29.20", "CRLNumber");

  public ObjectID getObjectID() {
    return oid;
  }

  private BigInteger number;

  public void init(ASN1Object object) {
    number = (BigInteger) object.getValue();
  }

  public BigInteger getCRLNumber() {
    return number;
  }
}
