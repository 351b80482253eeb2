package iaik.security.ssl;

import iaik.security.ssl.provider.SecurityProvider;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;

/**
 * This class represents an CertificateVerify message.
 *
 *<pre>
 * SHA(Handshake Messages + master secret + padding)
 * opaque: hash<36>;
 *
 * ...
 * struct {
 *   opaque rsa_hash<36>;  // RSA
 *   opaque sha_hash[56];  // SSL.3.0
 * } Signature;
 * ...
 * struct {
 *   Signature signature;
 * } CertificateVerify;
 *</pre>
 */
class CertificateVerify extends HandshakeMessage {

  byte[] signatureValue;

  SecurityProvider securityProvider=SSLContext.getSecurityProvider();

  /**
   * Constructor.
   *
   * @param keyExchange The key exchange algorithm.
   * @param key The key to sign.
   * @param handshakeHash The hashes to sign.
   * @exception SSLException
   */
  protected CertificateVerify(String keyExchange, PrivateKey key, byte[] handshakeHash) throws SSLException {
    super(CERTIFICATE_VERIFY);
    if (keyExchange.startsWith("RSA")||keyExchange.startsWith("DHE_RSA")) {
      try {
        Cipher cipher=securityProvider.getCipher("RSA/1/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        signatureValue=cipher.doFinal(handshakeHash);
        return;
      } catch (Exception e) {
        throw new SSLException("Unable to create certificate verify!");
      }
    } else if (keyExchange.startsWith("DHE_DSS")) {
      try {
        Signature signature=securityProvider.getSignature("RawDSA");
        signature.initSign(key);
        signature.update(handshakeHash);
        signatureValue=signature.sign();
        return;
      } catch (Exception e) {
        e.printStackTrace();
        throw new SSLException("Unable to create signature for CertificateVerify!");
      }
    }
    throw new SSLException("Wrong key exchange algorithm in CertificateVerify!");
  }

  /**
   * Constructor.
   *
   * @param input Input stream from which to build the CertificateVerify.
   */
  protected CertificateVerify(p input) throws IOException {
    super(CERTIFICATE_VERIFY);
    readFrom(input);
  }

  /****************************************************************************/

  /**
   * Verify the signature.
   *
   * @param key Public key to verify.
   * @param handshakeHash The hashes to verify.
   * @return boolean true if the verify was sucessful.
   */
  protected boolean verifySignature(PublicKey key, byte[] handshakeHash) {
    byte[] signature;
    if (key instanceof RSAPublicKey) {
      try {
        Cipher cipher=securityProvider.getCipher("RSA/1/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        signature=cipher.doFinal(signatureValue);
      } catch (Exception e) {
        return false;
      }
      return Utils.equalsBlock(handshakeHash, signature);
    } else if (key instanceof DSAPublicKey) {
      try {
        Signature sig=securityProvider.getSignature("RawDSA");
        sig.initVerify(key);
        sig.update(handshakeHash);
        return sig.verify(signatureValue);
      } catch (Exception e) {
        return false;
      }
    }
    return false;
  }

  /****************************************************************************/

  /**
   * @see HandshakeMessage#writeTo
   */
  protected void writeTo(RecordOutputStream output) throws IOException {
    output.writeUInt8(HandshakeMessage.CERTIFICATE_VERIFY);
    output.writeUInt24(signatureValue.length+2);
    output.writeUInt16Array(signatureValue);
  }

  /**
   * Read certificate verify message from input stream.
   *
   * @param input Input stream.
   * @exception IOException
   */
  protected void readFrom(p input) throws IOException {
    // skip unnecessary 3 bytes length
    input.readUInt24();

    // read signature
    int signatureLength=input.readUInt16();
    signatureValue=new byte[signatureLength];
    input.read(signatureValue);
  }

}
