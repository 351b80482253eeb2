/*
 * Stand-in for SOMA.explorer.ObjectExplorerItem of the mobile-agent platform's core (a host
 * program in no folder): an explorer command that shows an object.
 */
package SOMA.explorer;

import java.io.PrintStream;
import java.util.Collection;

public class ObjectExplorerItem extends ExplorerItem {
  final Object object;

  public ObjectExplorerItem(Object object) {
    super("");
    this.object = object;
  }

  public Object Execute(Collection arguments, PrintStream out) {
    out.println(object);
    return object;
  }
}
