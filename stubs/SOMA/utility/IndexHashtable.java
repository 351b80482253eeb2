/*
 * Stand-in for SOMA.utility.IndexHashtable of the mobile-agent platform's core (a host program in
 * no folder): a table that hands out an index for each object it stores.
 */
package SOMA.utility;

import java.io.Serializable;
import java.util.HashMap;

public class IndexHashtable implements Serializable {
  final HashMap table = new HashMap();
  int next = 0;

  /** stores the object under a new index */
  public synchronized int put(Object o) {
    while (table.containsKey(new Integer(next))) next++;
    table.put(new Integer(next), o);
    return next++;
  }

  public synchronized void put(int index, Object o) {
    table.put(new Integer(index), o);
  }

  public synchronized Object get(int index) {
    return table.get(new Integer(index));
  }

  public synchronized Object remove(int index) {
    return table.remove(new Integer(index));
  }

  public synchronized String toString() {
    return table.toString();
  }
}
