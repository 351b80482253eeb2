/*
 * Generates Triple DES keys of 16 or 24 bytes by joining 8-byte keys from a fresh DESKeyGenerator.
 * The size chosen by engineInit(int, SecureRandom) stays in key_len, and when no random source was
 * given, engineGenerateKey falls back to SecRandom.getDefault().
 */
package iaik.security.cipher;

import iaik.security.random.SecRandom;

import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;

public class TripleDESKeyGenerator extends KeyGeneratorSpi {

    protected SecureRandom random;

    protected int key_len = 24;

    public void engineInit(AlgorithmParameterSpec params, SecureRandom random)
        throws InvalidAlgorithmParameterException {
        // Parameter specs are always rejected; only the key size and the random source can be set.
        throw new InvalidAlgorithmParameterException("No parameters are needed.");
    }

    public void engineInit(SecureRandom random) {
        this.random = random;
    }

    public void engineInit(int param, SecureRandom random) {
        this.random = random;
        // Only 112 selects a 16-byte two-key key. Any other size selects a 24-byte three-key
        // key.
        if (param == 112) {
            this.key_len = 16;
        } else {
            this.key_len = 24;
        }
    }

    public javax.crypto.SecretKey engineGenerateKey() {
        if (random == null) {
            random = SecRandom.getDefault();
        }

        byte[] des_key = new byte[this.key_len];

        DESKeyGenerator desKeyGen = new DESKeyGenerator();
        desKeyGen.engineInit(random);

        // Each 8-byte slice is a separate DES key: offsets 0 and 8 for a 16-byte key, plus 16 for
        // a 24-byte key.
        for (int i = 0; i < this.key_len; i += 8) {
            System.arraycopy(desKeyGen.engineGenerateKey().getEncoded(), 0, des_key, i, 8);
        }

        return new SecretKey(des_key, "3DES");
    }
}
