/*
 * Reads the hold instruction code extension and keeps the object identifier it carries for lookup
 * and display.
 */
package com.solrator.x509.extensions;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.x509.V3Extension;
import iaik.x509.X509ExtensionException;

public class HoldInstructionCode extends V3Extension {

   public static final ObjectID oid
       = new ObjectID("2.5.29.23", "HoldInstructionCode");

   /**
    * Null until init runs, so toString prints "code: null" before then.
    */
   private ObjectID instructionCode;

   public ObjectID getObjectID () {
      return oid;
   }

   public void init (ASN1Object object) throws X509ExtensionException {
         // The ASN.1 object itself must be an ObjectID; other types fail the cast.
         instructionCode = (ObjectID) object;
	}

   public ASN1Object toASN1Object() {
      // encoding is not supported
      return null;
   }

   public ObjectID getInstructionCode() {
      return instructionCode;
   }

   public int hashCode() {
      // Depends only on the fixed identifier, so all instances share one hash code.
      return oid.hashCode();
   }

   public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append("code: " + instructionCode);
      return sb.toString();
   }
}
