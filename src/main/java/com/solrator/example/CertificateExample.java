/*
 * Builds a three-level RSA hierarchy in memory and runs the toolkit over it in numbered steps.
 * Keys from keyPair feed certificate and crl, and their output is stored in a Directory keyed by
 * each CA's subject name from dn. The path finder, the CRL tester and ETKCertificateVerifier all
 * read that same Directory. initCiphers runs after the BouncyCastle objects are built and before
 * the toolkit steps. The user's key and chain reach ETKPKCS7 only through the PKCS#12 bytes that
 * keystore writes and EntrustProfile reads.
 */
package com.solrator.example;

import com.solrator.security.provider.EntrustProfile;
import com.solrator.toolkit.ETKCertificateVerifier;
import com.solrator.toolkit.ETKPKCS7;
import com.solrator.util.Util;
import com.solrator.x509.IX509Directory;
import com.solrator.x509.X509Context;
import com.solrator.x509.X509CrlTester;
import com.solrator.x509.X509Exception;
import com.solrator.x509.X509PathFinder;

import iaik.asn1.DerCoder;
import iaik.pkcs.pkcs7.ContentInfo;
import iaik.pkcs.pkcs7.SignedData;
import iaik.x509.X509CRL;
import iaik.x509.X509Certificate;
import iaik.x509.extensions.KeyUsage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.CRLNumber;
import org.bouncycastle.asn1.x509.CRLReason;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.cert.X509v2CRLBuilder;
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * A caller's part on certificates and CRLs made here with BouncyCastle: a root, a sub-CA and a
 * user, a CRL of each CA, and one CRL of the sub-CA that revokes the user. It installs the
 * library, reads the user's certificate and names, finds the path user -> sub-CA -> root through a
 * small directory, checks the user against the CRL that doesn't list it and the one that does,
 * and signs and verifies a PKCS#7 message with the user's profile.
 */
public class CertificateExample {

  /**
   * Milliseconds in an hour; because HOUR is a long, sums such as now + 24 * HOUR (86,400,000
   * more) stay in long arithmetic.
   */
  static final long HOUR = 3600 * 1000L;

  /** A directory of entries by distinguished name: attribute values and CRLs. */
  public static class Directory implements IX509Directory {

    /**
     * Keys are the lowercased name and attribute joined by '/', e.g. "CN=X" and "cACertificate"
     * give "cn=x/cacertificate", so lookups ignore case; each key holds a Vector of every value
     * put under it.
     */
    private final Hashtable attributes = new Hashtable();
    /**
     * One encoded CRL per lowercased name; a later putCRL for the same name replaces the earlier
     * one.
     */
    private final Hashtable crls = new Hashtable();

    public void put(String dirName, String attribute, byte[] value) {
      String key = dirName.toLowerCase() + "/" + attribute.toLowerCase();
      Vector values = (Vector) attributes.get(key);
      if (values == null) attributes.put(key, values = new Vector());
      // Appends rather than replaces, so repeated puts under one name and attribute collect their
      // values in the order given.
      values.addElement(value);
    }

    public void putCRL(String dirName, byte[] crl) {
      crls.put(dirName.toLowerCase(), crl);
    }

    /**
     * Returns null for an unknown name or attribute; otherwise it returns a new outer array whose
     * byte arrays are the ones the directory stores.
     */
    public byte[][] getAttr(String dirName, String attribute) {
      Vector values = (Vector) attributes.get(dirName.toLowerCase() + "/" + attribute.toLowerCase());
      if (values == null) return null;
      byte[][] result = new byte[values.size()][];
      values.copyInto(result);
      return result;
    }

    /**
     * caFlag is not used. The stored bytes are parsed anew on each call, so a malformed CRL fails
     * here with CRLException rather than at putCRL, and at most one CRL is returned.
     */
    public X509CRL[] getCRLs(String dirName, boolean caFlag) throws java.security.cert.CRLException {
      byte[] crl = (byte[]) crls.get(dirName.toLowerCase());
      return crl == null ? null : new X509CRL[] { new X509CRL(crl) };
    }
  }

  /**
   * Each call generates a fresh 2048-bit RSA pair, so every run has new keys and new signatures.
   */
  public static KeyPair keyPair() throws Exception {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    generator.initialize(2048);
    return generator.generateKeyPair();
  }

