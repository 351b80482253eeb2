/*
 * Exercises the PKCS#7 codec with profiles opened from an in-memory keystore for a certificate
 * whose chain runs through the shared sub CA to the root. Each message is DER-encoded as a
 * ContentInfo and decoded again before the checks, standing in for sending it. Signed, detached,
 * enveloped, certificates-only and time-stamped messages are covered, plus a check that raw RSA
 * signatures keep their leading zero bytes.
 */
package com.solrator.toolkit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solrator.Certificates;
import com.solrator.example.CertificateExample;
import com.solrator.security.provider.EntrustProfile;
import com.solrator.util.EntrustManagerTransport;

import iaik.asn1.DerCoder;
import iaik.asn1.ObjectID;
import iaik.asn1.structures.Attribute;
import iaik.pkcs.pkcs7.Data;
import iaik.pkcs.pkcs7.EnvelopedData;
import iaik.pkcs.pkcs7.PKCS7Content;
import iaik.pkcs.pkcs7.SignedData;
import iaik.security.rsa.RSAPrivateKey;
import iaik.x509.X509Certificate;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SignatureException;
import java.security.interfaces.RSAPrivateCrtKey;
import java.util.Arrays;

import javax.crypto.Cipher;

import org.bouncycastle.util.BigIntegers;
import org.junit.Test;

import timestamp.TimeStampServer;

public class ETKPKCS7Test {

  /**
   * Protects both the keystore and the profile opened from it.
   */
  private static final char[] password = "secret".toCharArray();

  private static ETKPKCS7 codec(KeyPair keys, X509Certificate certificate) throws Exception {
    X509Certificate[] chain = {certificate, Certificates.subCA, Certificates.root};
    ETKPKCS7 pkcs7 = new ETKPKCS7(new EntrustProfile(new ByteArrayInputStream(
        CertificateExample.keystore(keys.getPrivate(), chain, password)), password));
    // Signers are checked against the shared directory with the root as trust anchor.
    pkcs7.setVerifier(new ETKCertificateVerifier(Certificates.directory, Certificates.root));
    return pkcs7;
  }

  /** encodes the content in a ContentInfo and reads it back */
  private static PKCS7Content transfer(ETKPKCS7 pkcs7, PKCS7Content content) throws Exception {
    // Goes through the full ASN.1 encoding, so decoding sees only what would be sent.
    byte[] encoded = DerCoder.encode(pkcs7.encodeContentInfo(content).toASN1Object());
    return pkcs7.decodeContentInfo(pkcs7.decodeInputStream(new ByteArrayInputStream(encoded)));
  }

  @Test
  public void signedMessageVerifiesWithItsSignerAndRefusesTamperedContent() throws Exception {
    ETKPKCS7 pkcs7 = codec(Certificates.userKeys, Certificates.user);
    SignedData signed = pkcs7.encodeSignedData(pkcs7.encodeData("pay 10"), ETKPKCS7.SIGNED_CONTENT);
    SignedData received = (SignedData) transfer(pkcs7, signed);
    // The signer is found among the certificates carried in the message.
    assertEquals(Certificates.user, pkcs7.getSigningCertificate(received, received.getCertificates()));
    assertEquals("pay 10", pkcs7.decodeData((Data) pkcs7.decodeSignedData(received, null, null)));

    byte[] encoded = DerCoder.encode(pkcs7.encodeContentInfo(signed).toASN1Object());
    // ISO-8859-1 maps each byte to one char and back, so the replace changes only the six content
    // bytes and keeps the length.
    String text = new String(encoded, "ISO-8859-1");
    byte[] tampered = text.replace("pay 10", "pay 90").getBytes("ISO-8859-1");
    SignedData forged = (SignedData) pkcs7.decodeContentInfo(pkcs7.decodeInputStream(new ByteArrayInputStream(tampered)));
    try {
      // The changed content no longer matches what was signed, which must raise
      // SignatureException.
      pkcs7.decodeSignedData(forged, null, null);
      fail("tampered content verified");
    } catch (SignatureException expected) {
    }
  }

