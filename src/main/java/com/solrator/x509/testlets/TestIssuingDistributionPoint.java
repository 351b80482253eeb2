package com.solrator.x509.testlets;

import com.solrator.asn1.structures.DistributionPointName;
import com.solrator.x509.X509Context;
import com.solrator.x509.X509Exception;
import com.solrator.x509.X509Testlet;
import com.solrator.x509.extensions.IssuingDistributionPoint;

import iaik.asn1.structures.Name;
import iaik.x509.V3Extension;
import iaik.x509.X509CRL;
import iaik.x509.X509Certificate;

import java.io.IOException;

/**
 * Checks a CRL's IssuingDistributionPoint against the context's distribution point and CA flag,
 * and records its reason codes.
 */
public class TestIssuingDistributionPoint extends X509Testlet {
	// static initializer
	static {
		Class testletClass = new TestIssuingDistributionPoint().getClass();
		X509Context.setTestlet(IssuingDistributionPoint.oid, testletClass);
	}

	/** crlTestletInterface */
	public void testCrl2(X509Context context, X509Certificate cert, X509CRL crl,
			V3Extension ext) throws IOException, X509Exception {
		context.trace("testing IssuingDistributionPoint extension");

		
		IssuingDistributionPoint issDP = (IssuingDistributionPoint) ext;
		
		DistributionPointName distPoint = issDP.getDistributionPoint();
		//If a DistributionPointName is present, it must match the
		// distribution point held by the context.
		if ( distPoint != null ) {
			Name name = distPoint.getDirectoryName(context, context.getDistributionPoint() );
			if ( !name.equals( context.getDistributionPoint() ) ) {
				//the Name in this extension does not match the expected name.
				throw new X509Exception(460, name.toString() );
			}
		}
		
		//If CA flag then only_User == true is prohibited
		if ( context.getCAFlag() ) {
			if ( issDP.getOnlyContainsUserCerts() ) {
				throw new X509Exception(461);
			}
		}
		else {
			//IF NOT CA, then only_CA is prohibited
			if ( issDP.getOnlyContainsCACerts() ) {
				throw new X509Exception(462);
			}
		}
		
		// This runs after the CA-flag checks, so 461 or 462 is thrown first whenever one of them
		// applies.
		if ( issDP.getOnlyContainsUserCerts() && issDP.getOnlyContainsCACerts() ) {
			throw new X509Exception(463 );
		}

		//Set List of reason codes to this list of IDP reason codes
		context.setListReasonCodes(issDP.getReasons());
		
		//Set List of all seen reason codes only when not doing a Delta CRL
		if ( !context.getDeltaCrlFlag() ) {
			context.addSeenReasonCodes( issDP.getReasons() );
		}
		
		// This runs last, so the reason codes are already stored in the context when 464 is
		// thrown.
		if ( issDP.getIndirectCRL() ) {
			//indirect CRLs are not supported
			throw new X509Exception(464);
		}
		
	}
}
