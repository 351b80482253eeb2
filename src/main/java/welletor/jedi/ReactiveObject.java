package welletor.jedi;

import welletor.jedi.util.EventProfile;
import welletor.jedi.util.JEDIEvent;

/**
 * A reactive object: an object connected to an event dispatcher through RMI, which subscribes
 * and dispatches events and is handed, one at a time, every event it receives.
 */
public abstract class ReactiveObject
    implements Runnable {
  private ConnectionToED connection;          // Connection to the event dispatcher
  private String id;                          // ID given by the dispatcher

  /**
   * Creates an instance of the named class, connects it to the dispatcher at host and port, calls
   * its init(), starts delivering the events it receives to processEvent() and calls execute().
   *
   * @return the ID that the dispatcher gave to the new reactive object
   */
  public static String createNewRO(String className, String host, int port) throws Exception {
    ReactiveObject ro = (ReactiveObject) Class.forName(className).newInstance();
    ro.connection = new RMIConnectionToED(host, port);
    ro.id = ro.connection.open();
    ro.init();
    Thread t = new Thread(ro, className + " " + ro.id);
    t.setDaemon(true);
    t.start();
    ro.execute();
    return ro.id;
  }

  /**
   * Hands the received events to processEvent().
   */
  public void run() {
    while (true)
      processEvent(connection.getEvent());
  }

  protected abstract void init();

  protected abstract void execute();

  protected abstract void processEvent(JEDIEvent ev);

  protected String getID() {
    return id;
  }

  protected void subscribe(EventProfile ep) throws FailedRegistrationException {
    try {
      connection.subscribe(ep);
    } catch (EDConnectionException e) {
      throw new FailedRegistrationException("Cannot subscribe " + ep, e);
    }
  }

  protected void dispatch(JEDIEvent ev) throws EDConnectionException {
    connection.dispatch(ev);
  }
}
