/*
 * Registers the class with X509Context under the InvalidityDate oid at class load; it adds no
 * methods beyond X509Testlet's.
 */
package com.solrator.x509.testlets;

import com.solrator.x509.X509Context;
import com.solrator.x509.X509Testlet;
import com.solrator.x509.extensions.InvalidityDate;

public class TestInvalidityDate extends X509Testlet
{
   // static initializer
   static
   {
      Class testletClass = new TestInvalidityDate().getClass();
      X509Context.setTestlet(InvalidityDate.oid, testletClass);
   }
}
