/*
 * Checked exception whose text is kept only in the public field s.
 */
package SOMA.security.utility;

public class ControlPasswordException extends Exception {

  public String s;

  public ControlPasswordException( String str ){
    s = str;
  }

}
