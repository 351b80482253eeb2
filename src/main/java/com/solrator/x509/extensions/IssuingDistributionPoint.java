package com.solrator.x509.extensions;

import com.solrator.asn1.structures.DistributionPointName;

import iaik.asn1.ASN1Object;
import iaik.asn1.BIT_STRING;
import iaik.asn1.CodingException;
import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;
import iaik.x509.X509ExtensionException;

import java.util.Arrays;

/**
 * CRL extension naming the distribution point and the kinds of certificates and reasons a CRL
 * covers: SEQUENCE { [0] distributionPoint, [1] onlyContainsUserCerts, [2] onlyContainsCACerts,
 * [3] onlySomeReasons, [4] indirectCRL }, the flags implicit BOOLEANs, the reasons an implicit
 * BIT STRING; a CRL without onlySomeReasons covers every reason (-1).
 */
public class IssuingDistributionPoint extends V3Extension {

   public static final ObjectID oid
       = new ObjectID("2.5.29.28", "IssuingDistributionPoint");

   public ObjectID getObjectID () {
      return oid;
   }

   ASN1Object pointName;
   private boolean onlyContainsUserCerts;
   private boolean onlyContainsCACerts;
   private int reasons = -1;
   private boolean indirectCRL;

   public void init (ASN1Object object) throws X509ExtensionException {
      try {
         for (int i = 0; i < object.countComponents(); i++) {
            ASN1Object part = object.getComponentAt(i);
            ASN1Object value = (ASN1Object) part.getValue();
            int tag = part.getAsnType().getTag();
            if (tag == 0) {
               pointName = value;
               continue;
            }
            // implicit: the contents octets of a BOOLEAN, or of a BIT STRING after its unused-bits count
            byte[] contents = (byte[]) value.getValue();
            boolean set = contents.length > 0 && contents[0] != 0;
            if (tag == 1) onlyContainsUserCerts = set;
            if (tag == 2) onlyContainsCACerts = set;
            if (tag == 3) reasons = new BIT_STRING(Arrays.copyOfRange(contents, 1, contents.length)).bits();
            if (tag == 4) indirectCRL = set;
         }
      } catch (CodingException ex) {
         throw new X509ExtensionException(ex.getMessage());
      }
   }

   public DistributionPointName getDistributionPoint() {
      try {
         return pointName == null ? null : new DistributionPointName(pointName);
      } catch (CodingException ex) {
         return null;
      }
   }

   public boolean getOnlyContainsUserCerts() {
      return onlyContainsUserCerts;
   }

   public boolean getOnlyContainsCACerts() {
      return onlyContainsCACerts;
   }

   public int getReasons() {
      return reasons;
   }

   public boolean getIndirectCRL() {
      return indirectCRL;
   }

   public int hashCode() {
      return oid.hashCode();
   }
}
