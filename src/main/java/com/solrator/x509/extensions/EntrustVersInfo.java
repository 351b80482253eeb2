package com.solrator.x509.extensions;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;
import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;
import iaik.x509.X509ExtensionException;

/**
 * Certificate extension carrying the version of the software that issued the certificate, as the
 * text of its first component.
 */
public class EntrustVersInfo extends V3Extension {

   public static final ObjectID oid
       = new ObjectID("1.2.840.113533.7.65.0", "EntrustVersInfo");

   public ObjectID getObjectID () {
      return oid;
   }

   private String version;

   public void init (ASN1Object object) throws X509ExtensionException {
      try {
         version = String.valueOf(object.getComponentAt(0).getValue());
      } catch (CodingException ex) {
         throw new X509ExtensionException(ex.getMessage());
      }
   }

   public int hashCode() {
      return oid.hashCode();
   }

   public String toString() {
      return "Version: " + version;
   }
}
