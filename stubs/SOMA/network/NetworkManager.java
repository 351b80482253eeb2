/*
 * Stand-in for SOMA.network.NetworkManager of the mobile-agent platform's core (a host program in
 * no folder): the places of this JVM form the network, with no transport between JVMs. A command
 * sent to a place is copied (serialized and read back, each class resolved to the one that was
 * written), its env set to the destination, and run there on a thread of its own, after the
 * commands this place sent there before (waiting for each at most a second, as a command may wait
 * for another).
 */
package SOMA.network;

import SOMA.Environment;
import SOMA.naming.PlaceID;
import SOMA.network.connection.Command;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.Hashtable;

public class NetworkManager {
  /** the running places of this JVM */
  static final Hashtable places = new Hashtable();
  /** the last command thread from this place to each place */
  final Hashtable last = new Hashtable();

  Environment env;
  int port;

  public NetworkManager(Environment env, int port) {
    this.env = env;
    this.port = port;
    places.put(env.placeID, env);
  }

  public static boolean isRunning(PlaceID id) {
    return places.containsKey(id);
  }

  public static PlaceID[] runningPlaces() {
    return (PlaceID[]) places.keySet().toArray(new PlaceID[0]);
  }

  /**
   * Runs a copy of the command at the destination, asynchronously; false when no such place
   * runs or the command can't be copied.
   */
  public boolean sendCommand(PlaceID destination, Command command) {
    final Environment there = (Environment) places.get(destination);
    if (there == null) {
      env.err.println("NetworkManager: no place " + destination);
      return false;
    }
    final Command copy;
    try {
      copy = copy(command);
    } catch (Exception e) {
      e.printStackTrace(env.err);
      return false;
    }
    copy.env = there;
    synchronized (last) {
      final Thread before = (Thread) last.get(destination);
      Thread t = new Thread(there.threadGroup, copy.toString()) {
        public void run() {
          try {
            if (before != null) before.join(1000);
          } catch (InterruptedException e) {
            return;
          }
          copy.run();
        }
      };
      t.setDaemon(true);
      t.start();
      last.put(destination, t);
    }
    return true;
  }

  /** nothing to hold open between places of one JVM */
  public void startPermanentConnection(PlaceID place) {
  }

  public void stopPermanentConnection(PlaceID place) {
  }

  static Command copy(Command command) throws IOException, ClassNotFoundException {
    final Hashtable written = new Hashtable();
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ObjectOutputStream out = new ObjectOutputStream(bytes) {
      protected void annotateClass(Class c) {
        written.put(c.getName(), c);
      }
    };
    out.writeObject(command);
    out.close();
    ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())) {
      protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        Class c = (Class) written.get(desc.getName());
        return c != null ? c : super.resolveClass(desc);
      }
    };
    return (Command) in.readObject();
  }

  public String toString() {
    return "[NetworkManager " + env.placeID + "]";
  }
}
