/*
 * Stand-in for SOMA.agent.mobility.SystemAgentPacket of the mobile-agent platform's core (a host
 * program in no folder): an agent whose class is on the class path, packed as its serialized
 * state and restored through the system class loader.
 */
package SOMA.agent.mobility;

import SOMA.Environment;
import SOMA.agent.Agent;
import SOMA.naming.AgentID;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SystemAgentPacket implements AgentPacket {
  private final AgentID agentID;
  private final byte[] packet;

  public SystemAgentPacket(Agent agent) {
    agentID = agent.getID();
    byte[] tmp = null;
    try {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bytes);
      out.writeObject(agent);
      out.close();
      tmp = bytes.toByteArray();
    } catch (Exception e) {
      e.printStackTrace();
    }
    packet = tmp;
  }

  public AgentID getAgentID() {
    return agentID;
  }

  public Agent getAgent(Environment env) {
    try {
      return (Agent) new ObjectInputStream(new ByteArrayInputStream(packet)).readObject();
    } catch (Exception e) {
      e.printStackTrace(env.err);
      return null;
    }
  }

  public String toString() {
    return "[SystemAgentPacket " + agentID + "]";
  }
}
