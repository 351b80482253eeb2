package SOMA.resourceManagement;

import SOMA.agent.AgentWorker;
import SOMA.naming.AgentID;
import SOMA.naming.NameException;
import SOMA.network.connection.Daemon;

import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Vector;

import res.JvmMonitor;
import res.NetworkInfo;
import res.ProcessInfo;
import res.ProcessMonitor;
import res.ThreadStat;

/** Rileva ogni pollingTime secondi i consumi dei thread degli agenti del place (JvmMonitor), i
 * processi dell'host e la rete (ProcessMonitor), li passa ai listener e, con il controllo attivo,
 * segnala loro le soglie superate.
 */
public class MonitoringManager implements Daemon, Runnable {
  PlaceResourceManager prm;
  public Threshold threshold = new Threshold();
  /** secondi tra due rilevazioni */
  public int pollingTime = 5;
  /** controllo dei consumi e gestione degli allarmi */
  public boolean ctrl = false;
  /** i consumi di ogni agente dall'avvio del monitoraggio (AgentInfo) */
  public LinkedList agentsTotConsumptions = new LinkedList();
  /** i consumi di ogni thread degli agenti nell'ultimo intervallo */
  public FilteredInfo[] agentsDiffConsumptions = new FilteredInfo[0];
  public Object status = OFF;
  protected Vector listeners = new Vector();
  protected Thread monitor;
  /** tempo di CPU e memoria allocata di ogni thread alla rilevazione precedente */
  protected Hashtable precedenti = new Hashtable();
  protected Hashtable totali = new Hashtable();

  public MonitoringManager(PlaceResourceManager prm) {
    this.prm = prm;
  }

  public Object getStatus() {
    return status;
  }

  public synchronized void start() {
    if (status == ON) return;
    status = ON;
    monitor = new Thread(this, "MonitoringManager " + prm.env.placeID);
    monitor.setDaemon(true);
    monitor.start();
  }

  public synchronized void stop() {
    status = OFF;
    if (monitor != null) monitor.interrupt();
  }

  public void setCtrl(boolean ctrl) {
    this.ctrl = ctrl;
  }

  public void addMonitoringManagerListener(MonitoringManagerListener l) {
    listeners.add(l);
  }

  public void removeMonitoringManagerListener(MonitoringManagerListener l) {
    listeners.remove(l);
  }

  public void run() {
    ProcessMonitor pm = new ProcessMonitor();
    JvmMonitor jm = new JvmMonitor();
    long prima = System.currentTimeMillis();
    rileva(jm.getThreadStat(), 0);
    while (attivo()) {
      // meta` intervallo per i processi e meta` per la rete
      ProcessInfo[] processi = pm.getProcessInfo(pollingTime * 500L);
      NetworkInfo rete = pm.getNetworkInfo(pollingTime * 500L);
      if (!attivo()) break;
      long ora = System.currentTimeMillis();
      rileva(jm.getThreadStat(), Math.max(1, ora - prima));
      prima = ora;
      Object[] ls = listeners.toArray();
      for (int i = 0; i < ls.length; i++) {
        MonitoringManagerListener l = (MonitoringManagerListener) ls[i];
        l.update((AgentInfo[]) agentsDiffConsumptions);
        l.update(processi);
        l.update(rete);
      }
      if (ctrl) controlla();
    }
  }

  /** vero se il monitoraggio e` attivo e il thread corrente e` quello in uso */
  private synchronized boolean attivo() {
    return status == ON && monitor == Thread.currentThread();
  }

  /** i consumi dei thread degli agenti dalla rilevazione precedente, su un intervallo in ms (0: la prima) */
  protected void rileva(ThreadStat[] ts, long intervallo) {
    Hashtable nuovi = new Hashtable(), nuoviTotali = new Hashtable();
    Vector diff = new Vector();
    for (int i = 0; i < ts.length; i++) {
      AgentID agID = agenteDi(ts[i].thread);
      if (agID == null) continue;
      long[] prec = (long[]) precedenti.get(ts[i].thread);
      nuovi.put(ts[i].thread, new long[] { ts[i].cpu_time, ts[i].mem });
      if (intervallo == 0) continue;
      if (prec == null) prec = new long[2];
      FilteredInfo f = new FilteredInfo(agID, ts[i].thread, (ts[i].cpu_time - prec[0]) * 100f / intervallo,
          ts[i].cpu_time, (ts[i].mem - prec[1]) / 1024f, 0, 0, 0, 0, 0, 0);
      diff.add(f);
      AgentInfo tot = (AgentInfo) nuoviTotali.get(agID);
      if (tot == null) {
        tot = (AgentInfo) totali.get(agID);
        tot = (tot == null) ? new AgentInfo() : tot;
        tot.agID = agID;
        tot.cpu = 0;
        nuoviTotali.put(agID, tot);
      }
      tot.cpu += f.cpu;
      tot.time += ts[i].cpu_time - prec[0];
      tot.mem += f.mem;
    }
    precedenti = nuovi;
    totali = nuoviTotali;
    agentsTotConsumptions = new LinkedList(totali.values());
    agentsDiffConsumptions = (FilteredInfo[]) diff.toArray(new FilteredInfo[diff.size()]);
  }

  /** l'agente del place a cui appartiene il thread, o null */
  protected AgentID agenteDi(Thread t) {
    ThreadGroup g = t.getThreadGroup();
    while (g != null && g.getParent() != prm.env.threadGroup) g = g.getParent();
    if (g == null) return null;
    try {
      AgentWorker w = prm.env.agentManager.agentWorkerStore.getWorker(new AgentID(g.getName()));
      return (w == null) ? null : w.agent.getID();
    } catch (NameException e) {
      return null;
    }
  }

  /** un allarme per ogni soglia superata: la JVM misura CPU e memoria, non file e rete per thread */
  protected void controlla() {
    FilteredInfo[] d = agentsDiffConsumptions;
    for (int i = 0; i < d.length; i++) {
      if (d[i].cpu > threshold.cpu) fireAlarm(new CpuEvent(this, d[i].agID, d[i].thread, d[i].cpu));
      if (d[i].mem > threshold.mem) fireAlarm(new MonitoringManagerEvent(this, d[i].agID, d[i].thread, d[i].mem));
    }
  }

  /** l'allarme va ai listener; tra i gestori degli allarmi, solo a quello del suo tipo */
  protected void fireAlarm(MonitoringManagerEvent e) {
    Object[] ls = listeners.toArray();
    for (int i = 0; i < ls.length; i++)
      if (riceve(ls[i], e)) ((MonitoringManagerListener) ls[i]).alarm(e);
  }

  static boolean riceve(Object l, MonitoringManagerEvent e) {
    if (l instanceof CpuAlarmsHandler) return e instanceof CpuEvent;
    if (l instanceof NetAlarmsHandler) return e instanceof NetEvent;
    if (l instanceof FileAlarmsHandler) return e instanceof FileEvent;
    if (l instanceof MemAlarmsHandler) return e.getClass() == MonitoringManagerEvent.class;
    return true;
  }

  public String toString() {
    return "MonitoringManager " + status;
  }
}
