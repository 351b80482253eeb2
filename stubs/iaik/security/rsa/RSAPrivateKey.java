// Stand-in for the crypto toolkit's iaik.security.rsa.RSAPrivateKey: an RSA private key with its
// CRT values, taken from a JCA key; it is not encoded or exported.
package iaik.security.rsa;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateCrtKey;

public class RSAPrivateKey implements RSAKey, java.security.PrivateKey {

  private final RSAPrivateCrtKey key;

  public RSAPrivateKey(RSAPrivateCrtKey key) {
    this.key = key;
  }

  public BigInteger getModulus() {
    return key.getModulus();
  }

  public BigInteger getPrivateExponent() {
    return key.getPrivateExponent();
  }

  public BigInteger getPublicExponent() {
    return key.getPublicExponent();
  }

  public BigInteger getPrimeP() {
    return key.getPrimeP();
  }

  public BigInteger getPrimeQ() {
    return key.getPrimeQ();
  }

  public BigInteger getPrimeExponentP() {
    return key.getPrimeExponentP();
  }

  public BigInteger getPrimeExponentQ() {
    return key.getPrimeExponentQ();
  }

  public String getAlgorithm() {
    return "RSA";
  }

  public String getFormat() {
    return null;
  }

  public byte[] getEncoded() {
    return null;
  }
}
