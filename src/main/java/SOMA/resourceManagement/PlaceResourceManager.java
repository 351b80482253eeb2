/*
 * Assembles resource monitoring for one place. The constructor creates the MonitoringManager,
 * publishes it in a placeResourceManager directory of the environment's explorer, and then builds
 * the alarm handlers; the network and policy handlers register with the manager in their
 * constructors, so it must exist first. connectPlaceResourceManager opens an event-dispatcher
 * connection to the host of the place's domain; conn stays null until then, and both the timer
 * thread and the policy handler dispatch through it. The remaining methods are a facade: getters
 * filter or copy the manager's consumption data and read handler alarm counts and tables, while
 * setters forward threshold and polling changes to the manager.
 */
package SOMA.resourceManagement;

import SOMA.Environment;
import SOMA.EventService.JediInterface.SomaConnectionToED;
import SOMA.EventService.es.TimeAlarmEvent;
import SOMA.explorer.DirExplorerItem;
import SOMA.gui.Debug;
import SOMA.naming.AgentID;
import SOMA.naming.PlaceID;
import SOMA.network.connection.DaemonExplorerItem;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

import welletor.jedi.EDConnectionException;
import welletor.jedi.dispatcher.RMIBasedED;

public class PlaceResourceManager
{
  Environment env;
  public MonitoringManager monitoringManager;
  
  PolicyEventAlarmHandler evntAH;
  CpuAlarmsHandler cpuAH;
  MemAlarmsHandler memAH;
  NetAlarmsHandler netAH;
  FileAlarmsHandler fileAH;
  
  public SomaConnectionToED conn;  
  public PlaceID dominio;
  public String IPN;
  
  /**
   * Agent ID to the EventInfo of the alarm that led a handler to kill that agent; handlers check
   * it so an agent is killed at most once.
   */
  Hashtable killedAgents = new Hashtable();

  DirExplorerItem placeResourceManagerDir;
  
  private Thread alarmTimeThread;


  public PlaceResourceManager(Environment env)
  {
    this.env = env;

    // placeResourceManagerDir
    placeResourceManagerDir = new DirExplorerItem("placeResourceManager");
    if(placeResourceManagerDir != null)
      Debug.outln("PlaceResourceManager: creato placeResourceManagerDir");
    else
      Debug.outln("PlaceResourceManager: problemi nella creazione di placeResourceManagerDir");
    env.dir.addItem(placeResourceManagerDir);

    // monitoringManager
    monitoringManager = new MonitoringManager(this);
    placeResourceManagerDir.addItem("monitoringManager",new DaemonExplorerItem(monitoringManager));
    if(monitoringManager != null)
      Debug.outln("PlaceResourceManager: creato monitoringManager");
    else
      Debug.outln("PlaceResourceManager: problemi nella creazione di monitoringManager");

    // Alarms Handlers
    cpuAH = new CpuAlarmsHandler(this);
    memAH = new MemAlarmsHandler(this);
    netAH = new NetAlarmsHandler(this);
    fileAH = new FileAlarmsHandler(this);
    evntAH = new PolicyEventAlarmHandler(this);
    if(cpuAH != null && memAH != null && netAH != null && fileAH != null)
      Debug.outln("PlaceResourceManager: creati gli Alarms Handlers");
    else
      Debug.outln("PlaceResourceManager: problemi nella creazione degli Alarms Handlers");
  }
  
  public void connectPlaceResourceManager ()
  {
	 dominio = env.placeID.getDomainID(); 
     // The dispatcher is reached at the host address of the domain's place on the default RMI
     // dispatcher port.
     IPN = env.placeNameService.getPlace(dominio).host.getHostAddress();
     conn = new SomaConnectionToED(IPN,RMIBasedED.DEFAULT_PORT,false);
     try
       {
         // If opening fails the error is only logged and conn keeps the unopened connection, so
         // later dispatch calls surface the failure.
         conn.open();
         
       }
	 catch (EDConnectionException exc) 
	 	{ Debug.outln("EDConnectionException : "+exc.toString());}
  }
  
  

  public Threshold getConsumptionThresholds()
  { return monitoringManager.threshold; }

  public int getPollingTime()
  { return monitoringManager.pollingTime; }

  /**
   * Collects every recorded entry for the given agent; returns null, not an empty array, when
   * there is none.
   */
  public AgentInfo[] getAgentTotConsumptions (AgentID agID)
  {
    int num = 0;
    LinkedList list = new LinkedList();
    AgentInfo aInfo = new AgentInfo();
    AgentInfo temp = null;
    AgentInfo[] ret;
    for(Iterator i = monitoringManager.agentsTotConsumptions.iterator(); i.hasNext();)
      if((aInfo = (temp = (AgentInfo) i.next())).agID ==  agID)
      {
        num++;
        list.add(aInfo);
      }
    ret = new AgentInfo[num];
    list.toArray(ret);
    if(ret.length > 0)
      return ret;
    else
    {
      Debug.outln("Nessun thread appartenente all'agente specificato: " + agID);
      return null;
    }
  }

  /**
   * Same filtering as the per-agent total query, but over the manager's array of per-interval
   * values; null when nothing matches.
   */
  public AgentInfo[] getAgentDiffConsumptions (AgentID agID)
  {
    int num = 0;
    LinkedList list = new LinkedList();
    for(int i = 0; i < monitoringManager.agentsDiffConsumptions.length; i++)
      if(monitoringManager.agentsDiffConsumptions[i].agID == agID)
      {
        num++;
        list.add(monitoringManager.agentsDiffConsumptions[i]);
      }
    AgentInfo[] ret = new AgentInfo[num];
    list.toArray(ret);
    if(ret.length > 0)
      return ret;
    else
    {
      Debug.outln("Nessun thread appartenente all'agente specificato: " + agID);
      return null;
    }
  }

