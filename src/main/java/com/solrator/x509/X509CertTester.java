package com.solrator.x509;

import com.solrator.util.Util;

import iaik.asn1.structures.Name;
import iaik.x509.X509Certificate;

/**
 *  The names of a certificate as the checks compare them, read from its
 *  TBSCertificate.
 */
public class X509CertTester {

  public static Name getIssuer(X509Certificate certificate) {
    return Util.getIssuer(certificate);
  }

  public static Name getSubject(X509Certificate certificate) {
    return Util.getSubject(certificate);
  }

}
