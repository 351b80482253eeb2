/*
 * Supplies the message text that X509Exception.getMessage shows, as a ListResourceBundle loaded by
 * this class's full name under the default locale. Each key is the decimal string of an
 * X509Exception code constant, so code 305 maps to key "305" through String.valueOf, and
 * getMessage prints that entry's text. The "detail" entry is the prefix placed before the optional
 * detail string on a second line; a revoked certificate, for example, gives the text for "205",
 * then a newline, then "Detail: " and the issuer, subject and revocation dates. Any new code
 * constant needs a matching key here, because ResourceBundle.getString throws
 * MissingResourceException for an absent key, and getMessage does not catch it. A locale-specific
 * subclass named with a locale suffix would be picked ahead of this base bundle by the standard
 * ResourceBundle lookup.
 */
package com.solrator.x509;

import java.util.ListResourceBundle;

/**
 * <p>This class provides the resourceBundle for the messages associated with
 * the X509Exception class.</p>
 *
 */
public class X509ExceptionBundle extends ListResourceBundle {
  /**
   * Each item in the bundle is a key-data pair.
   *
   */
  static final Object[][] contents = {
    { "detail",   "Detail: " },
    { "100",
      "No cross-certificate path to target.  Detail contains distinguished name of target." },
    { "101",
      "Incorrect certificate ordering.  Issuer does not match previous subject." },
    { "102",
      "Path length exceeds maximum allowable.  Detail contains maximum path length." },
    { "103",
      "No acceptable policy identifiers are available." },
    { "104",
      "Naming Exception." },
    { "105",
      "LDAP Exception." },
    { "200",
      "Unknown extension encountered." },
    { "201",
      "Certificate signature could not be verified." },
    { "202",
      "Only X509 Version 3 certificates are supported." },
    { "203",
      "Certificate is not valid yet.  Detail contains notBefore date." },
    { "204",
      "Certificate has expired.  Detail contains notAfter date." },
    { "205",
      "Certificate revoked." },
    { "206",
      "Only IAIK X509 Certificates are supported." },
    { "207",
      "Certificate not found.  Detail contains distinguished name of target." },
    { "208",
      "Target certificate indicates that the user's private key is exportable." },
    { "220",
      "Certificate contains a missing or invalid issuer field.  Detail contains issuer." },
    { "221",
      "Certificate contains a missing or invalid subject field.  Detail contains subject." },
    { "222",
      "Certificate contains a missing or invalid notBefore date field." },
    { "223",
      "Certificate contains a missing or invalid notAfter date field." },
    { "300",
      "CRL/ARL not found.  Detail contains distribution point." },
    { "301",
      "Unknown extension encountered.  Detail contains extension." },
    { "302",
      "CRL/ARL signature could not be verified." },
    { "303",
      "CRL/ARL is not valid yet.  Detail contains thisUpdate date." },
    { "304",
      "CRL/ARL has expired.  Detail contains nextUpdate date." },
    { "305",
      "CRL/ARL not issued by expected authority.  Detail contains issuer." },
    { "320",
      "CRL/ARL contains a missing or invalid issuer field.  Detail contains issuer." },
    { "321",
      "CRL/ARL contains a missing or invalid thisUpdate date field." },
    { "322",
      "CRL/ARL contains a missing or invalid nextUpdate date field." },
    { "323",
      "Indirect CRLs/ARLs are not supported in this release." },
    { "350",
      "Missing CRL/ARL for reason: keyCompromise.  Detail contains distribution point." },
    { "351",
      "Missing CRL/ARL for reason: caCompromise.  Detail contains distribution point." },
    { "352",
      "Missing CRL/ARL for reason: affiliationChanged.  Detail contains distribution point." },
    { "353",
      "Missing CRL/ARL for reason: superseded.  Detail contains distribution point." },
    { "354",
      "Missing CRL/ARL for reason: cessationOfOperation.  Detail contains distribution point." },
    { "355",
      "Missing CRL/ARL for reason: certificateHold.  Detail contains distribution point." },
    { "410",
      "Cross certificate not identified as belonging to a CA." },
    { "411",
      "BasicConstraints extension is not marked critical." },
    { "420",
      "Issuer does not have certificate signing key usage permission." },
    { "421",
      "Issuer does not have CRL signing key usage permission." },
    { "430",
      "Cannot test AuthorityKeyIdentifier because previous certificate was missing critical information." },
    { "431",
      "Certificate issuer name does not match expected value.  Detail contains issuer." },
    { "432",
      "Certificate serial number does not match expected value.  Detail contains serial number." },
    { "433",
      "Certificate key identifier does not match expected value.  Detail contains key identifier." },
    { "440",
      "Subject name outside acceptable name space.  Detail contains subject name." },
    { "450",
      "Invalid or missing cRLDistributionPointName.  Detail contains distribution point name." },
    { "460",
      "IssuingDistributionPoint does not match expected location.  Detail contains location." },
    { "461",
      "IssuingDistributionPoint only supports subscriber certificates." },
    { "462",
      "IssuingDistributionPoint only supports CA certificates." },
    { "463",
      "IssuingDistributionPoint flags are inconsistent." },
    { "464",
      "Indirect CRLs/ARLs are not supported in this release." },
  };

  /**
   * Returns the associated contents.
   *
   * @return List a list of key-data pairs
   */
  public Object[][] getContents() {
    // The static array itself is returned, not a copy. ListResourceBundle builds its key lookup
    // from these pairs, so every row must be a two-element array of a String key and its text. A
    // repeated key, or a key that does not match a code's decimal string, leaves that code without
    // its intended message.
    return contents;
  }
}
