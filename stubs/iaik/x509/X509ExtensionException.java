// Stand-in for the crypto toolkit's iaik.x509.X509ExtensionException: an extension that can't be
// read or made.
package iaik.x509;

public class X509ExtensionException extends Exception {
  public X509ExtensionException(String message) {
    super(message);
  }
}
