// Stand-in for the crypto toolkit's iaik.x509.X509ExtensionInitException: an extension whose value
// doesn't parse.
package iaik.x509;

public class X509ExtensionInitException extends X509ExtensionException {
  public X509ExtensionInitException(String message) {
    super(message);
  }
}
