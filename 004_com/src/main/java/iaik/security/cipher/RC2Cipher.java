/*
 * Implements the RC2 block cipher on 8-byte blocks held as four 16-bit words, with optional CBC
 * chaining. engineInit must run first: it turns the RAW key into 64 subkeys through expandKey and,
 * when the superclass flag cbcActive is set, loads the IV into the chaining state. encrypt and
 * decrypt each handle one block. Each call packs the bytes into block, applies the CBC XOR around
 * encryptBlock or decryptBlock, and unpacks the result. The subKeys, block and cbc_state arrays
 * belong to the instance and are reused by every call, so chaining carries from one block to the
 * next.
 */
package iaik.security.cipher;

import iaik.utils.CryptoUtils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

class RC2Cipher extends CBCCipher implements RawCipher {

    /**
     * Round keys stored as 16-bit values in ints. expandKey replaces this array with 64 entries,
     * which encryptBlock reads in order and also indexes by the low 6 bits of a word while
     * mashing.
     */
    private int[] subKeys;

    /**
     * Scratch for the current block as four 16-bit words, reused by every encrypt and decrypt
     * call.
     */
    private int[] block;

    /**
     * IV set by engineInit, or null when CBC is off; encrypt and decrypt test it to decide whether
     * to chain.
     */
    private byte[] iv;

    // two alternating 4-word halves, selected by index during decryption
    private int cbc_state[] = new int[8];

    /**
     * Start of the half of cbc_state that holds the previous ciphertext during decryption, either
     * 0 or 4. engineInit resets it to 0, where the IV is loaded.
     */
    private int index;

    protected RC2Cipher() {
        subKeys = new int[32];
        block = new int[8 / 2];
    }

    public void engineInit(int mode, Key key, AlgorithmParameterSpec params, SecureRandom random)
        throws InvalidKeyException, InvalidAlgorithmParameterException {
        // Only RAW-format keys are accepted, so that getEncoded yields the plain key bytes the
        // schedule is built from.
        if (!key.getFormat().equals("RAW")) {
            throw new InvalidKeyException("Key must be RAW bytes!");
        }
        subKeys = expandKey(key.getEncoded());

        // With CBC, the 8 IV bytes become four 16-bit words in cbc_state[0..3], the slot that
        // encrypt and the first decrypt call read as the previous block.
        if (cbcActive) {
            iv = extractIV(params, random, 8);
            CryptoUtils.squashBytesToShortsLE(iv, 0, cbc_state, 0, 8 / 2);
            index = 0;
        } else {
            iv = null;
        }
    }

    public int engineGetBlockSize() {
        return 8;
    }

    public byte[] engineGetIV() {
        return iv;
    }

    public String getRawName() {
        return "RC2";
    }

    /**
     * Decrypts exactly one 8-byte block at inoffset; len is not read. Under CBC, the ciphertext
     * words are saved into the other half of cbc_state before decryptBlock overwrites block. The
     * decrypted words are then XORed with the previous ciphertext at index, and index flips so the
     * saved half becomes the previous block for the next call.
     */
    public void decrypt(byte[] in, int inoffset, int len, byte[] out, int outoffset) {
        CryptoUtils.squashBytesToShortsLE(in, inoffset, block, 0, 8 / 2);

        if (iv != null) {
            // Division binds tighter than XOR, so this is index ^ 4: 0 gives 4 and 4 gives 0.
            int copy_index = index ^ 8 / 2;
            cbc_state[copy_index] = block[0];
            cbc_state[copy_index + 1] = block[1];
            cbc_state[copy_index + 2] = block[2];
            cbc_state[copy_index + 3] = block[3];
            decryptBlock(block);
            block[0] ^= cbc_state[index];
            block[1] ^= cbc_state[index + 1];
            block[2] ^= cbc_state[index + 2];
            block[3] ^= cbc_state[index + 3];
            index = copy_index;
        } else {
            decryptBlock(block);
        }

        CryptoUtils.spreadShortsToBytesLE(block, 0, out, outoffset, 8 / 2);
    }

