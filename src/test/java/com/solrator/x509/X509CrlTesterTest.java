/*
 * Drives X509CrlTester against in-memory directories that hold hand-built CRLs, and checks the
 * error number each case raises. The helpers check and verify wrap one run: they put the sub-CA as
 * the previous certificate in a fresh X509Context and turn a thrown X509Exception into a return
 * value, with null meaning the user passed. CRLs come from CertificateExample.crl, or from Bouncy
 * Castle builders when an issuing distribution point or an unknown critical extension is needed.
 * One test runs the whole path verifier so that the root's CRL is applied to the sub-CA.
 */
package com.solrator.x509;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solrator.Certificates;
import com.solrator.example.CertificateExample;
import com.solrator.toolkit.ETKCertificateVerifier;

import iaik.x509.X509Certificate;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.util.Date;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.CRLDistPoint;
import org.bouncycastle.asn1.x509.DistributionPoint;
import org.bouncycastle.asn1.x509.DistributionPointName;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.IssuingDistributionPoint;
import org.bouncycastle.cert.X509v2CRLBuilder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;

public class X509CrlTesterTest {

  /**
   * This is the sub-CA's name in the string form that CertificateExample.Directory uses as its
   * key.
   */
  private static final String subCA = CertificateExample.dn(Certificates.subCA);

  /** checks the user against the one CRL the directory holds for the sub-CA: the exception, or null */
  private X509Exception check(byte[] crl) throws Exception {
    CertificateExample.Directory directory = new CertificateExample.Directory();
    // When crl is null the directory holds no CRL for the sub-CA, which is the CRL_NOT_FOUND case.
    if (crl != null) directory.putCRL(subCA, crl);
    return verify(directory, Certificates.user);
  }

  /** checks a user of the sub-CA against the CRLs the directory holds: the exception, or null */
  private static X509Exception verify(CertificateExample.Directory directory, X509Certificate user) throws Exception {
    X509Context context = new X509Context();
    // The sub-CA is set as the previous certificate, the issuer whose CRLs the user is checked
    // against.
    context.setPreviousCertificate(Certificates.subCA);
    try {
      new X509CrlTester().verify(context, user, directory);
      return null;
    } catch (X509Exception e) {
      return e;
    }
  }

  private byte[] crl(java.security.PrivateKey key, long[] revoked) throws Exception {
    // Every CRL built here is the sub-CA's and carries an invalidity date of the epoch, which the
    // revocation message is expected to show.
    return CertificateExample.crl(Certificates.subCA, key, revoked, new Date(0));
  }

  /** a plain CRL, with no extension that narrows its reasons, covers every reason */
  @Test
  public void userIsCheckedAgainstItsIssuersCrls() throws Exception {
    // Serial 7 is not the user's, so a CRL that lists only 7 passes, while a CRL that lists 3
    // revokes the user with reason keyCompromise.
    assertEquals(null, check(crl(Certificates.subKeys.getPrivate(), new long[] {7})));
    X509Exception revoked = check(crl(Certificates.subKeys.getPrivate(), new long[] {3}));
    assertEquals(X509Exception.CERT_REVOKED, revoked.getNumber());
    assertTrue(revoked.getMessage(), revoked.getMessage().contains("Reason code: keyCompromise"));
    assertTrue(revoked.getMessage().contains("Revoked on: "));
    assertTrue(revoked.getMessage().contains("Invalidity date: " + new Date(0)));
  }

  @Test
  public void crlMustBeSignedByTheIssuersKeyAndComeFromTheIssuer() throws Exception {
    // The first CRL names the sub-CA but is signed with the root's key, so its signature fails.
    // The second comes from the root and is stored under the sub-CA, so its issuer is wrong. The
    // third call stores nothing.
    assertEquals(X509Exception.CRL_SIGNATURE_INVALID, check(crl(Certificates.rootKeys.getPrivate(), new long[0])).getNumber());
    assertEquals(X509Exception.CRL_WRONG_ISSUER, check(CertificateExample.crl(Certificates.root,
        Certificates.rootKeys.getPrivate(), new long[0], null)).getNumber());
    assertEquals(X509Exception.CRL_NOT_FOUND, check(null).getNumber());
  }

  /** an empty CRL of the CA for users or CAs only, with an unknown critical extension if asked */
  private static byte[] idpCrl(X509Certificate ca, PrivateKey key, boolean onlyUsers, boolean unknownCritical)
      throws Exception {
    // The CRL is issued an hour before now and due an hour after, so it is current whenever the
    // test runs.
    X509v2CRLBuilder builder = new X509v2CRLBuilder(new X500Name(ca.getSubjectDN().getName()),
        new Date(System.currentTimeMillis() - 3600000));
    builder.setNextUpdate(new Date(System.currentTimeMillis() + 3600000));
    // The critical issuing distribution point sets its users-only and CAs-only flags to opposite
    // values, so the CRL covers exactly one of the two kinds.
    builder.addExtension(Extension.issuingDistributionPoint, true,
        new IssuingDistributionPoint(null, onlyUsers, !onlyUsers, null, false, false));
    // This adds a critical extension under an OID that the tester has no handler for.
    if (unknownCritical) builder.addExtension(new ASN1ObjectIdentifier("1.2.3.4"), true, DERNull.INSTANCE);
    return builder.build(new JcaContentSignerBuilder("SHA1withRSA").build(key)).getEncoded();
  }

