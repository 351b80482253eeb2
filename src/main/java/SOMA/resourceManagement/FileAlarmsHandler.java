/*
 * Reacts to file-operation alarms from the place's monitoring manager with a two-step escalation
 * per agent. Each alarm is stored in alarmsTab and counted, then the agent's worker is looked up.
 * On the first alarm the agent's thread priority and its thread group's maximum priority are
 * lowered by one and the agent is marked in badAgents. On the next alarm the agent is unmarked,
 * recorded in the place's killedAgents table and killed. Only alarm does work; the update
 * callbacks are empty.
 */
package SOMA.resourceManagement;

import SOMA.agent.AgentWorker;
import SOMA.gui.Debug;

import java.util.HashSet;
import java.util.Hashtable;

import res.NetworkInfo;
import res.ProcessInfo;

/** Questa classe permette ad un particolare MonitoringManager
 * la segnalazione/gestione degli allarmi relativi alle operazioni su file.
 * Implementa MonitoringManagerListener.
 */
public class FileAlarmsHandler implements MonitoringManagerListener {
  PlaceResourceManager prm;
  /**
   * Agents that have already had one file alarm; alarm picks firstAlarm or secondAlarm by checking
   * this set.
   */
  HashSet badAgents = new HashSet();
  /**
   * Last event per agent ID, overwritten on each alarm for the same agent; alarmsNum counts every
   * alarm received, including repeats.
   */
  Hashtable alarmsTab = new Hashtable();
  int alarmsNum = 0;

  public FileAlarmsHandler(PlaceResourceManager prm) {
    this.prm = prm;
    // Subscribing in the constructor is what links the handler to the monitoring manager.
    prm.monitoringManager.addMonitoringManagerListener(this);
  }

  /* Nella implementazione corrente degli alarm handler la gestione degli allarmi
 * e` molto semplice: al primo allarme abbassa di uno la priorita` del thread
 * e del ThreadGroup dell'agente, mentre uccide l'agente al successivo allarme.
 */
  public void alarm(MonitoringManagerEvent e) {
    AgentWorker aw = null;
    try {
      // When no worker is found the alarm is only logged; exceptions thrown anywhere here are
      // caught and logged rather than passed back to the caller.
      aw = prm.env.agentManager.agentWorkerStore.getWorker(e.info.agID);
      alarmsTab.put(e.info.agID, e.info);
      Debug.outln("FileAlarmsHandler: alarm -> " + alarmsTab.get(e.info.agID) + " inserito in alarmsTab");
      alarmsNum += 1;
      Debug.outln("FileAlarmsHandler: alarm -> alarmsNum = " + alarmsNum);
      if (aw != null) {
        Debug.outln("FileAlarmsHandler: alarm -> ThreadGroup dell'agente che ha prodotto l'allarme: " + e.info.agID);
        Debug.outln("FileAlarmsHandler: alarm -> ThreadGroup dell'agentWorker recuperato: " + aw.agentThreadGroup.getName());
        if (!badAgents.contains(e.info.agID))
          firstAlarm(e.info, aw);
        else
          secondAlarm(e.info, aw);
      }
      else
        Debug.outln("FileAlarmsHandler: alarm -> " + e.info.agID + " già eliminato, non propago l'allarme");
    }
    catch (Exception ex) {
      Debug.outln(ex.toString());
      Debug.outln("FileAlarmsHandler: thread morto prima o durante l'esecuzione di alarm");
    }
  }

  public void firstAlarm(EventInfo info, AgentWorker aw) {
    Debug.outln("FileAlarmsHandler: firstAlarm -> inizio");
    try {
      Thread.yield();
      Debug.outln("FileAlarmsHandler: firstAlarm -> yield su " + info.thread.getName());
      Debug.outln("FileAlarmsHandler: firstAlarm -> priority di " + info.thread.getName() + ": " + info.thread.getPriority());
      int priority = info.thread.getPriority();
      // Never goes below Thread.MIN_PRIORITY (1), because setPriority would reject it: a thread at
      // 3 becomes 2, one already at 1 is left unchanged.
      if (priority > Thread.MIN_PRIORITY)
        info.thread.setPriority(priority - 1);
      Debug.outln("FileAlarmsHandler: firstAlarm -> priority di " + info.thread.getName() + " abbassata : " + info.thread.getPriority());

      Debug.outln("FileAlarmsHandler: firstAlarm -> Max priority dell'agentThreadGroup: " + aw.agentThreadGroup.getMaxPriority());
      int maxPriority = aw.agentThreadGroup.getMaxPriority();
      // Lowering the group maximum also limits later priority raises and new threads in the
      // agent's group, again no lower than 1.
      if (maxPriority > Thread.MIN_PRIORITY)
        aw.agentThreadGroup.setMaxPriority(maxPriority - 1);
      Debug.outln("FileAlarmsHandler: firstAlarm -> Max priority dell'agentThreadGroup abbassata: " + aw.agentThreadGroup.getMaxPriority());

      if (badAgents.add(info.agID))
        Debug.outln("FileAlarmsHandler: firstAlarm -> " + info.agID + " inserito in badAgents");
      else
        Debug.outln("FileAlarmsHandler: firstAlarm -> problemi nell'inserimento di " + info.agID + " in badAgents");
    }
    catch (Exception ex) {
      Debug.outln(ex.toString());
      Debug.outln("FileAlarmsHandler: thread morto prima o durante l'esecuzione di firstAlarm");
    }
  }

  public void secondAlarm(EventInfo info, AgentWorker aw) {
    Debug.outln("FileAlarmsHandler: secondAlarm -> inizio");
    // After removal, a further alarm for an agent whose worker still exists goes back to
    // firstAlarm.
    if (badAgents.remove(info.agID))
      Debug.outln("FileAlarmsHandler: secondAlarm -> O.K. " + info.agID + " rimosso da badAgents");
    else
      Debug.outln("FileAlarmsHandler: secondAlarm -> problemi nella rimozione di " + info.agID + " da badAgents");
    // The table is held by prm and shared with other handlers using the same prm, so an agent
    // already recorded there is not killed a second time.
    if (!prm.killedAgents.containsKey(info.agID)) {
      synchronized (prm.killedAgents) {
        prm.killedAgents.put(info.agID, info);
      }
      if (prm.killedAgents.containsKey(info.agID))
        Debug.outln("FileAlarmsHandler: secondAlarm -> O.K. " + info.agID + " inserito in killedAgents");
      else
        Debug.outln("FileAlarmsHandler: secondAlarm -> problemi nell'inserimento di " + info.agID + " in killedAgents");
      aw.kill();
      Debug.outln("FileAlarmsHandler: secondAlarm -> " + info.agID + " killed (forse)");
    }
    else
      Debug.outln("FileAlarmsHandler: secondAlarm -> agente già eliminato");
  }

  public String toString() {
    return "FileAlarmsHandler";
  }

  /**
   * The periodic update callbacks are ignored; this handler reacts only to alarm events.
   */
  public void update(AgentInfo[] ia) {};
  public void update(NetworkInfo ni) {};
  public void update(ProcessInfo[] pia) {};
}