    /**
     * Encrypts one 8-byte block; len is not read. Under CBC, the plaintext words are XORed with
     * cbc_state[0..3] before encryptBlock, and the ciphertext is stored back there as the chaining
     * value for the next block.
     */
    public void encrypt(byte[] in, int inoffset, int len, byte[] out, int outoffset) {
        CryptoUtils.squashBytesToShortsLE(in, inoffset, block, 0, 8 / 2);

        if (iv != null) {
            block[0] ^= cbc_state[0];
            block[1] ^= cbc_state[1];
            block[2] ^= cbc_state[2];
            block[3] ^= cbc_state[3];
            encryptBlock(block);
            cbc_state[0] = block[0];
            cbc_state[1] = block[1];
            cbc_state[2] = block[2];
            cbc_state[3] = block[3];
        } else {
            encryptBlock(block);
        }

        CryptoUtils.spreadShortsToBytesLE(block, 0, out, outoffset, 8 / 2);
    }

    /**
     * Builds the 64-entry schedule from the raw key. The effective bit count is the full key
     * length in bits, so the masking step below keeps every bit. An empty key fails at
     * key_bytes[key_len - 1], and a key longer than 128 bytes fails while being copied.
     */
    private int[] expandKey(byte[] key) {
        int effective_key_bits = 8 * key.length;
        int key_len = key.length;

        byte[] key_bytes = new byte[128];

        for (int i = 0; i < key_len; i++) {
            key_bytes[i] = key[i];
        }
        // t starts as the last key byte. Each new byte is then piTable at the previous byte plus
        // the byte key_len places back, so a 5-byte key fills positions 5 to 127 from positions 0
        // to 122.
        int t = key_bytes[key_len - 1];

        // first 'phase'
        for (int i = 0, j = key_len; j < 128; i++, j++) {
            // Masking with 0xFF turns the sum of two signed bytes into a table index equal to the
            // sum of their unsigned values mod 256.
            t = piTable[(key_bytes[i] + t) & 0xFF];
            key_bytes[j] = (byte) t;
        }

        // For a 5-byte key: effective_key_bits is 40, t8 is 5, i is 123, shift is (-40) & 7 = 0,
        // and the mask 255 >> 0 keeps all of key_bytes[123].
        int t8 = (effective_key_bits + 7) >>> 3;
        int i = 128 - t8;
        int shift = (-effective_key_bits) & 7;
        int shifted = key_bytes[i] & (255 >> shift);
        t = piTable[shifted];
        key_bytes[i] = (byte) t;

        // second 'phase'
        while (i-- > 0) {
            // Walking down from 122 to 0, each byte becomes piTable at the byte t8 places later
            // XORed with the byte just written, so every earlier byte depends on the bytes from
            // 128 - t8 upward.
            int idx = (key_bytes[i + t8] ^ t) & 0xFF;
            t = piTable[idx] & 0xFF;
            key_bytes[i] = (byte) t;
        }

        // third 'phase'
        subKeys = new int[64];
        // The 128 bytes are read as 64 little-endian 16-bit subkeys.
        CryptoUtils.squashBytesToShortsLE(key_bytes, 0, subKeys, 0, 64);

        return subKeys;
    }

