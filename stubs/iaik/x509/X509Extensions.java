// Stand-in for the crypto toolkit's iaik.x509.X509Extensions: the registry of extension classes by
// OID (register), and the extensions of one certificate, CRL or CRL entry, read from the JDK's
// parsed form and made into the registered classes; an unregistered OID gives an UnknownExtension.
package iaik.x509;

import iaik.asn1.DerCoder;
import iaik.asn1.ObjectID;
import iaik.x509.extensions.AuthorityKeyIdentifier;
import iaik.x509.extensions.CRLDistributionPoints;
import iaik.x509.extensions.CRLNumber;
import iaik.x509.extensions.CertificatePolicies;
import iaik.x509.extensions.IssuerAltName;
import iaik.x509.extensions.KeyUsage;
import iaik.x509.extensions.NameConstraints;
import iaik.x509.extensions.PolicyConstraints;
import iaik.x509.extensions.PolicyMappings;
import iaik.x509.extensions.PrivateKeyUsagePeriod;
import iaik.x509.extensions.ReasonCode;
import iaik.x509.extensions.SubjectAltName;
import iaik.x509.extensions.SubjectKeyIdentifier;
import iaik.x509.extensions.UnknownExtension;
import iaik.x509.extensions.netscape.NetscapeCertType;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1OctetString;

public class X509Extensions {

  private static final Hashtable classes = new Hashtable();

  static {
    Class[] standard = { AuthorityKeyIdentifier.class, CRLDistributionPoints.class, CRLNumber.class,
      CertificatePolicies.class, IssuerAltName.class, KeyUsage.class, NameConstraints.class,
      PolicyConstraints.class, PolicyMappings.class, PrivateKeyUsagePeriod.class, ReasonCode.class,
      SubjectAltName.class, SubjectKeyIdentifier.class, NetscapeCertType.class };
    for (int i = 0; i < standard.length; i++) {
      try {
        register(((V3Extension) standard[i].getDeclaredConstructor().newInstance()).getObjectID(), standard[i]);
      } catch (ReflectiveOperationException e) {
        throw new ExceptionInInitializerError(e);
      }
    }
  }

  public static void register(ObjectID oid, Class extensionClass) {
    classes.put(oid, extensionClass);
  }

  private final java.security.cert.X509Extension source;

  X509Extensions(java.security.cert.X509Extension source) {
    this.source = source;
  }

  /** the extension of that OID, or null where there is none */
  V3Extension getExtension(ObjectID oid) throws X509ExtensionInitException {
    byte[] encoded = source.getExtensionValue(oid.getID());
    if (encoded == null) return null;
    Class c = (Class) classes.get(oid);
    V3Extension extension;
    try {
      extension = c != null ? (V3Extension) c.getDeclaredConstructor().newInstance() : new UnknownExtension(oid);
      Set critical = source.getCriticalExtensionOIDs();
      extension.setCritical(critical != null && critical.contains(oid.getID()));
      extension.value = DerCoder.decode(ASN1OctetString.getInstance(encoded).getOctets());
      extension.init(extension.value);
    } catch (Exception e) {
      throw new X509ExtensionInitException(oid + ": " + e);
    }
    return extension;
  }

  /** all extensions; one whose value doesn't parse is listed as unknown */
  Enumeration listExtensions() {
    Set oids = new TreeSet();
    if (source.getCriticalExtensionOIDs() != null) oids.addAll(source.getCriticalExtensionOIDs());
    if (source.getNonCriticalExtensionOIDs() != null) oids.addAll(source.getNonCriticalExtensionOIDs());
    Vector list = new Vector();
    for (Object oid : oids) {
      ObjectID id = new ObjectID((String) oid);
      try {
        list.addElement(getExtension(id));
      } catch (X509ExtensionInitException e) {
        V3Extension unknown = new UnknownExtension(id);
        unknown.setCritical(source.getCriticalExtensionOIDs().contains(oid));
        list.addElement(unknown);
      }
    }
    return list.elements();
  }
}
