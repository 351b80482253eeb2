// Stand-in for the crypto toolkit's iaik.asn1.ObjectID: an OBJECT IDENTIFIER that compares by its
// dotted value; the name is for reading only.
package iaik.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;

public class ObjectID extends ASN1Object {

  public static final ObjectID pkcs7_data = new ObjectID("1.2.840.113549.1.7.1", "pkcs7-data");
  public static final ObjectID pkcs7_signedData = new ObjectID("1.2.840.113549.1.7.2", "pkcs7-signedData");
  public static final ObjectID pkcs7_envelopedData = new ObjectID("1.2.840.113549.1.7.3", "pkcs7-envelopedData");
  public static final ObjectID pkcs7_signedAndEnvelopedData = new ObjectID("1.2.840.113549.1.7.4", "pkcs7-signedAndEnvelopedData");
  public static final ObjectID pkcs7_digestedData = new ObjectID("1.2.840.113549.1.7.5", "pkcs7-digestedData");
  public static final ObjectID pkcs7_encryptedData = new ObjectID("1.2.840.113549.1.7.6", "pkcs7-encryptedData");
  public static final ObjectID contentType = new ObjectID("1.2.840.113549.1.9.3", "contentType");
  public static final ObjectID signingTime = new ObjectID("1.2.840.113549.1.9.5", "signingTime");
  /** the signed attribute that carries a time-stamp token */
  public static final ObjectID timeStamp = new ObjectID("1.2.840.113549.1.9.16.2.14", "timeStamp");
  /** the policy of the time-stamp service (an identifier of this stand-in's own, in the UUID arc) */
  public static final ObjectID eTSAv1 = new ObjectID("2.25.171926416155402350866413587434590429969", "eTSAv1");

  private final String id;
  private final String name;

  public ObjectID(String id) {
    this(id, id);
  }

  public ObjectID(String id, String name) {
    asnType = ASN.ObjectID;
    this.id = id;
    this.name = name;
  }

  public String getID() {
    return id;
  }

  public String getName() {
    return name;
  }

  public Object getValue() {
    return id;
  }

  public boolean equals(Object o) {
    return o instanceof ObjectID && id.equals(((ObjectID) o).id);
  }

  public int hashCode() {
    return id.hashCode();
  }

  public String toString() {
    return name.equals(id) ? id : name + " (" + id + ")";
  }

  ASN1Primitive toPrimitive() {
    return new ASN1ObjectIdentifier(id);
  }
}
