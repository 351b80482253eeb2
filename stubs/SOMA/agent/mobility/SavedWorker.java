/*
 * Stand-in for SOMA.agent.mobility.SavedWorker of the mobile-agent platform's core (a host program
 * in no folder): an agent packed to be saved to disk, with whether it was running; restoring gives
 * it a new worker at the place and starts it again if it ran, and names it.
 */
package SOMA.agent.mobility;

import SOMA.Environment;
import SOMA.agent.AgentWorker;
import SOMA.naming.AgentID;
import SOMA.network.connection.Daemon;

import java.io.Serializable;

public class SavedWorker implements Serializable {
  final AgentPacket packet;
  final boolean running;

  public SavedWorker(AgentWorker w, Environment env) {
    packet = env.agentManager.packAgent(w.agent);
    running = w.getStatus() == Daemon.ON;
  }

  /** the restored agent's name */
  public AgentID restoreWorker(Environment env) throws Exception {
    AgentWorker w = env.agentManager.createWorker(packet.getAgent(env));
    if (running) w.start();
    return w.agent.getID();
  }

  public String toString() {
    return "[SavedWorker " + packet + "]";
  }
}
