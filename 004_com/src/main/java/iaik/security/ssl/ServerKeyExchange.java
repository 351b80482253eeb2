/*
 * Base for the server key exchange handshake message, type 12. Subclasses read or build the
 * encoded params and the signature, and writeTo sends the type, a 24-bit body length, the params
 * and the length-prefixed signature. The constructor picks the signature kind from the suite's key
 * exchange name. signKey and verifySignature both feed the client random, server random and
 * params, in that order, into either a provider DSA signature or an inline RSA signature over
 * concatenated MD5 and SHA digests. The anonymous kind skips signing entirely.
 */
package iaik.security.ssl;

import iaik.security.ssl.provider.SecurityProvider;

import java.io.IOException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;

import javax.crypto.Cipher;

abstract class ServerKeyExchange extends HandshakeMessage {

  static final int rsa = 1;

  static final int diffie_hellman = 2;

  static final int fortezza_dms = 3;

  /**
   * Signature kind codes held in signatureAlgorithm; the constructor assigns only sig_anonymous,
   * sig_rsa or sig_dsa.
   */
  static final int sig_anonymous = 0;

  static final int sig_dsa = 20; // hex 0x14

  static final int sig_rsa = 36; // hex 0x24

  /**
   * client's random.
   */
  byte[] clientRandom;

  /**
   * server's random.
   */
  byte[] serverRandom;

  /**
   * encoded key exchange parameters
   */
  byte[] params;

  /**
   * signature over the randoms and the parameters
   */
  byte[] signature;

  /**
   * Algorithm used for signing
   */
  int signatureAlgorithm;

  /**
   * Obtained once per message instance; it supplies the digests, the RSA cipher and the DSA
   * signature used for both signing and verifying.
   */
  SecurityProvider securityProvider = SSLContext.getSecurityProvider();

  /**
   * Creates a ServerKeyExchage for a given key exchange algorithm.
   */
  protected ServerKeyExchange(CipherSuite cipherSuite) {
    // 12 is the handshake type passed to the base message; writeTo emits the same value as its
    // first byte.
    super(12);

    String keyExchangeAlgorithm = cipherSuite.getKeyExchangeAlgorithm();

    // Anonymous unless the name ends in an RSA or DSS form, e.g. a name ending in "RSA_EXPORT"
    // does not end in "RSA", so both suffixes are tested.
    signatureAlgorithm = sig_anonymous;

    if (keyExchangeAlgorithm.endsWith("RSA") || keyExchangeAlgorithm.endsWith("RSA_EXPORT")) {
      signatureAlgorithm = sig_rsa;
    }

    // Checked after the RSA test, so a name matching both would end up as sig_dsa.
    if (keyExchangeAlgorithm.endsWith("DSS") || keyExchangeAlgorithm.endsWith("DSS_EXPORT")) {
      signatureAlgorithm = sig_dsa;
    }
  }

  protected abstract void readFrom(HandshakeInputStream in) throws IOException;

  protected void writeTo(HandshakeOutputStream out) throws IOException {
    // The extra 2 counts the 16-bit length prefix that writeUInt16Array puts before the signature;
    // params are written raw. For example, 100 param bytes and a 64-byte signature give a body
    // length of 166.
    int length = 2 + params.length + signature.length;

    out.writeUInt8(12);
    out.writeUInt24(length);
    out.write(params);
    out.writeUInt16Array(signature);
  }

  /**
   * Return the temporary key that needs to be send to the client as part of the
   * ServerKeyExchange message.
   */
  protected abstract Key getTemporaryKey();

  /**
   * Create and initialize the signature field. This signature is send to the
   * client in order to verify the validity of the server key exchange message.
   */
  protected abstract void createSignature(SSLServerContext serverContext) throws SSLException;

