/*
 * Stand-in for SOMA.agent.mobility.AgentPositionStore of the mobile-agent platform's core (a host
 * program in no folder): where the agents born at a place are now.
 */
package SOMA.agent.mobility;

import SOMA.naming.AgentID;
import SOMA.naming.PlaceID;

import java.io.PrintStream;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class AgentPositionStore implements Serializable {
  final Hashtable positions = new Hashtable();

  public synchronized void put(AgentID agent, PlaceID place) {
    positions.put(agent, place);
  }

  public synchronized PlaceID get(AgentID agent) {
    return (PlaceID) positions.get(agent);
  }

  public synchronized PlaceID remove(AgentID agent) {
    return (PlaceID) positions.remove(agent);
  }

  /** the agents born here */
  public synchronized AgentID[] cheElencoAgenti() {
    return (AgentID[]) positions.keySet().toArray(new AgentID[0]);
  }

  public synchronized void printPositions(PrintStream out) {
    for (Iterator it = positions.entrySet().iterator(); it.hasNext();) {
      Map.Entry e = (Map.Entry) it.next();
      out.println("  " + e.getKey() + " --> " + e.getValue());
    }
  }

  public synchronized String toString() {
    return positions.toString();
  }
}
