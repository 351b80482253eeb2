/*
 * Alarm event carrying an agent's CPU consumption percentage, built through the
 * MonitoringManagerEvent constructor.
 */
package SOMA.resourceManagement;

import SOMA.naming.AgentID;

public class CpuEvent extends MonitoringManagerEvent {
  public CpuEvent(Object source, AgentID agID,
      Thread t, float cons) {
    super(source, agID, t, cons);
  }

  public String toString() {
    // Reads info.thread.getName(), so the event must be built with a non-null thread.
    return new StringBuffer(
      "CpuEvent: cpu threshold exeeded from ")
        .append(info.thread.getName())
        .append("\nCpu consumption value (%) = ")
	.append(info.cons)
	.toString();
  }
}
