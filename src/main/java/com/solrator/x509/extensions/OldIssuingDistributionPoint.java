/*
 * Hands parsing to a private IssuingDistributionPoint and reads the flags and reasons back through
 * that object. Only the distribution point name is decoded differently, as an
 * OldDistributionPointName.
 */
package com.solrator.x509.extensions;

import com.solrator.asn1.structures.OldDistributionPointName;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;
import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;
import iaik.x509.X509ExtensionException;

/**
 * Old issuing distribution point: laid out as IssuingDistributionPoint, its name an
 * OldDistributionPointName.
 */
public class OldIssuingDistributionPoint extends V3Extension {

   public static final ObjectID oid
       = new ObjectID("2.5.29.26", "OldIssuingDistributionPoint");

   public ObjectID getObjectID () {
      return oid;
   }

   private final IssuingDistributionPoint fields = new IssuingDistributionPoint();

   public void init (ASN1Object object) throws X509ExtensionException {
      fields.init(object);
   }

   public OldDistributionPointName getDistributionPoint() {
      try {
         // pointName is read straight from the delegate through its package-private field. Null
         // means there was no [0] component, and a name that fails to decode is also returned as
         // null.
         return fields.pointName == null ? null : new OldDistributionPointName(fields.pointName);
      } catch (CodingException ex) {
         return null;
      }
   }

   public boolean getOnlyContainsUserCerts() {
      return fields.getOnlyContainsUserCerts();
   }

   public boolean getOnlyContainsCACerts() {
      return fields.getOnlyContainsCACerts();
   }

   public int getReasons() {
      return fields.getReasons();
   }

   public int hashCode() {
      return oid.hashCode();
   }
}
