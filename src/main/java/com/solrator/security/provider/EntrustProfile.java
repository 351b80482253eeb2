package com.solrator.security.provider;

import com.solrator.util.Util;

import iaik.security.dsa.DSAPrivateKey;
import iaik.security.rsa.RSAPrivateKey;
import iaik.x509.X509Certificate;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.util.Collections;
import java.util.Vector;

/**
 * A user's profile: the signing key with its certificate chain (the user first, the CA last) and
 * the decryption keys with their certificates, the current one last. It is read from a PKCS#12
 * keystore: the key entry "signing" and the key entries "encryption", "encryption-1",
 * "encryption-2", ... (older ones counting up); a keystore with one key entry uses it for both.
 * The private keys leave it only as restricted keys (EntrustProfileKey).
 */
public class EntrustProfile {

  public static final int MODE_SINGLE_KEY = 1;
  public static final int MODE_KEY_ARRAY = 2;

  /** the lowest per-signature DSA value that dsaSignRS draws */
  final BigInteger offset = BigInteger.ONE;

  private final X509Certificate[] signingChain;
  private final PrivateKey signingKey;
  private final Vector encryptionCertificates = new Vector();
  private final Vector decryptionKeys = new Vector();

  public EntrustProfile(InputStream keystore, char[] password) throws IOException, GeneralSecurityException {
    KeyStore store = KeyStore.getInstance("PKCS12");
    store.load(keystore, password);
    String signing = store.isKeyEntry("signing") ? "signing" : Collections.list(store.aliases()).get(0);
    signingChain = chain(store.getCertificateChain(signing));
    signingKey = toolkitKey((PrivateKey) store.getKey(signing, password));
    String encryption = store.isKeyEntry("encryption") ? "encryption" : signing;
    for (int i = 0; store.isKeyEntry(i == 0 ? encryption : encryption + "-" + i); i++) {
      String alias = i == 0 ? encryption : encryption + "-" + i;
      encryptionCertificates.insertElementAt(chain(store.getCertificateChain(alias))[0], 0);
      decryptionKeys.insertElementAt(toolkitKey((PrivateKey) store.getKey(alias, password)), 0);
    }
  }

  private static X509Certificate[] chain(Certificate[] certificates) throws GeneralSecurityException {
    X509Certificate[] chain = new X509Certificate[certificates.length];
    for (int i = 0; i < chain.length; i++) chain[i] = new X509Certificate(certificates[i].getEncoded());
    return chain;
  }

  private static PrivateKey toolkitKey(PrivateKey key) {
    if (key instanceof RSAPrivateCrtKey) return new RSAPrivateKey((RSAPrivateCrtKey) key);
    if (key instanceof java.security.interfaces.DSAPrivateKey) {
      return new DSAPrivateKey((java.security.interfaces.DSAPrivateKey) key);
    }
    return key;
  }

  public X509Certificate getCaCertificate() {
    return signingChain[signingChain.length - 1];
  }

  public X509Certificate[] getPKCS7CertChain() {
    return signingChain;
  }

  public X509Certificate getEncryptionCertificate() {
    return (X509Certificate) encryptionCertificates.lastElement();
  }

  public PrivateKey getSigningKey() {
    return new EntrustProfileKey(this, MODE_SINGLE_KEY, signingKey, null);
  }

  /** all decryption keys, tried from the current one back */
  public PrivateKey getDecryptionKey() {
    PrivateKey[] keys = new PrivateKey[decryptionKeys.size()];
    decryptionKeys.copyInto(keys);
    return new EntrustProfileKey(this, MODE_KEY_ARRAY, null, keys);
  }

  /** "Private Keys"/"KeyCount": the number of decryption keys */
  public int readInt(String section, String key) {
    return "Private Keys".equals(section) && "KeyCount".equals(key) ? decryptionKeys.size() : 0;
  }

  /** "Certificate History"/"Name<n>": the history name of decryption certificate n, the oldest 1 */
  public byte[] readBytes(String section, String key) {
    if (!"Certificate History".equals(section) || !key.startsWith("Name")) return null;
    int n = Integer.parseInt(key.substring(4));
    if (n < 1 || n > encryptionCertificates.size()) return null;
    return Util.getHistoryName((X509Certificate) encryptionCertificates.elementAt(n - 1)).getBytes();
  }

  public byte[] randomSeedValue() {
    return new SecureRandom().generateSeed(20);
  }
}
