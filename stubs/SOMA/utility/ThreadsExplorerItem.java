/*
 * Stand-in for SOMA.utility.ThreadsExplorerItem of the mobile-agent platform's core (a host
 * program in no folder): the explorer command that lists the threads of the caller's thread group
 * and its subgroups.
 */
package SOMA.utility;

import SOMA.explorer.ExplorerItem;

import java.io.PrintStream;
import java.util.Collection;

public class ThreadsExplorerItem extends ExplorerItem {

  public ThreadsExplorerItem() {
    super("");
  }

  public Object Execute(Collection arguments, PrintStream out) {
    Thread[] threads = new Thread[Thread.activeCount() * 2];
    int n = Thread.enumerate(threads);
    for (int i = 0; i < n; i++)
      out.println(threads[i].getThreadGroup().getName() + ": " + threads[i].getName());
    return null;
  }
}
