/*
 * Checks an AuthorityKeyIdentifier extension against the values the X509Context holds as the
 * previous subject name, serial number and key identifier. testCert2 does this for an extension on
 * a certificate, and testCrl2 for one on a CRL. Loading the class registers it with X509Context
 * under the extension oid. A mismatch throws X509Exception with code 431 (issuer name missing or
 * different), 432 (serial) or 433 (key id). When the context lacks a value to compare, the text of
 * code 430 is logged as a warning instead. Relaxed mode turns a key id length mismatch into a
 * warning and skips the byte comparison.
 */
package com.solrator.x509.testlets;

import com.solrator.x509.X509Context;
import com.solrator.x509.X509Exception;
import com.solrator.x509.X509Testlet;

import iaik.asn1.structures.GeneralName;
import iaik.asn1.structures.GeneralNames;
import iaik.asn1.structures.Name;
import iaik.utils.Util;
import iaik.x509.V3Extension;
import iaik.x509.X509CRL;
import iaik.x509.X509Certificate;
import iaik.x509.extensions.AuthorityKeyIdentifier;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Enumeration;

public class TestAuthorityKeyIdentifier extends X509Testlet
{
   // static initializer
   static
   {
      // Runs once when the class is initialized; the instance exists only to obtain the class
      // object passed to setTestlet.
      Class testletClass = new TestAuthorityKeyIdentifier().getClass();
      X509Context.setTestlet(AuthorityKeyIdentifier.oid, testletClass);
   }

   /** testletInterface */
   public void testCert2(X509Context context,
                         X509Certificate cert, V3Extension ext)
      throws IOException, X509Exception
   {
      context.trace("testing AuthorityKeyIdentifier extension");

      // The cast requires ext to be an AuthorityKeyIdentifier, the type registered for this oid;
      // any other type throws ClassCastException.
      AuthorityKeyIdentifier ki = (AuthorityKeyIdentifier) ext;
      BigInteger serial = ki.getAuthorityCertSerialNumber();
      GeneralNames names = ki.getAuthorityCertIssuer();
      byte[] kid = ki.getKeyIdentifier();

      // The name and serial check runs only when the extension carries both fields; with either
      // absent, nothing here is compared or warned.
      if ((serial != null) && (names != null)) {
         Enumeration enumeration = names.getNames();
         if (enumeration == null) {
            throw new X509Exception(431);
         }
         // Only the first general name is examined; any further names in the extension are
         // ignored.
         GeneralName name = (GeneralName) enumeration.nextElement();
         if (name == null) {
            throw new X509Exception(431);
         }
         Name issuerName = (Name) (name.getName());
         if (issuerName == null) {
            throw new X509Exception(431);
         }
         context.trace("   issuerName = " + issuerName);
         context.trace("   serialNumber = " + serial);
         // Both previous values must be present; otherwise the comparison is replaced by the
         // warning below.
         if ((context.getPreviousSubjectName() != null) &&
             (context.getPreviousSerialNumber() != null)) {
            // check that authority name and serial matches previous cert
               // subject name and serial number
            if (issuerName.equals(context.getPreviousSubjectName()) == false) {
               throw new X509Exception(431,
                  issuerName.toString());
            }
            if (serial.equals(context.getPreviousSerialNumber()) == false) {
               throw new X509Exception(
                  432,
                  serial.toString());
            }
         }
         else { // can't perform the check
            // The exception is built only for its message; it is logged as a warning and never
            // thrown, so processing continues.
            X509Exception e = new X509Exception(
               430);
            context.warning("##### " + e.getMessage());
         }
      }
      // The key id check is independent of the name and serial block, so it runs even when the
      // extension has no issuer or serial; an empty array counts as absent.
      if ((kid != null) && (kid.length > 0)) {
         // check that key id matches previous cert's key id
         byte[] oldKeyId = context.getPreviousKeyIdentifier();
         if (oldKeyId == null) {
            X509Exception e =  new X509Exception(
               430);
            context.warning("##### " + e.getMessage());
         }
         else {
            // Example: a 24-byte key id becomes its first 20 bytes and so matches a 20-byte
            // previous identifier in length; a key id of 20 bytes or fewer is left as is.
            if (kid.length > 20) { // truncate keyid to 20 bytes
               byte[] newId = new byte[20];
               System.arraycopy(kid, 0, newId, 0, 20);
               kid = newId;
            }
            context.trace("   oldIdentifier = " + Util.toString(oldKeyId));
            context.trace("   keyIdentifier = " + Util.toString(kid));
            // In strict mode a length mismatch throws here, which guarantees the byte loop below
            // never indexes past the end of oldKeyId.
            if (oldKeyId.length != kid.length) {
                X509Exception theExcep =
            new X509Exception(433,
                                              Util.toString(kid));
                if (context.getRelaxedMode()) {
                    context.warning("##### " + theExcep.getMessage());
                } else {
                    throw theExcep;
                }
            }
            // Relaxed mode returns before comparing bytes, so differing key id contents raise
            // neither a warning nor an exception.
            if (context.getRelaxedMode()) {
                return;
            }
            // Bytes are compared in order; the first difference throws 433 with the possibly
            // truncated key id as its text.
            for (int i = 0; i < kid.length; i++) {
               if (kid[i] != oldKeyId[i]) {
                  throw new X509Exception(
                     433,
                     Util.toString(kid));
               }
            }
         }
      }
   }

