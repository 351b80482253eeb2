/*
 * Implements RC5 with 32-bit words and 8-byte blocks, with optional CBC chaining when the
 * superclass flag cbcActive is set. engineInit takes the round count from an RC5ParameterSpec when
 * one is given, loads the IV into l0 and l1, and then runs expandKey. That order matters, because
 * expandKey fills s at the size that setRounds derived from r. encrypt and decrypt each process
 * one block through the scratch array w.
 */
package iaik.security.cipher;

import iaik.utils.CriticalObject;
import iaik.utils.CryptoUtils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.RC5ParameterSpec;

class RC5Cipher extends CBCCipher implements RawCipher {

    private int w[] = new int[4];

    private final static int P32 = 0xB7E15163;

    private final static int Q32 = 0x9E3779B9;

    private final static int DEFAULT_ROUNDS = 12;

    private int r;

    private int[] s;

    private byte[] iv;

    /**
     * Previous ciphertext block as two little-endian words; it starts as the IV.
     */
    private int l0, l1;

    protected RC5Cipher() {
        setRounds(DEFAULT_ROUNDS);
    }

    /**
     * s holds 2(r + 1) round keys, 26 for the default 12 rounds; the old array goes to
     * CriticalObject.destroy before it is replaced.
     */
    private void setRounds(int rounds) {
        if (this.s != null) {
            CriticalObject.destroy(s);
        }
        this.r = rounds;
        this.s = new int[2 * (r + 1)];
    }

    public void engineInit(int mode, Key key, AlgorithmParameterSpec params, SecureRandom random)
        throws InvalidKeyException, InvalidAlgorithmParameterException {
        if (!key.getFormat().equals("RAW")) {
            throw new InvalidKeyException("Key must be RAW!");
        }

        if (params != null && (params instanceof RC5ParameterSpec)) {
            RC5ParameterSpec spec = (RC5ParameterSpec) params;

            if (spec.getWordSize() != 32) {
                throw new InvalidAlgorithmParameterException("Only 32 bit wordsize supported!");
            }
            setRounds(spec.getRounds());
        }

        if (cbcActive) {
            iv = extractIV(params, random, 8);
            CryptoUtils.squashBytesToIntsLE(iv, 0, w, 0, 8 / 4);
            this.l0 = w[0];
            this.l1 = w[1];
        } else {
            iv = null;
        }

        expandKey(key.getEncoded());
    }

    public int engineGetBlockSize() {
        return 8;
    }

    public byte[] engineGetIV() {
        return iv;
    }

    public String getRawName() {
        return "RC5";
    }

    /**
     * Under CBC, the incoming ciphertext words are copied to w[2] and w[3] before decryptBlock
     * overwrites w[0] and w[1], so they can become l0 and l1 after the XOR.
     */
    public void decrypt(byte[] in, int inoffset, int len, byte[] out, int outoffset) {
        CryptoUtils.squashBytesToIntsLE(in, inoffset, w, 0, 8 / 4);

        if (iv != null) {
            w[2] = w[0];
            w[3] = w[1];
            decryptBlock(w);
            w[0] ^= this.l0;
            w[1] ^= this.l1;
            this.l0 = w[2];
            this.l1 = w[3];
        } else {
            decryptBlock(w);
        }

        CryptoUtils.spreadIntsToBytesLE(w, 0, out, outoffset, 8 / 4);
    }

    public void encrypt(byte[] in, int inoffset, int len, byte[] out, int outoffset) {
        CryptoUtils.squashBytesToIntsLE(in, inoffset, w, 0, 8 / 4);

        if (iv != null) {
            w[0] ^= this.l0;
            w[1] ^= this.l1;
            encryptBlock(w);
            this.l0 = w[0];
            this.l1 = w[1];
        } else {
            encryptBlock(w);
        }

        CryptoUtils.spreadIntsToBytesLE(w, 0, out, outoffset, 8 / 4);
    }

    private static int rotl(int w, int s) {
        // Java masks int shift counts to 5 bits, so when s is 0, w >>> 32 acts as w >>> 0 and the
        // result is w unchanged.
        s &= (32 - 1);
        /* s is now in the range 0..31 */
        return (w << s) | (w >>> (32 - s));
    }

    private static int rotr(int w, int s) {
        s &= (32 - 1);
        /* s is now in the range 0..31 */
        return (w >>> s) | (w << (32 - s));
    }

    private void expandKey(byte[] key) {
        int c = key.length;
        // Number of 32-bit words the key needs, rounded up: a 10-byte key gives c = 3. An empty
        // key gives 0, and the later j % c throws ArithmeticException.
        c = (c + 4 - 1) / 4;
        int L[] = new int[c];

        for (int i = 0; i < key.length; i++) {
            L[i / 4] += (key[i] & 0xFF) << (8 * (i % 4));
        }

        int t = 2 * (this.r + 1);
        this.s[0] = P32;
        for (int i = 1; i < t; i++) {
            this.s[i] = this.s[i - 1] + Q32;
        }

        int i = 0, j = 0;
        int a = 0, b = 0;
        // Mixing runs three times the larger of c and t. With 12 rounds t is 26, so a 3-word key
        // gives 78 iterations.
        int n = c > t ? 3 * c : 3 * t;
        while (n > 0) {
            a = rotl(this.s[i] + a + b, 3);
            this.s[i] = a;

            b = rotl(L[j] + a + b, a + b);
            L[j] = b;

            i = (i + 1) % t;
            j = (j + 1) % c;

            n--;
        }
    }

    private void encryptBlock(int[] ab) {
        int a = ab[0];
        int b = ab[1];

        a += this.s[0];
        b += this.s[1];

        for (int i = 2; i <= (this.r << 1); i += 2) {
            a ^= b;
            a = rotl(a, b) + this.s[i];
            b ^= a;
            b = rotl(b, a) + this.s[i + 1];
        }
        ab[0] = a;
        ab[1] = b;
    }

    private void decryptBlock(int[] ab) {
        int a = ab[0];
        int b = ab[1];

        // Runs the rounds from s[2r] and s[2r + 1] down to s[2] and s[3], then removes s[0] and
        // s[1], reversing encryptBlock step by step.
        for (int i = (this.r << 1); i >= 2; i -= 2) {
            b -= this.s[i + 1];
            b = rotr(b, a) ^ a;

            a -= this.s[i];
            a = rotr(a, b) ^ b;
        }

        b -= this.s[1];
        a -= this.s[0];

        ab[0] = a;
        ab[1] = b;
    }

    public void destroyCriticalData() {
        CriticalObject.destroy(this.s);
        this.s = null;
    }

    protected void finalize() {
        destroyCriticalData();
    }

}
