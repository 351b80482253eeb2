/*
 * Holds the result of looking up one certificate: a DN string, the certificate found and any
 * exception raised. Setters are protected, so only this package or subclasses fill it; public
 * getters read it.
 */
package com.solrator.toolkit;

import iaik.x509.X509Certificate;

public class ETKCertificate {

	String               	dn;
	X509Certificate 		certificate;
	Exception 				exception;
	
	protected void setDN(String dn) 
	{
		this.dn = dn;
	}
	
	public String 
	getDN() 
	{
		return this.dn;
	}
	
	protected void setCertificate(X509Certificate certificate)
	{
		this.certificate = certificate;
	}
	
	public X509Certificate 
	getCertificate()
	{
		return this.certificate;
	}
	
	protected void setException(Exception exception) 
	{
		this.exception = exception;
	}
	
	public Exception
	getException()
	{
		return this.exception;
	}
	
	public boolean 
	isValid()
	{
		// Valid only when a certificate is set and no exception was recorded. A certificate that
		// comes with an exception still counts as invalid.
		if (certificate == null)
			return false;
		else if (exception != null)
			return false;
		else
			return true;
	}
	
	public String 
	toString() 
	{
		StringBuffer buf = new StringBuffer();
		buf.append(new StringBuffer("\nDN: \"").append(dn).append("\"\n").append("Exception: ").append(exception).append("\n").toString());
		return buf.toString();
	}
}
