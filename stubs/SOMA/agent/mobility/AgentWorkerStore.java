/*
 * Stand-in for SOMA.agent.mobility.AgentWorkerStore of the mobile-agent platform's core (a host
 * program in no folder): the workers of the agents that are at a place, by agent.
 */
package SOMA.agent.mobility;

import SOMA.Environment;
import SOMA.agent.AgentWorker;
import SOMA.naming.AgentID;

import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class AgentWorkerStore {
  final Hashtable workers = new Hashtable();

  public synchronized void putWorker(AgentWorker w) {
    workers.put(w.agent.getID(), w);
  }

  public synchronized AgentWorker getWorker(AgentID id) {
    return (AgentWorker) workers.get(id);
  }

  public synchronized AgentWorker removeWorker(AgentID id) {
    return (AgentWorker) workers.remove(id);
  }

  /** the agents at the place */
  public synchronized AgentID[] getAgentIDs() {
    return (AgentID[]) workers.keySet().toArray(new AgentID[0]);
  }

  public synchronized int workersNumber() {
    return workers.size();
  }

  public synchronized void printWorkers(PrintStream out) {
    int i = 1;
    for (Iterator it = workers.values().iterator(); it.hasNext(); i++)
      out.println("  " + i + ") " + it.next());
  }

  /** the workers packed to be saved */
  public synchronized List saveWorkers(Environment env) {
    List list = new LinkedList();
    for (Iterator it = workers.values().iterator(); it.hasNext();)
      list.add(new SavedWorker((AgentWorker) it.next(), env));
    return list;
  }
}
