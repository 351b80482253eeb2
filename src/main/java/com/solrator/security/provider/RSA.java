/*
 * Performs raw RSA with PKCS#1 v1.5 block formatting as a javax.crypto cipher service provider,
 * doing all work in one shot in engineDoFinal. engineSetMode picks block type 0, 1 or 2, and
 * engineInit stores the operation mode, key and random source; engineDoFinal then reads all three.
 * RestrictedKey instances are handed their own rsa_encrypt or rsa_decrypt with the block type.
 * Other RSA keys are padded or unpadded here and run through transform, which uses the public
 * exponent for public keys and a blinded CRT computation for private keys.
 */
package com.solrator.security.provider;

import com.solrator.util.Util;

import iaik.security.rsa.RSAKey;
import iaik.security.rsa.RSAPrivateKey;
import iaik.security.rsa.RSAPublicKey;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

/**
 * Implements RSA within the Entrust Provider context.
 */
public class RSA extends CipherSpi {
    /**
     * The block type of the RSA encryption/decryption.
     */
    int blockType;
    /**
     * The mode we were initialized in.
     */
    int opMode;
    /**
     * The random source we were initialized with.
     */
    SecureRandom random;
    /**
     * The key we were initialized with.
     */
    Key key;

    /**
     * Sets the mode of this object.
     *
     * @param mode
     *            the mode for this object
     * @exception NoSuchAlgorithmException
     *                if the mode is not recognized.
     */
    public void engineSetMode(String mode) throws NoSuchAlgorithmException {
        // The mode string is the block type as one decimal digit: "0" pads with zeros, "1" with
        // 0xff bytes and "2" with nonzero random bytes. If this is never called, blockType keeps
        // its field default of 0.
        if (mode.equals("0")) {
            blockType = 0;
        } else if (mode.equals("1")) {
            blockType = 1;
        } else if (mode.equals("2")) {
            blockType = 2;
        } else {
            throw new NoSuchAlgorithmException("Block Type " + mode
                    + " is not recognized.");
        }
    }

    /**
     * Sets the padding scheme for this object.
     *
     * @param padding
     *            the padding mode, can only be "PKCS1Padding"
     * @exception NoSuchPaddingException
     *                if other then "PKCS1Padding" specified.
     */
    public void engineSetPadding(String padding) throws NoSuchPaddingException {
        // Only the name is checked and nothing is stored, because the framing actually applied is
        // selected by blockType.
        if (!padding.equals("PKCS1Padding")) {
            throw new NoSuchPaddingException("Padding mode " + padding
                    + " is not recognized.");
        }
    }

    /**
     * This returns the block size of this cipher, which is reported as 0.
     */
    protected int engineGetBlockSize() {
        return 0;
    }

    protected int engineGetOutputSize(int len) {
        return 0;
    }

    protected byte[] engineGetIV() {
        return null;
    }

    protected AlgorithmParameters engineGetParameters() {
        return null;
    }

    public void engineInit(int opmode, Key key, SecureRandom rand)
            throws InvalidKeyException {
        // The mode is not validated; engineDoFinal treats every value other than
        // Cipher.ENCRYPT_MODE as decryption.
        opMode = opmode;
        // A random source is needed later for block type 2 padding and for blinding private-key
        // operations, so a default is substituted when none is given.
        if (rand != null) {
            random = rand;
        } else {
            random = Util.secureRandom();
        }
        // Accepts only the provider's own restricted keys or the library's RSA key classes; the
        // casts in engineDoFinal and transform rely on this.
        if (key instanceof RestrictedKey || key instanceof RSAPrivateKey
                || key instanceof RSAPublicKey) {
            this.key = key;
        } else {
            throw new InvalidKeyException(
                    "The key provided is not a valid RSA key.");
        }
        // A restricted key must also report "RSA" as its algorithm, since the RestrictedKey type
        // alone does not imply RSA.
        if (this.key instanceof RestrictedKey
                && !"RSA".equals(((RestrictedKey) this.key).getAlgorithm())) {
            throw new InvalidKeyException(
                    "The key provided is not a valid RSA key.");
        }
    }

    public void engineInit(int opmode, Key key, AlgorithmParameterSpec spec,
            SecureRandom rand) throws InvalidKeyException {
        // The parameter spec is ignored; RSA with PKCS#1 framing here takes no parameters.
        engineInit(opmode, key, rand);
    }

