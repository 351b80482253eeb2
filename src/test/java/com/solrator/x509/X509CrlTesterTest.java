package com.solrator.x509;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solrator.Certificates;
import com.solrator.example.CertificateExample;

import java.math.BigInteger;
import java.util.Date;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.IssuingDistributionPoint;
import org.bouncycastle.cert.X509v2CRLBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;

public class X509CrlTesterTest {

  private static final String subCA = CertificateExample.dn(Certificates.subCA);

  /** checks the user against the one CRL the directory holds for the sub-CA: the exception, or null */
  private X509Exception check(byte[] crl) throws Exception {
    CertificateExample.Directory directory = new CertificateExample.Directory();
    if (crl != null) directory.putCRL(subCA, crl);
    X509Context context = new X509Context();
    context.setPreviousCertificate(Certificates.subCA);
    try {
      new X509CrlTester().verify(context, Certificates.user, directory);
      return null;
    } catch (X509Exception e) {
      return e;
    }
  }

  private byte[] crl(java.security.PrivateKey key, long[] revoked) throws Exception {
    return CertificateExample.crl(Certificates.subCA, key, revoked, new Date(0));
  }

  @Test
  public void userIsCheckedAgainstItsIssuersCrls() throws Exception {
    assertEquals(null, check(crl(Certificates.subKeys.getPrivate(), new long[] {7})));
    X509Exception revoked = check(crl(Certificates.subKeys.getPrivate(), new long[] {3}));
    assertEquals(X509Exception.CERT_REVOKED, revoked.getNumber());
    assertTrue(revoked.getMessage(), revoked.getMessage().contains("Reason code: keyCompromise"));
    assertTrue(revoked.getMessage().contains("Revoked on: "));
    assertTrue(revoked.getMessage().contains("Invalidity date: " + new Date(0)));
  }

  @Test
  public void crlMustBeSignedByTheIssuersKeyAndComeFromTheIssuer() throws Exception {
    assertEquals(X509Exception.CRL_SIGNATURE_INVALID, check(crl(Certificates.rootKeys.getPrivate(), new long[0])).getNumber());
    assertEquals(X509Exception.CRL_WRONG_ISSUER, check(CertificateExample.crl(Certificates.root,
        Certificates.rootKeys.getPrivate(), new long[0], null)).getNumber());
    assertEquals(X509Exception.CRL_NOT_FOUND, check(null).getNumber());
  }

  @Test
  public void unknownCriticalExtensionRejectsTheCrl() throws Exception {
    X509v2CRLBuilder builder = new X509v2CRLBuilder(new X500Name(Certificates.subCA.getSubjectDN().getName()),
        new Date(System.currentTimeMillis() - 3600000));
    builder.setNextUpdate(new Date(System.currentTimeMillis() + 3600000));
    builder.addExtension(Extension.issuingDistributionPoint, true, new IssuingDistributionPoint(null, true, false, null, false, false));
    builder.addExtension(new ASN1ObjectIdentifier("1.2.3.4"), true, DERNull.INSTANCE);
    X509Exception e = check(builder.build(new JcaContentSignerBuilder("SHA1withRSA").build(Certificates.subKeys.getPrivate())).getEncoded());
    assertEquals(X509Exception.CRL_UNKNOWN_EXTENSION, e.getNumber());
  }
}
