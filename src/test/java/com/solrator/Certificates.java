/*
 * Builds a three-level RSA chain once per JVM: a self-issued root, a sub CA signed by the root,
 * and a user certificate signed by the sub CA, with the last argument true for both CAs. The
 * shared directory receives the sub CA's cross-certificate pair under the root's name and an empty
 * CRL from each CA, so path checks can find both.
 */
package com.solrator;

import com.solrator.example.CertificateExample;
import com.solrator.example.CertificateExample.Directory;
import com.solrator.util.Util;

import iaik.x509.X509Certificate;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

/** A root, a sub-CA and a user made once, with a directory holding the path and both CAs' empty CRLs. */
public class Certificates {

  /**
   * Field initializers run before the static block, so the keys exist when the certificates are
   * made.
   */
  public static final KeyPair rootKeys = keyPair(), subKeys = keyPair(), userKeys = keyPair();
  public static final X509Certificate root, subCA, user;
  public static final Directory directory = new Directory();

  static {
    // Ciphers are set up before any certificate is signed.
    Util.initCiphers();
    try {
      root = CertificateExample.certificate("C=DE, O=Example, CN=Root CA", rootKeys.getPublic(), null, rootKeys.getPrivate(), 1, true);
      subCA = CertificateExample.certificate("C=DE, O=Example, CN=Sub CA", subKeys.getPublic(), root, rootKeys.getPrivate(), 2, true);
      user = CertificateExample.certificate("C=DE, O=Example, CN=Alice", userKeys.getPublic(), subCA, subKeys.getPrivate(), 3, false);
      directory.put(CertificateExample.dn(root), "crossCertificatePair", CertificateExample.crossCertificatePair(subCA));
      // An empty serial array gives a CRL that revokes nothing.
      directory.putCRL(CertificateExample.dn(root), CertificateExample.crl(root, rootKeys.getPrivate(), new long[0], null));
      directory.putCRL(CertificateExample.dn(subCA), CertificateExample.crl(subCA, subKeys.getPrivate(), new long[0], null));
    } catch (Exception e) {
      // Any failure aborts the class's initialization, failing every test that uses it.
      throw new ExceptionInInitializerError(e);
    }
  }

  public static KeyPair keyPair() {
    try {
      KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
      generator.initialize(1024);
      return generator.generateKeyPair();
    } catch (Exception e) {
      throw new ExceptionInInitializerError(e);
    }
  }
}