    public void engineInit(int opmode, Key key, AlgorithmParameters params,
            SecureRandom rand) throws InvalidKeyException {
        // The parameters object is ignored, as in the overload above.
        engineInit(opmode, key, rand);
    }

    protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
        return null;
    }

    protected int engineUpdate(byte[] input, int inputOffset, int inputLen,
            byte[] output, int outputOffset) throws ShortBufferException {
        return 0;
    }

    public byte[] engineDoFinal(byte[] input, int off, int len)
            throws IllegalBlockSizeException, BadPaddingException {
        // Rejects a slice that runs past the end of input, e.g. off 10 and len 120 on a 128-byte
        // array.
        if ((len + off) > input.length) {
            throw new IllegalBlockSizeException("Input length exceeds "
                    + "size of input buffer.");
        }
        // key is null only when engineInit never completed successfully.
        if (key == null) {
            return null;
        }
        if (key instanceof RestrictedKey) {
            if (opMode == Cipher.ENCRYPT_MODE) {
                return ((RestrictedKey) key).rsa_encrypt(input, off, len,
                        blockType);
            } else {
                return ((RestrictedKey) key).rsa_decrypt(input, off, len,
                        blockType);
            }
        }
        if (opMode == Cipher.ENCRYPT_MODE) {
            int i;
            // Modulus length in whole bytes, rounded down: a 1024-bit modulus gives 128, a
            // 1023-bit one gives 127.
            i = ((RSAKey) key).getModulus().bitLength() / 8;
            // Eleven bytes are reserved for the two header bytes, the zero separator and at least
            // eight padding bytes, so a 128-byte modulus allows at most 117 bytes of input.
            if (len > (i - 11)) {
                throw new IllegalBlockSizeException("Input length exceeds "
                        + "modulus length.");
            }
            // form the block
            byte block[] = new byte[i];
            byte[] smallBlock = new byte[1];
            int index;
            block[0] = 0;
            block[1] = (byte) blockType;
            // Fills padding up to the slot before the separator. With i = 128 and len = 20,
            // indices 2 to 106 get padding, the zero goes at 107 and the data fills 108 to 127.
            for (index = 2; index < (i - 1 - len); index++) {
                if (blockType == 0) {
                    block[index] = 0;
                } else if (blockType == 1) {
                    block[index] = (byte) 0xff;
                } else {
                    // Zero bytes are redrawn so that random padding can never be mistaken for the
                    // separator when decoding.
                    do {
                        random.nextBytes(smallBlock);
                    } while (smallBlock[0] == 0);
                    block[index] = smallBlock[0];
                }
            }
            block[index++] = 0;
            System.arraycopy(input, off, block, index, len);
            // transform returns a minimal two's-complement encoding, which may carry an extra
            // leading sign byte or be shorter than the modulus.
            byte[] oVal = transform(block, key);
            if (oVal[0] == 0) {
                // chop off the 0
                byte[] newVal;
                newVal = new byte[oVal.length - 1];
                System.arraycopy(oVal, 1, newVal, 0, oVal.length - 1);
                oVal = newVal;
            }
            // Left-pads with zeros so the ciphertext is exactly i bytes; a 126-byte result is
            // copied in at offset 2.
            if (oVal.length < i) {
                // put back the leading zeros: the result is as long as the block
                byte[] newVal = new byte[i];
                System.arraycopy(oVal, 0, newVal, i - oVal.length, oVal.length);
                oVal = newVal;
            }
            return oVal;
        } else {
            // Decryption path; the key is either an RSAPrivateKey or an RSAPublicKey.
            RSAKey pkey = (RSAKey) key;
            // decrypt.
            byte[] tmpin = new byte[len];
            // Copies just the slice because transform converts its whole input array to a number.
            System.arraycopy(input, off, tmpin, 0, len);
            byte[] decr = transform(tmpin, key);
            int kMod = pkey.getModulus().bitLength() / 8;
            byte[] mod;
            // toByteArray drops the block's leading zero bytes, so they are restored here to line
            // mod[0] up with the block's first byte.
            if (decr.length < kMod) {
                // create array equivalent to modulus length.
                mod = new byte[kMod];
                int index;
                for (index = 0; index < (kMod - decr.length); index++) {
                    mod[index] = 0;
                }
                System.arraycopy(decr, 0, mod, index, decr.length);
            } else {
                mod = decr;
            }
            // check for 0 at front and for the block type; both are
            // reported together with the padding result below.
            boolean valid = (mod[0] == 0) & (mod[1] == (byte) blockType);
            // get to the message
            int index = 2;
            // Type 0 skips the zero padding; types 1 and 2 scan to the first zero and step past
            // it. For mod = 00 02 r r r 00 m m, the scan stops at 5 and the message starts at 6.
            if (blockType == 0) {
                while ((index < mod.length) && (mod[index] == 0)) {
                    index++;
                }
            } else {
                while ((index < mod.length) && (mod[index] != 0)) {
                    index++;
                }
                index++;
            }
            // A missing separator leaves index at mod.length + 1; header and padding failures
            // raise the same exception.
            if (!valid | (index >= mod.length)) {
                throw new BadPaddingException("Could not decode the padding.");
            }
            // Everything after the padding is the message.
            byte[] dataOut = new byte[mod.length - index];
            System.arraycopy(mod, index, dataOut, 0, mod.length - index);
            return dataOut;
        }
    }

    /**
     * Computes the raw RSA primitive on input as an unsigned big-endian number, returning
     * BigInteger.toByteArray of the result.
     */
    private byte[] transform(byte[] input, Key key) {
        if (key instanceof RSAPublicKey) {
            RSAPublicKey pub = (RSAPublicKey) key;
            // y = x^e mod n
            BigInteger e = pub.getPublicExponent();
            // Sign 1 makes the bytes read as an unsigned magnitude even when the top bit is set.
            BigInteger x = new BigInteger(1, input);
            return x.modPow(e, pub.getModulus()).toByteArray();
        }
        RSAPrivateKey priv = (RSAPrivateKey) key;
        // y = x^d mod n, computed with the CRT on a blinded value
        BigInteger d = priv.getPrivateExponent();
        BigInteger x = new BigInteger(1, input);
        BigInteger n = priv.getModulus();
        BigInteger pubExp = priv.getPublicExponent();
        BigInteger blindInverse = null;
        // Blinding multiplies x by r^e; after exponentiation by d the result is x^d·r, which the
        // later multiplication by r^-1 removes. It is skipped when the key carries no usable
        // public exponent.
        if (pubExp != null && pubExp.signum() > 0 && random != null) {
            BigInteger blind = randomUnit(n);
            blindInverse = blind.modInverse(n);
            x = x.multiply(blind.modPow(pubExp, n)).mod(n);
        }
        BigInteger p = priv.getPrimeP();
        BigInteger q = priv.getPrimeQ();
        BigInteger dP = priv.getPrimeExponentP();
        BigInteger dQ = priv.getPrimeExponentQ();
        // CRT: xp = x^dP mod p and xq = x^dQ mod q are combined as xp + p·((xq − xp)·p^-1 mod q).
        // BigInteger.mod is never negative, so the sum lies in [0, n).
        BigInteger xp = x.modPow(dP, p);
        BigInteger xq = x.modPow(dQ, q);
        BigInteger inv = p.modInverse(q);
        BigInteger r = (xq.subtract(xp)).multiply(inv).mod(q).multiply(p)
                .add(xp);
        if (blindInverse != null) {
            r = r.multiply(blindInverse).mod(n);
        }
        return r.toByteArray();
    }

    /**
     * Draws values of n's bit length reduced mod n until one is nonzero and coprime to n, so
     * modInverse on it cannot fail.
     */
    private BigInteger randomUnit(BigInteger n) {
        BigInteger r;
        do {
            r = new BigInteger(n.bitLength(), random).mod(n);
        } while (r.signum() == 0 || !r.gcd(n).equals(BigInteger.ONE));
        return r;
    }

    protected int engineDoFinal(byte[] input, int off, int len, byte[] out,
            int offset) throws BadPaddingException, IllegalBlockSizeException,
            ShortBufferException {
        byte[] outputBuffer;
        outputBuffer = engineDoFinal(input, off, len);
        // The whole result must fit after offset; nothing is written if it does not.
        if ((outputBuffer.length + offset) > out.length) {
            throw new ShortBufferException("The output buffer is too small.");
        }
        System.arraycopy(outputBuffer, 0, out, offset, outputBuffer.length);
        return outputBuffer.length;
    }
}
