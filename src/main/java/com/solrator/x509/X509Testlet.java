/*
 * Hooks that receive the shared context together with a certificate and, depending on the hook, a
 * CRL or an extension, so a subclass can check them and report problems through the declared
 * exceptions.
 */
package com.solrator.x509;

import iaik.x509.V3Extension;
import iaik.x509.X509CRL;
import iaik.x509.X509Certificate;

import java.io.IOException;

/**
   Base class for tests applied to certificates, their extensions and CRLs.
   Every hook does nothing by default; subclasses override the ones they need.
*/

public abstract class X509Testlet {


	/**
	 * Takes the same arguments as testCert2, so a subclass can prepare state from the certificate
	 * and its extension before its tests run.
	 */
	public void 
	initialize( X509Context     context,
				X509Certificate certificate,
				V3Extension     extensions ) 
			throws IOException, X509Exception
	{
	}


	public void 
	testCert1( X509Context     context,
			   X509Certificate certificate
 )
		throws IOException, X509Exception
	{
	}


	/**
	 * The only certificate hook that also receives an extension.
	 */
	public void 
	testCert2( X509Context     context,
			   X509Certificate certificate,
			   V3Extension     extensions
 )
		throws IOException, X509Exception
	{
	}


	public void 
	testCert3( X509Context     context,
			   X509Certificate certificate
 )
		throws IOException, X509Exception
	{
	}


	/**
	 * The CRL hooks also receive the certificate, so the CRL can be checked against it.
	 */
	public void
	testCrl1( X509Context     context,
				X509Certificate certificate,
				X509CRL         crls
  )
			throws IOException, X509Exception
	{
	}


	/**
	 * Like testCrl1, but it also receives an extension.
	 */
	public void 
	testCrl2( X509Context     context,
			   X509Certificate certificate,
			   X509CRL         crls,
			   V3Extension     extensions
 )
		throws IOException, X509Exception
	{
	}


	public void 
	testCrl3( X509Context     context,
			   X509Certificate certificate,
			   X509CRL         crls
 )
		throws IOException, X509Exception
	{
	}


}
