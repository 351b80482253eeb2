/*
 * Reads the delta CRL indicator extension, keeping the base CRL number it carries for lookup and
 * display.
 */
package com.solrator.x509.extensions;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;
import iaik.x509.X509ExtensionException;

import java.math.BigInteger;

public class DeltaCRLIndicator extends V3Extension {

   public static final ObjectID oid
       = new ObjectID("2.5.29.27", "DeltaCRLIndicator");

   /**
    * Stays zero until init runs.
    */
   private BigInteger baseCrlNumber = BigInteger.valueOf(0L);

   public ObjectID getObjectID () {
      return oid;
   }

   public void init (ASN1Object object) throws X509ExtensionException {
         // Expects an INTEGER whose value is a BigInteger; any other value type fails the cast.
         baseCrlNumber = (BigInteger)object.getValue();
	}

   public ASN1Object toASN1Object() {
      // encoding is not supported
      return null;
   }

   public int getBaseCRLNumber() {
      // intValue keeps only the low 32 bits, so 2^32+5 is returned as 5.
      return baseCrlNumber.intValue();
   }

   public int hashCode() {
      return oid.hashCode();
   }

   public String toString() {
      StringBuffer sb = new StringBuffer();
      // For example, 255 prints as "Base CRL number: 0xff".
      sb.append("Base CRL number: 0x" + baseCrlNumber.toString(16));
      return sb.toString();
   }
}
