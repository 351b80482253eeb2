/*
 * Builds a JCA security provider named "Entrust" whose table maps service keys such as
 * "Signature.DSA" to implementing class names, mostly in the IAIK library and a few in this
 * package. Alg.Alias entries send other names and dotted numeric identifiers to a canonical entry,
 * so getInstance lookups for any of them reach the same class. Implementations are given only as
 * class-name strings and are instantiated when a service is requested, while the constructor's
 * last steps load four classes up front.
 */
package com.solrator.security.provider;

import iaik.utils.Util;

import java.security.Provider;

public final class Entrust extends Provider {

  public Entrust()
  {
    // Name, version number and info string are what Provider.getName, getVersion and getInfo
    // report.
    super("Entrust",1.0, "Entrust Security Provider v1.0");

    // message digests
    put("MessageDigest.MD5",
	    "iaik.security.md.Md5");
    put("MessageDigest.SHA-1",
	    "iaik.security.md.SHA");
    // An alias value must equal a registered canonical name exactly; here "SHA" resolves to the
    // SHA-1 entry above.
    put("Alg.Alias.MessageDigest.SHA",
	    "SHA-1");

    // signatures
    put("Signature.EntrustRawDSA",
      			"com.solrator.security.provider.EntrustRawDSA");
    // Signature.DSA hashes input with SHA and passes the digest to an EntrustRawDSA it creates
    // itself; the raw entry above exposes that second stage on its own.
    put("Signature.DSA",
      			"com.solrator.security.provider.EntrustDSA");
    // All six aliases in this group point at the DSA entry, not at one another.
    put("Alg.Alias.Signature.SHA/DSA",
			"DSA");
    put("Alg.Alias.Signature.SHA-1/DSA",
			"DSA");
    put("Alg.Alias.Signature.DSS",
			"DSA");
    put("Alg.Alias.Signature.1.3.14.3.2.13",
			"DSA");
    put("Alg.Alias.Signature.SHAwithDSA",
            "DSA");
    put("Alg.Alias.Signature.SHA1withDSA",
            "DSA");              
	    
    put("Signature.SSL/RSA",
	    "iaik.security.rsa.SSLRSASignature");
    put("Signature.MD5/RSA",
	    "iaik.security.rsa.Md5RSASignature");
    put("Signature.SHA/RSA",
	    "iaik.security.rsa.ShaRSASignature");
    
    put("Alg.Alias.Signature.SHA-1/RSA",
	    "SHA/RSA");
    // These numeric identifiers map to the named RSA signature entries rather than straight to
    // class names.
    put("Alg.Alias.Signature.1.2.840.113549.1.1.4",
	    "MD5/RSA");
    put("Alg.Alias.Signature.1.2.840.113549.1.1.5",
	    "SHA/RSA");
    put("Alg.Alias.Signature.1.3.14.3.2.29",
	    "SHA/RSA");

    // public key algorithms
    put("KeyPairGenerator.RSA",
	    "iaik.security.rsa.RSAKeyPairGenerator");    
    put("KeyPairGenerator.DSA",
	    "iaik.security.dsa.DSAKeyPairGenerator");        
    put("KeyPairGenerator.DH",
	    "iaik.security.dh.DHKeyPairGenerator");	    
    put("Alg.Alias.KeyPairGenerator.1.3.14.3.2.12",
	    "DSA");
	        
    // symmetric key algorithms
    put("Cipher.DES",
	    "iaik.security.cipher.DES");
    put("Cipher.3DES",
	    "iaik.security.cipher.TripleDES");
    put("Cipher.CAST128",
	    "iaik.security.cipher.CAST128");
    put("Cipher.RC2",
	    "iaik.security.cipher.RC2");
    put("Cipher.RC4",
	    "iaik.security.cipher.RC4");
	    
    // password based encryption
    put("Cipher.PbeWithMD5AndDES_CBC",
	    "iaik.security.cipher.PbeWithMD5AndDES_CBC");
    put("Cipher.PbeWithSHAAnd3_KeyTripleDES_CBC",
	    "iaik.security.cipher.PbeWithSHAAnd3_KeyTripleDES_CBC");
    put("Cipher.PbeWithSHAAnd40BitRC2_CBC",
	    "iaik.security.cipher.PbeWithSHAAnd40BitRC2_CBC");		
	    
    // RSA
    put("Cipher.RSA",
	    "com.solrator.security.provider.RSA");	    	    

    // key generator
    put("KeyGenerator.DES",
	    "iaik.security.cipher.DESKeyGenerator");
    put("KeyGenerator.3DES",
	    "iaik.security.cipher.TripleDESKeyGenerator");
    put("KeyGenerator.CAST128",
	    "iaik.security.cipher.CAST128KeyGenerator");
    
    // key factory
    put("KeyFactory.RSA",
	    "iaik.security.rsa.RSAKeyFactory");
    put("KeyFactory.DSA",
	    "iaik.security.dsa.DSAKeyFactory");
    put("KeyFactory.DH",
	    "iaik.security.dh.DHKeyFactory");	    
    // parameter generator
    put("AlgorithmParameterGenerator.DH", 
        	"iaik.security.dh.DHParameterGenerator");
    put("AlgorithmParameterGenerator.PBE",
        	"iaik.security.pbe.PBEParameterGenerator");    
    // parameters
    put("AlgorithmParameters.DH", 
        	"iaik.security.dh.DHParameters");  
    put("AlgorithmParameters.PBE", 
        	"iaik.security.pbe.PBEParameters");  
    
    // enforce class loading
    Util.loadClass("iaik.asn1.ASN1", true);
    Util.loadClass("iaik.asn1.structures.AlgorithmID", true);
    Util.loadClass("iaik.x509.X509Extensions", true);
    Util.loadClass("com.solrator.x509.X509Context", true);
   
  }
}
