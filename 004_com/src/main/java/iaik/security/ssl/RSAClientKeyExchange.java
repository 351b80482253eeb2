package iaik.security.ssl;

import iaik.security.ssl.provider.SecurityProvider;

import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;

import javax.crypto.Cipher;

/**
 * This class represents an RSA client key exchange message.
 *
 * RSAPublicKey
 *
 * struct { ProtocolVersion client_version;
 *          opaque random[46]; } PreMasterSecret;
 *
 * struct { public-key-encrypted PreMasterSecret pre_master_secret;  } EncryptedPreMasterSecret;
 *
 */
class RSAClientKeyExchange extends ClientKeyExchange {

  byte[] encryptedPreMasterSecret;

  byte[] preMasterSecret;

  SecureRandom random;

  /* Security provider */

  SecurityProvider securityProvider=SSLContext.getSecurityProvider();

  /****************************************************************************/

  /**
   * Default constructor.
   */
  protected RSAClientKeyExchange() {
    super(1);
  }

  /**
   * Constructor.
   *
   * @param random to generate the pre master secret.
   */
  protected RSAClientKeyExchange(SecureRandom random) {
    this();
    z version=new z();
    preMasterSecret=new byte[48];
    random.nextBytes(preMasterSecret);
    preMasterSecret[0]=(byte)version.getMajor();
    preMasterSecret[1]=(byte)version.getMinor();
    this.random=random;
  }

  /**
   * Constructor.
   *
   * @param input from which to build the RSAClientKeyExchange.
   * @throws IOException on error.
   */
  protected RSAClientKeyExchange(p input) throws IOException {
    this();
    readFrom(input);
  }

  /****************************************************************************/

  /**
   * Generate the premaster secret.
   *
   * @param key to use to encrypt the pre master secret.
   * @return premaster secret.
   * @throws SSLException on error.
   */
  protected byte[] generate(PublicKey key) throws SSLException {
    try {
      Cipher cipher=securityProvider.getCipher("RSA/2/PKCS1Padding");
      cipher.init(Cipher.ENCRYPT_MODE, key, (AlgorithmParameters)null, random);
      encryptedPreMasterSecret=cipher.doFinal(preMasterSecret);
    } catch (Exception e) {
      throw new SSLException("Unable to encrypt preMasterSecret.");
    }
    return preMasterSecret;
  }

  /**
   * Get the premaster secret from the key exchange message.
   *
   * @param key to decrypt the message.
   * @return the decrypted pre master secret.
   * @throws SSLException on error.
   */
  protected byte[] getPreMasterSecret(PrivateKey key) throws SSLException {
    try {
      Cipher cipher=securityProvider.getCipher("RSA/2/PKCS1Padding");
      cipher.init(Cipher.DECRYPT_MODE, key);
      preMasterSecret=cipher.doFinal(encryptedPreMasterSecret);
      if (preMasterSecret.length!=48)
        throw new SSLException("Invalid preMasterSecret.");
    } catch (Exception e) {
      // randomize pre master secret to prevent PKCS#1 attack
      preMasterSecret=new byte[48];
      new SecureRandom().nextBytes(preMasterSecret);
      System.err.println("Unable to decrypt preMasterSecret. PKCS#1 attack !?!");
      e.printStackTrace();
    }
    return preMasterSecret;
  }

  /****************************************************************************/

  /**
   * @see HandshakeMessage#writeTo
   */
  protected void writeTo(RecordOutputStream output) throws IOException {
    output.writeUInt8(HandshakeMessage.CLIENT_KEY_EXCHANGE);
    output.writeUInt24(encryptedPreMasterSecret.length);
    output.write(encryptedPreMasterSecret);
  }

  /**
   * Read key exchange message from input stream.
   *
   * @param input Input stream.
   * @exception IOException
   */
  protected void readFrom(p input) throws IOException {
    encryptedPreMasterSecret=new byte[input.readUInt24()];
    input.read(encryptedPreMasterSecret);
  }

}