  @Test
  public void everyRsaSignatureIsAsLongAsTheModulusWithItsLeadingZeros() throws Exception {
    RSAPrivateCrtKey key = (RSAPrivateCrtKey) Certificates.userKeys.getPrivate();
    // For the 1024-bit user key this is 128 bytes.
    int length = key.getModulus().bitLength() / 8;
    // the first input whose signature block (00 01 FF..FF 00 input) gives a number a byte short
    byte[] input;
    BigInteger signature, n = BigInteger.ZERO;
    do {
      n = n.add(BigInteger.ONE);
      input = n.toByteArray();
      byte[] block = new byte[length];
      // block[0] stays 0; for n = 1 the input is one byte, so FF fills bytes 2 to 125, byte 126
      // stays 0 as separator and byte 127 holds the input 1.
      Arrays.fill(block, 2, length - 1 - input.length, (byte) 0xFF);
      block[1] = 1;
      System.arraycopy(input, 0, block, length - input.length, input.length);
      signature = new BigInteger(1, block).modPow(key.getPrivateExponent(), key.getModulus());
    } while (signature.bitLength() > 8 * (length - 1));
    // Pads back to the full modulus length with leading zeros, the form both keys must produce.
    byte[] expected = BigIntegers.asUnsignedByteArray(length, signature);
    EntrustProfile profile = new EntrustProfile(new ByteArrayInputStream(CertificateExample.keystore(
        key, new X509Certificate[] {Certificates.user, Certificates.subCA, Certificates.root}, password)), password);
    Cipher cipher = Cipher.getInstance("RSA/1/PKCS1Padding");
    // The profile's signing key and the IAIK wrapper of the same raw key must both give the padded
    // length.
    cipher.init(Cipher.ENCRYPT_MODE, profile.getSigningKey());
    assertArrayEquals(expected, cipher.doFinal(input));
    cipher.init(Cipher.ENCRYPT_MODE, new RSAPrivateKey(key));
    assertArrayEquals(expected, cipher.doFinal(input));
  }

  @Test
  public void detachedSignatureByADsaProfileVerifiesWithTheContentGiven() throws Exception {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("DSA");
    generator.initialize(1024);
    KeyPair keys = generator.generateKeyPair();
    X509Certificate certificate = CertificateExample.certificate("C=DE, O=Example, CN=Bob", keys.getPublic(),
        Certificates.subCA, Certificates.subKeys.getPrivate(), 4, false);
    ETKPKCS7 pkcs7 = codec(keys, certificate);
    Data message = pkcs7.encodeData("detached");
    // CLEAR_SIGN_ONLY leaves the content out, so the received message carries none.
    SignedData received = (SignedData) transfer(pkcs7, pkcs7.encodeSignedData(message, ETKPKCS7.CLEAR_SIGN_ONLY));
    assertEquals(null, received.getInputStream());
    // The content is passed as the third argument to be checked against the signature.
    assertEquals("detached", pkcs7.decodeData((Data) pkcs7.decodeSignedData(received, null, message)));
  }

  @Test
  public void envelopedMessageOpensWithTheProfilesKey() throws Exception {
    ETKPKCS7 pkcs7 = codec(Certificates.userKeys, Certificates.user);
    // Encrypted for the user's certificate and opened with the profile's private key.
    EnvelopedData received = (EnvelopedData) transfer(pkcs7, pkcs7.encodeEnvelopedData(pkcs7.encodeData("secret plan")));
    assertEquals("secret plan", pkcs7.decodeData((Data) pkcs7.decodeEnvelopedData(received)));
  }

  @Test
  public void certificatesOnlyMessageCarriesTheChain() throws Exception {
    ETKPKCS7 pkcs7 = codec(Certificates.userKeys, Certificates.user);
    // No content is given; the result carries the chain's three certificates and no signer.
    SignedData received = (SignedData) transfer(pkcs7, pkcs7.encodeCertificates(null));
    assertEquals(3, received.getCertificates().length);
    assertEquals(0, received.getSignerInfos().length);
  }

  @Test
  public void signatureIsTimeStampedByTheService() throws Exception {
    KeyPair keys = Certificates.keyPair();
    X509Certificate service = CertificateExample.certificate("C=DE, O=Example, CN=Time Stamps", keys.getPublic(),
        Certificates.subCA, Certificates.subKeys.getPrivate(), 5, false);
    // Port 0 picks a free port; the chain lets the service's stamp be checked up to the root.
    TimeStampServer server = new TimeStampServer(0, keys.getPrivate(),
        new X509Certificate[] {service, Certificates.subCA, Certificates.root});
    try {
      ETKPKCS7 pkcs7 = codec(Certificates.userKeys, Certificates.user);
      // The transport reaches the local server while signing.
      SignedData signed = pkcs7.encodeSignedData(pkcs7.encodeData("stamped"), ETKPKCS7.SIGNED_CONTENT,
          new EntrustManagerTransport("localhost", server.getPort()));
      SignedData received = (SignedData) transfer(pkcs7, signed);
      Attribute[] attributes = received.getSignerInfos()[0].getAuthenticatedAttributes();
      boolean stamped = false;
      // Marks the message stamped if any authenticated attribute has the timeStamp type.
      for (int i = 0; i < attributes.length; i++) stamped |= attributes[i].getType().equals(ObjectID.timeStamp);
      assertTrue(stamped);
      assertEquals("stamped", pkcs7.decodeData((Data) pkcs7.decodeSignedData(received, null, null)));
    } finally {
      // Closes the server even when an assertion fails.
      server.close();
    }
  }
}
