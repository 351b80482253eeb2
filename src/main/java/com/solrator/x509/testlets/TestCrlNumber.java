/*
 * Registers the class with X509Context under the CRLNumber oid at class load; it adds no methods
 * beyond X509Testlet's.
 */
package com.solrator.x509.testlets;

import com.solrator.x509.X509Context;
import com.solrator.x509.X509Testlet;

import iaik.x509.extensions.CRLNumber;

public class TestCrlNumber extends X509Testlet
{
   // static initializer
   static
   {
      Class testletClass = new TestCrlNumber().getClass();
      X509Context.setTestlet(CRLNumber.oid, testletClass);
   }
}
