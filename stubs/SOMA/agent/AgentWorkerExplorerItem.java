/*
 * Stand-in for SOMA.agent.AgentWorkerExplorerItem of the mobile-agent platform's core (a host
 * program in no folder): the explorer command "a" that drives the agents of a place.
 */
package SOMA.agent;

import SOMA.Environment;
import SOMA.naming.AgentID;
import SOMA.naming.PlaceID;

import java.io.PrintStream;
import java.util.Collection;
import java.util.Iterator;

public class AgentWorkerExplorerItem extends SOMA.explorer.ExplorerItem {
  Environment env;

  public AgentWorkerExplorerItem(Environment env) {
    super("\"Agent ID\" start|stop|idle|kill|go \"Place ID\"|goByCopy \"Place ID\" {class}");
    this.env = env;
  }

  /** an agent of this place by its full name or its name here (a1) */
  AgentWorker worker(String name) throws Exception {
    AgentID id = new AgentID(name.startsWith("/") ? name : env.placeID + "/" + name);
    return env.agentManager.agentWorkerStore.getWorker(id);
  }

  public Object Execute(Collection arguments, PrintStream out) {
    Iterator it = arguments.iterator();
    if (arguments.size() < 2) {
      Help(out);
      return null;
    }
    try {
      AgentWorker w = worker((String) it.next());
      String command = (String) it.next();
      if (w == null) {
        out.println("No such agent here.");
        return null;
      }
      if (command.equals("start")) w.start();
      else if (command.equals("stop")) w.stop();
      else if (command.equals("idle")) w.idle();
      else if (command.equals("kill")) w.kill();
      else if (command.equals("go")) w.go(new PlaceID((String) it.next()));
      else if (command.equals("goByCopy")) {
        PlaceID place = new PlaceID((String) it.next());
        String[] classes = new String[arguments.size() - 3];
        for (int i = 0; i < classes.length; i++) classes[i] = (String) it.next();
        w.goByCopy(place, classes);
      } else {
        Help(out);
        return null;
      }
      out.println(w);
      return w;
    } catch (Exception e) {
      out.println("ERROR: " + e);
      return null;
    }
  }
}
