// Stand-in for the crypto toolkit's iaik.asn1.CodingException: an ASN.1 encoding or parsing failure.
package iaik.asn1;

public class CodingException extends Exception {
  public CodingException(String message) {
    super(message);
  }
}
