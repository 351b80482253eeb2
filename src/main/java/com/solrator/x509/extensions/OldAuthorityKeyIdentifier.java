/*
 * Reuses the inherited authority key identifier parsing under the older extension identifier,
 * differing only in that identifier and in how it prints.
 */
package com.solrator.x509.extensions;

import iaik.asn1.ASN1Object;
import iaik.asn1.ObjectID;
import iaik.x509.X509ExtensionException;
import iaik.x509.extensions.AuthorityKeyIdentifier;

public class OldAuthorityKeyIdentifier extends AuthorityKeyIdentifier {

   public static final ObjectID oid
               = new ObjectID("2.5.29.1", "OldAuthorityKeyIdentifier");

   public ObjectID getObjectID () {
      return oid;
   }

   public void init (ASN1Object object) throws X509ExtensionException {
         super.init(object);
	}

   public int hashCode() {
      return oid.hashCode();
   }

   public String toString() {
      StringBuffer sb = new StringBuffer();
      // Prefixes the inherited text, so output reads "Old " followed by the parent's description.
      sb.append("Old " + super.toString());
      return sb.toString();
   }



}
