// Stand-in for the crypto toolkit's iaik.pkcs.PKCSParsingException: a PKCS structure that doesn't
// parse.
package iaik.pkcs;

public class PKCSParsingException extends PKCSException {
  public PKCSParsingException(String message) {
    super(message);
  }
}