  protected boolean verifySignature(PublicKey publicKey) {
    try {
      // Anonymous messages carry no signature, so any content is accepted without a check.
      if (signatureAlgorithm == sig_anonymous) {
        return true;
      }

      Signature verifySignature;

      if (signatureAlgorithm == sig_rsa) {
        // RSA signature built inline: the data is hashed with both MD5 and SHA, the 36 digest
        // bytes are concatenated, and the result is processed with PKCS#1 RSA.
        verifySignature = new Signature("SSL/RSA Signature") {

          protected MessageDigest md5;

          protected MessageDigest sha;

          /**
           * The key used for the signature/verification operation.
           */
          private Key verificationKey;

          {
            // Runs when the anonymous object is created, so each verification gets its own digest
            // instances.
            md5 = securityProvider.getMessageDigest("MD5");
            sha = securityProvider.getMessageDigest("SHA");
          }

          protected void engineInitVerify(PublicKey publicKey) {
            this.verificationKey = publicKey;
          }

          protected void engineInitSign(PrivateKey privateKey) {
            // Stores a private key in the same field, so this object can also sign.
            this.verificationKey = privateKey;
          }

          protected byte[] engineSign() throws SignatureException {
            byte[] signature = new byte[36];
            // Bytes 0 to 15 take the MD5 digest and bytes 16 to 35 the SHA digest; calling digest
            // also resets both hashes.
            System.arraycopy(md5.digest(), 0, signature, 0, 16);
            System.arraycopy(sha.digest(), 0, signature, 16, 20);

            try {
              Cipher cipher = securityProvider.getCipher("RSA/1/PKCS1Padding");
              cipher.init(Cipher.ENCRYPT_MODE, this.verificationKey);
              return cipher.doFinal(signature, 0, signature.length);

            } catch (Exception e) {
              throw new SignatureException("Error encrypting digest.");
            }
          }

          protected boolean engineVerify(byte[] signature) throws SignatureException {
            byte[] hash = new byte[36];
            System.arraycopy(md5.digest(), 0, hash, 0, 16);
            System.arraycopy(sha.digest(), 0, hash, 16, 20);

            try {
              Cipher cipher = securityProvider.getCipher("RSA/1/PKCS1Padding");
              cipher.init(Cipher.DECRYPT_MODE, verificationKey);

              // Decrypting with the public key recovers the 36 digest bytes the signer encrypted.
              byte[] decryptedSignature = cipher.doFinal(signature);
              // equalsBlock returns false on a length mismatch or any differing byte.
              return Utils.equalsBlock(hash, decryptedSignature);
            } catch (Exception e) {
              // Any cipher failure becomes a SignatureException, which the outer catch then turns
              // into a RuntimeException rather than a false result.
              throw new SignatureException();
            }
          }

          protected void engineUpdate(byte b) {
            // Every update goes to both digests, so they always hash identical data.
            md5.update(b);
            sha.update(b);
          }

          protected void engineUpdate(byte[] datas, int off, int len) {
            md5.update(datas, off, len);
            sha.update(datas, off, len);
          }

          protected void engineSetParameter(String param, Object value) {
            throw new RuntimeException("Method not supported!");
          }

          protected Object engineGetParameter(String param) {
            throw new RuntimeException("Method not supported!");
          }
        };

      } else if (signatureAlgorithm == sig_dsa) {
        // DSA signatures come directly from the provider with no custom digesting.
        verifySignature = securityProvider.getSignature("DSA");

      } else {
        // Reached only if signatureAlgorithm holds a value other than the three known codes.
        throw new RuntimeException("Internal Error in ServerKeyExchange!");
      }

      verifySignature.initVerify(publicKey);
      // The feed order must match signKey exactly, or a valid signature will not verify.
      verifySignature.update(clientRandom);
      verifySignature.update(serverRandom);
      verifySignature.update(params);

      return verifySignature.verify(this.signature);

    } catch (Exception e) {
      // Any failure, including a missing digest or cipher, surfaces as this unchecked exception.
      throw new RuntimeException("Error verifying signature.");
    }
  }

  /**
   * Create a signature to be send to the client. This signature is used to
   * verify the newly exchanged key by the client.
   */
  protected byte[] signKey(SSLServerContext serverContext) {
    try {
      if (signatureAlgorithm == sig_anonymous) {
        // An empty signature makes writeTo emit only the zero length prefix after the params.
        return new byte[0];
      }

      Signature createSignature;
      PrivateKey signingKey;

      if (signatureAlgorithm == sig_rsa) {
        // Same MD5 plus SHA and RSA construction as in verifySignature, used here with the private
        // key.
        createSignature = new Signature("SSL/RSA Signature") {

          protected MessageDigest md5;

          protected MessageDigest sha;

          /**
           * The key used for the signing/verification operation.
           */
          private Key signingKey;

          {
            md5 = securityProvider.getMessageDigest("MD5");
            sha = securityProvider.getMessageDigest("SHA");
          }

          protected void engineInitVerify(PublicKey publicKey) {
            this.signingKey = publicKey;
          }

          protected void engineInitSign(PrivateKey privateKey) {
            this.signingKey = privateKey;
          }

          protected byte[] engineSign() throws SignatureException {

            byte[] signature = new byte[36];
            System.arraycopy(md5.digest(), 0, signature, 0, 16);
            System.arraycopy(sha.digest(), 0, signature, 16, 20);

            try {
              Cipher cipher = securityProvider.getCipher("RSA/1/PKCS1Padding");
              cipher.init(Cipher.ENCRYPT_MODE, this.signingKey);
              return cipher.doFinal(signature, 0, signature.length);

            } catch (Exception e) {
              throw new SignatureException("Error encrypting digest.");
            }
          }

          protected boolean engineVerify(byte[] signature) throws SignatureException {
            byte[] hash = new byte[36];
            System.arraycopy(md5.digest(), 0, hash, 0, 16);
            System.arraycopy(sha.digest(), 0, hash, 16, 20);

            try {
              Cipher cipher = securityProvider.getCipher("RSA/1/PKCS1Padding");
              cipher.init(Cipher.DECRYPT_MODE, signingKey);

              byte[] decryptedSignature = cipher.doFinal(signature);
              return Utils.equalsBlock(hash, decryptedSignature);
            } catch (Exception e) {
              throw new SignatureException();
            }
          }

          protected void engineUpdate(byte b) {
            md5.update(b);
            sha.update(b);
          }

          protected void engineUpdate(byte[] datas, int off, int len) {
            md5.update(datas, off, len);
            sha.update(datas, off, len);
          }

          protected void engineSetParameter(String param, Object value) {
            throw new RuntimeException("Method not supported!");
          }

          protected Object engineGetParameter(String param) {
            throw new RuntimeException("Method not supported!");
          }
        };

        // The signing key comes from the server context matching the chosen kind: RSA here, DSA
        // below.
        signingKey = serverContext.getRSAPrivateKey();

      } else if (signatureAlgorithm == sig_dsa) {
        createSignature = securityProvider.getSignature("DSA");
        signingKey = serverContext.getDSAPrivateKey();

      } else {
        throw new RuntimeException("Internal Error in ServerKeyExchange!");
      }

      createSignature.initSign(signingKey);
      // Client random, then server random, then params; the same order verifySignature feeds.
      createSignature.update(clientRandom);
      createSignature.update(serverRandom);
      createSignature.update(params);

      return createSignature.sign();

    } catch (Exception e) {
      // A signing failure is reported as this unchecked exception, not an SSLException.
      throw new RuntimeException("Error creating signature.");
    }
  }
}