  @Test
  public void unknownCriticalExtensionRejectsTheCrl() throws Exception {
    // The CRL is limited to users and the user is a user, so the rejection comes from the unknown
    // critical extension alone.
    X509Exception e = check(idpCrl(Certificates.subCA, Certificates.subKeys.getPrivate(), true, true));
    assertEquals(X509Exception.CRL_UNKNOWN_EXTENSION, e.getNumber());
  }

  @Test
  public void theCasOfAPathAreCheckedAgainstTheListsForCas() throws Exception {
    CertificateExample.Directory directory = new CertificateExample.Directory();
    String root = CertificateExample.dn(Certificates.root);
    // The root's entry holds a cross-certificate pair with the sub-CA, which is how the path
    // verifier links user, sub-CA and root.
    directory.put(root, "crossCertificatePair", CertificateExample.crossCertificatePair(Certificates.subCA));
    directory.putCRL(subCA, crl(Certificates.subKeys.getPrivate(), new long[0]));
    // The root's CRL is empty and for CAs only, so the sub-CA is checked against it, passes, and
    // the whole path validates.
    directory.putCRL(root, idpCrl(Certificates.root, Certificates.rootKeys.getPrivate(), false, false));
    ETKCertificateVerifier verifier = new ETKCertificateVerifier(directory, Certificates.root);
    X509Certificate[] user = {Certificates.user};
    boolean valid = verifier.validateCertificates(user);
    assertTrue(String.valueOf(verifier.getResults()[0]), valid);
    // Once the root's CRL is limited to users, it no longer covers the sub-CA, which is a CA, and
    // the same path fails with error 461.
    directory.putCRL(root, idpCrl(Certificates.root, Certificates.rootKeys.getPrivate(), true, false));
    assertFalse(verifier.validateCertificates(user));
    assertEquals(461, ((X509Exception) verifier.getResults()[0].getException()).getNumber());
  }

  /**
   * checks a user whose distribution point is the sub-CA's name plus CN=CRL1 against a CRL of the
   * sub-CA whose old issuing distribution point is the relative name: the exception, or null
   */
  private X509Exception checkOldRelativePoint(String relative) throws Exception {
    String subCAName = Certificates.subCA.getSubjectDN().getName();
    Date now = new Date();
    JcaX509v3CertificateBuilder user = new JcaX509v3CertificateBuilder(new X500Name(subCAName), BigInteger.valueOf(5),
        new Date(now.getTime() - 3600000), new Date(now.getTime() + 3600000), new X500Name("C=DE, O=Example, CN=Bob"),
        Certificates.userKeys.getPublic());
    // The user's only distribution point is a full name: the sub-CA's name with CN=CRL1 added.
    user.addExtension(Extension.cRLDistributionPoints, false, new CRLDistPoint(new DistributionPoint[] {new DistributionPoint(
        new DistributionPointName(new GeneralNames(new GeneralName(new X500Name(subCAName + ", CN=CRL1")))), null, null)}));
    X509v2CRLBuilder crl = new X509v2CRLBuilder(new X500Name(subCAName), new Date(now.getTime() - 3600000));
    crl.setNextUpdate(new Date(now.getTime() + 3600000));
    crl.addExtension(new ASN1ObjectIdentifier("2.5.29.26"), true,
        new DERSequence(new DERTaggedObject(true, 0, new DERTaggedObject(true, 1, new X500Name(relative)))));
    CertificateExample.Directory directory = new CertificateExample.Directory();
    // The CRL is stored under the point's name in the directory's name form, so the tester finds
    // it by following the user's distribution point.
    directory.putCRL("CN=CRL1, " + subCA,
        crl.build(new JcaContentSignerBuilder("SHA1withRSA").build(Certificates.subKeys.getPrivate())).getEncoded());
    return verify(directory, new X509Certificate(user.build(
        new JcaContentSignerBuilder("SHA256withRSA").build(Certificates.subKeys.getPrivate())).getEncoded()));
  }

  /** an old issuing distribution point's relative name is taken below the CRL's issuer */
  @Test
  public void oldRelativeIssuingDistributionPointMustNameTheCertificatesPoint() throws Exception {
    // CN=CRL1 below the issuer gives exactly the user's point, so the CRL applies. CN=CRL2 names a
    // different point, and error 460 results.
    assertEquals(null, checkOldRelativePoint("CN=CRL1"));
    assertEquals(460, checkOldRelativePoint("CN=CRL2").getNumber());
  }
}
