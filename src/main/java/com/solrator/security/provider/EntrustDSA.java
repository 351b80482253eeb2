/*
 * Signature engine that hashes every update with SHA and, on sign or verify, feeds the one digest
 * to its own EntrustRawDSA, which does the DSA arithmetic with the key given at init. Init calls
 * key the raw engine and clear the digest; parameter calls pass straight through to it.
 */
package com.solrator.security.provider;

import iaik.security.md.SHA;

import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;

final public class EntrustDSA extends Signature {

  private MessageDigest				digest;
  /**
   * Each instance owns its raw engine, so a key set on one object does not affect another.
   */
  private Signature						rawDsa = new EntrustRawDSA();
  private static final boolean DEBUG = false;

  public EntrustDSA() {
    super("SHAwithDSA");
    this.digest  = new SHA();
  }

  /**
   * Init resets the digest. Bytes fed before a re-init are not part of the next
   * signature.
   */
  protected void engineInitVerify(PublicKey publicKey)
  throws InvalidKeyException {
    rawDsa.initVerify(publicKey);
    digest.reset();
  }

  protected void engineInitSign(PrivateKey privateKey)
  throws InvalidKeyException {
    rawDsa.initSign(privateKey);
    digest.reset();
  }

  protected void engineUpdate(byte b) throws SignatureException {
    digest.update(b);
  }

  protected void engineUpdate(byte[] b, int off, int len)
  throws SignatureException {
    digest.update(b,off,len);
  }

  /**
   * digest() also resets the digest, so after signing the engine can take the next message under
   * the same key.
   */
  protected byte[] engineSign() throws SignatureException {
    rawDsa.update(digest.digest());
    return rawDsa.sign();
  }

  protected boolean engineVerify(byte[] sigBytes)
  throws SignatureException{
    rawDsa.update(digest.digest());
    return rawDsa.verify(sigBytes);
  }

  protected void engineSetParameter(String param, Object value)
  throws InvalidParameterException {
    rawDsa.setParameter(param, value);
  }

  protected Object engineGetParameter(String param)
  throws InvalidParameterException {
    return rawDsa.getParameter(param);
  }

}
