/*
 * Registers this class as the testlet for the NetscapeCertType OID when the class loads; it
 * declares no methods.
 */
package com.solrator.x509.testlets;

import com.solrator.x509.X509Context;
import com.solrator.x509.X509Testlet;

import iaik.x509.extensions.netscape.NetscapeCertType;

public class TestNetscapeCertType
  extends X509Testlet
{
  static
  {
    Class cls = new TestNetscapeCertType().getClass();
    X509Context.setTestlet(NetscapeCertType.oid, cls);
  }
}
