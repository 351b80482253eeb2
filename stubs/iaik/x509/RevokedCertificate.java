// Stand-in for the crypto toolkit's iaik.x509.RevokedCertificate: one entry of a CRL, with its
// extensions (reason code, invalidity date, hold instruction) as V3Extension classes.
package iaik.x509;

import iaik.asn1.ObjectID;

import java.security.cert.X509CRLEntry;
import java.util.Date;

public class RevokedCertificate {

  private final X509CRLEntry entry;
  private final X509Extensions extensions;

  RevokedCertificate(X509CRLEntry entry) {
    this.entry = entry;
    extensions = new X509Extensions(entry);
  }

  public Date getRevocationDate() {
    return entry.getRevocationDate();
  }

  public V3Extension getExtension(ObjectID oid) throws X509ExtensionInitException {
    return extensions.getExtension(oid);
  }
}