  /** a certificate of subject (an X.500 name, country first) for key, valid from an hour ago for a day */
  public static X509Certificate certificate(String subject, PublicKey key, X509Certificate issuer,
      PrivateKey issuerKey, long serial, boolean ca) throws Exception {
    Date now = new Date();
    // With no issuer the certificate is self-signed: the issuer name equals the subject, and
    // issuerKey must then be the private half of key.
    X500Name issuerName = new X500Name(issuer == null ? subject : issuer.getSubjectDN().getName());
    // Valid from an hour before now to 24 hours after, a 25-hour window that already covers the
    // moment of creation.
    JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(issuerName,
        BigInteger.valueOf(serial), new Date(now.getTime() - HOUR), new Date(now.getTime() + 24 * HOUR),
        new X500Name(subject), key);
    JcaX509ExtensionUtils utils = new JcaX509ExtensionUtils();
    // Both extensions are critical; a CA gets keyCertSign and cRLSign, while an end entity gets
    // digitalSignature and keyEncipherment.
    builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(ca));
    builder.addExtension(Extension.keyUsage, true, new org.bouncycastle.asn1.x509.KeyUsage(ca
        ? org.bouncycastle.asn1.x509.KeyUsage.keyCertSign | org.bouncycastle.asn1.x509.KeyUsage.cRLSign
        : org.bouncycastle.asn1.x509.KeyUsage.digitalSignature | org.bouncycastle.asn1.x509.KeyUsage.keyEncipherment));
    // The key identifier is derived from the public key and marked non-critical.
    builder.addExtension(Extension.subjectKeyIdentifier, false, utils.createSubjectKeyIdentifier(key));
    // Signed with SHA256withRSA by issuerKey, then re-parsed from DER into the IAIK certificate
    // type that the rest of the toolkit takes.
    return new X509Certificate(builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(issuerKey)).getEncoded());
  }

  /** a plain CRL of the issuer (no issuing distribution point: it covers every reason), now to a day ahead, revoking the serials for keyCompromise (with the invalidity date unless null) */
  public static byte[] crl(X509Certificate issuer, PrivateKey issuerKey, long[] revoked, Date invalidity)
      throws Exception {
    Date now = new Date();
    // thisUpdate is an hour back and nextUpdate is set a day ahead, so the CRL is current when it
    // is checked right away.
    X509v2CRLBuilder builder = new X509v2CRLBuilder(new X500Name(issuer.getSubjectDN().getName()),
        new Date(now.getTime() - HOUR));
    builder.setNextUpdate(new Date(now.getTime() + 24 * HOUR));
    for (int i = 0; i < revoked.length; i++) {
      if (invalidity == null) {
        // Each serial is revoked half an hour ago for keyCompromise. With an invalidity date the
        // entry also carries that date, which may lie before the revocation date, as in main (two
        // hours back).
        builder.addCRLEntry(BigInteger.valueOf(revoked[i]), new Date(now.getTime() - HOUR / 2), CRLReason.keyCompromise);
      } else {
        builder.addCRLEntry(BigInteger.valueOf(revoked[i]), new Date(now.getTime() - HOUR / 2),
            CRLReason.keyCompromise, invalidity);
      }
    }
    // Every CRL built here has CRL number 1, including both CRLs of the sub-CA.
    builder.addExtension(Extension.cRLNumber, false, new CRLNumber(BigInteger.ONE));
    // Signed with SHA1withRSA, unlike the certificates.
    return builder.build(new JcaContentSignerBuilder("SHA1withRSA").build(issuerKey)).getEncoded();
  }

  /** the crossCertificatePair value holding the certificate as its forward element */
  public static byte[] crossCertificatePair(X509Certificate certificate) throws Exception {
    // An explicit [0] tag marks the certificate as the forward element of the pair; no reverse
    // element is written.
    return new DERSequence(new DERTaggedObject(true, 0,
        org.bouncycastle.asn1.x509.Certificate.getInstance(certificate.getEncoded()))).getEncoded();
  }

  /** a PKCS#12 keystore with the key as "signing", under the chain */
  public static byte[] keystore(PrivateKey key, X509Certificate[] chain, char[] password) throws Exception {
    // Each certificate is re-parsed by the platform's X.509 factory before it goes into the
    // platform PKCS12 store.
    CertificateFactory factory = CertificateFactory.getInstance("X.509");
    Certificate[] certificates = new Certificate[chain.length];
    for (int i = 0; i < chain.length; i++) {
      certificates[i] = factory.generateCertificate(new ByteArrayInputStream(chain[i].getEncoded()));
    }
    KeyStore store = KeyStore.getInstance("PKCS12");
    // Loading null creates an empty store; one password protects both the key entry and the store,
    // matching EntrustProfile, which reads both with a single password.
    store.load(null, password);
    // "signing" is the alias EntrustProfile looks for first; chain order is kept as given, so the
    // user comes first.
    store.setKeyEntry("signing", key, password, certificates);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    store.store(out, password);
    return out.toByteArray();
  }

  /**
   * These strings are also the Directory keys; if Util.getSubject cannot parse the subject it
   * returns null, and this line then throws NullPointerException.
   */
  public static String dn(X509Certificate certificate) {
    return Util.getSubject(certificate).toDirectoryString();
  }

  public static void main(String[] args) throws Exception {
    // the certificates and CRLs
    KeyPair rootKeys = keyPair(), subKeys = keyPair(), userKeys = keyPair();
    // Serials 1, 2 and 3 go to the root, the sub-CA and the user; the revoking CRL below names
    // serial 3, which is the user.
    X509Certificate root = certificate("C=DE, O=Example, CN=Root CA", rootKeys.getPublic(), null, rootKeys.getPrivate(), 1, true);
    X509Certificate subCA = certificate("C=DE, O=Example, CN=Sub CA", subKeys.getPublic(), root, rootKeys.getPrivate(), 2, true);
    X509Certificate userCertificate = certificate("C=DE, O=Example, OU=Staff, CN=Alice", userKeys.getPublic(), subCA, subKeys.getPrivate(), 3, false);
    Directory directory = new Directory();
    // The root's entry holds its own certificate and a cross-certificate pair whose forward
    // element is the sub-CA certificate; the sub-CA's entry holds its own certificate.
    directory.put(dn(root), "cACertificate", root.getEncoded());
    directory.put(dn(root), "crossCertificatePair", crossCertificatePair(subCA));
    directory.put(dn(subCA), "cACertificate", subCA.getEncoded());
    // Each CA gets an empty CRL, so the CRLs in this directory revoke nothing.
    directory.putCRL(dn(root), crl(root, rootKeys.getPrivate(), new long[0], null));
    directory.putCRL(dn(subCA), crl(subCA, subKeys.getPrivate(), new long[0], null));
    // Kept out of the directory until step 4; it revokes serial 3 with an invalidity date two
    // hours back.
    byte[] revoking = crl(subCA, subKeys.getPrivate(), new long[] {3}, new Date(System.currentTimeMillis() - 2 * HOUR));

    System.out.println("1. install");
    // Puts the toolkit providers at positions 1 and 2 and registers the extension classes, so from
    // here on algorithms and extensions resolve through them; the objects above were made before
    // this call.
    Util.initCiphers();

    System.out.println("2. the user's certificate and names");
    // Parsed again from its encoding after initCiphers has registered the extension classes.
    X509Certificate user = new X509Certificate(userCertificate.getEncoded());
    System.out.println("   subject: " + Util.getSubject(user).toDirectoryString());
    System.out.println("   issuer: " + Util.getIssuer(user).toDirectoryString());
    // Base64 of the issuer name's DER, then a comma and the serial, so it ends in ",3".
    System.out.println("   history name: " + Util.getHistoryName(user));
    System.out.println("   key usage: 0x" + Integer.toHexString(((KeyUsage) user.getExtension(KeyUsage.oid)).get()));

    System.out.println("3. the path from the root");
    // The root is given by name, and reset comes before setTarget, the same order
    // ETKCertificateVerifier uses.
    X509PathFinder finder = new X509PathFinder(new X509Context(), directory);
    finder.setRoot(dn(root));
    finder.reset();
    finder.setTarget(user);
    X509Certificate[] path = finder.findNextPath();
    // Printed in the order findNextPath returns; ETKCertificateVerifier treats index 0 as the
    // target and the last entry as the root.
    for (int i = 0; i < path.length; i++) System.out.println("   " + dn(path[i]));

    System.out.println("4. the user against its issuer's CRLs");
    X509Context context = new X509Context();
    // The context names the sub-CA as the issuer of the certificate being checked.
    context.setPreviousCertificate(subCA);
    // The only CRL stored under the sub-CA's name is the empty one, and the next line is reached
    // only if verify returns without throwing.
    new X509CrlTester().verify(context, user, directory);
    System.out.println("   not revoked");
    // A second directory holds only the revoking CRL under the sub-CA's name, and the same context
    // is reused.
    Directory revokedIn = new Directory();
    revokedIn.putCRL(dn(subCA), revoking);
    try {
      new X509CrlTester().verify(context, user, revokedIn);
    } catch (X509Exception e) {
      // The exception message may span several lines, and each following line is indented to match
      // the rest of the output.
      System.out.println("   " + e.getMessage().replace("\n", "\n   "));
    }

    System.out.println("5. PKCS#7 signed by the user, verified through the path and CRLs");
    char[] password = "example".toCharArray();
    EntrustProfile profile = new EntrustProfile(new ByteArrayInputStream(
        keystore(userKeys.getPrivate(), new X509Certificate[] {user, subCA, root}, password)), password);
    ETKPKCS7 pkcs7 = new ETKPKCS7(profile);
    // Verification reads the full directory, where the CRL for the user's issuer is the empty one,
    // not the one in revokedIn.
    pkcs7.setVerifier(new ETKCertificateVerifier(directory, root));
    SignedData signed = pkcs7.encodeSignedData(pkcs7.encodeData("Policy update 42"), ETKPKCS7.SIGNED_CONTENT);
    // The ContentInfo is DER-encoded into the bytes a receiver would get.
    byte[] message = DerCoder.encode(pkcs7.encodeContentInfo(signed).toASN1Object());
    System.out.println("   signed message: " + message.length + " bytes");
    // Decoded from those bytes alone before the signer and content are read.
    SignedData received = (SignedData) pkcs7.decodeContentInfo(pkcs7.decodeInputStream(new ByteArrayInputStream(message)));
    System.out.println("   signer: " + dn(pkcs7.getSigningCertificate(received, received.getCertificates())));
    System.out.println("   verified content: " + pkcs7.decodeData((iaik.pkcs.pkcs7.Data) pkcs7.decodeSignedData(received, null, null)));
  }
}
