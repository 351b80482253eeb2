/*
 * Monitoring event for exceeded bandwidth; it passes agent, thread and consumption to the base
 * event and reports them in its text.
 */
package SOMA.resourceManagement;

import SOMA.naming.AgentID;

public class NetEvent extends MonitoringManagerEvent
{
  public NetEvent(Object source, AgentID agID, Thread thread, float cons)
  { super(source,agID,thread,cons); }

  public String toString()
  {
    return "NetEvent: bandwidth threshold exeeded from " + info.thread.getName() +
           "\nBandwidth consumption value = " + info.cons;
  }
}
