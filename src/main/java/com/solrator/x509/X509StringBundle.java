/*
 * Supplies the English labels used when certificate and CRL details are printed, looked up by key
 * through the standard resource bundle mechanism.
 */
package com.solrator.x509;

import java.util.ListResourceBundle;

public class X509StringBundle extends ListResourceBundle {
	/**
	 * Each row pairs a lookup key with its text; the colon and trailing space are built into the
	 * text.
	 */
	static final Object[][] contents = {
		{"issuer",                        "Issuer: "},
		{"subject",                       "Subject: "},
		{"revoked on",                    "Revoked on: "},
		{"reason code",                   "Reason code: "},
		{"not supported",                 " (note: this reason not supported on this CRL)"},
		{"instruction code",              "Instruction code: "},
		{"invalidity date",               "Invalidity date: "},
	};

	public Object[][] getContents(){
		return contents;
	}
}
