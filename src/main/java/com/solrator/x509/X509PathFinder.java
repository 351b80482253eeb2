package com.solrator.x509;

import com.solrator.security.provider.EntrustProfile;

import iaik.asn1.ASN1;
import iaik.asn1.ASN1Object;
import iaik.asn1.SEQUENCE;
import iaik.asn1.structures.Name;
import iaik.asn1.structures.RDN;
import iaik.x509.X509Certificate;

import java.security.cert.CertificateException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Finds certification paths from the root to the target by a breadth-first walk over
 * crossCertificatePair directory entries. issuerMap records each cross certificate's issuer so
 * that a found path can be traced back to the root.
 */
public class X509PathFinder {
      /** context used for trace output. */
   private X509Context      context;
      /** optional directory to find roots, certs, and crossCerts. */
   private IX509Directory   directory;
      /** direct access to the target; optional. */
   private X509Certificate[] targetChain;
   private X509Certificate  target;
      /** direct access to self-signed root; optional. */
   private X509Certificate  root;
      /** maintains pointers to certificate's issuer from starting target discovery. 
       * This graph of certificate locations (pointers) is built from inside findNextCertificate 
       * as cross certificates are found and added to the path graph. */
   private Hashtable        issuerMap;
      /** stores a set of cross certificates which may be tested against the current location in the 
       * information graph as the graph around each certificate is expanded. */
   private Vector           crossCertificates;
      /** stores a set of certificates which are yet to be explored. */
   private Vector           pending;
      /** directory attribute values already fetched, keyed by DN plus attribute name. */
   private Hashtable        cache;
      /** whether directory lookups are stored in and read from the cache. */
   private boolean          useCache = false;


   public 
   X509PathFinder( X509Context context, IX509Directory directory ) {
      this.context = context;
      this.directory = directory;
      cache = new Hashtable();
      // At this point root is still null, so pending starts empty. After setRoot, reset must be
      // called again so that the root is queued as the search start.
      reset();
   }


   public void 
   setRoot( X509Certificate root ) {
      this.root = root;
   }


   public void 
   setRoot( String dnString ) 
   throws X509Exception, java.security.cert.CertificateException
   {
      X509Certificate root = this.getCertificate( dnString, "cACertificate" );
      setRoot( root );
   }


   public void 
   setRoot( EntrustProfile profile ) {
      X509Certificate root = profile.getCaCertificate();
      setRoot( root );
   }


   public void 
   setTarget( X509Certificate target ) {
      this.target = target;
      targetChain = null;
   }


   public void 
   setTarget( String dnString, String attributeName ) 
   throws X509Exception, java.security.cert.CertificateException
   {
      target = getCertificate( dnString, attributeName );
      targetChain = null;
   }   


   public void 
   setTarget( X509Certificate[] targetChain ) {
      if ( targetChain == null ) {
         this.target = null;
         this.targetChain = null;
         return;
      }

      // The last element is taken as the certificate whose issuer is searched for. The whole chain
      // is copied, in the given order, to the front of each returned path. An empty array throws
      // ArrayIndexOutOfBoundsException.
      this.target = targetChain[targetChain.length-1];
      this.targetChain = targetChain;
   }   


   public void
   reset() {
         /*  create storage for found certificate-to-issuer pointers */
      issuerMap = new Hashtable();
         /*  create storage for certificates pending visitation and an initial
             pending certificate, if available */
      pending = new Vector(10, 10);
      crossCertificates = new Vector(10, 10); 
      if ( root != null ) 
         pending.addElement( root );
   }

   
   public X509Certificate[] 
   findNextPath() {
      X509Certificate issuer;
      Vector          certificateChain;


      if ( target == null )   return null;
         /* display trace message */
      context.trace( "\nlooking for next path to target " + X509CertTester.getSubject( target ).toDirectoryString() );

      if ( root == null )     return null;
      // The search state (pending, crossCertificates, issuerMap) carries over between calls. Each
      // call therefore continues the walk and can return a different path until reset.
      issuer = findNextCertificate();
      if ( issuer == null )   return null;

         /* roll out certificate list from target to root */
      certificateChain = new Vector( 10, 10 );
      if ( targetChain != null ) {
         for ( int i = 0; i < targetChain.length; i++ )
            certificateChain.addElement( targetChain[i] );
      }
      else 
         certificateChain.addElement( target );
      // This is a reference comparison. It ends only on the same root object that reset queued,
      // because the root is never a key in issuerMap.
      while ( issuer != root ) {
         certificateChain.addElement( issuer );
         issuer = (X509Certificate)issuerMap.get( issuer );
      }
      certificateChain.addElement( root );

      // The path order is the target (or the given chain), then intermediates toward the root,
      // with the root last.
      X509Certificate[] path = new X509Certificate[certificateChain.size()];
	  context.trace( "");
      for ( int i = 0; i < path.length; i++ ) {
         path[i] = (X509Certificate)certificateChain.elementAt(i);
	     context.trace( "certificate[" + i + "].subject = " + X509CertTester.getSubject( path[i] ).toDirectoryString());
      }
      return path;
   }


