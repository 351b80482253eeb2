/*
 * Copies a KeyUsage extension's bits into the X509Context's current key usage mask, after
 * registering the class for the KeyUsage oid at class load. initialize ORs the bits into whatever
 * mask is already held. testCert2 replaces the mask with exactly this extension's bits.
 */
package com.solrator.x509.testlets;

import com.solrator.x509.X509Context;
import com.solrator.x509.X509Exception;
import com.solrator.x509.X509Testlet;

import iaik.x509.V3Extension;
import iaik.x509.X509Certificate;
import iaik.x509.extensions.KeyUsage;

import java.io.IOException;

public class TestKeyUsage extends X509Testlet
{
   // static initializer
   static
   {
      Class testletClass = new TestKeyUsage().getClass();
      X509Context.setTestlet(KeyUsage.oid, testletClass);
   }

   /** testletInterface */
   public void initialize(X509Context context, X509Certificate cert,
                          V3Extension ext)
      throws IOException, X509Exception
   {
      context.trace("initializing from KeyUsage extension");

      KeyUsage ku = (KeyUsage) ext;
      int mask = context.getCurrentKeyUsage();
      // Bits already in the mask, such as any that TestKeyAttributes.initialize added, survive the
      // OR.
      context.setCurrentKeyUsage(mask | ((int) ku.get()));

   }

   /** testletInterface */
   public void testCert2(X509Context context,
                         X509Certificate cert, V3Extension ext)
      throws IOException, X509Exception
   {
      context.trace("testing KeyUsage extension");

      KeyUsage ku = (KeyUsage) ext;
      // There is no OR here, so the previous mask is discarded.
      context.setCurrentKeyUsage((int) ku.get());
   }
}
