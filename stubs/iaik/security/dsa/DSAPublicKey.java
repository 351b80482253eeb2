// Stand-in for the crypto toolkit's iaik.security.dsa.DSAPublicKey: a JCA DSA public key in the
// toolkit's class.
package iaik.security.dsa;

import java.math.BigInteger;
import java.security.interfaces.DSAParams;

public class DSAPublicKey implements java.security.interfaces.DSAPublicKey {

  private final java.security.interfaces.DSAPublicKey key;

  public DSAPublicKey(java.security.interfaces.DSAPublicKey key) {
    this.key = key;
  }

  public BigInteger getY() {
    return key.getY();
  }

  public DSAParams getParams() {
    return key.getParams();
  }

  public String getAlgorithm() {
    return "DSA";
  }

  public String getFormat() {
    return key.getFormat();
  }

  public byte[] getEncoded() {
    return key.getEncoded();
  }
}
