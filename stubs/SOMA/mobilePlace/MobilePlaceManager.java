/*
 * Stand-in for SOMA.mobilePlace.MobilePlaceManager of the mobile-agent platform's core (a host
 * program in no folder): the agents that wait on a domain for a mobile place to come back. A place
 * is waited for once an agent waits for it and while it does not run.
 */
package SOMA.mobilePlace;

import SOMA.Environment;
import SOMA.naming.AgentID;
import SOMA.naming.PlaceID;
import SOMA.network.NetworkManager;

import java.util.Hashtable;
import java.util.Vector;

public class MobilePlaceManager {
  Environment env;
  /** place -> the agents waiting for it */
  final Hashtable waiting = new Hashtable();

  public MobilePlaceManager(Environment env) {
    this.env = env;
  }

  public synchronized boolean checkWaitCondition(PlaceID place) {
    return waiting.containsKey(place) && !NetworkManager.isRunning(place);
  }

  public synchronized void addWaitingAgent(AgentID agent, PlaceID place) {
    Vector v = (Vector) waiting.get(place);
    if (v == null) waiting.put(place, v = new Vector());
    v.add(agent);
  }
}
