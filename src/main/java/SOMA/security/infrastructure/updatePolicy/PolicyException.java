/*
 * Checked exception whose text is kept only in the public field s.
 */
package SOMA.security.infrastructure.updatePolicy;

public class PolicyException extends Exception {

  public String s;

  public PolicyException( String msg ){
    s = msg;
  }
}
