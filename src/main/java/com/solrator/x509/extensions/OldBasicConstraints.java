/*
 * Collects the cA flag and the path length from the components of an extension SEQUENCE and
 * reports them in toString. ca starts false and the path length starts at -1, so a missing
 * component leaves that default in place.
 */
package com.solrator.x509.extensions;

import iaik.asn1.ASN1Object;
import iaik.asn1.BIT_STRING;
import iaik.asn1.BOOLEAN;
import iaik.asn1.CodingException;
import iaik.asn1.INTEGER;
import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;
import iaik.x509.X509ExtensionException;

import java.math.BigInteger;

/**
 * Old basic constraints: whether the subject is a CA (a BOOLEAN, or bit 0 of a subject type BIT
 * STRING) and the path length allowed below it (-1 without limit).
 */
public class OldBasicConstraints extends V3Extension {

   public static final ObjectID oid
       = new ObjectID("2.5.29.10", "OldBasicConstraints");

   public ObjectID getObjectID () {
      return oid;
   }

   private boolean ca;
   private int pathLenConstraint = -1;

   public void init (ASN1Object object) throws X509ExtensionException {
      try {
         // Components are matched by class in encoded order, so when both a BOOLEAN and a BIT
         // STRING appear, the later one decides ca.
         for (int i = 0; i < object.countComponents(); i++) {
            ASN1Object part = object.getComponentAt(i);
            if (part instanceof BOOLEAN) {
               ca = ((Boolean) part.getValue()).booleanValue();
            } else if (part instanceof BIT_STRING) {
               // Only the lowest bit of bits() is tested: a bits() value of 3 gives ca true, and 2
               // gives false.
               ca = (((BIT_STRING) part).bits() & 1) != 0;
            } else if (part instanceof INTEGER) {
               pathLenConstraint = ((BigInteger) part.getValue()).intValue();
            }
         }
      } catch (CodingException ex) {
         throw new X509ExtensionException(ex.getMessage());
      }
   }

   public String toString() {
      return "Old basic constraints: cA " + ca + ", path length " + pathLenConstraint;
   }

   public int hashCode() {
      return oid.hashCode();
   }
}