   public X509Certificate 
   getCertificate(String dnString, String attrName)
         throws X509Exception, java.security.cert.CertificateException
   {
      X509Certificate certificate;
      byte[][]        attrValues = null;


      context.trace( "\nlooking for " + attrName + " for " + dnString);
         /* if using cache, look for required certificate(s) in cache */
      if ( useCache )
         attrValues = (byte[][])cache.get(new String(dnString+attrName));

      if ( attrValues == null ) {
            /* fail if directory interface not available */
         if (directory == null) 
            return null;

            /* get required certificate(s) from directory */
         attrValues = directory.getAttr( dnString, attrName );
      }

         /* fail if attribute values not found for given subject DN */
      if (attrValues == null) return null;

         /* if using cache, save certificate(s) in cache */
      if ( useCache )
         cache.put(new String(dnString+attrName), attrValues);

         /* search attr values for subject match DNString */
      for (int i = 0; i < attrValues.length; i++) {
         // A value that fails to parse throws out of this method, so the remaining values are not
         // tried.
         certificate = new X509Certificate(attrValues[i]);
         if (this.matchesSubject(dnString, X509CertTester.getSubject(certificate)))
            return certificate;
      }

      return null;
   }


   /**
    * The first certificate whose subject string equals the target's issuer string exactly is
    * returned. This is a plain string comparison, not matchesSubject. Null means the search is
    * exhausted.
    */
   private 
   X509Certificate findNextCertificate() {
      X509Certificate test;

      
         /* probe pending and cross certificates for issuer match between a 
            test certificate and the target certificate till one match is 
            found or all certificates are exhausted */
      while (true) {
            /* fail if pending and cross certificates are exhausted */
         if (pending.size() <= 0 && crossCertificates.size() <= 0)
            return null;
            
            /* refill cross certificate queue with the set of certificates
               cross certified to the first of the set of pending
               certificates */
         while (crossCertificates.size() == 0) {
            if (pending.size() == 0) return null;
            test = (X509Certificate)pending.elementAt(0);
            pending.removeElementAt(0);
            context.trace("testing certificate with subject " + X509CertTester.getSubject(test).toDirectoryString());

               /* test certificate directly against target */
            if (X509CertTester.getSubject(test).toDirectoryString().equals(X509CertTester.getIssuer(target).toDirectoryString()) ) {
			   context.trace( "   ok");
               return test;
			}

               /* find set of certificates cross certified to test certificate */
            crossCertificates = findCrossCertificates(X509CertTester.getSubject(test).toDirectoryString());

               /* add each unique cross certificate to back of pending 
                  certificates */
            for (int i = 0; i < crossCertificates.size(); i++) {
               X509Certificate crossCertificate = 
                  (X509Certificate)crossCertificates.elementAt(i);

                  /* append crosscertificate to back of pending list only if
                     it is not in the list already */
               if (!issuerMap.containsKey( crossCertificate ) ){
                  issuerMap.put( crossCertificate, test );
                  pending.addElement( crossCertificate );
               }
            }
         }
            
            /* loop while cross certificate queue is not empty */
         while ( crossCertificates.size() > 0 ) {
               /* fetch next shortest interrim certificate from head of cross 
                  certificate queue */
            test = (X509Certificate)crossCertificates.elementAt(0);
            crossCertificates.removeElementAt(0);
            context.trace("testing certificate with subject " + 
		        X509CertTester.getSubject(test).toDirectoryString());

               /* test returned certificate against target */
            if (X509CertTester.getSubject(test).toDirectoryString().equals( 
                  X509CertTester.getIssuer(target).toDirectoryString() ) ) 
			{
			   context.trace( "   ok");
               pending.removeElement( test );
               return test;
			}
         }
      }      
   }


