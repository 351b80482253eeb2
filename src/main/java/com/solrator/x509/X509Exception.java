package com.solrator.x509;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 *  This class encapsulates the exception thrown by the X509 processor.
 *  The exception holds a code plus an optional text associated with the exception.
 *  X509ExceptionBundle specifies error message text associated with code.
 *  As appropriate, a detail String can be supplied for additional
 *  information.
 *
 */
public class X509Exception extends Exception {

  // x509 path exceptions
  public static final int X509_NO_PATH                      = 100;
  /**
   * Each code's decimal form is the key of its message in X509ExceptionBundle. A new constant
   * needs a matching entry there.
   */
  public static final int X509_PATH_INVALID_ORDER           = 101;
  public static final int X509_PATH_TOO_LONG                = 102;
  public static final int X509_PATH_POLICY_OIDS             = 103;
  /**
   * Two constants share this line; both still need bundle entries.
   */
  public static final int X509_NAMING_EXCEPTION             = 104; public static final int X509_LDAP_EXCEPTION               = 105;

  // general certificate exceptions
  public static final int CERT_UNKNOWN_EXTENSION            = 200;
  public static final int CERT_SIGNATURE_INVALID            = 201;
  public static final int CERT_ONLY_VERSION_3               = 202;
  public static final int CERT_NOT_VALID_YET                = 203;
  public static final int CERT_EXPIRED                      = 204;
  public static final int CERT_REVOKED                      = 205;
  public static final int CERT_ONLY_IAIK                    = 206;
  public static final int CERT_NOT_FOUND                    = 207;
  public static final int CERT_PRIVATE_KEY_EXPORT           = 208;
  public static final int CERT_INVALID_ISSUER               = 220;
  public static final int CERT_INVALID_SUBJECT              = 221;
  public static final int CERT_INVALID_NOTBEFORE            = 222;
  public static final int CERT_INVALID_NOTAFTER             = 223;

  // crl exceptions
  public static final int CRL_NOT_FOUND                     = 300;
  public static final int CRL_UNKNOWN_EXTENSION             = 301;
  public static final int CRL_SIGNATURE_INVALID             = 302;
  public static final int CRL_THIS_UPDATE                   = 303;
  public static final int CRL_NEXT_UPDATE                   = 304;
  public static final int CRL_WRONG_ISSUER                  = 305;
  public static final int CRL_INVALID_ISSUER                = 320;
  public static final int CRL_INVALID_THISUPDATE            = 321;
  public static final int CRL_INVALID_NEXTUPDATE            = 322;
  public static final int CRL_INVALID_CERTIFICATE_ISSUER    = 323;
  public static final int CRL_MISSING_KEYCOMPROMISE         = 350;
  public static final int CRL_MISSING_CACOMPROMISE          = 351;
  public static final int CRL_MISSING_AFFILIATIONCHANGED    = 352;
  public static final int CRL_MISSING_SUPERSEDED            = 353;
  public static final int CRL_MISSING_CESSATIONOFOPERATION  = 354;
  public static final int CRL_MISSING_CERTIFICATEHOLD       = 355;

  // x509 extension exceptions
  public static final int EXT_BASICCONSTRAINTS_NOT_CA       = 410;
  public static final int EXT_BASICCONSTRAINTS_NOT_CRITICAL = 411;
  public static final int EXT_KEYUSAGE_NO_CERTSIGN          = 420;
  public static final int EXT_KEYUSAGE_NO_CRLSIGN           = 421;
  public static final int EXT_AKI_MISSING_PREVIOUS_INFO     = 430;
  public static final int EXT_AKI_MISMATCH_ISSUER_NAME      = 431;
  public static final int EXT_AKI_MISMATCH_SERIAL_NUMBER    = 432;
  public static final int EXT_AKI_MISMATCH_KEY_IDENTIFIER   = 433;
  public static final int EXT_NAMECONSTRAINT_NOMATCH        = 440;
  public static final int EXT_CRLDISTRIBTUIONPOINTS_INVALID = 450;
  public static final int EXT_IDP_MISMATCH                  = 460;
  public static final int EXT_IDP_ONLY_SUBSCRIBER_CERTS     = 461;
  public static final int EXT_IDP_ONLY_CA_CERTS             = 462;
  public static final int EXT_IDP_INVALID_ONLYCONTAINS      = 463;
  public static final int EXT_IDP_INDIRECT_CRLS             = 464;

  private int number;
  private String detail;
  /**
   * The locale is fixed when the class loads. A later Locale.setDefault does not change message
   * language.
   */
  static private Locale locale = null;
  static private ResourceBundle bundle = null;

  static {
    locale = Locale.getDefault();
    // If the bundle cannot be found, getBundle throws during static initialisation. The class then
    // becomes unusable with ExceptionInInitializerError.
    bundle = ResourceBundle.getBundle("com.solrator.x509.X509ExceptionBundle", locale);
  }

  /**
   *  Construct exception with just a number.
   *
   *  @param   number       number associated with error code.
   */
  public X509Exception(int number) {
    // With no detail, getMessage returns only the code's text.
    this.number = number;
  }

  /**
   *  Construct exception with a number and associated details.
   *
   *  @param   number       number associated with error code.
   *  @param   detail       details associated with the error.
   */
  public X509Exception(int number, String detail) {
    this.number = number;
    this.detail = detail;
  }

  /**
   * The number is locale independent, so callers should branch on it rather than on message text.
   */
  public int getNumber() {
    return number;
  }

  /**
   *  Return the message for the exception.
   *
   *  @return The exception message.
   */
  public String getMessage() {
    StringBuffer buff = new StringBuffer();
    // An unknown number makes getString throw MissingResourceException from getMessage itself.
    buff.append(bundle.getString(String.valueOf(number)));
    if (detail != null) {
      buff.append("\n");
      // The "detail" entry supplies the prefix, including its trailing space.
      buff.append(bundle.getString("detail") + detail);
    }
    return (buff.toString());
  }

}
