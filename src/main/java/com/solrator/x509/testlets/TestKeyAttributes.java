/*
 * Copies the subject key identifier and key usage carried inside a KeyAttributes extension into
 * the X509Context, after registering the class under the KeyAttributes oid at class load.
 * initialize fills the key identifier only when the context has none and ORs the usage bits into
 * the existing mask. testCert2 overwrites whichever of the two values the extension carries.
 */
package com.solrator.x509.testlets;

import com.solrator.x509.X509Context;
import com.solrator.x509.X509Exception;
import com.solrator.x509.X509Testlet;
import com.solrator.x509.extensions.KeyAttributes;

import iaik.x509.V3Extension;
import iaik.x509.X509Certificate;
import iaik.x509.extensions.KeyUsage;
import iaik.x509.extensions.SubjectKeyIdentifier;

import java.io.IOException;

public class TestKeyAttributes extends X509Testlet
{
   // static initializer
   static
   {
      Class testletClass = new TestKeyAttributes().getClass();
      X509Context.setTestlet(KeyAttributes.oid, testletClass);
   }

   /** testletInterface */
   public void initialize(X509Context context, X509Certificate cert,
                          V3Extension ext)
      throws IOException, X509Exception
   {
      context.trace("initializing from KeyAttributes extension");

      KeyAttributes ka = (KeyAttributes) ext;
      SubjectKeyIdentifier ski = ka.getSubjectKeyIdentifier();
      // An identifier already in the context is kept; this one fills it only when it is empty.
      if ((ski != null) && (context.getCurrentKeyIdentifier() == null)) {
         context.setCurrentKeyIdentifier(ski.get());
      }
      KeyUsage ku = ka.getKeyUsage();
      if (ku != null) {
         int mask = context.getCurrentKeyUsage();
         // OR merges bits: a mask of 0x05 with usage 0x02 gives 0x07, so earlier bits are never
         // cleared here.
         context.setCurrentKeyUsage(mask | ((int) ku.get()));
      }
   }

   /** testletInterface */
   public void testCert2(X509Context context,
                         X509Certificate cert, V3Extension ext)
      throws IOException, X509Exception
   {
      context.trace("testing KeyAttributes extension");

      KeyAttributes ka = (KeyAttributes) ext;
      SubjectKeyIdentifier ski = ka.getSubjectKeyIdentifier();
      if (ski != null) {
         // Unlike initialize, these setters replace the context values outright whenever the field
         // is present.
         context.setCurrentKeyIdentifier(ski.get());
      }
      KeyUsage ku = ka.getKeyUsage();
      if (ku != null) {
         context.setCurrentKeyUsage((int) ku.get());
      }
   }
}
