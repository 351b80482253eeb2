/*
 * Stand-in for SOMA.agent.mobility.AgentPositionUpdateCommand of the mobile-agent platform's core
 * (a host program in no folder): tells an agent's home place where the agent is now.
 */
package SOMA.agent.mobility;

import SOMA.naming.AgentID;
import SOMA.naming.PlaceID;
import SOMA.network.connection.Command;

public class AgentPositionUpdateCommand extends Command {
  final AgentID agent;
  final PlaceID place;

  public AgentPositionUpdateCommand(AgentID agent, PlaceID place) {
    this.agent = agent;
    this.place = place;
  }

  public void run() {
    env.agentManager.agentPositionStore.put(agent, place);
  }

  public String toString() {
    return "[AgentPositionUpdateCommand " + agent + " at " + place + "]";
  }
}
