package welletor.jedi;

import java.io.Serializable;
import java.util.Vector;

import welletor.jedi.util.EventProfile;
import welletor.jedi.util.JEDIEvent;

/**
 * A client's connection to an event dispatcher. The events the dispatcher delivers are queued
 * and taken by getEvent(). A port of -1 means the dispatcher's default port.
 */
public abstract class ConnectionToED
    implements Serializable {
  protected String host;                      // Host of the event dispatcher
  protected int port;                         // Communication port of the event dispatcher
  protected String identifier;                // ID given by the dispatcher
  protected boolean open = false;             // Connected or moved in
  private Vector events = new Vector();       // Events delivered and not yet taken

  protected ConnectionToED(String host, int port) {
    this.host = host;
    this.port = port;
  }

  /**
   * Connects to the dispatcher and returns the ID it assigns.
   */
  public abstract String open() throws EDConnectionException;

  /**
   * Disconnects: the dispatcher drops this connection and its subscriptions.
   */
  public abstract void close() throws EDConnectionException;

  /**
   * Leaves the dispatcher, which keeps the subscriptions and, if storeEvents, the matching events
   * until moveIn with the same ID.
   */
  public abstract void moveOut(boolean storeEvents) throws EDConnectionException;

  /**
   * Rejoins the dispatcher under an ID that moved out.
   */
  public abstract void moveIn(String id) throws EDConnectionException;

  public abstract void dispatch(JEDIEvent je) throws EDConnectionException;

  public abstract void subscribe(EventProfile ep) throws EDConnectionException;

  public void subscribe(EventProfile[] eps) throws EDConnectionException {
    for (int i = 0; i < eps.length; i++)
      subscribe(eps[i]);
  }

  public abstract void unsubscribe(EventProfile ep) throws EDConnectionException;

  public abstract void unsubscribeAll() throws EDConnectionException;

  /**
   * Rejoins the dispatcher at the given host and port under an ID that moved out.
   */
  public void moveIn(String id, String host, int port) throws EDConnectionException {
    this.host = host;
    this.port = port;
    moveIn(id);
  }

  public boolean isOpen() {
    return open;
  }

  /**
   * Waits for the next event delivered by the dispatcher.
   */
  public JEDIEvent getEvent() {
    synchronized (events) {
      while (events.isEmpty()) {
        try {
          events.wait();
        } catch (InterruptedException e) {
          throw new IllegalStateException("Interrupted while waiting for an event", e);
        }
      }
      return (JEDIEvent) events.remove(0);
    }
  }

  /**
   * Queues an event delivered by the dispatcher.
   */
  protected void deliver(JEDIEvent je) {
    synchronized (events) {
      events.addElement(je);
      events.notifyAll();
    }
  }

  protected void checkOpen() throws EDConnectionException {
    if (!open)
      throw new EDConnectionException("Not connected to the event dispatcher");
  }
}
