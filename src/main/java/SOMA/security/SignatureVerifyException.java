/*
 * Signals a failed signature check, keeping its text in field s.
 */
package SOMA.security;

public class SignatureVerifyException extends ClassNotFoundException {
  public String s;

  public SignatureVerifyException(String s) {
    this.s=s;
  }
}
