// Stand-in for the crypto toolkit's iaik.x509.V3Extension: a certificate or CRL extension, made by
// X509Extensions from its OID and initialised from its parsed value.
package iaik.x509;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;

public abstract class V3Extension {

  private boolean critical;
  ASN1Object value;

  public abstract ObjectID getObjectID();

  public abstract void init(ASN1Object object) throws X509ExtensionException;

  /** the value this extension was initialised from */
  public ASN1Object toASN1Object() {
    return value;
  }

  public boolean isCritical() {
    return critical;
  }

  public void setCritical(boolean critical) {
    this.critical = critical;
  }

  public String toString() {
    return getObjectID() + (critical ? " (critical)" : "");
  }
}
