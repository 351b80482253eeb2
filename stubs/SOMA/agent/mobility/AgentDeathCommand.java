/*
 * Stand-in for SOMA.agent.mobility.AgentDeathCommand of the mobile-agent platform's core (a host
 * program in no folder): tells an agent's home place that the agent died.
 */
package SOMA.agent.mobility;

import SOMA.naming.AgentID;
import SOMA.network.connection.Command;

public class AgentDeathCommand extends Command {
  final AgentID agent;

  public AgentDeathCommand(AgentID agent) {
    this.agent = agent;
  }

  public void run() {
    env.agentManager.agentDeath(agent);
  }

  public String toString() {
    return "[AgentDeathCommand " + agent + "]";
  }
}
