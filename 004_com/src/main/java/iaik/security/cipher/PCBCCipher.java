package iaik.security.cipher;

import iaik.utils.CryptoUtils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.IllegalBlockSizeException;

/**
 * PCBC mode implementation operating on an existing cipher implementation.
 */
class PCBCCipher implements RawCipher{

  /** internal buffer. */
  byte[] buffer;

  /** the IV. */
  byte[] iv;

  /** the chaining value. */
  byte[] chain;

  /** underlying cipher. */
  private RawCipher cipher;

  /** the block size. */
  int blockSize;

  /**
   * Creates a new PCBC cipher using the specified cipher for en/decryption.
   * 
   * @param cipher
   *          the underlying cipher algorithm.
   */
  public PCBCCipher(RawCipher cipher) {
    this.cipher = cipher;
    // The block size comes from the underlying cipher. buffer and chain hold one block, so len
    // must not exceed it.
    this.blockSize = this.cipher.engineGetBlockSize();
    this.buffer = new byte[blockSize];
    this.chain = new byte[blockSize];
  }

  /**
   * Initializes this cipher.
   * 
   * @param mode
   *          the mode.
   * @param key
   *          the key for en/decryption.
   * @param spec
   *          the parameter spec.
   * @param random
   *          a source of randomness.
   * @exception InvalidKeyException
   *              if the given key is not suitable for this cipher.
   * @exception InvalidAlgorithmParameterException
   *              if the parameters cannot be used.
   */
  public void engineInit(int mode, Key key, AlgorithmParameterSpec spec,
      SecureRandom random) throws InvalidKeyException,
      InvalidAlgorithmParameterException {

    // Unlike CFB, the mode is passed through, since decrypt calls the underlying cipher's decrypt.
    cipher.engineInit(mode, key, spec, random);

    this.iv = CBCCipher.extractIV(spec, random, blockSize);

    // The chaining value starts as a copy of the IV.
    CryptoUtils.copyBlock(iv, 0, chain, 0, blockSize);
  }

  /**
   * Returns the block size, in bytes, of the underlying cipher.
   * 
   * @return the block size.
   */
  public int engineGetBlockSize() {
    return blockSize;
  }

  public byte[] engineGetIV() {
    return iv;
  }

  /**
   * Returns a string representation of this PCBC mode cipher.
   * 
   * @return the cipher name.
   */
  public String getName() {
    return (cipher.getName() + " in PCBC mode");
  }

  public void encrypt(byte[] in, int inOff, int len, byte[] out, int outOff)
      throws IllegalBlockSizeException {
    // C = E(P xor chain). buffer keeps the plaintext input from being overwritten.
    CryptoUtils.xorBlock(in, inOff, chain, 0, buffer, 0, len);
    cipher.encrypt(buffer, 0, len, out, outOff);
    // The next chaining value is C xor P. The plaintext is recovered from buffer first, then C is
    // XORed in.
    CryptoUtils.xorBlock(buffer, 0, chain, 0, chain, 0, len);
    CryptoUtils.xorBlock(chain, 0, out, outOff, chain, 0, len);
  }

  public void decrypt(byte[] in, int inOff, int len, byte[] out, int outOff)
      throws IllegalBlockSizeException {

    // P = D(C) xor chain. The chain then becomes C xor P, matching encrypt.
    cipher.decrypt(in, inOff, len, buffer, 0);
    CryptoUtils.xorBlock(buffer, 0, chain, 0, buffer, 0, len);
    // The new chaining value is built from buffer and in before the plaintext is written to out.
    CryptoUtils.xorBlock(buffer, 0, in, inOff, chain, 0, len);
    CryptoUtils.copyBlock(buffer, 0, out, outOff, len);
  }

}
