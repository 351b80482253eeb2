package welletor.jedi;

import java.rmi.Remote;
import java.rmi.RemoteException;

import welletor.jedi.util.JEDIEvent;

/**
 * Receives the events that a dispatcher delivers: a client's connection, or a dispatcher
 * connected to its parent.
 */
public interface EventListener
    extends Remote {
  /**
   * Delivers an event.
   *
   * @param je : Event delivered
   */
  public void enqueue(JEDIEvent je) throws RemoteException;
}