  public AgentInfo[] getAgentTotConsumptions ()
  {
    // Copies the manager's list into a new array; callers get null when it is empty.
    AgentInfo[] agInfo = new AgentInfo[monitoringManager.agentsTotConsumptions.size()];
    monitoringManager.agentsTotConsumptions.toArray(agInfo);
    if(agInfo.length > 0)
      return agInfo;
    else
    {
      Debug.outln("Nessun agente");
      return null;
    }
  }

  public AgentInfo[] getAgentDiffConsumptions ()
  {
    // Each element is wrapped in a new AgentInfo rather than handing out the manager's array; an
    // empty array yields null.
    AgentInfo[] ret = new AgentInfo[monitoringManager.agentsDiffConsumptions.length];
    for(int i = 0; i < ret.length; i++)
      ret[i] = new AgentInfo(monitoringManager.agentsDiffConsumptions[i]);
    if(ret.length > 0)
      return ret;
    else
    {
      Debug.outln("Nessun agente");
      return null;
    }
  }

  public int getCpuAlarmNum()
  { return cpuAH.alarmsNum; }

  public int getFileAlarmNum()
  { return fileAH.alarmsNum; }

  public int getMemAlarmNum()
  { return memAH.alarmsNum; }

  public int getNetAlarmNum()
  { return netAH.alarmsNum; }

  /**
   * Returns the handler's own table, not a copy, so callers see later alarms as they arrive.
   */
  public Hashtable getCpuAlarmInfo()
  { return cpuAH.alarmsTab; }

  public Hashtable getFileAlarmInfo()
  { return fileAH.alarmsTab; }

  public Hashtable getMemAlarmInfo()
  { return memAH.alarmsTab; }

  public Hashtable getNetAlarmInfo()
  { return netAH.alarmsTab; }

  public void setAllThresholds (float threshold1, float threshold2, float threshold3, float threshold4, float threshold5)
  { monitoringManager.threshold.setAll(threshold1,threshold2,threshold3,threshold4,threshold5); }

  public void setDefaultAllThresholds ()
  { monitoringManager.threshold.setDefaultAll(); }

  public void setCpuThreshold (float threshold)
  { monitoringManager.threshold.setCpu(threshold); }

  public void setDefaultCpuThreshold ()
  { monitoringManager.threshold.setDefaultCpu(); }

  public void setMemThreshold (float threshold)
  { monitoringManager.threshold.setMem(threshold); }

  public void setDefaultMemThreshold ()
  { monitoringManager.threshold.setDefaultMem(); }

  public void setFile_inThreshold (float threshold)
  { monitoringManager.threshold.setFile_in(threshold); }

  public void setDefaultFile_inThreshold ()
  { monitoringManager.threshold.setDefaultFile_in(); }

  public void setFile_outThreshold (float threshold)
  { monitoringManager.threshold.setFile_out(threshold); }

  public void setDefaultFile_outThreshold ()
  { monitoringManager.threshold.setDefaultFile_out(); }

  public void setBand_widthThreshold (float threshold)
  { monitoringManager.threshold.setBand_width(threshold); }

  public void setDefaultBand_widthThreshold ()
  { monitoringManager.threshold.setDefaultBand_width(); }

  public synchronized void setPollingTime (int pollingTime)
  { monitoringManager.pollingTime = pollingTime; }

  /**
   * Resets polling to the literal 5; both polling setters lock this object, not the monitoring
   * manager.
   */
  public synchronized void setDefaultPollingTime ()
  { monitoringManager.pollingTime = 5; }

  public void setCtrlStatus (boolean status)
  { monitoringManager.setCtrl(status); }

  public boolean getCtrlStatus ()
  { return monitoringManager.ctrl; }

  public String toString ()
  { return "ResourceManager"; }


  /**
   * Starts a thread that, once a minute, dispatches a time alarm while the monitor is ON; conn
   * must be set by connectPlaceResourceManager first.
   */
  protected void attivaTimer(){

	    alarmTimeThread = new Thread(new runTimeAlarm(this),"alarmTimeThread" );
	    alarmTimeThread.start();
	    
	  }
  
  protected void uccidiTimer(){
    // Ends the thread started by attivaTimer; the field is null until attivaTimer has run.
    alarmTimeThread.stop();
  }
  
  public class runTimeAlarm implements Runnable {
    
    PlaceResourceManager prm;
    
    public  runTimeAlarm (PlaceResourceManager prm){
      
      this.prm=prm;
      
    }
    
    public void run(){
      while (true){
        // The status is compared by its text; when it is not "ON" the loop skips dispatching but
        // keeps sleeping and checking.
        if (prm.monitoringManager.status.toString().equals("ON"))
          try
          {     
            // The event is named from the place ID followed by "MonitoringService"; a dispatch
            // failure is logged and the loop carries on.
            prm.conn.dispatch(new TimeAlarmEvent (prm.env.placeID.toString()+"MonitoringService"));    
          }
        catch  (EDConnectionException exc) 
        {
          Debug.outln("ERRORE nel dispatching del Monitor Service"+exc);
        }
        
        // 60000 ms is one minute; interruptions are swallowed, so the loop does not exit on
        // interrupt.
        try {Thread.sleep(60000);} catch (InterruptedException exc){}
      }    	  
    }
  }  
  
  
}
