package iaik.security.cipher;

/**
 * The padding algorithm and string representation for PKCS#5 padding.
 * Plaintexts are padded to a multiple of eight bytes. That is, if v is the
 * plaintext length, then the padding length is computed as 8 - (v % 8).
 */
class PKCS5Padding extends Padding {

  /**
   * Padds the specified byte array. Note that this require the data[] array to
   * be large enough to hold the padding data.
   * 
   * @param data
   *          the data including n spaces reserved for padding.
   * @param off
   *          the offset of the data.
   * @param len
   *          the length of the meaningful data.
   * @return the length of the padding data.
   */
  public int pad(byte[] data, int off, int len) {
    // Each padding byte holds the padding length. 13 bytes of data get three 0x03 bytes, 16 bytes
    // get eight 0x08 bytes.
    int myPadLength = padLength(len);

    for (int i = 0; i < myPadLength; i++) {
      // Writes past off + len, so the caller must have reserved padLength(len) bytes.
      data[off + len + i] = (byte) myPadLength;
    }
    return myPadLength;
  }

  /**
   * Removes the padding from the specified data.
   * 
   * @param data
   *          the data array.
   * @param off
   *          the offset of the data.
   * @param len
   *          the length of the meaningful data.
   * @return the length of the meaningful data, excluding padding.
   */
  public int unpad(byte[] data, int off, int len) {
    // Empty input has no padding byte to read.
    if (len < 1) {
      throw new IllegalArgumentException("Invalid padding");
    }
    // Masked so the byte reads unsigned and values above 127 are not negative.
    int myPadLength = data[off + len - 1] & 0xff;
    // Padding is 1 to 8 bytes and can never be longer than the data.
    if (myPadLength < 1 || myPadLength > 8 || myPadLength > len) {
      throw new IllegalArgumentException("Invalid padding");
    }
    // Mismatches are collected over all padding bytes instead of stopping at the first one. Any
    // nonzero bit rejects the padding.
    int diff = 0;
    for (int i = 1; i <= myPadLength; i++) {
      diff |= (data[off + len - i] & 0xff) ^ myPadLength;
    }
    if (diff != 0) {
      throw new IllegalArgumentException("Invalid padding");
    }
    return len - myPadLength;
  }

  /**
   * Returns the length of the padding data that match for the specified length
   * of data.
   * 
   * @param data
   *          the data (not used).
   * @param off
   *          the offset of the data.
   * @param len
   *          the length of the meaningful data.
   * @return the length of padding data that has to be added.
   */
  public int padLength(byte[] data, int off, int len) {
    return padLength(len);
  }

  /**
   * Returns the length of the padding data that match for the specified length
   * of data.
   * 
   * @param len
   *          the length of the meaningful data.
   * @return the length of padding data that has to be added.
   */
  public int padLength(int len) {
    // For len >= 0 this is 1 to 8. A multiple of eight still gets a full block of eight bytes, so
    // unpad always finds a padding byte.
    int myPadLength = 8 - (len % 8);
    if (myPadLength == 0)
      myPadLength = 8;
    return myPadLength;
  }

  /**
   * Returns the padding scheme for this padding implementation.
   * 
   * @return the padding scheme.
   */
  public String paddingScheme() {
    return "PKCS5Padding";
  }

  /**
   * Returns the padding scheme for this padding implementation.
   * 
   * @return the padding scheme.
   */
  public String getName() {
    return paddingScheme();
  }

}
