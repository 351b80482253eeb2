/*
 * Connects a client to an event dispatcher over RMI. open() or moveIn() looks the dispatcher up,
 * then exports and registers a fresh listener, and every later call passes that same listener so
 * the dispatcher can find the connection's ID by it. Events the dispatcher pushes arrive on the
 * listener and go to deliver. close() and moveOut() notify the dispatcher, then unexport the
 * listener whether or not the remote call succeeded, leaving the connection closed.
 */
package welletor.jedi;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import welletor.jedi.dispatcher.EventDispatcher;
import welletor.jedi.dispatcher.RMIBasedED;
import welletor.jedi.util.EventProfile;
import welletor.jedi.util.JEDIEvent;

/**
 * Connection to an event dispatcher through RMI: the dispatcher is looked up as "EDS" + port in
 * the RMI registry of its host, and delivers events to a remote listener exported by this
 * connection.
 */
public class RMIConnectionToED
    extends ConnectionToED {
  private transient EventDispatcher ed;       // The remote dispatcher
  private transient Listener listener;        // Exported while open

  /**
   * Remote object through which the dispatcher delivers events to this connection.
   */
  private class Listener
      implements EventListener {
    public void enqueue(JEDIEvent je) {
      deliver(je);
    }
  }

  public RMIConnectionToED(String host, int port) {
    super(host, port);
  }

  public synchronized String open() throws EDConnectionException {
    // A second open() on an open connection returns the same ID without contacting the dispatcher
    // again.
    if (open)
      return identifier;
    try {
      export();
      identifier = ed.connect(listener);
      open = true;
      return identifier;
    } catch (Exception e) {
      // Undoes a partial export, so a failed open leaves no exported listener and open false.
      unexport();
      throw new EDConnectionException("Cannot connect to the event dispatcher", e);
    }
  }

  public synchronized void close() throws EDConnectionException {
    checkOpen();
    try {
      // The dispatcher finds the connection by comparing listeners, so this must be the listener
      // that connected.
      ed.disconnect(listener);
    } catch (RemoteException e) {
      throw new EDConnectionException("Cannot disconnect from the event dispatcher", e);
    } finally {
      // Runs even when the remote call throws, so a failed close still leaves the connection
      // closed here.
      unexport();
    }
  }

  public synchronized void moveOut(boolean storeEvents) throws EDConnectionException {
    checkOpen();
    try {
      ed.moveOut(listener, storeEvents);
    } catch (RemoteException e) {
      throw new EDConnectionException("Cannot move out from the event dispatcher", e);
    } finally {
      // The listener is dropped after moving out; moveIn exports a new one, which the dispatcher
      // attaches to the kept ID.
      unexport();
    }
  }

  public synchronized void moveIn(String id) throws EDConnectionException {
    if (open)
      throw new EDConnectionException("Already connected to the event dispatcher");
    try {
      export();
      ed.moveIn(listener, id);
      // The ID is the one kept since moveOut, not a fresh one.
      identifier = id;
      open = true;
    } catch (Exception e) {
      unexport();
      throw new EDConnectionException("Cannot move in to the event dispatcher as " + id, e);
    }
  }

  public void dispatch(JEDIEvent je) throws EDConnectionException {
    checkOpen();
    try {
      // The identifier is the source, so the dispatcher does not deliver this event back to this
      // connection.
      ed.enqueue(je, identifier);
    } catch (RemoteException e) {
      throw new EDConnectionException("Cannot dispatch the event " + je, e);
    }
  }

  public void subscribe(EventProfile ep) throws EDConnectionException {
    checkOpen();
    try {
      ed.addSubscription(ep, listener);
    } catch (Exception e) {
      throw new EDConnectionException("Cannot subscribe " + ep, e);
    }
  }

  public void unsubscribe(EventProfile ep) throws EDConnectionException {
    checkOpen();
    try {
      ed.removeSubscription(ep, listener);
    } catch (RemoteException e) {
      throw new EDConnectionException("Cannot unsubscribe " + ep, e);
    }
  }

  public void unsubscribeAll() throws EDConnectionException {
    checkOpen();
    try {
      ed.removeAllSubscriptions(listener);
    } catch (RemoteException e) {
      throw new EDConnectionException("Cannot unsubscribe", e);
    }
  }

  /**
   * Looks the dispatcher up and exports a new listener.
   */
  private void export() throws Exception {
    ed = RMIBasedED.getDispatcher(host, port);
    listener = new Listener();
    // Port 0 lets RMI choose the port; if the lookup throws, no listener is created.
    UnicastRemoteObject.exportObject(listener, 0);
  }

  private void unexport() {
    open = false;
    if (listener != null) {
      try {
        // true unexports even while calls on the listener are in progress.
        UnicastRemoteObject.unexportObject(listener, true);
      } catch (Exception e) {
        // already unexported
      }
      listener = null;
    }
  }
}
