// Stand-in for the crypto toolkit's iaik.security.dsa.DSAPrivateKey: a JCA DSA private key in the
// toolkit's class; it is not encoded or exported.
package iaik.security.dsa;

import java.math.BigInteger;
import java.security.interfaces.DSAParams;

public class DSAPrivateKey implements java.security.interfaces.DSAPrivateKey {

  private final java.security.interfaces.DSAPrivateKey key;

  public DSAPrivateKey(java.security.interfaces.DSAPrivateKey key) {
    this.key = key;
  }

  public BigInteger getX() {
    return key.getX();
  }

  public DSAParams getParams() {
    return key.getParams();
  }

  public String getAlgorithm() {
    return "DSA";
  }

  public String getFormat() {
    return null;
  }

  public byte[] getEncoded() {
    return null;
  }
}
