/*
 * Registers this class as the testlet for the PrivateKeyUsagePeriod OID when the class loads; it
 * declares no methods.
 */
package com.solrator.x509.testlets;

import com.solrator.x509.X509Context;
import com.solrator.x509.X509Testlet;

import iaik.x509.extensions.PrivateKeyUsagePeriod;

public class TestPrivateKeyUsagePeriod
  extends X509Testlet
{
  static
  {
    Class cls = new TestPrivateKeyUsagePeriod().getClass();
    X509Context.setTestlet(PrivateKeyUsagePeriod.oid, cls);
  }
}
