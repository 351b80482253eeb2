package iaik.security.ssl;

import java.security.MessageDigest;

/**
 * This class implements the SSLMac algorithm.
 * <p>
 * It is used to compute and verify the SSL MAC of SSL records.
 */
class SSLMac {

  MessageDigest digest;

  byte[] key;

  byte[] ipad;

  byte[] opad;

  long sequenceNumber;

  int keySize;

  /**
   * This method creates a new SSL MAC by initializing it with
   * the specified digest, inner and outer padding and MAC length.
   *
   * @param digest the message digest used to compute the MAC.
   * @param ipad the padding bytes to padd out the MAC secret.
   * @param opad the padding bytes to padd out the MAC secret.
   * @param keySize the length in bytes of the MAC.
   */
  protected SSLMac(MessageDigest digest, byte ipad[], byte opad[],
		   int keySize) {
    this.digest = digest;
    this.ipad = ipad;
    this.opad = opad;
    this.sequenceNumber = 0L;
    this.keySize = keySize;
  }

  /**
   * Use this method to provide the MAC secret.
   *
   * @param key the MAC key value.
   */
  protected void init(byte[] key)  {
    this.key = key;
  }

  private byte[] computeMac(byte b[], int off, int len) {
    digest.reset();
    digest.update(key);
    digest.update(ipad);
    digest.update((byte)(sequenceNumber >> 56));
    digest.update((byte)(sequenceNumber >> 48));
    digest.update((byte)(sequenceNumber >> 40));
    digest.update((byte)(sequenceNumber >> 32));
    digest.update((byte)(sequenceNumber >> 24));
    digest.update((byte)(sequenceNumber >> 16));
    digest.update((byte)(sequenceNumber >> 8));
    digest.update((byte)sequenceNumber);
    sequenceNumber++;
    digest.update(b[0]);
    digest.update((byte) (len >> 8));
    digest.update((byte) len);
    digest.update(b, off, len);
    byte hash[] = digest.digest();

    digest.reset();
    digest.update(key);
    digest.update(opad);
    digest.update(hash);
    return digest.digest();
  }

  /**
   * This method computes the mac over the length bytes from off in the
   * provided byte array and appends them to the array. It returns
   * the new length of the array.
   *
   * @param b the byte array.
   * @param off the offset.
   * @param len the length.
   * @return the new length of b.
   */
  protected int add(byte b[], int off, int len) {
    byte mac[] = computeMac(b, off, len);
    System.arraycopy(mac, 0, b, off+len, keySize);
    return len+keySize;
  }

  /**
   * This method computes the mac over the provided buffer at offset. It
   * then compares this value with the extracted value in the buffer.
   * If correct the method returns the new length of the data in the buffer
   * (without the mac). Otherwise -1 is returned.
   *
   * @param b the buffer.
   * @param off the offset in the buffer.
   * @param len the length of the data including the mac.
   * @return the length of data in the buffer without mac or -1 on errors.
   */
  protected int verify(byte b[], int off, int len) {
    len -= keySize;
    if (len < 0) {
      return -1;
    }

    byte mac[] = computeMac(b, off, len);

    try {
      if (!Utils.equalsBlock(mac, 0, b, off+len, keySize)) {
	return -1;
      }
      return len;
    } catch (Exception e) { }

    return -1;
  }
}
