package iaik.security.ssl;

import iaik.security.ssl.provider.SecurityProvider;

import java.io.IOException;
import java.math.BigInteger;
import java.security.Key;

import javax.crypto.spec.DHParameterSpec;

/**
 * This class implements the ServerKeyExchange message of the
 * Diffie-Hellman key exchange method.
 */
class DHServerKeyExchange extends ServerKeyExchange {

  Key temporaryKey;

  SecurityProvider securityProvider;

  /**
   * Create a new DH server key exchange message.
   *
   * @param suite the specified cipher suite.
   * @param p the Diffie-Hellmann parameter p.
   * @param g the Diffie-Hellmann parameter g.
   */
  protected DHServerKeyExchange(CipherSuite suite, byte p[], byte g[]) {
    super(suite);
    this.Ŕ = p;
    this.ŕ = g;
    securityProvider = SSLContext.getSecurityProvider();
  }

  /**
   * Use this method to create the signature for this message. At the
   * same time generate a temporary key used during the session.
   *
   * @param context the SSLServerContext.
   * @exception SSLException if an error occurs.
   */
  protected void createSignature(SSLServerContext context)
    throws SSLException {
    DHParameterSpec dhParams = context.getDHParameter();

    BigInteger p = dhParams.getP();
    BigInteger g = dhParams.getG();
    BigInteger xs = null;

    // private key x gets exactly one bit less than p
    int bitLength = p.bitLength() - 1;

    do {
      xs = new BigInteger(bitLength, context.getRandomGenerator());
    } while(xs.bitLength() != bitLength);

    temporaryKey = securityProvider.getDHPrivateKey(xs, p, g);

    BigInteger ys = g.modPow(xs, p);

    encodeParams(p.toByteArray(), g.toByteArray(), ys.toByteArray());
    ŗ = signKey(context);
  }

  /**
   * Use this method to retrieve the temporary DH key created during
   * a call to createSignature or readFrom.
   *
   * @return the key.
   */
  protected Key getTemporaryKey() {
    return temporaryKey;
  }

  private void encodeParams(byte p[], byte g[], byte ys[]) {
    int pl = p.length;
    int gl = g.length;
    int yl = ys.length;

    int off;
    Ŗ = new byte[6+pl+gl+yl];
    Ŗ[off = 0] = (byte) (pl >> 8);
    Ŗ[++off] = (byte) pl;
    System.arraycopy(p, 0, Ŗ, ++off, pl);
    off += pl;
    Ŗ[off] = (byte) (gl >> 8);
    Ŗ[++off] = (byte) gl;
    System.arraycopy(g, 0, Ŗ, ++off, gl);
    off += gl;
    Ŗ[off] = (byte) (yl >> 8);
    Ŗ[++off] = (byte) yl;
    System.arraycopy(ys, 0, Ŗ, ++off, yl);
  }

  /**
   * This method is used to read the ServerKeyExchange message from an
   * SSL input stream.
   *
   * @param in the SSL input stream.
   * @exception IOException if an I/O error occurs.
   */
  protected void readFrom(SSLInputStream in) throws IOException {
    in.readUInt24();

    byte p[] = in.readUInt16Array();
    byte g[] = in.readUInt16Array();
    byte ys[] = in.readUInt16Array();
    ŗ = in.readUInt16Array();

    // Construct DHPublicKey
    BigInteger P = new BigInteger(1, p);
    BigInteger G = new BigInteger(1, g);
    BigInteger Ys = new BigInteger(1, ys);
    temporaryKey = securityProvider.getDHPublicKey(Ys, P, G);
    encodeParams(p, g, ys);
  }

  /**
   * Returns a string representation of the key.
   * @return  a string representation of the key.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("Public key:\n").append(temporaryKey);
    return sb.toString();
  }
}
