// Stand-in for the crypto toolkit's iaik.pkcs.PKCSException: a PKCS structure that can't be made,
// read or verified.
package iaik.pkcs;

public class PKCSException extends Exception {
  public PKCSException(String message) {
    super(message);
  }
}
