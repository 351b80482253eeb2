/*
 * Stand-in for SOMA.naming.NameException of the mobile-agent platform's core (a host program in no
 * folder): a name that is not the path of a place or an agent.
 */
package SOMA.naming;

public class NameException extends Exception {
  public NameException(String msg) {
    super(msg);
  }
}
