/*
 * Registers this class as the testlet for the SubjectAltName OID at class load; it declares no
 * methods.
 */
package com.solrator.x509.testlets;

import com.solrator.x509.X509Context;
import com.solrator.x509.X509Testlet;

import iaik.x509.extensions.SubjectAltName;

public class TestSubjectAltName
  extends X509Testlet
{
  static
  {
    Class cls = new TestSubjectAltName().getClass();
    X509Context.setTestlet(SubjectAltName.oid, cls);
  }
}
