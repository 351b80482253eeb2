/*
 * Handles the memory alarms of the place's MonitoringManager, which routes only plain
 * MonitoringManagerEvent objects to this handler; the constructor registers it, so creating it is
 * enough. Alarms alternate per agent: an unmarked agent is marked and slowed down, and a marked
 * one is unmarked and killed.
 */
package SOMA.resourceManagement;

import SOMA.agent.AgentWorker;
import SOMA.gui.Debug;

import java.util.HashSet;
import java.util.Hashtable;

import res.NetworkInfo;
import res.ProcessInfo;

/** Gestisce gli allarmi di memoria di un MonitoringManager: al primo allarme abbassa di uno la
 * priorita` del thread e del ThreadGroup dell'agente, al successivo lo uccide.
 */
public class MemAlarmsHandler implements MonitoringManagerListener {
  PlaceResourceManager prm;
  HashSet badAgents = new HashSet();
  Hashtable alarmsTab = new Hashtable();
  int alarmsNum = 0;

  public MemAlarmsHandler(PlaceResourceManager prm) {
    this.prm = prm;
    prm.monitoringManager.addMonitoringManagerListener(this);
  }

  public void alarm(MonitoringManagerEvent e) {
    // Every alarm is recorded and counted, even one for an agent whose worker has already gone.
    alarmsTab.put(e.info.agID, e.info);
    alarmsNum++;
    AgentWorker aw = prm.env.agentManager.agentWorkerStore.getWorker(e.info.agID);
    if (aw == null) {
      Debug.outln("MemAlarmsHandler: alarm -> " + e.info.agID + " già eliminato, non propago l'allarme");
      return;
    }
    // add returns true only if the agent was unmarked; each priority drops one step but never
    // below Thread.MIN_PRIORITY, so 5 becomes 4 and 1 stays 1.
    if (badAgents.add(e.info.agID)) {
      int priority = e.info.thread.getPriority();
      if (priority > Thread.MIN_PRIORITY) e.info.thread.setPriority(priority - 1);
      int maxPriority = aw.agentThreadGroup.getMaxPriority();
      if (maxPriority > Thread.MIN_PRIORITY) aw.agentThreadGroup.setMaxPriority(maxPriority - 1);
    } else {
      badAgents.remove(e.info.agID);
      // The check and the insert run under the table's lock, so an agent already listed there is
      // not killed twice.
      synchronized (prm.killedAgents) {
        if (prm.killedAgents.containsKey(e.info.agID)) return;
        prm.killedAgents.put(e.info.agID, e.info);
      }
      aw.kill();
    }
  }

  public String toString() {
    return "MemAlarmsHandler";
  }

  public void update(AgentInfo[] ia) {}
  public void update(NetworkInfo ni) {}
  public void update(ProcessInfo[] pia) {}
}
