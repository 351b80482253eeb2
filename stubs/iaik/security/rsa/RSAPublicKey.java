// Stand-in for the crypto toolkit's iaik.security.rsa.RSAPublicKey: modulus and public exponent,
// encoded as X.509 SubjectPublicKeyInfo through BouncyCastle.
package iaik.security.rsa;

import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class RSAPublicKey implements RSAKey, java.security.interfaces.RSAPublicKey {

  private final BigInteger modulus;
  private final BigInteger publicExponent;

  public RSAPublicKey(BigInteger modulus, BigInteger publicExponent) {
    this.modulus = modulus;
    this.publicExponent = publicExponent;
  }

  public BigInteger getModulus() {
    return modulus;
  }

  public BigInteger getPublicExponent() {
    return publicExponent;
  }

  public String getAlgorithm() {
    return "RSA";
  }

  public String getFormat() {
    return "X.509";
  }

  public byte[] getEncoded() {
    try {
      return new SubjectPublicKeyInfo(new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, DERNull.INSTANCE),
          new org.bouncycastle.asn1.pkcs.RSAPublicKey(modulus, publicExponent)).getEncoded();
    } catch (IOException e) {
      return null;
    }
  }
}
