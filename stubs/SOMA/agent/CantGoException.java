/*
 * Stand-in for SOMA.agent.CantGoException of the mobile-agent platform's core (a host program in
 * no folder): an agent could not move.
 */
package SOMA.agent;

public class CantGoException extends Exception {
  public CantGoException(String msg) {
    super(msg);
  }
}
