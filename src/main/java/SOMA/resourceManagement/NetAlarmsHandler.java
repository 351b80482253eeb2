/*
 * Reacts to each alarm it receives with a two-strike policy per agent. On the first alarm it
 * lowers the priority of the offending thread and the maximum priority of the agent's thread
 * group, then records the agent in badAgents. A further alarm while the agent is still recorded
 * removes it, enters it in the manager's killedAgents table and kills its worker. Every alarm is
 * also stored in alarmsTab and counted in alarmsNum, which PlaceResourceManager exposes through
 * its getters. The handler registers itself in its constructor, so prm.monitoringManager must
 * already exist.
 */
package SOMA.resourceManagement;

import SOMA.agent.AgentWorker;
import SOMA.gui.Debug;

import java.util.HashSet;
import java.util.Hashtable;

import res.NetworkInfo;
import res.ProcessInfo;

public class NetAlarmsHandler implements MonitoringManagerListener
{
  PlaceResourceManager prm;
  HashSet badAgents = new HashSet();
   // agenti che hanno utilizzato risorse di rete oltre la soglia
  Hashtable alarmsTab = new Hashtable();
   // tabella che per ogni agente che ha generato un allarme di rete, memorizza l'informazione relativa all'allarme
   // chiave = agID, valore = EventInfo
  int alarmsNum = 0;
   // numero di allarmi di rete scatenati

  public NetAlarmsHandler(PlaceResourceManager prm)
  {
    this.prm = prm;

    // Needs monitoringManager already built; PlaceResourceManager creates it before any handler
    // for this reason.
    prm.monitoringManager.addMonitoringManagerListener((MonitoringManagerListener)this);
      // registro il NetAlarmsHandler come listener degli eventi generati dal MonitoringManager
  }

  public void alarm(MonitoringManagerEvent AE)
  {
    AgentWorker worker = null;
    try
    {
      // A null worker means the agent is no longer present; the alarm is still recorded and
      // counted below before that check.
      worker = prm.env.agentManager.agentWorkerStore.getWorker(AE.info.agID);
      boolean result = false;
      // Keyed by agent ID, so a later alarm for the same agent replaces the earlier EventInfo
      // while alarmsNum keeps the running total.
      alarmsTab.put(AE.info.agID,AE.info);
      Debug.outln("NetAlarmsHandler: alarm -> " + alarmsTab.get(AE.info.agID) + " inserito in alarmsTab");
      alarmsNum++;
      Debug.outln("NetAlarmsHandler: alarm -> alarmsNum = " + alarmsNum);
      if(worker != null)
      {
        Debug.outln("NetAlarmsHandler: alarm -> ThreadGroup dell'agente che ha prodotto l'allarme: " + AE.info.agID);
        Debug.outln("NetAlarmsHandler: alarm -> ThreadGroup dell'agentWorker recuperato: " + worker.agentThreadGroup.getName());
        // Membership in badAgents picks the strike: agent A's first alarm goes to firstAlarm,
        // which adds A; A's next alarm finds it there and goes to secondAlarm.
        if((result = badAgents.contains(AE.info.agID)) == false)
          firstAlarm(AE.info,worker);
        else
          secondAlarm(AE.info,worker);
      }
      else
        Debug.outln("NetAlarmsHandler: alarm -> " + AE.info.agID + " già eliminato, non propago l'allarme");
    }
    catch(Exception run)
    {
      // Any exception, such as the agent's thread ending mid-call, is only logged; the alarm is
      // dropped and nothing is rethrown to the monitoring manager.
      Debug.outln(run.toString());
      Debug.outln("NetAlarmsHandler: thread morto prima o durante l'esecuzione di alarm");
    }
  }


