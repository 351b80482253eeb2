/*
 * Checks setup that the certificate tests rely on: installation puts a named security provider
 * first, maps the IAIK RSA cipher to the project's own class, and registers a CRL entry extension
 * and a key usage check. The second test checks that the Util helpers read the subject, the issuer
 * and the comma-separated history name from a certificate.
 */
package com.solrator.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solrator.Certificates;
import com.solrator.x509.X509Context;
import com.solrator.x509.extensions.InvalidityDate;

import iaik.asn1.ASN1;
import iaik.asn1.structures.Name;
import iaik.x509.X509CRL;
import iaik.x509.X509Certificate;
import iaik.x509.extensions.KeyUsage;
import iaik.x509.extensions.ReasonCode;

import java.security.Security;
import java.util.Base64;
import java.util.Date;

import org.junit.Test;

public class UtilTest {

  @Test
  public void installRegistersProvidersExtensionsAndChecks() throws Exception {
    // The CRL lists only serial 3, the user's, so containsCertificate returns the user's entry,
    // and its invalidity date must decode as the project's InvalidityDate class.
    X509CRL crl = new X509CRL(com.solrator.example.CertificateExample.crl(Certificates.subCA,
        Certificates.subKeys.getPrivate(), new long[] {3}, new Date(0)));
    assertEquals("Entrust", Security.getProviders()[0].getName());
    assertEquals("com.solrator.security.provider.RSA", Security.getProvider("IAIK").getProperty("Cipher.RSA"));
    assertTrue(crl.containsCertificate(Certificates.user).getExtension(InvalidityDate.oid) instanceof InvalidityDate);
    assertNotNull(X509Context.getTestlet(KeyUsage.oid));
  }

  @Test
  public void readsCertificateNamesAndExtensions() throws Exception {
    X509Certificate user = new X509Certificate(Certificates.user.getEncoded());
    assertEquals("CN=Alice, O=Example, C=DE", Util.getSubject(user).toDirectoryString());
    assertEquals("CN=Sub CA, O=Example, C=DE", Util.getIssuer(user).toDirectoryString());
    assertEquals(user.getIssuerDN(), Util.getIssuer(user));
    // The history name is the issuer name's encoding in Base64, a comma, then the serial number.
    // Base64 text never holds a comma, so splitting gives exactly these two parts, which the next
    // two asserts decode.
    String[] history = Util.getHistoryName(user).split(",");
    assertEquals(Util.getIssuer(user), new Name(new ASN1(Base64.getDecoder().decode(history[0])).toASN1Object()));
    assertEquals("3", history[1]);
    // key usage bits in the order the checks test them: cRLSign is 0x40, keyCertSign 0x20
    assertEquals(0x60, ((KeyUsage) Certificates.subCA.getExtension(KeyUsage.oid)).get());
    assertEquals(0x05, ((KeyUsage) user.getExtension(KeyUsage.oid)).get());
  }
}