    /**
     * Runs 16 mixing rounds, each using four consecutive subkeys and rotating the words left by 1,
     * 2, 3 and 5 bits. Every rotation is applied to a value just masked to 16 bits, and additions
     * only carry upward, so stray high bits never reach the low 16.
     */
    private void encryptBlock(int[] buffer) {
        int x76 = buffer[3];
        int x54 = buffer[2];
        int x32 = buffer[1];
        int x10 = buffer[0];

        int i = 0;

        while (i < 64) {
            x10 = x10 + (x32 & ~x76) + (x54 & x76) + subKeys[i++];
            x10 = x10 & 0xFFFF;
            x10 = (x10 << 1) | (x10 >> 15);

            x32 = x32 + (x54 & ~x10) + (x76 & x10) + subKeys[i++];
            x32 = x32 & 0xFFFF;
            x32 = (x32 << 2) | (x32 >> 14);

            x54 = x54 + (x76 & ~x32) + (x10 & x32) + subKeys[i++];
            x54 = x54 & 0xFFFF;
            x54 = (x54 << 3) | (x54 >> 13);

            x76 = x76 + (x10 & ~x54) + (x32 & x54) + subKeys[i++];
            x76 = x76 & 0xFFFF;
            x76 = (x76 << 5) | (x76 >> 11);

            // i is tested after a round has used its four subkeys, so 20 means five rounds are
            // done and 44 means eleven. The mash adds to each word the subkey picked by the low 6
            // bits of the word before it in the cycle.
            if (i == (16 + 4) || i == (40 + 4)) {
                x10 = x10 + subKeys[x76 & 0x3F];
                x32 = x32 + subKeys[x10 & 0x3F];
                x54 = x54 + subKeys[x32 & 0x3F];
                x76 = x76 + subKeys[x54 & 0x3F];
            }
        }

        buffer[0] = x10;
        buffer[1] = x32;
        buffer[2] = x54;
        buffer[3] = x76;
    }

    /**
     * Undoes encryptBlock, taking subkeys from index 63 downward. Right rotations by 5, 3, 2 and 1
     * are written as 16-bit left rotations by 11, 13, 14 and 15. Every difference is masked to 16
     * bits, because a negative value would corrupt the next rotation.
     */
    private void decryptBlock(int[] buffer) {
        int x76 = buffer[3];
        int x54 = buffer[2];
        int x32 = buffer[1];
        int x10 = buffer[0];

        int i = 64 - 1;

        while (i > 0) {
            x76 = (x76 << 11) | (x76 >> 5);
            x76 &= 0xFFFF;
            x76 = x76 - (x10 & ~x54) - (x32 & x54) - subKeys[i--];
            x76 &= 0xFFFF;

            x54 = (x54 << 13) | (x54 >> 3);
            x54 &= 0xFFFF;
            x54 = x54 - (x76 & ~x32) - (x10 & x32) - subKeys[i--];
            x54 &= 0xFFFF;

            x32 = (x32 << 14) | (x32 >> 2);
            x32 &= 0xFFFF;
            x32 = x32 - (x54 & ~x10) - (x76 & x10) - subKeys[i--];
            x32 &= 0xFFFF;

            x10 = (x10 << 15) | (x10 >> 1);
            x10 &= 0xFFFF;
            x10 = x10 - (x32 & ~x76) - (x54 & x76) - subKeys[i--];
            x10 &= 0xFFFF;

            // i drops by 4 per round from 63, so 43 follows the 5th reverse round and 19 the 11th.
            // These points mirror the encryption mash, which is undone here in the order x76, x54,
            // x32, x10.
            if (i == (16 + 3) || i == (40 + 3)) {
                x76 = x76 - subKeys[x54 & 0x3F];
                x76 &= 0xFFFF;
                x54 = x54 - subKeys[x32 & 0x3F];
                x54 &= 0xFFFF;
                x32 = x32 - subKeys[x10 & 0x3F];
                x32 &= 0xFFFF;
                x10 = x10 - subKeys[x76 & 0x3F];
                x10 &= 0xFFFF;
            }
        }

        buffer[0] = x10;
        buffer[1] = x32;
        buffer[2] = x54;
        buffer[3] = x76;
    }

