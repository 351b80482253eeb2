/*
 * Stand-in for SOMA.agent.mobility.AgentPacket of the mobile-agent platform's core (a host program
 * in no folder): an agent packed to travel, restored at a place.
 */
package SOMA.agent.mobility;

import SOMA.Environment;
import SOMA.agent.Agent;
import SOMA.naming.AgentID;

import java.io.Serializable;

public interface AgentPacket extends Serializable {
  Agent getAgent(Environment env);

  AgentID getAgentID();
}