   /** crlTestletInterface */
   public void testCrl2(X509Context context, X509Certificate cert,
                        X509CRL crl, V3Extension ext)
      throws IOException, X509Exception
   {
      context.trace("testing AuthorityKeyIdentifier extension");

      // The checks here mirror testCert2 but apply to an extension found in a CRL.
      AuthorityKeyIdentifier ki = (AuthorityKeyIdentifier) ext;
      BigInteger serial = ki.getAuthorityCertSerialNumber();
      GeneralNames names = ki.getAuthorityCertIssuer();
      byte[] kid = ki.getKeyIdentifier();

      if ((serial != null) && (names != null)) {
         Enumeration enumeration = names.getNames();
         if (enumeration == null) {
            throw new X509Exception(431);
         }
         GeneralName name = (GeneralName) enumeration.nextElement();
         if (name == null) {
            throw new X509Exception(431);
         }
         Name issuerName = (Name) (name.getName());
         if (issuerName == null) {
            throw new X509Exception(431);
         }
         context.trace("   issuerName = " + issuerName);
         context.trace("   serialNumber = " + serial);
         if ((context.getPreviousSubjectName() != null) &&
             (context.getPreviousSerialNumber() != null)) {
            // check that authority name and serial matches previous cert
               // subject name and serial number
            if (issuerName.equals(context.getPreviousSubjectName()) == false) {
               throw new X509Exception(431,
                  issuerName.toString());
            }
            if (serial.equals(context.getPreviousSerialNumber()) == false) {
               throw new X509Exception(
                  432,
                  serial.toString());
            }
         }
         else { // can't perform the check
            X509Exception e = new X509Exception(
               430);
            context.warning("##### " + e.getMessage());
         }
         // This key id check is nested inside the serial and issuer block, so a CRL extension
         // carrying only a key identifier gets no key id check, unlike in testCert2.
         if ((kid != null) && (kid.length > 0)) {
            // check that key id matches previous cert's key id
            byte[] oldKeyId = context.getPreviousKeyIdentifier();
            if (oldKeyId == null) {
               X509Exception e = new X509Exception(
                  430);
               context.warning("##### " + e.getMessage());
            }
            else {
               if (kid.length > 20) { // truncate keyid to 20 bytes
                  byte[] newId = new byte[20];
                  System.arraycopy(kid, 0, newId, 0, 20);
                  kid = newId;
               }
               context.trace("   oldIdentifier = " + Util.toString(oldKeyId));
               context.trace("   keyIdentifier = " + Util.toString(kid));
               if (oldKeyId.length != kid.length) {
                   X509Exception theExcep = new X509Exception(
                      433,
                      Util.toString(kid));
                   if (context.getRelaxedMode()) {
                       context.warning("##### " + theExcep.getMessage());
                   } else {
                       throw theExcep;
                   }
               }
               // As in testCert2, relaxed mode skips the byte comparison entirely.
               if (context.getRelaxedMode()) {
                   return;
               }
               for (int i = 0; i < kid.length; i++) {
                  if (kid[i] != oldKeyId[i]) {
                     throw new X509Exception(
                        433,
                        Util.toString(kid));
                  }
               }
            }
         }
      }
   }
}
