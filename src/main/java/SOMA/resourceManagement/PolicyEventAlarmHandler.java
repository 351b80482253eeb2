/*
 * Handles each alarm from the monitoring manager by printing a notice and dispatching a
 * CpuAlarmEvent named after the place's domain through the manager's event-dispatcher connection.
 * It keeps no per-agent state and ignores the reading callbacks.
 */
package SOMA.resourceManagement;

import SOMA.EventService.es.CpuAlarmEvent;
import SOMA.agent.AgentWorker;
import SOMA.gui.Debug;

import java.util.HashSet;
import java.util.Hashtable;

import welletor.jedi.EDConnectionException;

import res.NetworkInfo;
import res.ProcessInfo;

public class PolicyEventAlarmHandler implements MonitoringManagerListener
{
  PlaceResourceManager prm;
  HashSet badAgents = new HashSet();
  Hashtable alarmsTab = new Hashtable();
  int alarmsNum = 0;

  public PolicyEventAlarmHandler(PlaceResourceManager prm)
  {
    this.prm = prm;

    prm.monitoringManager.addMonitoringManagerListener((MonitoringManagerListener)this);
      // registro il PolicyEventAlarmHandler come listener degli eventi generati dal MonitoringManager
  }

  public void alarm(MonitoringManagerEvent AE)
  {
	  System.out.println("ALLARME SCATENATO DA PolicyEventAlarmHandler.java");
	  
		  // Forza l'invio del messaggio di allarme
		  try
	         {     
	        	 // Needs conn and dominio, so connectPlaceResourceManager must have run; dispatch
	        	 // errors are logged and the alarm is otherwise dropped.
	        	 prm.conn.dispatch(new CpuAlarmEvent (prm.dominio.toString()+"MonitoringService",20,"plus","21"));    
	         }
	      catch  (EDConnectionException exc) 
	      {
	        Debug.outln("ERRORE nel dispatching del Monitor Service"+exc);
	      }
  }


  /**
   * Empty, and alarm never calls either strike method, so badAgents, alarmsTab and alarmsNum keep
   * their initial values.
   */
  public void firstAlarm(EventInfo info, AgentWorker worker)
  {
	  
  }


  public void secondAlarm(EventInfo info, AgentWorker worker)
  {
	  
	  
  }


  public String toString() { return "PolicyEventAlarmsHandler"; }


  public void update(NetworkInfo nInfo) { }

  public void update(AgentInfo[] aInfo) { }

  public void update(ProcessInfo[] pInfo) { }
}
