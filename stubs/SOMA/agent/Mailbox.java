/*
 * Stand-in for SOMA.agent.Mailbox of the mobile-agent platform's core (a host program in no
 * folder): the messages that reached an agent, in their order.
 */
package SOMA.agent;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;

public class Mailbox implements Serializable {
  final LinkedList messages = new LinkedList();

  public synchronized void storeMessage(Message m) {
    messages.add(m);
    notifyAll();
  }

  /** the first message, waiting for one at most timeout ms (0: for ever); null if none came */
  public synchronized Message getMessage(long timeout) throws InterruptedException {
    long end = System.currentTimeMillis() + timeout;
    while (messages.isEmpty()) {
      long left = end - System.currentTimeMillis();
      if (timeout > 0 && left <= 0) return null;
      wait(timeout > 0 ? left : 0);
    }
    return (Message) messages.removeFirst();
  }

  /** the first message of the given kind, without waiting; null if there is none */
  public synchronized Message getMessage(Class kind) {
    for (Iterator i = messages.iterator(); i.hasNext();) {
      Message m = (Message) i.next();
      if (kind.isInstance(m)) {
        i.remove();
        return m;
      }
    }
    return null;
  }

  public synchronized String toString() {
    return "[Mailbox: " + messages.size() + " messages]";
  }
}
