/*
 * Stand-in for SOMA.network.connection.DaemonExplorerItem of the mobile-agent platform's core (a
 * host program in no folder): the explorer entry of a daemon, which tells its state.
 */
package SOMA.network.connection;

import java.io.PrintStream;
import java.util.Collection;

public class DaemonExplorerItem extends SOMA.explorer.ExplorerItem {
  final Daemon daemon;

  public DaemonExplorerItem(Daemon daemon) {
    super("");
    this.daemon = daemon;
  }

  public Object Execute(Collection arguments, PrintStream out) {
    out.println(daemon + ": " + daemon.getStatus());
    return daemon.getStatus();
  }
}
