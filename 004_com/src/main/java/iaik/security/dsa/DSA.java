package iaik.security.dsa;

import iaik.security.md.SHA;

import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;

/**
 * The DSA signature algorithm. This is a SHA-1 based DSA implementation.
 */
public final class DSA extends Signature {

  private static final boolean FLAG = false;

  /* the underlying signature implementation */
  private Signature rawSignature;

  /* the underlying message digest. */
  private MessageDigest digest;

  /**
   * Creates a new SHA-1 based DSA signature algorithm object.
   */
  public DSA() {
    // This is the algorithm name that Signature reports for this object.
    super("SHAwithDSA");
    // Message data is hashed in this class, and only the finished digest goes to rawSignature. The
    // digest is fixed to SHA-1 here and cannot be changed later.
    rawSignature = new RawDSA();
    // create a SHA-1 message digest
    digest = new SHA();
  }

  /**
   * Initializes this signature engine with a public key.
   * 
   * @param key
   *          the public key.
   * @exception InvalidKeyException
   *              the key is not a DSA public key.
   */
  protected void engineInitVerify(PublicKey key) throws InvalidKeyException {
    // Keys go only to rawSignature; the digest takes no key.
    rawSignature.initVerify(key);
  }

  /**
   * Initializes the signature algorithm with the specified key.
   * 
   * @param key
   *          the key to initialize with.
   * @exception InvalidKeyException
   *              the key is not a usable DSA private key.
   * @see Signature#initSign
   */
  protected void engineInitSign(PrivateKey key) throws InvalidKeyException {
    // As for verification, only rawSignature is initialized with the key.
    rawSignature.initSign(key);
  }

  /**
   * Updates the digest with the appropriate portion of the specified byte.
   * 
   * @param b
   *          the byte to add the signature digest.
   * @exception SignatureException
   *              if this signature object is not initialized properly.
   */
  protected void engineUpdate(byte b) throws SignatureException {
    // Data only updates the digest. rawSignature sees nothing until sign or verify.
    digest.update(b);
  }

  /**
   * Updates the digest with the appropriate portion of the specified data.
   * 
   * @param data
   *          the data to update the signature with.
   * @param offset
   *          the offset within the data.
   * @param len
   *          the length of the data.
   * @exception SignatureException
   *              if this signature object is not initialized properly.
   */
  protected void engineUpdate(byte[] data, int offset, int len)
      throws SignatureException {
    digest.update(data, offset, len);
  }

  /**
   * Sign all the data thus far updated.
   * 
   * @return the signature.
   * @exception SignatureException
   *              if this signature object is not initialized properly.
   */
  protected byte[] engineSign() throws SignatureException {
    // digest() completes the hash and resets the digest, so the next message starts empty.
    // rawSignature receives exactly one digest per signature.
    rawSignature.update(digest.digest());

    return rawSignature.sign();
  }

  /**
   * Verifies the passed-in signature with all the data thus far updated.
   * 
   * @param signature
   *          the signature to verify.
   * @return <code>true</code> if the signature was verified, <code>
   *   false</code>
   *          if not.
   * @exception SignatureException
   *              if this signature object is not initialized properly or
   *              signature algorithm is unable to process the input data
   *              provided.
   */
  protected boolean engineVerify(byte[] signature) throws SignatureException {
    // The digest is completed and reset here even when verification then fails or throws.
    rawSignature.update(digest.digest());

    return rawSignature.verify(signature);
  }

  /**
   * Sets the specified algorithm parameter to the specified value. This method
   * supplies a general-purpose mechanism through which it is possible to set
   * the various parameters of this object.
   * 
   * @param param
   *          the name of the parameter.
   * @param value
   *          the value of the parameter.
   * @exception InvalidParameterException
   *              if <code>param</code> is an invalid parameter for this
   *              signature algorithm engine, the parameter is already set and
   *              cannot be set again, a security exception occurs, and so on.
   * @see #getParameter
   */
  protected void engineSetParameter(String param, Object value)
      throws InvalidParameterException {
    // Parameters are handled by rawSignature; the digest takes none.
    rawSignature.setParameter(param, value);
  }

  /**
   * Gets the value of the specified algorithm parameter. This method supplies a
   * general-purpose mechanism through which it is possible to get the various
   * parameters of this object.
   * 
   * @param param
   *          the string name of the parameter.
   * @return the object that represents the parameter value, or null if there is
   *         none.
   * @exception InvalidParameterException
   *              if <code>param</code> is an invalid parameter for this
   *              engine, or another exception occurs while trying to get this
   *              parameter.
   * @see #setParameter
   */
  protected Object engineGetParameter(String param)
      throws InvalidParameterException {
    // Values come from rawSignature, which holds all parameters.
    return rawSignature.getParameter(param);
  }

}
