package welletor.jedi.dispatcher;

import java.rmi.RemoteException;
import java.util.Vector;

import welletor.jedi.EventListener;
import welletor.jedi.util.EventProfile;
import welletor.jedi.util.JEDIEvent;

/**
 * This interface describes the set of methods to be implemented by an event
 * dispatcher
 */
public interface EventDispatcher
    extends EventListener {
  /**
   * connect() method is a service method called by a subscriber in order to
   * connect to the event dispatcher. It creates an entry inside the connection
   * table associating the client to its ID. It is stated that the connection
   * can be associated to just one client. This service method is called by all
   * subscribers and composed dispatchers who wants to establish a connection to
   * this dispatcher
   *
   * @param eventListener : Reference to the client's proxy object. This can be the reference to the
   *                      remote object or a thread corresponding to a TCP based connection
   */
  public String connect(EventListener eventListener) throws RemoteException;

  /**
   * addSubscription() adds a new subscription to a client. The client connection id
   * must be connected to this ED. In other words, it must be present within the
   * ConnectionTable. Otherwise an exception is launched
   *
   * @param eventProfile   : Event profile added
   * @param eventListener  : Reference to the client
   */
  public void addSubscription(EventProfile eventProfile,
                              EventListener eventListener) throws RemoteException,
      IDNotFoundException;

  /**
   * removeSubscription() removes a subscription from this event dispatcher's
   * disposition table. The disposition entry with the specified profile is
   * searched for within the disposition table and the connection table and is
   * removed. If the entry is not present no action is taken further (no exception
   * launched)
   *
   * @param eventProfile   : EventProfile to remove
   * @param eventListener  : This eventListener's id is used to tag the profile
   */
  public void removeSubscription(EventProfile eventProfile, EventListener eventListener) throws
      RemoteException;

  /**
   * removeMultipleSubscriptions removes a set of subscriptions from this event dispatcher's
   * disposition table, according to the a set of event profiles. Each of the event
   * profiles corresponding to a subscription to be removed is searched for within the
   * disposition table and the connection table and is removed. If the entry is not present
   * no action is taken further (no exception launched)
   *
   * @param eventProfiles   : EventProfiles describing the subscriptions to be removed
   * @param eventListener   : This eventListener's id is used to tag the profile
   */
  public void removeMultipleSubscriptions(EventProfile eventProfiles[],
                                          EventListener eventListener) throws RemoteException;

  /**
   * removeAllSubscriptions() removes all subscriptions for the specified
   * subscriber
   *
   * @param eventListener      : Client whose subscriptions are being cancelled
   */
  public void removeAllSubscriptions(EventListener eventListener) throws RemoteException;

  /**
   * disconnect is a service method called by a client proxy thread to disconnect
   * from the ED. The connection tables of the local ED is cleaned and the reference
   * to the remote object is no more useful
   *
   * @param eventListener  : Reference to a client's proxy object
   */
  public void disconnect(EventListener eventListener) throws RemoteException;

  /**
   * moveOut() is a service method called by a client proxy thread when it detects
   * that the connection to the dispatcher is not working correctly due to moveOut,
   * or no operation or network problems. The proxy thread which initiates the 
   * moveOut operation must take care of saving disposition table and filters in the
   * JEDIStore it owns. In this case the requiresStore must be set to true
   *
   * @param eventListener  : Reference to a client's proxy object
   * @param requiresStore  : Specifies if the store must be used or not to move out the client
   */
  public void moveOut(EventListener eventListener, boolean requiresStore) throws RemoteException;

  /**
   * moveIn() asks the dispatcher to move in the proxy thread from another dispatcher.
   * This dispatcher must be present within the ConnectionTable and have a thread
   * in the suspendedConnections table.
   *
   * @param eventListener    : Reference to a client's proxy object
   * @param dispatcherID     : Identifier of the dispatcher which is moving out
   */
  public void moveIn(EventListener eventListener, String dispatcherID) throws RemoteException,
      SuspendedConnNotFoundException;

  /**
   * getEventProfiles() returns the set of event profiles subscribed to by the
   * specified subscriber ID. This is a service method called by subscribers who
   * wants to know the current status of their subscriptions to this event
   * dispatcher
   *
   * @param dispatcherID   : Identifier of the subscriber whose subscriptions status is requested
   * @return : EventProfile[] containing the set of event profiles subscribed to
   */
  public EventProfile[] getEventProfiles(String dispatcherID) throws RemoteException;

  /**
   * endTransitory is a service method called by the client proxy thread after a
   * moveIn to schedule the execution of the algorithm which will end the transitory
   * state
   *
   * @param oldDispatcherID : Identifier of the dispatcher from which this connection is moving in
   * @param eventsToRetrieve: JEDIEvents to retrieve from the old dispatcher
   */
  public void endTransitory(String oldDispatcherID, JEDIEvent eventsToRetrieve[]) throws
      RemoteException;

  /**
   * enqueue() is a service method called by another event dispatcher to deliver
   * an event. This method does not consider the source ID of the event, but
   * requires it to deliver the event to the appropriate subscriber.
   *
   * @param event            : Event to be delivered
   * @param retrieverID      : Identifier of the dispatcher which ended the transitory state
   */
  public void enqueue(JEDIEvent event, String retrieverID) throws RemoteException;

  /**
   * showStatus() provides information to the calling process about the current
   * status of the remote event dispatcher
   */
  public void showStatus() throws RemoteException;

  /**
   * getHierarchicPath() service method returns the list of identifiers of the
   * event dispatcher on which this service is called and all its ancestors
   * hierarchically above it, up to the top dispatcher
   *
   * @return  Hierarchic path of IDs as a vector
   */
  public Vector getHierarchicPath() throws RemoteException;
}
