/*
 * Reacts to CPU alarms from the place's monitoring manager with a two-step escalation per agent.
 * Each alarm is stored in alarmsTab and counted, then the agent's worker is looked up. An agent
 * not yet in badAgents gets its thread priority and its thread group's maximum priority lowered by
 * one and is marked there. A marked agent is unmarked, recorded in the place's killedAgents table
 * and killed. The handler registers itself when built and ignores the periodic update callbacks.
 */
package SOMA.resourceManagement;

import SOMA.agent.AgentWorker;
import SOMA.gui.Debug;

import java.util.HashSet;
import java.util.Hashtable;

import res.NetworkInfo;
import res.ProcessInfo;

/** Questa classe permette ad un particolare MonitoringManager
 * la segnalazione/gestione degli allarmi relativi al consumo di CPU.
 * Implementa MonitoringManagerListener.
 */
public class CpuAlarmsHandler implements MonitoringManagerListener {
  PlaceResourceManager prm;
  /**
   * Agents that have had one alarm and wait for the next; membership alone decides whether alarm
   * calls firstAlarm or secondAlarm.
   */
  HashSet badAgents = new HashSet();
  /**
   * Latest event per agent ID; a new alarm for the same agent replaces the earlier entry.
   */
  Hashtable alarmsTab = new Hashtable();
  int alarmsNum = 0;

  public CpuAlarmsHandler(PlaceResourceManager prm) {
    this.prm = prm;
    // Registering here means building the handler is enough for it to start receiving alarms.
    prm.monitoringManager.addMonitoringManagerListener(this);
  }

  /* Nella implementazione corrente degli alarm handler la gestione degli allarmi
 * e` molto semplice: al primo allarme abbassa di uno la priorita` del thread
 * e del ThreadGroup dell'agente, mentre uccide l'agente al successivo allarme.
 */
  public void alarm(MonitoringManagerEvent e) {
    AgentWorker aw = null;
    try {
      // A null worker means the agent is no longer known, so only a log line follows; any
      // exception in this method is caught below and only logged.
      aw = prm.env.agentManager.agentWorkerStore.getWorker(e.info.agID);
      alarmsTab.put(e.info.agID, e.info);
      Debug.outln("CpuAlarmsHandler: alarm -> " + alarmsTab.get(e.info.agID) + " inserito in alarmsTab");
      alarmsNum += 1;
      Debug.outln("CpuAlarmsHandler: alarm -> alarmsNum = " + alarmsNum);
      if (aw != null) {
        Debug.outln("CpuAlarmsHandler: alarm -> ThreadGroup dell'agente che ha prodotto l'allarme: " + e.info.agID);
        Debug.outln("CpuAlarmsHandler: alarm -> ThreadGroup dell'agentWorker recuperato: " + aw.agentThreadGroup.getName());
        if (!badAgents.contains(e.info.agID))
          firstAlarm(e.info, aw);
        else
          secondAlarm(e.info, aw);
      }
      else
        Debug.outln("CpuAlarmsHandler: alarm -> " + e.info.agID + " già eliminato, non propago l'allarme");
    }
    catch (Exception ex) {
      Debug.outln(ex.toString());
      Debug.outln("CpuAlarmsHandler: thread morto prima o durante l'esecuzione di alarm");
    }
  }

  public void firstAlarm(EventInfo info, AgentWorker aw) {
    Debug.outln("CpuAlarmsHandler: firstAlarm -> inizio");
    try {
      Thread.yield();
      Debug.outln("CpuAlarmsHandler: firstAlarm -> yield su " + info.thread.getName());
      Debug.outln("CpuAlarmsHandler: firstAlarm -> priority di " + info.thread.getName() + ": " + info.thread.getPriority());
      int priority = info.thread.getPriority();
      // Priority drops only down to Thread.MIN_PRIORITY (1), since setPriority rejects lower
      // values: a thread at 5 goes to 4, one at 1 stays at 1.
      if (priority > Thread.MIN_PRIORITY)
        info.thread.setPriority(priority - 1);
      Debug.outln("CpuAlarmsHandler: firstAlarm -> priority di " + info.thread.getName() + " abbassata : " + info.thread.getPriority());

      Debug.outln("CpuAlarmsHandler: firstAlarm -> Max priority dell'agentThreadGroup: " + aw.agentThreadGroup.getMaxPriority());
      int maxPriority = aw.agentThreadGroup.getMaxPriority();
      if (maxPriority > Thread.MIN_PRIORITY)
        aw.agentThreadGroup.setMaxPriority(maxPriority - 1);
      Debug.outln("CpuAlarmsHandler: firstAlarm -> Max priority dell'agentThreadGroup abbassata: " + aw.agentThreadGroup.getMaxPriority());

      if (badAgents.add(info.agID))
        Debug.outln("CpuAlarmsHandler: firstAlarm -> " + info.agID + " inserito in badAgents");
      else
        Debug.outln("CpuAlarmsHandler: firstAlarm -> problemi nell'inserimento di " + info.agID + " in badAgents");
    }
    catch (Exception ex) {
      Debug.outln(ex.toString());
      Debug.outln("CpuAlarmsHandler: thread morto prima o durante l'esecuzione di firstAlarm");
    }
  }

  public void secondAlarm(EventInfo info, AgentWorker aw) {
    Debug.outln("CpuAlarmsHandler: secondAlarm -> inizio");
    // Unmarking means that, if the worker is still found on a later alarm, the agent starts over
    // at firstAlarm.
    if (badAgents.remove(info.agID))
      Debug.outln("CpuAlarmsHandler: secondAlarm -> O.K. " + info.agID + " rimosso da badAgents");
    else
      Debug.outln("CpuAlarmsHandler: secondAlarm -> problemi nella rimozione di " + info.agID + " da badAgents");
    // killedAgents lives in prm and is shared with any other handler built on the same prm, so
    // this check stops an agent already recorded there from being killed again.
    if (!prm.killedAgents.containsKey(info.agID)) {
      synchronized (prm.killedAgents) {
        prm.killedAgents.put(info.agID, info);
      }
      if (prm.killedAgents.containsKey(info.agID))
        Debug.outln("CpuAlarmsHandler: secondAlarm -> O.K. " + info.agID + " inserito in killedAgents");
      else
        Debug.outln("CpuAlarmsHandler: secondAlarm -> problemi nell'inserimento di " + info.agID + " in killedAgents");
      aw.kill();
      Debug.outln("CpuAlarmsHandler: secondAlarm -> " + info.agID + " killed (forse)");
    }
    else
      Debug.outln("CpuAlarmsHandler: secondAlarm -> agente già eliminato");
  }

  public String toString() {
    return "CpuAlarmsHandler";
  }

  /**
   * The periodic monitoring updates are not used; this handler acts only through alarm.
   */
  public void update(AgentInfo[] ia) {};
  public void update(NetworkInfo ni) {};
  public void update(ProcessInfo[] pia) {};
}
