package com.solrator.toolkit;

import com.solrator.x509.IX509Directory;
import com.solrator.x509.X509Context;
import com.solrator.x509.X509CrlTester;
import com.solrator.x509.X509PathFinder;

import iaik.x509.X509Certificate;

/**
 * Validates certificates against a trusted root: a certification path from the root through the
 * directory, each certificate signed by the one before it and within its dates, and none revoked
 * on its issuer's CRLs. The outcome of the last validation is kept as ETKCertificates.
 */
public class ETKCertificateVerifier {

	private IX509Directory directory;
	private X509Certificate root;
	private ETKCertificate[] results = new ETKCertificate[0];

	public ETKCertificateVerifier(IX509Directory directory, X509Certificate root)
	{
		this.directory = directory;
		this.root = root;
	}

	/**
	 * True when every certificate validates; getResults tells each one's outcome.
	 */
	public synchronized boolean 
	validateCertificates(X509Certificate[] certificates)
	{
		boolean valid = true;
		results = new ETKCertificate[certificates.length];
		for (int i = 0; i < certificates.length; i++)
		{
			results[i] = new ETKCertificate();
			results[i].setCertificate(certificates[i]);
			results[i].setDN(certificates[i].getSubjectDN().getName());
			try
			{
				validate(certificates[i]);
			}
			catch (Exception ex)
			{
				results[i].setException(ex);
				valid = false;
			}
		}
		return valid;
	}

	public synchronized ETKCertificate[] 
	getResults()
	{
		return results;
	}

	private void 
	validate(X509Certificate certificate) throws Exception
	{
		if (certificate.equals(root))
		{
			root.checkValidity();
			return;
		}
		X509Context context = new X509Context();
		X509PathFinder finder = new X509PathFinder(context, directory);
		finder.setRoot(root);
		finder.reset();
		finder.setTarget(certificate);
		X509Certificate[] path = finder.findNextPath();
		if (path == null)
			throw new com.solrator.x509.X509Exception(com.solrator.x509.X509Exception.X509_NO_PATH,
				certificate.getSubjectDN().getName());
		// the path runs from the target to the root
		root.checkValidity();
		for (int i = path.length - 2; i >= 0; i--)
		{
			path[i].verify(path[i + 1].getPublicKey());
			path[i].checkValidity();
			context.setPreviousCertificate(path[i + 1]);
			// a certificate that issues the next one of the path is a CA's
			context.setCAFlag(i > 0);
			new X509CrlTester().verify(context, path[i], directory);
		}
	}
}
