package SOMA.resourceManagement;

import SOMA.naming.AgentID;

import java.util.EventObject;

/** Allarme del MonitoringManager: un thread di un agente ha superato una soglia di consumo.
 * Senza sottoclasse (CpuEvent, NetEvent, FileEvent) e' un allarme di memoria.
 */
public class MonitoringManagerEvent extends EventObject {
  /** l'agente, il suo thread e il consumo che ha superato la soglia */
  public EventInfo info;

  public MonitoringManagerEvent(Object source, AgentID agID, Thread thread, float cons) {
    super(source);
    info = new EventInfo(thread, agID, cons);
  }

  public String toString() {
    return "MonitoringManagerEvent: memory threshold exeeded from " + info.thread.getName() +
           "\nMemory consumption value (KB) = " + info.cons;
  }
}
