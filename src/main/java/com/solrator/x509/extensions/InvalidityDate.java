/*
 * Reads a GeneralizedTime extension value into a Date that getDate and toString return. Both give
 * null until init has succeeded.
 */
package com.solrator.x509.extensions;

import iaik.asn1.ASN1Object;
import iaik.asn1.GeneralizedTime;
import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;
import iaik.x509.X509ExtensionException;

import java.util.Date;

/**
 * CRL entry extension giving the date from which the revoked certificate is held invalid (GeneralizedTime).
 */
public class InvalidityDate extends V3Extension {

   public static final ObjectID oid
       = new ObjectID("2.5.29.24", "InvalidityDate");

   public ObjectID getObjectID () {
      return oid;
   }

   private Date date;

   public void init (ASN1Object object) throws X509ExtensionException {
      try {
         // The cast is inside the try, so a value of any other ASN.1 type raises a
         // ClassCastException, which the broad catch turns into an X509ExtensionException naming
         // this extension.
         date = ((GeneralizedTime) object).getDate();
      } catch (Exception ex) {
         throw new X509ExtensionException("InvalidityDate: " + ex);
      }
   }

   public Date getDate() {
      return date;
   }

   public int hashCode() {
      return oid.hashCode();
   }

   public String toString() {
      return "Invalidity date: " + date;
   }
}
