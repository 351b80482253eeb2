/*
 * Implements the RC4 stream cipher. initKey builds a 256-entry permutation from the RAW key, and
 * encrypt XORs each input byte with the next keystream byte; decrypt is the same operation. x and
 * y persist between calls, so consecutive calls continue one keystream instead of restarting it.
 */
package iaik.security.cipher;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

class RC4Cipher implements RawCipher {

    private int[] state = new int[256];

    /**
     * Keystream indices carried across encrypt calls; initKey resets both to 0.
     */
    private int x, y;

    protected RC4Cipher() {
    }

    public void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
        throws InvalidKeyException {
        if (!key.getFormat().equals("RAW")) {
            throw new InvalidKeyException("Key must be RAW!");
        }
        initKey(key.getEncoded());
    }

    public int engineGetBlockSize() {
        return 1;
    }

    public byte[] engineGetIV() {
        return null;
    }

    public String getName() {
        return "RC4";
    }

    public void decrypt(byte[] in, int inOffset, int len, byte[] out, int outOffset) {
        encrypt(in, inOffset, len, out, outOffset);
    }

    public void encrypt(byte[] in, int inOffset, int len, byte[] out, int outOffset) {
        int t = len;
        while (t-- > 0) {
            x = (x + 1) & 0xFF;

            int tmp = state[x];
            y = (y + tmp) & 0xFF;
            state[x] = state[y];
            state[y] = tmp;

            int keybyte = (tmp + state[x]) & 0xFF;

            out[outOffset++] = (byte) (in[inOffset++] ^ state[keybyte]);
        }
    }

    private void initKey(byte[] key) {
        for (int i = 0; i < 256;) {
            // Four entries per pass build the identity permutation; this works because 256 is a
            // multiple of 4.
            state[i] = i++;
            state[i] = i++;
            state[i] = i++;
            state[i] = i++;
        }

        x = 0;
        y = 0;
        int y1 = 0, y2 = 0;
        for (int i = 0; i < 256; i++) {
            // Masking with 0xFF makes the signed key byte count as its unsigned value. y1 cycles
            // through the key, so an empty key fails at key[0].
            y2 = (key[y1] + state[i] + y2) & 0xFF;

            int tmp = state[i];
            state[i] = state[y2];
            state[y2] = tmp;

            y1++;
            if (y1 == key.length) {
                y1 = 0;
            }
        }
    }

}
