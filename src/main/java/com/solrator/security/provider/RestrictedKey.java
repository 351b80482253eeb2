package com.solrator.security.provider;

import iaik.x509.X509Certificate;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.PrivateKey;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * This class defines the interfaces for the restricted key.
 */
public interface RestrictedKey extends PrivateKey {

    /**
     * RSA_PKCS#1 encryption
     * 
     * @param in_data
     *            the input data
     * @param inOffset
     *            the offset into the input data
     * @param len
     *            the length of the data
     * @param blockType
     *            the block type of encryption
     */
    byte[] rsa_encrypt(byte[] in_data, int inOffset, int len, int blockType)
            throws BadPaddingException, IllegalBlockSizeException;

    /**
     * RSA_PKCS#1 decryption
     * 
     * @param in_data
     *            the input data
     * @param inOffset
     *            the offset into the input data
     * @param len
     *            the length of the data
     * @param blockType
     *            the block type of decryption
     * @return the cleartext as a byte array.
     */
    byte[] rsa_decrypt(byte[] in_data, int inOffset, int len, int blockType)
            throws BadPaddingException, IllegalBlockSizeException;

    /**
     * @param hash
     *            the hash to be signed.
     * @return the signature of the hash.
     */
    public BigInteger[] dsaSignRS(byte[] hash, byte[] label)
            throws InvalidKeyException;

    /**
     * Check this cert against the key stored in the encryption kit.
     * 
     * @param edkCert
     *            the certificate to match the key to
     * @return true if the certificate matches this key.
     */
    boolean checkDecKey(X509Certificate edkCert);

    /**
     * @return the format of this key.
     */
    String getFormat();

    /**
     * The algorithm used with this key.
     * 
     * @return the algorithm used with this key.
     */
    String getAlgorithm();

    /**
     * The encoded form of this key.
     * 
     * @return the encoded form of this key.
     */
    byte[] getEncoded();
}
