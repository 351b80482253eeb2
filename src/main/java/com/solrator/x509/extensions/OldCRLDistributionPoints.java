/*
 * Parses an old CRL distribution points value by wrapping each component of the SEQUENCE as an
 * OldDistributionPoint and appending it to the distributionPoints list inherited from
 * CRLDistributionPoints.
 */
package com.solrator.x509.extensions;

import com.solrator.asn1.structures.OldDistributionPoint;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;
import iaik.asn1.ObjectID;
import iaik.x509.X509ExtensionException;
import iaik.x509.extensions.CRLDistributionPoints;

/**
 * Old CRL distribution points: its points are OldDistributionPoints, each naming a directory entry.
 */
public class OldCRLDistributionPoints extends CRLDistributionPoints {

   public static final ObjectID oid
       = new ObjectID("2.5.29.25", "OldCRLDistributionPoints");

   public ObjectID getObjectID () {
      return oid;
   }

   public void init (ASN1Object object) throws X509ExtensionException {
      try {
         for (int i = 0; i < object.countComponents(); i++) {
            // Points are appended in encoded order. If one fails to parse, the points added before
            // it stay in the list when the exception is rethrown.
            distributionPoints.addElement(new OldDistributionPoint(object.getComponentAt(i)));
         }
      } catch (CodingException ex) {
         throw new X509ExtensionException(ex.getMessage());
      }
   }

   public int hashCode() {
      return oid.hashCode();
   }
}
