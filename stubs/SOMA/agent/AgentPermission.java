/*
 * Stand-in for SOMA.agent.AgentPermission of the mobile-agent platform's core (a host program in
 * no folder): a named permission of agent code, such as "Environment".
 */
package SOMA.agent;

import java.security.BasicPermission;

public class AgentPermission extends BasicPermission {
  public AgentPermission(String name) {
    super(name);
  }
}