    /**
     * Fixed 256-entry byte substitution table, read only by expandKey. Its entries are signed
     * bytes, so values that later form an index are masked with 0xFF.
     */
    private static byte[] piTable;
    static {
        piTable = new byte[256];
        piTable[0] = -39;
        piTable[1] = 120;
        piTable[2] = -7;
        piTable[3] = -60;
        piTable[4] = 25;
        piTable[5] = -35;
        piTable[6] = -75;
        piTable[7] = -19;
        piTable[8] = 40;
        piTable[9] = -23;
        piTable[10] = -3;
        piTable[11] = 121;
        piTable[12] = 74;
        piTable[13] = -96;
        piTable[14] = -40;
        piTable[15] = -99; // 0xF
        piTable[16] = -58;
        piTable[17] = 126;
        piTable[18] = 55;
        piTable[19] = -125;
        piTable[20] = 43;
        piTable[21] = 118;
        piTable[22] = 83;
        piTable[23] = -114; // 0x17
        piTable[24] = 98;
        piTable[25] = 76;
        piTable[26] = 100;
        piTable[27] = -120;
        piTable[28] = 68;
        piTable[29] = -117;
        piTable[30] = -5;
        piTable[31] = -94; // 0x1F
        piTable[32] = 23;
        piTable[33] = -102;
        piTable[34] = 89;
        piTable[35] = -11;
        piTable[36] = -121;
        piTable[37] = -77;
        piTable[38] = 79;
        piTable[39] = 19; // 0x27
        piTable[40] = 97;
        piTable[41] = 69;
        piTable[42] = 109;
        piTable[43] = -115;
        piTable[44] = 9;
        piTable[45] = -127;
        piTable[46] = 125;
        piTable[47] = 50; // 0x2F
        piTable[48] = -67;
        piTable[49] = -113;
        piTable[50] = 64;
        piTable[51] = -21;
        piTable[52] = -122;
        piTable[53] = -73;
        piTable[54] = 123;
        piTable[55] = 11; // 0x37
        piTable[56] = -16;
        piTable[57] = -107;
        piTable[58] = 33;
        piTable[59] = 34;
        piTable[60] = 92;
        piTable[61] = 107;
        piTable[62] = 78;
        piTable[63] = -126; // 0x3F
        piTable[64] = 84;
        piTable[65] = -42;
        piTable[66] = 101;
        piTable[67] = -109;
        piTable[68] = -50;
        piTable[69] = 96;
        piTable[70] = -78;
        piTable[71] = 28; // 0x47
        piTable[72] = 115;
        piTable[73] = 86;
        piTable[74] = -64;
        piTable[75] = 20;
        piTable[76] = -89;
        piTable[77] = -116;
        piTable[78] = -15;
        piTable[79] = -36; // 0x4F
        piTable[80] = 18;
        piTable[81] = 117;
        piTable[82] = -54;
        piTable[83] = 31;
        piTable[84] = 59;
        piTable[85] = -66;
        piTable[86] = -28;
        piTable[87] = -47; // 0x57
        piTable[88] = 66;
        piTable[89] = 61;
        piTable[90] = -44;
        piTable[91] = 48;
        piTable[92] = -93;
        piTable[93] = 60;
        piTable[94] = -74;
        piTable[95] = 38; // 0x5F
        piTable[96] = 111;
        piTable[97] = -65;
        piTable[98] = 14;
        piTable[99] = -38;
        piTable[100] = 70;
        piTable[101] = 105;
        piTable[102] = 7;
        piTable[103] = 87; // 0x67
        piTable[104] = 39;
        piTable[105] = -14;
        piTable[106] = 29;
        piTable[107] = -101;
        piTable[108] = -68;
        piTable[109] = -108;
        piTable[110] = 67;
        piTable[111] = 3; // 0x6F
        piTable[112] = -8;
        piTable[113] = 17;
        piTable[114] = -57; // 0x72
        piTable[115] = -10;
        piTable[116] = -112;
        piTable[117] = -17;
        piTable[118] = 62;
        piTable[119] = -25; // 0x77
        piTable[120] = 6;
        piTable[121] = -61; // 0x79
        piTable[122] = -43;
        piTable[123] = 47;
        piTable[124] = -56;
        piTable[125] = 102;
        piTable[126] = 30;
        piTable[127] = -41; // 0x7F
        piTable[128] = 8;
        piTable[129] = -24;
        piTable[130] = -22;
        piTable[131] = -34;
        piTable[132] = -128; // 0x84
        piTable[133] = 82;
        piTable[134] = -18;
        piTable[135] = -9;
        piTable[136] = -124; // 0x88
        piTable[137] = -86;
        piTable[138] = 114;
        piTable[139] = -84;
        piTable[140] = 53;
        piTable[141] = 77;
        piTable[142] = 106;
        piTable[143] = 42; // 0x8F
        piTable[144] = -106; // 0x90
        piTable[145] = 26;
        piTable[146] = -46;
        piTable[147] = 113;
        piTable[148] = 90;
        piTable[149] = 21;
        piTable[150] = 73;
        piTable[151] = 116;
        piTable[152] = 75;
        piTable[153] = -97;
        piTable[154] = -48;
        piTable[155] = 94;
        piTable[156] = 4;
        piTable[157] = 24;
        piTable[158] = -92;
        piTable[159] = -20;
        piTable[160] = -62;
        piTable[161] = -32;
        piTable[162] = 65;
        piTable[163] = 110;
        piTable[164] = 15;
        piTable[165] = 81;
        piTable[166] = -53;
        piTable[167] = -52;
        piTable[168] = 36;
        piTable[169] = -111;
        piTable[170] = -81;
        piTable[171] = 80;
        piTable[172] = -95;
        piTable[173] = -12;
        piTable[174] = 112;
        piTable[175] = 57;
        piTable[176] = -103;
        piTable[177] = 124; // 0xB1
        piTable[178] = 58;
        piTable[179] = -123;
        piTable[180] = 35;
        piTable[181] = -72; // 0xB5
        piTable[182] = -76;
        piTable[183] = 122;
        piTable[184] = -4; // 0xB8
        piTable[185] = 2;
        piTable[186] = 54;
        piTable[187] = 91;
        piTable[188] = 37;
        piTable[189] = 85;
        piTable[190] = -105;
        piTable[191] = 49; // 0xBF
        piTable[192] = 45;
        piTable[193] = 93;
        piTable[194] = -6;
        piTable[195] = -104;
        piTable[196] = -29;
        piTable[197] = -118;
        piTable[198] = -110;
        piTable[199] = -82; // 0xC7
        piTable[200] = 5;
        piTable[201] = -33;
        piTable[202] = 41;
        piTable[203] = 16;
        piTable[204] = 103; // 0xCC
        piTable[205] = 108;
        piTable[206] = -70;
        piTable[207] = -55;
        piTable[208] = -45; // 0xD0
        piTable[210] = -26;
        piTable[211] = -49;
        piTable[212] = -31;
        piTable[213] = -98;
        piTable[214] = -88;
        piTable[215] = 44;
        piTable[216] = 99; // 0xD8
        piTable[217] = 22;
        piTable[218] = 1; // 0xDA
        piTable[219] = 63;
        piTable[220] = 88;
        piTable[221] = -30;
        piTable[222] = -119;
        piTable[223] = -87;
        piTable[224] = 13;
        piTable[225] = 56;
        piTable[226] = 52;
        piTable[227] = 27;
        piTable[228] = -85;
        piTable[229] = 51;
        piTable[230] = -1;
        piTable[231] = -80;
        piTable[232] = -69;
        piTable[233] = 72;
        piTable[234] = 12;
        piTable[235] = 95;
        piTable[236] = -71;
        piTable[237] = -79;
        piTable[238] = -51;
        piTable[239] = 46;
        piTable[240] = -59;
        piTable[241] = -13;
        piTable[242] = -37;
        piTable[243] = 71;
        piTable[244] = -27;
        piTable[245] = -91;
        piTable[246] = -100;
        piTable[247] = 119;
        piTable[248] = 10;
        piTable[249] = -90; // 0xF9
        piTable[250] = 32;
        piTable[251] = 104;
        piTable[252] = -2;
        piTable[253] = 127; // 0xFD
        piTable[254] = -63;
        piTable[255] = -83;
    }
}
