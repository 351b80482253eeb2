package welletor.jedi.dispatcher;

import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.Vector;

import welletor.jedi.EventListener;
import welletor.jedi.util.EventProfile;
import welletor.jedi.util.JEDIEvent;

/**
 * The event dispatcher. Clients connect through RMI (it is bound as "EDS" + communicationPort in
 * the RMI registry of its host) or through TCP sockets on its communication port, each served by
 * a CommunicationThread. An event is delivered to every connection, other than its source, that
 * subscribed a matching profile. A connection that moves out keeps its subscriptions and, if it
 * asks so, the matching events in the store until it moves in again. A dispatcher given a parent
 * connects to it: it passes its subscriptions and its clients' events up and delivers the events
 * that come down.
 */
public class RMIBasedED
    extends UnicastRemoteObject
    implements EventDispatcher {
  public static final int DEFAULT_PORT = 6060;  // Communication port used when -1 is given

  public int communicationPort;                // Port of the socket connections, part of the RMI name

  private boolean debug;                       // Verbose output enabled
  private String dispatcherID;                 // Identifier of this dispatcher, prefix of the clients' IDs
  private String rmiURL;                       // RMI URL of this dispatcher
  private int connections = 0;                 // Number of IDs given so far
  private long progressiveNumber = 0;          // Number of events dispatched so far

  private ConnectionTable connectionTable = new ConnectionTable();
  private Register register = new Register();
  private SuspendedConnections suspendedConnections = new SuspendedConnections();
  private TransitoryEventQueue transitoryEventQueue = new TransitoryEventQueue();
  private JEDIStore store;
  private ServerSocket serverSocket;

  private EventDispatcher parent;              // Parent dispatcher, or null
  private String parentSideID;                 // ID of this dispatcher at its parent

  /**
   * Constructor method for the dispatcher: it is exported for RMI and opens its communication port
   *
   * @param parentHost : Host of the parent dispatcher, null for none
   * @param parentPort : Communication port of the parent dispatcher
   * @param debug      : Enables verbose output
   * @param port       : Communication port, -1 for DEFAULT_PORT
   * @param storeDir   : Directory of the files storing the events of moved out connections
   */
  public RMIBasedED(String parentHost, int parentPort, boolean debug, int port,
                    String storeDir) throws IOException {
    super();
    this.debug = debug;
    communicationPort = (port == -1) ? DEFAULT_PORT : port;
    dispatcherID = "EDS" + communicationPort;
    rmiURL = "//" + InetAddress.getLocalHost().getHostName() + "/" + dispatcherID;
    store = new JEDIStore(storeDir);
    serverSocket = new ServerSocket(communicationPort);

    if (parentHost != null) {
      try {
        parent = getDispatcher(parentHost, parentPort);
        parentSideID = parent.connect(this);
      } catch (NotBoundException e) {
        serverSocket.close();
        throw new RemoteException("No parent dispatcher at " + parentHost, e);
      } catch (IOException e) {
        serverSocket.close();
        throw e;
      }
    }
  }

  /**
   * getDispatcher looks up the dispatcher with the given communication port in the RMI registry of
   * the given host
   *
   * @param host : Host of the dispatcher (host:port for a registry on another port than 1099)
   * @param port : Communication port of the dispatcher, -1 for DEFAULT_PORT
   */
  public static EventDispatcher getDispatcher(String host, int port) throws RemoteException,
      NotBoundException, MalformedURLException {
    return (EventDispatcher) Naming.lookup(
        "//" + host + "/EDS" + ((port == -1) ? DEFAULT_PORT : port));
  }

  /**
   * socketRun() accepts the socket connections, each served by a new CommunicationThread, until
   * the communication port is closed
   */
  public void socketRun() throws IOException {
    while (true) {
      Socket s = serverSocket.accept();

      if (debug)
        System.out.println("socketRun: connection from " + s);

      new CommunicationThread(this, s, debug).start();
    }
  }

  public synchronized String connect(EventListener eventListener) throws RemoteException {
    String id = idOf(eventListener);

    if (id == null) {
      id = dispatcherID + "." + String.valueOf(1000000 + connections++).substring(1);
      connectionTable.putConnection(id, eventListener);
    }

    if (debug)
      System.out.println("connect: " + id);

    return id;
  }

  public void addSubscription(EventProfile eventProfile,
                              EventListener eventListener) throws RemoteException,
      IDNotFoundException {
    synchronized (this) {
      String id = idOf(eventListener);

      if (id == null)
        throw new IDNotFoundException();

      register.put(eventProfile, id);
    }

    // The parent is called outside the lock: it may be delivering an event to this dispatcher
    if (parent != null)
      parent.addSubscription(eventProfile, this);
  }

  public void removeSubscription(EventProfile eventProfile,
                                 EventListener eventListener) throws RemoteException {
    boolean removed;

    synchronized (this) {
      String id = idOf(eventListener);
      removed = id != null && register.remove(eventProfile, id);
    }

    if (removed && parent != null)
      parent.removeSubscription(eventProfile, this);
  }

  public void removeMultipleSubscriptions(EventProfile eventProfiles[],
                                                       EventListener eventListener) throws
      RemoteException {
    for (int i = 0; i < eventProfiles.length; i++)
      removeSubscription(eventProfiles[i], eventListener);
  }

  public void removeAllSubscriptions(EventListener eventListener) throws RemoteException {
    EventProfile eps[];

    synchronized (this) {
      String id = idOf(eventListener);

      if (id == null)
        return;

      // occurrences repeats each profile as many times as it was subscribed
      eps = register.occurrences(id);
      register.removeMany(eps, id);
    }

    if (parent != null)
      parent.removeMultipleSubscriptions(eps, this);
  }

  public void disconnect(EventListener eventListener) throws RemoteException {
    removeAllSubscriptions(eventListener);

    String id;

    synchronized (this) {
      id = idOf(eventListener);

      if (id == null)
        return;

      connectionTable.removeConnection(id);
    }

    if (debug)
      System.out.println("disconnect: " + id);
  }

  public synchronized void moveOut(EventListener eventListener, boolean requiresStore) throws
      RemoteException {
    String id = idOf(eventListener);

    if (id == null)
      throw new RemoteException("moveOut: the connection is not connected");

    if (requiresStore) {
      try {
        store.prepare(id, -1);
      } catch (IOException e) {
        throw new RemoteException("moveOut: cannot store the events of " + id, e);
      }
    }

    connectionTable.removeConnection(id);
    suspendedConnections.putConnection(id, rmiURL, requiresStore);

    if (debug)
      System.out.println("moveOut: " + id + " storing events: " + requiresStore);
  }

  public void moveIn(EventListener eventListener, String dispatcherID) throws RemoteException,
      SuspendedConnNotFoundException {
    SuspConnInfo info;

    synchronized (this) {
      info = suspendedConnections.getSuspConnInfo(dispatcherID);

      if (info == null || connectionTable.containsID(dispatcherID))
        throw new SuspendedConnNotFoundException();

      // From here until endTransitory the events for this ID wait in the transitory queue
      connectionTable.putConnection(dispatcherID, eventListener);
    }

    JEDIEvent stored[] = new JEDIEvent[0];

    if (info.getPreserveJE()) {
      stored = store.getJEs(dispatcherID);
      store.remove(dispatcherID);
    }

    if (debug)
      System.out.println("moveIn: " + dispatcherID + " with " + stored.length + " stored events");

    endTransitory(dispatcherID, stored);
  }

  public synchronized EventProfile[] getEventProfiles(String dispatcherID) throws
      RemoteException {
    return register.occurrences(dispatcherID);
  }

  /**
   * Delivers the given events to the connection that moved in with the given ID, then the
   * events queued for it meanwhile, and ends its suspension
   */
  public synchronized void endTransitory(String oldDispatcherID,
                                         JEDIEvent eventsToRetrieve[]) throws RemoteException {
    EventListener l = (EventListener) connectionTable.getConnection(oldDispatcherID);

    if (l == null)
      return;

    suspendedConnections.removeConnection(oldDispatcherID);

    for (int i = 0; i < eventsToRetrieve.length; i++)
      send(oldDispatcherID, l, eventsToRetrieve[i]);

    Vector queued = transitoryEventQueue.get(oldDispatcherID);

    for (int i = 0; queued != null && i < queued.size(); i++)
      send(oldDispatcherID, l, (JEDIEvent) queued.elementAt(i));
  }

  /**
   * Dispatches an event from the given source: it is stamped with the source and a progressive
   * number, delivered and passed to the parent dispatcher
   */
  public void enqueue(JEDIEvent event, String retrieverID) throws RemoteException {
    synchronized (this) {
      event.setAttributeValue("JEDI_sourceID", retrieverID);
      event.setAttributeValue("JEDI_progressiveNumber", String.valueOf(progressiveNumber++));
      deliver(event, retrieverID);
    }

    if (parent != null && !retrieverID.equals(parentSideID))
      parent.enqueue(event, parentSideID);
  }

  /**
   * Delivers an event coming from the parent dispatcher
   */
  public synchronized void enqueue(JEDIEvent je) throws RemoteException {
    deliver(je, parentSideID);
  }

  public synchronized void showStatus() throws RemoteException {
    System.err.println("\n*************** Event Dispatcher " + dispatcherID + " ***************");
    System.err.println("**  communication port : " + communicationPort);
    System.err.println("**  hierarchic path : " + getHierarchicPath());
    System.err.println("**  events dispatched : " + progressiveNumber);

    Enumeration ids = connectionTable.setOfIDs();

    while (ids.hasMoreElements()) {
      String id = (String) ids.nextElement();
      System.err.println("**  connection " + id);

      EventProfile eps[] = register.occurrences(id);

      for (int i = 0; i < eps.length; i++)
        System.err.println("**      subscribed " + eps[i]);
    }

    suspendedConnections.showTable();
  }

  public Vector getHierarchicPath() throws RemoteException {
    Vector path = new Vector();
    path.addElement(dispatcherID);

    if (parent != null)
      path.addAll(parent.getHierarchicPath());

    return path;
  }

  /**
   * Delivers an event to every ID, other than the source, that subscribed a matching profile
   */
  private void deliver(JEDIEvent je, String sourceID) {
    Enumeration ids = register.get(je);

    while (ids.hasMoreElements()) {
      String id = (String) ids.nextElement();

      if (id.equals(sourceID))
        continue;                                 // do not send notifications to the sender

      EventListener l = (EventListener) connectionTable.getConnection(id);
      SuspConnInfo info = suspendedConnections.getSuspConnInfo(id);

      if (info == null)
        send(id, l, je);
      else if (l != null)
        transitoryEventQueue.put(id, je);         // moving in
      else if (info.getPreserveJE())
        store.putJE(id, je);
    }
  }

  private void send(String id, EventListener l, JEDIEvent je) {
    try {
      if (l != null)
        l.enqueue(je);
    } catch (RemoteException e) {
      System.err.println("RMIBasedED: the event " + je + " could not be delivered to " + id +
                         ": " + e);
    }
  }

  /**
   * Returns the ID of the given connection, or null
   */
  private String idOf(EventListener eventListener) {
    Enumeration ids = connectionTable.setOfIDs();

    while (ids.hasMoreElements()) {
      Object id = ids.nextElement();

      if (connectionTable.getConnection(id).equals(eventListener))
        return (String) id;
    }

    return null;
  }
}
