// Stand-in for the crypto toolkit's iaik.asn1.structures.AlgorithmID: an AlgorithmIdentifier with
// the JCA name of its algorithm, so that its engine is found through the installed providers.
package iaik.asn1.structures;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;
import iaik.asn1.ObjectID;
import iaik.asn1.OtherType;
import iaik.asn1.SEQUENCE;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;

import org.bouncycastle.asn1.DERNull;

public class AlgorithmID {

  public static final AlgorithmID sha1 = new AlgorithmID("1.3.14.3.2.26", "SHA-1");
  public static final AlgorithmID sha = sha1;
  public static final AlgorithmID rsaEncryption = new AlgorithmID("1.2.840.113549.1.1.1", "RSA");
  public static final AlgorithmID sha1WithRSAEncryption = new AlgorithmID("1.2.840.113549.1.1.5", "SHA/RSA");
  public static final AlgorithmID dsa = new AlgorithmID("1.2.840.10040.4.1", "DSA");
  public static final AlgorithmID cast5_CBC = new AlgorithmID("1.2.840.113533.7.66.10", "CAST5");

  /**
   * Only these five identifiers get a JCA name when an AlgorithmID is parsed, and any other keeps
   * its dotted OID as its name. The toolkit's own AlgorithmID knows many more algorithms.
   */
  private static final AlgorithmID[] known = {
    sha1, rsaEncryption, sha1WithRSAEncryption, dsa, cast5_CBC };

  private final ObjectID algorithm;
  private final String name;
  private ASN1Object parameters;

  public AlgorithmID(String oid, String name) {
    algorithm = new ObjectID(oid, name);
    this.name = name;
  }

  public AlgorithmID(ASN1Object algorithmID) throws CodingException {
    algorithm = (ObjectID) algorithmID.getComponentAt(0);
    String found = algorithm.getID();
    for (int i = 0; i < known.length; i++) {
      if (known[i].algorithm.equals(algorithm)) found = known[i].name;
    }
    name = found;
    if (algorithmID.countComponents() > 1) parameters = algorithmID.getComponentAt(1);
  }

  public ObjectID getAlgorithm() {
    return algorithm;
  }

  public String getName() {
    return name;
  }

  public ASN1Object getParameter() {
    return parameters;
  }

  public void setParameter(ASN1Object parameters) {
    this.parameters = parameters;
  }

  /** a Signature for a signature algorithm, else a MessageDigest */
  public Object getInstance() throws NoSuchAlgorithmException {
    try {
      return Signature.getInstance(algorithm.getID());
    } catch (NoSuchAlgorithmException e) {
      return MessageDigest.getInstance(name);
    }
  }

  public ASN1Object toASN1Object() {
    SEQUENCE seq = new SEQUENCE();
    seq.addComponent(algorithm);
    seq.addComponent(parameters != null ? parameters : new OtherType(DERNull.INSTANCE));
    return seq;
  }

  public boolean equals(Object o) {
    return o instanceof AlgorithmID && algorithm.equals(((AlgorithmID) o).algorithm);
  }

  public int hashCode() {
    return algorithm.hashCode();
  }

  public String toString() {
    return name;
  }
}
