// Stand-in for the crypto toolkit's SHA-1 with RSA signature engine, as the library's provider
// table names it: PKCS#1 v1.5 over a SHA-1 DigestInfo, the RSA step done by the "RSA" cipher of the
// installed providers (the library's own com.solrator.security.provider.RSA, block type 1), so that
// it signs with the profile's restricted keys as well as with plain ones.
package iaik.security.rsa;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.util.Arrays;

import javax.crypto.Cipher;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;

public class ShaRSASignature extends SignatureSpi {

  private final MessageDigest digest;
  private Key key;

  public ShaRSASignature() throws NoSuchAlgorithmException {
    digest = MessageDigest.getInstance("SHA-1");
  }

  protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
    if (!(publicKey instanceof java.security.interfaces.RSAPublicKey)) {
      throw new InvalidKeyException("not an RSA key");
    }
    java.security.interfaces.RSAPublicKey rsa = (java.security.interfaces.RSAPublicKey) publicKey;
    key = new RSAPublicKey(rsa.getModulus(), rsa.getPublicExponent());
    digest.reset();
  }

  protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
    key = privateKey instanceof java.security.interfaces.RSAPrivateCrtKey
        ? new RSAPrivateKey((java.security.interfaces.RSAPrivateCrtKey) privateKey) : privateKey;
    digest.reset();
  }

  protected void engineUpdate(byte b) {
    digest.update(b);
  }

  protected void engineUpdate(byte[] b, int off, int len) {
    digest.update(b, off, len);
  }

  private byte[] digestInfo() throws SignatureException {
    try {
      return new DigestInfo(new AlgorithmIdentifier(OIWObjectIdentifiers.idSHA1, DERNull.INSTANCE),
          digest.digest()).getEncoded();
    } catch (IOException e) {
      throw new SignatureException(e.getMessage());
    }
  }

  private byte[] rsa(int mode, byte[] input) throws SignatureException {
    try {
      Cipher cipher = Cipher.getInstance("RSA/1/PKCS1Padding");
      cipher.init(mode, key);
      return cipher.doFinal(input);
    } catch (Exception e) {
      throw new SignatureException(e.toString());
    }
  }

  protected byte[] engineSign() throws SignatureException {
    return rsa(Cipher.ENCRYPT_MODE, digestInfo());
  }

  protected boolean engineVerify(byte[] signature) throws SignatureException {
    byte[] expected = digestInfo();
    try {
      return Arrays.equals(expected, rsa(Cipher.DECRYPT_MODE, signature));
    } catch (SignatureException e) {
      return false;
    }
  }

  protected void engineSetParameter(String param, Object value) {
    throw new UnsupportedOperationException(param);
  }

  protected Object engineGetParameter(String param) {
    throw new UnsupportedOperationException(param);
  }
}
