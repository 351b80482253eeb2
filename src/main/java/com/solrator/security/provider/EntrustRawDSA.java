/*
 * Signs and verifies with DSA over bytes taken as an already computed hash. Update only collects
 * those bytes in a buffer, and engineSign or engineVerify consumes the buffer and clears it. Each
 * init sets the key for the next operation and also clears the buffer, so bytes left from an
 * abandoned operation never reach the next one. The r and s values go out and come in as a DER
 * SEQUENCE of two INTEGERs.
 */
package com.solrator.security.provider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.crypto.params.DSAParameters;
import org.bouncycastle.crypto.params.DSAPrivateKeyParameters;
import org.bouncycastle.crypto.params.DSAPublicKeyParameters;
import org.bouncycastle.crypto.signers.DSASigner;

/**
 * DSA over a hash that the caller computed (EntrustDSA gives the SHA-1 digest). A profile key
 * signs itself (RestrictedKey.dsaSignRS); a plain DSA key signs and verifies through BouncyCastle's
 * DSA signer. The signature is the DER SEQUENCE { r, s }.
 */
public final class EntrustRawDSA extends Signature {

  /**
   * Holds the hash bytes exactly as passed to update; nothing is hashed here, so the caller
   * supplies the digest in one or more updates.
   */
  private final ByteArrayOutputStream hash = new ByteArrayOutputStream();
  private PrivateKey signingKey;
  private DSAPublicKey verifyingKey;

  public EntrustRawDSA() {
    super("RawDSA");
  }

  protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
    // RestrictedKey instances pass whatever their algorithm; any other key must implement
    // DSAPrivateKey.
    if (!(privateKey instanceof RestrictedKey) && !(privateKey instanceof DSAPrivateKey)) {
      throw new InvalidKeyException("not a DSA key");
    }
    signingKey = privateKey;
    hash.reset();
  }

  protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
    if (!(publicKey instanceof DSAPublicKey)) {
      throw new InvalidKeyException("not a DSA key");
    }
    verifyingKey = (DSAPublicKey) publicKey;
    hash.reset();
  }

  protected void engineUpdate(byte b) {
    hash.write(b);
  }

  protected void engineUpdate(byte[] b, int off, int len) {
    hash.write(b, off, len);
  }

  private static DSAParameters parameters(DSAKey key) {
    DSAParams p = key.getParams();
    return new DSAParameters(p.getP(), p.getQ(), p.getG());
  }

  protected byte[] engineSign() throws SignatureException {
    byte[] digest = hash.toByteArray();
    // Cleared before signing, so the buffer is empty afterward even if signing throws.
    hash.reset();
    BigInteger[] rs;
    try {
      if (signingKey instanceof RestrictedKey) {
        // The restricted key returns r and s as an array, read as r at index 0 and s at index 1.
        rs = ((RestrictedKey) signingKey).dsaSignRS(digest, null);
      } else {
        DSAPrivateKey key = (DSAPrivateKey) signingKey;
        DSASigner signer = new DSASigner();
        // Uses x together with p, q and g from the key's parameters; because no random source is
        // passed, the signer supplies its own for the per-signature value.
        signer.init(true, new DSAPrivateKeyParameters(key.getX(), parameters(key)));
        rs = signer.generateSignature(digest);
      }
      ASN1EncodableVector v = new ASN1EncodableVector();
      v.add(new ASN1Integer(rs[0]));
      v.add(new ASN1Integer(rs[1]));
      return new DERSequence(v).getEncoded();
    } catch (InvalidKeyException | IOException | RuntimeException e) {
      // Key, encoding and runtime failures all surface as a SignatureException carrying the
      // original exception's text.
      throw new SignatureException(e.toString());
    }
  }

  protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
    byte[] digest = hash.toByteArray();
    hash.reset();
    try {
      // A malformed signature makes parsing throw a RuntimeException, which is reported as a
      // SignatureException; a well-formed signature that does not match returns false.
      ASN1Sequence rs = ASN1Sequence.getInstance(sigBytes);
      DSASigner signer = new DSASigner();
      signer.init(false, new DSAPublicKeyParameters(verifyingKey.getY(), parameters(verifyingKey)));
      return signer.verifySignature(digest, ASN1Integer.getInstance(rs.getObjectAt(0)).getValue(),
          ASN1Integer.getInstance(rs.getObjectAt(1)).getValue());
    } catch (RuntimeException e) {
      throw new SignatureException(e.toString());
    }
  }

  protected void engineSetParameter(String param, Object value) {
    // The algorithm takes no parameters, so every name is rejected, on reading as well as on
    // setting.
    throw new InvalidParameterException("no parameters: " + param);
  }

  protected Object engineGetParameter(String param) {
    throw new InvalidParameterException("no parameters: " + param);
  }
}
