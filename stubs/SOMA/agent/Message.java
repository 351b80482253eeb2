/*
 * Stand-in for SOMA.agent.Message of the mobile-agent platform's core (a host program in no
 * folder): a message from one agent to another.
 */
package SOMA.agent;

import SOMA.naming.AgentID;

import java.io.Serializable;

public class Message implements Serializable {
  public final Object message;
  public final AgentID from;
  public final AgentID to;

  public Message(Object message, AgentID from, AgentID to) {
    this.message = message;
    this.from = from;
    this.to = to;
  }

  public String toString() {
    return "[Message from " + from + " to " + to + ": " + message + "]";
  }
}
