// Stand-in for the crypto toolkit's iaik.x509.extensions.AuthorityKeyIdentifier (RFC 5280, 2.5.29.35).
package iaik.x509.extensions;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;
import iaik.x509.X509ExtensionException;
import iaik.asn1.CodingException;
import iaik.asn1.structures.GeneralNames;

import java.math.BigInteger;

public class AuthorityKeyIdentifier extends V3Extension {

  public static final ObjectID oid = new ObjectID("2.5.29.35", "AuthorityKeyIdentifier");

  public ObjectID getObjectID() {
    return oid;
  }

  private byte[] keyIdentifier;
  private GeneralNames authorityCertIssuer;
  private BigInteger authorityCertSerialNumber;

  /** [0] keyIdentifier, [1] authorityCertIssuer, [2] authorityCertSerialNumber, all implicit */
  public void init(ASN1Object object) throws X509ExtensionException {
    try {
      for (int i = 0; i < object.countComponents(); i++) {
        ASN1Object part = object.getComponentAt(i);
        ASN1Object value = (ASN1Object) part.getValue();
        switch (part.getAsnType().getTag()) {
          case 0:
            keyIdentifier = (byte[]) value.getValue();
            break;
          case 1:
            authorityCertIssuer = new GeneralNames(value);
            break;
          case 2:
            authorityCertSerialNumber = new BigInteger((byte[]) value.getValue());
            break;
        }
      }
    } catch (CodingException e) {
      throw new X509ExtensionException(e.getMessage());
    }
  }

  public byte[] getKeyIdentifier() {
    return keyIdentifier;
  }

  public GeneralNames getAuthorityCertIssuer() {
    return authorityCertIssuer;
  }

  public BigInteger getAuthorityCertSerialNumber() {
    return authorityCertSerialNumber;
  }

  public String toString() {
    return "AuthorityKeyIdentifier: " + authorityCertIssuer + " " + authorityCertSerialNumber;
  }
}
