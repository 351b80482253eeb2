/*
 * Walks the components of an extension SEQUENCE, turning an OCTET STRING into a
 * SubjectKeyIdentifier and a BIT STRING into a KeyUsage. The getters return whichever were found,
 * or null for one that was absent.
 */
package com.solrator.x509.extensions;

import iaik.asn1.ASN1Object;
import iaik.asn1.BIT_STRING;
import iaik.asn1.CodingException;
import iaik.asn1.OCTET_STRING;
import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;
import iaik.x509.X509ExtensionException;
import iaik.x509.extensions.KeyUsage;
import iaik.x509.extensions.SubjectKeyIdentifier;

/**
 * Old certificate extension with the key identifier and intended key usage of the subject key:
 * SEQUENCE { keyIdentifier OCTET STRING OPTIONAL, intendedKeyUsage BIT STRING OPTIONAL, ... }.
 */
public class KeyAttributes extends V3Extension {

   public static final ObjectID oid
       = new ObjectID("2.5.29.2", "KeyAttributes");

   public ObjectID getObjectID () {
      return oid;
   }

   private SubjectKeyIdentifier subjectKeyIdentifier;
   private KeyUsage keyUsage;

   public void init (ASN1Object object) throws X509ExtensionException {
      try {
         // Components are matched by ASN.1 class, not by position, so components of other classes
         // are skipped and a later component of the same class replaces an earlier one.
         for (int i = 0; i < object.countComponents(); i++) {
            ASN1Object part = object.getComponentAt(i);
            if (part instanceof OCTET_STRING) {
               subjectKeyIdentifier = new SubjectKeyIdentifier((byte[]) part.getValue());
            } else if (part instanceof BIT_STRING) {
               // The BIT STRING's bits() value is passed to KeyUsage as it stands.
               keyUsage = new KeyUsage(((BIT_STRING) part).bits());
            }
         }
      } catch (CodingException ex) {
         throw new X509ExtensionException(ex.getMessage());
      }
   }

   public SubjectKeyIdentifier getSubjectKeyIdentifier() {
      return subjectKeyIdentifier;
   }

   public KeyUsage getKeyUsage() {
      return keyUsage;
   }

   public int hashCode() {
      return oid.hashCode();
   }
}