  public void firstAlarm(EventInfo info,AgentWorker worker)
  {
    Debug.outln("NetAlarmsHandler: firstAlarm -> inizio");
    try
    {
      boolean result;
      Thread.yield();
      Debug.outln("NetAlarmsHandler: firstAlarm -> yield su " + info.thread.getName());
      Debug.outln("NetAlarmsHandler: firstAlarm -> priority di " + info.thread.getName() + ": " + info.thread.getPriority());
      // Lowers the thread one step and never below MIN_PRIORITY: priority 5 becomes 4, priority 1
      // stays 1.
      int oldPrio = info.thread.getPriority();
      if(oldPrio > Thread.MIN_PRIORITY)
        info.thread.setPriority(oldPrio - 1);
        // abbasso la priorità del thread
      Debug.outln("NetAlarmsHandler: firstAlarm -> priority di " + info.thread.getName() + " abbassata : " + info.thread.getPriority());
      Debug.outln("NetAlarmsHandler: firstAlarm -> Max priority dell'agentThreadGroup: " + worker.agentThreadGroup.getMaxPriority());
      // Lowering the group maximum by one also caps the priority that threads of the agent can be
      // given later, not only the current thread.
      int maxPrio = (int) worker.agentThreadGroup.getMaxPriority();
      if(maxPrio > Thread.MIN_PRIORITY)
        worker.agentThreadGroup.setMaxPriority(maxPrio - 1);
        // abbasso la priorità massima del ThreadGroup dell'agente che ha generato l'allarme
      Debug.outln("NetAlarmsHandler: firstAlarm -> Max priority dell'agentThreadGroup abbassata: " + worker.agentThreadGroup.getMaxPriority());
      // add returns false if the agent is already recorded, which is logged but does not stop the
      // method.
      if((result = badAgents.add(info.agID)) == true)
        Debug.outln("NetAlarmsHandler: firstAlarm -> " + info.agID + " inserito in badAgents");
      else
        Debug.outln("NetAlarmsHandler: firstAlarm -> problemi nell'inserimento di " + info.agID + " in badAgents");
    }
    catch(Exception run)
    {
      Debug.outln(run.toString());
      Debug.outln("NetAlarmsHandler: thread morto prima o durante l'esecuzione di firstAlarm");
    }

  }


  public void secondAlarm(EventInfo info,AgentWorker worker)
  {
    Debug.outln("NetAlarmsHandler: secondAlarm -> inizio");
    boolean result = false;
    // Clearing the agent here means a later first-strike path would start from scratch for this
    // ID.
    if((result = badAgents.remove(info.agID)) == true)
      Debug.outln("NetAlarmsHandler: secondAlarm -> O.K. " + info.agID + " rimosso da badAgents");
    else
      Debug.outln("NetAlarmsHandler: secondAlarm -> problemi nella rimozione di " + info.agID + " da badAgents");
    // An agent already in killedAgents is not killed again; the map stores the EventInfo of the
    // alarm that caused the kill.
    if(prm.killedAgents.containsKey(info.agID) == false)
    {
      synchronized(prm.killedAgents)
      {
        prm.killedAgents.put(info.agID, info);
      }
      if((result = prm.killedAgents.containsKey(info.agID)) == true)
        Debug.outln("NetAlarmsHandler: secondAlarm -> O.K. " + info.agID + " inserito in killedAgents");
      else
        Debug.outln("NetAlarmsHandler: secondAlarm -> problemi nell'inserimento di " + info.agID + " in killedAgents");
      // The agent is entered in killedAgents before kill is called, so a concurrent alarm for it
      // takes the "already eliminated" branch.
      worker.kill();
      Debug.outln("NetAlarmsHandler: secondAlarm -> " + info.agID + " killed (forse)");
    }
    else
      Debug.outln("NetAlarmsHandler: secondAlarm -> agente già eliminato");

  }


  public String toString() { return "NetAlarmsHandler"; }


  /**
   * The handler acts only on alarms; the reading callbacks are deliberately empty.
   */
  public void update(NetworkInfo nInfo) { }

  public void update(AgentInfo[] aInfo) { }

  public void update(ProcessInfo[] pInfo) { }
}
