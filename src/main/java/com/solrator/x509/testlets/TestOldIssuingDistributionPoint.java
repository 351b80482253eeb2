/*
 * Checks a CRL's issuing distribution point extension, in the OldIssuingDistributionPoint form,
 * against the context. A named distribution point, resolved relative to the CRL issuer, must equal
 * the context's distribution point. The user-only and CA-only flags must agree with the context's
 * CA flag. The extension's reasons then become the context's list reason codes, and they are added
 * to the seen reason codes only when the context's delta-CRL flag is off.
 */
package com.solrator.x509.testlets;

import com.solrator.asn1.structures.OldDistributionPointName;
import com.solrator.x509.X509Context;
import com.solrator.x509.X509Exception;
import com.solrator.x509.X509Testlet;
import com.solrator.x509.extensions.OldIssuingDistributionPoint;

import iaik.asn1.structures.Name;
import iaik.x509.V3Extension;
import iaik.x509.X509CRL;
import iaik.x509.X509Certificate;

import java.io.IOException;

public class TestOldIssuingDistributionPoint
  extends X509Testlet
{
  static
  {
    Class cls = new TestOldIssuingDistributionPoint().getClass();
    X509Context.setTestlet(OldIssuingDistributionPoint.oid, cls);
  }

  public void testCrl2(X509Context ctx, X509Certificate cert, X509CRL crl,
                       V3Extension ext)
    throws IOException, X509Exception
  {
    ctx.trace("testing OldIssuingDistributionPoint extension");

    OldIssuingDistributionPoint idp = (OldIssuingDistributionPoint) ext;

    OldDistributionPointName name = idp.getDistributionPoint();

    if (name != null)
    {
      // a relative name is relative to the issuer of the CRL
      Name directoryName = name.getDirectoryName(ctx, (Name) crl.getIssuerDN());

      // A mismatch raises 460 with the resolved name.
      if (directoryName.equals(ctx.getDistributionPoint()) == false)
      {
        throw new X509Exception(460,
                                directoryName.toString());
      }
    }

    // A CA context rejects a user-only list with 461; a non-CA context rejects a CA-only list with
    // 462.
    if (ctx.getCAFlag())
    {
      if (idp.getOnlyContainsUserCerts())
      {
        throw new X509Exception(461);
      }
    }
    else
    {
      if (idp.getOnlyContainsCACerts())
      {
        throw new X509Exception(462);
      }
    }

    if (idp.getOnlyContainsUserCerts() && idp.getOnlyContainsCACerts())
    {
      throw new X509Exception(463);
    }

    // The list reason codes are set for every CRL, delta or not; only the accumulated seen codes
    // depend on the delta flag.
    ctx.setListReasonCodes(idp.getReasons());

    if (ctx.getDeltaCrlFlag() == false)
    {
      ctx.addSeenReasonCodes(idp.getReasons());
    }
  }
}
