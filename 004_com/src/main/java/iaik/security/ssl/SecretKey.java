/*
 * Holds a raw key as bytes plus an algorithm name, copying the input when constructed and handing
 * out a fresh copy from getEncoded, so callers never share the stored array.
 */
package iaik.security.ssl;

import java.security.Key;

public class SecretKey implements Key {

  private byte[] encodedKey;

  private String algorithm;

  public SecretKey(byte[] key, String algorithm) {
    encodedKey = new byte[key.length];
    System.arraycopy(key, 0, encodedKey, 0, key.length);
    this.algorithm = algorithm;
  }

  /**
   * Copies only the length bytes starting at offset.
   */
  public SecretKey(byte[] key, int offset, int length, String algorithm) {
    encodedKey = new byte[length];
    System.arraycopy(key, offset, encodedKey, 0, length);
    this.algorithm = algorithm;
  }

  public byte[] getEncoded() {
    return (byte[]) encodedKey.clone();
  }

  public String getAlgorithm() {
    return algorithm;
  }

  public String getFormat() {
    return "RAW";
  }

}
