/*
 * Registers the class with X509Context under the IssuerAltName oid at class load; it adds no
 * methods beyond X509Testlet's.
 */
package com.solrator.x509.testlets;

import com.solrator.x509.X509Context;
import com.solrator.x509.X509Testlet;

import iaik.x509.extensions.IssuerAltName;

public class TestIssuerAltName extends X509Testlet
{
   // static initializer
   static
   {
      Class testletClass = new TestIssuerAltName().getClass();
      X509Context.setTestlet(IssuerAltName.oid, testletClass);
   }
}
