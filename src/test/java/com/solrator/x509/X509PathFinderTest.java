/*
 * Checks that X509PathFinder, rooted at the fixture root and aimed at the fixture user, returns
 * the whole path user, sub-CA, root when the directory links them. It returns null when the link
 * is missing, when the link names a certificate the root did not issue, or when the issuer's name
 * only begins like the root's.
 */
package com.solrator.x509;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import com.solrator.Certificates;
import com.solrator.example.CertificateExample;

import iaik.x509.X509Certificate;

import java.security.KeyPair;

import org.junit.Test;

public class X509PathFinderTest {

  private X509Certificate[] path(IX509Directory directory) throws Exception {
    // The root, the reset and the target are set in this order before the first path is requested,
    // and findNextPath yields null when there is no path.
    X509PathFinder finder = new X509PathFinder(new X509Context(), directory);
    finder.setRoot(Certificates.root);
    finder.reset();
    finder.setTarget(Certificates.user);
    return finder.findNextPath();
  }

  @Test
  public void findsPathFromUserThroughSubCaToRoot() throws Exception {
    assertArrayEquals(new X509Certificate[] {Certificates.user, Certificates.subCA, Certificates.root},
        path(Certificates.directory));
  }

  @Test
  public void brokenPathIsNotFound() throws Exception {
    // the root's entry names no sub-CA, and one naming a certificate the root didn't issue
    assertNull(path(new CertificateExample.Directory()));
    CertificateExample.Directory wrong = new CertificateExample.Directory();
    wrong.put(CertificateExample.dn(Certificates.root), "crossCertificatePair",
        CertificateExample.crossCertificatePair(Certificates.user));
    assertNull(path(wrong));
  }

  @Test
  public void issuerNamedLikeTheRootPlusAnRdnIsNotTheRoot() throws Exception {
    // the sub-CA's name, issued by a CA whose name is the root's with one more RDN at the end
    KeyPair otherKeys = Certificates.keyPair();
    // This CA is self-signed, and its name is the root's with OU=Other appended. It then issues a
    // certificate under the sub-CA's name, so the only tie to the real root is a name that begins
    // the same way.
    X509Certificate other = CertificateExample.certificate("C=DE, O=Example, CN=Root CA, OU=Other",
        otherKeys.getPublic(), null, otherKeys.getPrivate(), 8, true);
    CertificateExample.Directory directory = new CertificateExample.Directory();
    directory.put(CertificateExample.dn(Certificates.root), "crossCertificatePair",
        CertificateExample.crossCertificatePair(CertificateExample.certificate("C=DE, O=Example, CN=Sub CA",
            Certificates.subKeys.getPublic(), other, otherKeys.getPrivate(), 9, true)));
    assertNull(path(directory));
  }
}
