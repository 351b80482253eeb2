/*
 * Registers this class as the testlet for the OldCRLDistributionPoints OID when the class loads;
 * it declares no methods.
 */
package com.solrator.x509.testlets;

import com.solrator.x509.X509Context;
import com.solrator.x509.X509Testlet;
import com.solrator.x509.extensions.OldCRLDistributionPoints;

public class TestOldCrlDistributionPoints
  extends X509Testlet
{
  static
  {
    Class cls = new TestOldCrlDistributionPoints().getClass();
    X509Context.setTestlet(OldCRLDistributionPoints.oid, cls);
  }
}