   private Vector 
   findCrossCertificates(String dnString) {
      context.trace("looking for crossCertificatePair from " + dnString);
      Vector certificates = new Vector(10, 10);
         
      try {
         byte[][] attrValues = null;


            /* if using cache, look for required certificate(s) in cache */
         if ( useCache )
            attrValues = (byte[][])cache.get(new String(dnString+"crossCertificatePair"));

         if ( attrValues == null ) {
               /* no cross certificates if directory interface not available */
            if ( directory == null ) 
               return certificates;

               /* get required certificate(s) from directory */
            attrValues = directory.getAttr( dnString, "crossCertificatePair" );
         }

            /* no cross certificates if attribute values not found for given subject DN */
         if (attrValues == null) return certificates;

            /* if using cache, save certificate(s) in cache */
         if ( useCache )
            cache.put(new String( dnString+"crossCertificatePair" ), attrValues);

            /* extract the first certificate of each crossCertificatePair and
               keep those issued by the given DN */
         for ( int i = 0; i < attrValues.length; i++) {
            try {
            byte[] attrValue = attrValues[i];

               /* extract object(s) from sequence */
            ASN1 f1 = new ASN1(attrValue);
            ASN1Object o1 = f1.getComponentAt(0);

			if (o1 instanceof SEQUENCE) {
			   o1 = o1.getComponentAt(0);
            }

               /* get object */
            ASN1Object o2 = (ASN1Object)o1.getValue();

               /* extract certificate */
            ASN1 f2 = new ASN1(o2);

			/* create cross-certificate */
			X509Certificate certificate = new X509Certificate(f2.toByteArray());

               /* if cross-certificate belongs to issuer, then store it in vector */
			if ( this.matchesSubject( dnString, X509CertTester.getIssuer(certificate) ) ) {
				context.trace("storing cross-certificate with subject " + X509CertTester.getSubject(certificate).toDirectoryString());
				certificates.addElement( certificate );
			}
            }
            catch (Exception e) {
               System.out.println( "\nException: " + e.getMessage() + "\n" );
               e.printStackTrace();
            }
         }
      }
      catch (Exception e) {
         System.out.println( "\nException: " + e.getMessage() + "\n" );
         e.printStackTrace();
      }
	
      return certificates;
   }


   /**
    * This is a match when every RDN of the name occurs in the normalized s and together they cover
    * every character of s. For
    * example, "CN=CA1, O=Org" becomes "cn=ca1o=org"; RDNs "cn=ca1" and "o=org" cover it all, so it
    * matches.
    */
   private boolean 
   matchesSubject(String s, Name name) {
      context.trace("   string = " + s);
      context.trace("   name = " + name.toDirectoryString() );
      
         /* copy normalized string into sstring & setup mstring mask */
      s = normalize( s );
      StringBuffer mask = new StringBuffer();
      // Positions stay as spaces unless an RDN covers them. trim() drops only the outer gaps,
      // which shortens the mask, so any gap prevents equality.
      for ( int i = 0; i < s.length() * 2; i++)
         mask.append( ' ' );

         /* compare each name component string to s; if each component is fully
            included, then there is no conflict and we have a match */
	  Enumeration rdnElements = name.elements();
      while ( rdnElements.hasMoreElements()) {
         RDN rdn = (RDN)rdnElements.nextElement();
         String s2 = normalize( rdn.toDirectoryString() );
         int idx = s.indexOf( s2 );
         // An RDN absent from s means the name has a component s lacks, so there is no match.
         if ( idx < 0 ) 
            return false;
         for ( int j = 0; j < s2.length(); j++ ) 
            mask.setCharAt( idx+j, s2.charAt( j ) );
      }

         /* match if every byte in sstring is masked by name component strings */
      boolean match = s.equals( mask.toString().trim() );
      context.trace( "   match = " + match );

      return match;
   }


   private String 
   normalize( String s ) {
      // Case, commas and all spaces are dropped. As a result, "O=My Org" and "o=myorg" normalize
      // alike.
      s = new String( s.trim().replace( ',', ' ' ).toLowerCase() );

         /* cuts whitespace between tokens */
      StringBuffer s2 = new StringBuffer();

         /* look for spaces and delete them */
      for (int i = 0; i < s.length(); i++) 
         if ( s.charAt( i ) != ' ' ) 
            s2.append( s.charAt( i ) );

      return s2.toString();
   }


}
