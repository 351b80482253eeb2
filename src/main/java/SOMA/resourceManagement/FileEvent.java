/*
 * Alarm event carrying the number of file operations that an agent's thread has performed.
 */
package SOMA.resourceManagement;

import SOMA.naming.AgentID;

public class FileEvent extends MonitoringManagerEvent {
  public FileEvent(Object source, AgentID agID,
      Thread t, float cons) {
    super(source, agID, t, cons);
  }

  public String toString() {
    // Reads info.thread.getName(), so building the event with a null thread makes this method
    // throw.
    return new StringBuffer(
      "FileEvent: file operations number threshold exeeded from ")
	.append(info.thread.getName())
	.append("\nFile operations number = ")
	.append(info.cons)
	.toString();
  }
}
