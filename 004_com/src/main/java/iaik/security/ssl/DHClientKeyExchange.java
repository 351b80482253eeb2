package iaik.security.ssl;

import java.io.IOException;
import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.interfaces.DHPublicKey;

/**
 * This class represents a Diffie-Hellman client key exchange message.
 *
 *<pre>
 * DH_public,...
 * struct {
 *   select (CipherSuite.KeyExchangeAlgorithm) {
 *     case dh_RSA: case dh_DSS:
 *       public-key-encrypted PreMasterSecret pre_master_secret;
 *     case dh_anon:
 *       ClientDiffieHellmanParams;
 *   } PreMasterSecret;
 * } ClientKeyExchange;
 *</pre>
 */
class DHClientKeyExchange extends ClientKeyExchange {

  /**
   * The Diffie-Hellman public value.
   */
  BigInteger publicValue;

  BigInteger privateValue;

  /**
   * The shared secret.
   */
  byte[] sharedSecret;

  /****************************************************************************/

  /**
   * Default constructor.
   */
  protected DHClientKeyExchange() {
    super(2);
  }

  /**
   * Constructor.
   *
   * @param random to generate the private value.
   * @precondition The parameters are set.
   */
  protected DHClientKeyExchange(Random random) {
    this();
    privateValue=new BigInteger(300, random);
  }

  /**
   * Constructor.
   *
   * @param input from which to build the DHClientKeyExchange.
   * @throws IOException on error.
   */
  protected DHClientKeyExchange(p input) throws IOException {
    this();
    readFrom(input);
  }

  /****************************************************************************/

  /**
   * Computes the shared secret and the public value.
   *
   * @param serverPublicKey to get the y, g and p parameters from.
   * @return the premaster secret.
   */
  protected byte[] generate(PublicKey serverPublicKey) {
    BigInteger serverY = ((DHPublicKey)serverPublicKey).getY();
    BigInteger serverG = ((DHPublicKey)serverPublicKey).getParams().getG();
    BigInteger serverP = ((DHPublicKey)serverPublicKey).getParams().getP();
    publicValue=serverG.modPow(privateValue, serverP);
    if (!isValidPublicValue(serverY, serverP)) {
      // use a random secret so that the handshake cannot complete
      sharedSecret=randomSecret(serverP);
      return sharedSecret;
    }
    sharedSecret=serverY.modPow(privateValue, serverP).toByteArray();
    // Remove Sign Bit
    if (sharedSecret[0]==0) {
      byte[] tmp=new byte[sharedSecret.length-1];
      System.arraycopy(sharedSecret, 1, tmp, 0, sharedSecret.length-1);
      sharedSecret=tmp;
    }
    return sharedSecret;
  }

  /**
   * Generate premaster secret.
   *
   * @param key to use.
   * @return premaster secret.
   */
  protected byte[] getPreMasterSecret(PrivateKey key) {
    DHPrivateKey serverPrivateKey = (DHPrivateKey)key;
    privateValue = serverPrivateKey.getX();
    BigInteger serverP = serverPrivateKey.getParams().getP();
    if (publicValue==null || !isValidPublicValue(publicValue, serverP)) {
      // use a random secret so that the handshake cannot complete
      sharedSecret=randomSecret(serverP);
      return sharedSecret;
    }
    sharedSecret=publicValue.modPow(privateValue, serverP).toByteArray();
    // Remove Sign Bit
    if (sharedSecret[0]==0) {
      byte[] tmp=new byte[sharedSecret.length-1];
      System.arraycopy(sharedSecret, 1, tmp, 0, sharedSecret.length-1);
      sharedSecret=tmp;
    }
    return sharedSecret;
  }

  /**
   * Checks that a Diffie-Hellman public value lies in the range 2..p-2.
   */
  private static boolean isValidPublicValue(BigInteger y, BigInteger p) {
    return y.compareTo(BigInteger.ONE)>0 && y.compareTo(p.subtract(BigInteger.ONE))<0;
  }

  /**
   * Returns random bytes of the length of the modulus.
   */
  private static byte[] randomSecret(BigInteger p) {
    byte[] secret=new byte[(p.bitLength()+7)/8];
    new SecureRandom().nextBytes(secret);
    return secret;
  }

  /****************************************************************************/

  /**
   * @see HandshakeMessage#writeTo
   */
  protected void writeTo(RecordOutputStream output) throws IOException {
    output.writeUInt8(HandshakeMessage.CLIENT_KEY_EXCHANGE);
    byte[] pv=publicValue.toByteArray();
    output.writeUInt24(2+pv.length);
    output.writeUInt16Array(pv);
  }

  /**
   * Read key exchange message from input stream.
   *
   * @param input Input stream.
   * @exception IOException
   */
  protected void readFrom(p input) throws IOException {
    int length;
    int dataLength;
    byte[] data=null;
    length=input.readUInt24();
    dataLength=input.readUInt16();
    if (dataLength==0) {
      publicValue=null;
      return;
    }
    if ((dataLength+2)!=length) {
      System.out.println("MSIE Bug detected!");
      data=new byte[length];
      data[0]=(byte)(dataLength>>8);
      data[1]=(byte)(dataLength);
      input.read(data, 2, length-2);
    } else {
      data=new byte[dataLength];
      input.read(data);
    }
    publicValue=new BigInteger(1, data);
  }

}
