/*
 * Parses a CRL entry extension value into a GeneralNames that toString reports. Until init has
 * run, the text ends in null.
 */
package com.solrator.x509.extensions;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;
import iaik.asn1.ObjectID;
import iaik.asn1.structures.GeneralNames;
import iaik.x509.V3Extension;
import iaik.x509.X509ExtensionException;

/**
 * CRL entry extension naming the issuer of the revoked certificate (GeneralNames).
 */
public class CertificateIssuer extends V3Extension {

   public static final ObjectID oid
       = new ObjectID("2.5.29.29", "CertificateIssuer");

   public ObjectID getObjectID () {
      return oid;
   }

   private GeneralNames issuer;

   public void init (ASN1Object object) throws X509ExtensionException {
      try {
         // A CodingException from GeneralNames is rethrown as an X509ExtensionException that
         // carries only its message, not the exception itself.
         issuer = new GeneralNames(object);
      } catch (CodingException ex) {
         throw new X509ExtensionException(ex.getMessage());
      }
   }

   public int hashCode() {
      return oid.hashCode();
   }

   public String toString() {
      return "Certificate issuer: " + issuer;
   }
}
