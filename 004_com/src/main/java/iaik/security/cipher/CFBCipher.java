package iaik.security.cipher;

import iaik.utils.CryptoUtils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.IllegalBlockSizeException;

/**
 * Implementation of the cipher feedback mode. This class implements a wrapper
 * for a raw underlying cipher, using a CFB style mode of operation.
 */
class CFBCipher implements RawCipher {

  /** Shift register. */
  byte[] shiftRegister;

  /** encrypted shift register (key stream). */
  byte[] keystream;

  /** Initialization vector. */
  byte[] iv;

  /** underlying cipher implementation. */
  private RawCipher cipher;

  /** CFB block length, in bytes. */
  int blockSize;

  /**
   * Creates a new cipher using the CFB mode operating on an underlying raw
   * cipher.
   * 
   * @param cipher
   *          a raw cipher.
   * @param blockSize
   *          the size of blocks to use, in bytes.
   */
  public CFBCipher(RawCipher cipher, int blockSize) {
    // Only the wrapped cipher is kept. Key and IV are supplied later, in engineInit.
    this.cipher = cipher;
    this.blockSize = blockSize;
    // create buffers
    this.keystream = new byte[blockSize];
    // Both buffers have the CFB block size. So len in encrypt and decrypt must not exceed
    // blockSize, or the shift would go negative.
    this.shiftRegister = new byte[blockSize];
  }

  /**
   * Initializes the algorithm with a key, specification of algorithm parameters
   * and a source of randomness.
   * 
   * @param mode
   *          the operation mode (encrypt or decrypt)
   * @param key
   *          the key.
   * @param spec
   *          the algorithm parameters, used to obtain the IV.
   * @param random
   *          the random number source.
   * @exception InvalidKeyException
   *              this key cannot be used.
   * @exception InvalidAlgorithmParameterException
   *              the parameter spec cannot be used.
   */
  public void engineInit(int mode, Key key, AlgorithmParameterSpec spec,
      SecureRandom random) throws InvalidKeyException,
      InvalidAlgorithmParameterException {

    // CFB only needs the underlying cipher in encrypt mode
    cipher.engineInit(1, key, spec, random);

    iv = CBCCipher.extractIV(spec, random, blockSize);

    // The shift register starts as a copy of the IV, so shifting it never changes the array that
    // engineGetIV returns.
    CryptoUtils.copyBlock(iv, 0, shiftRegister, 0, blockSize);

  }

  /**
   * Returns the block size in bytes. This CFB implementation encrypts/decrypts
   * blocks of exactly this many bytes.
   * 
   * @return block size in bytes
   */
  public int engineGetBlockSize() {
    return blockSize;
  }

  public byte[] engineGetIV() {
    // Returns the stored array itself, not a copy.
    return iv;
  }

  /**
   * Returns the algorithm name.
   * 
   * @return this algorithm instance's name.
   */
  public String getName() {
    return cipher.getName() + " in " + (8 * blockSize) + "-bit CFB mode";
  }

  public void encrypt(byte[] in, int inOff, int len, byte[] out, int outOff)
      throws IllegalBlockSizeException {

    // Key stream for this segment. Only the first len bytes are XORed with the input.
    cipher.encrypt(shiftRegister, 0, blockSize, keystream, 0);
    CryptoUtils.xorBlock(in, inOff, keystream, 0, out, outOff, len);

    // Shift the register left by len bytes, then append the new ciphertext. Example: blockSize 8,
    // len 1 moves bytes 1..7 to 0..6 and puts the ciphertext byte at 7. With len equal to
    // blockSize the whole register is replaced.
    CryptoUtils.copyBlock(shiftRegister, len, shiftRegister, 0, blockSize - len);
    CryptoUtils.copyBlock(out, outOff, shiftRegister, blockSize - len, len);

  }

  public void decrypt(byte[] in, int inOff, int len, byte[] out, int outOff)
      throws IllegalBlockSizeException {
    // Decryption also encrypts the shift register, because the key stream is the same in both
    // directions. The mode given to engineInit is never used.
    cipher.encrypt(shiftRegister, 0, blockSize, keystream, 0);
    CryptoUtils.xorBlock(in, inOff, keystream, 0, out, outOff, len);

    CryptoUtils.copyBlock(shiftRegister, len, shiftRegister, 0, blockSize - len);
    // Feeds back the input, which here is the ciphertext, just as encrypt feeds back its output.
    CryptoUtils.copyBlock(in, inOff, shiftRegister, blockSize - len, len);
  }

}
