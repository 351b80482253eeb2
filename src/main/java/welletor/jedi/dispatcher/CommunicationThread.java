package welletor.jedi.dispatcher;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.rmi.RemoteException;

import welletor.jedi.EventListener;
import welletor.jedi.util.EventProfile;
import welletor.jedi.util.JEDIEvent;
import welletor.jedi.util.JEDIInputStream;
import welletor.jedi.util.JEDIOutputStream;
import welletor.jedi.util.ServiceMessage;

/**
 * Thread supporting communications between dispatchers and clients, over
 * TCP sockets.
 */
class CommunicationThread
    extends Thread
    implements EventListener {
  private RMIBasedED eventDispatcher;         // Local event dispatcher
  private Socket socket;                      // TCP socket associated to this thread
  private boolean debug;                      // Verbose output enabled
  private String identifier;                  // Identifier of this thread

  private JEDIInputStream is;                 // Input stream from socket
  private JEDIOutputStream os;                // Output stream to the socket

  /**
   * CommunicationThread - constructor method for this class
   *
   * @param  eventDispatcher : Reference to the RMI based ED which created the thread
   * @param s                : Socket opened by the client connecting
   * @param debug            : Enables verbose output
   */
  CommunicationThread(RMIBasedED eventDispatcher,
                      Socket s, boolean debug) throws IOException {
    this.eventDispatcher = eventDispatcher;
    this.socket = s;
    this.debug = debug;

    if (debug)
      System.out.println(
          "CommunicationThread: opening connection....");

    is = new JEDIInputStream(socket.getInputStream());
    os = new JEDIOutputStream(socket.getOutputStream());

    if (debug)
      System.out.println(
          "CommunicationThread: connection opened through socket " + socket);
  }

  /**
   * run() is the run method for this thread
   */
  public void run() {
    ServiceMessage msg = new ServiceMessage();

    while (true) {
      try {
        is.read(msg);
      } catch (SocketException se) {
        // The remote socket has been closed
        if (debug)
          System.out.println("CommunicationThread.run: Exception: error reading " +
                             "from socket " + socket);

        try {
          closeConnection();
          return;
        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
      } catch (IOException e) {
        e.printStackTrace();

        try {
          closeConnection();
          return;
        } catch (Exception ie) {
          ie.printStackTrace();
          return;
        }
      }

      if (msg.getName() == null)
        break;

      try {
        processMessageReceived(msg);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // Make sure that the connection is closed
    try {
      closeConnection();
    } catch (Exception e1) {
      e1.printStackTrace();
    }
  }

  /**
   * processMessageReceived() processes according to the service interface
   * the messages received from the client side
   *
   * @param  msg : ServiceMessages received from the client, with all required info
   */
  void processMessageReceived(ServiceMessage msg) throws IOException {
    if (debug)
      System.out.println(
          "processMessageReceived: " + msg.toString() +
          " received from socket " + socket);

    String name = msg.getName();

    if (name.equals("addSubscription")) {
      EventProfile ep = (EventProfile) msg.getJEDIRecord();

      try {
        eventDispatcher.addSubscription(ep, this);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (name.equals("removeSubscription")) {
      EventProfile ep = (EventProfile) msg.getJEDIRecord();
      eventDispatcher.removeSubscription(ep, this);
    } else if (name.equals("connect")) {
      identifier = eventDispatcher.connect(this);

      if (debug)
        System.out.println(
            "processMessageReceived: new thread with ID = " + identifier);

      os.write(new ServiceMessage("confirmation_connect", identifier));
    } else if (name.equals("disconnect")) {
      if (debug)
        System.out.println(
            "processMessageReceived: closing connection " + identifier);

      eventDispatcher.disconnect(this);
      os.write(new ServiceMessage("confirmation_connect", identifier));
    } else if (name.equals("moveIn")) {
      try {
        identifier = msg.getParameter();

        // If a legal dispatcherID is specified, do the moveIn operation
        if (identifier != null) {
          if (debug)
            System.err.println("processMessageReceived: moveIn from connection: " +
                               identifier);

          eventDispatcher.moveIn(this, identifier);
          os.write(new ServiceMessage("confirmation_connect", identifier));
        } else {
          if (debug)
            System.err.println(
                "processMessageReceived: the connection has no valid identifier");

          os.write(new ServiceMessage("dismission_connect"));
        }
      } catch (Exception r) {
        os.write(new ServiceMessage("dismission_connect"));
      }
    } else if (name.equals("moveOut")) {
      try {
        // If a legal dispatcherID is specified, do the moveOut operation
        if (identifier != null) {
          if (debug)
            System.err.println(
                "processMessageReceived: moveOut from connection: " + identifier);

          if (msg.getParameter().equals("true"))
            eventDispatcher.moveOut(this, true);
          else
            eventDispatcher.moveOut(this, false);

          os.write(new ServiceMessage("confirmation_connect", identifier));
        } else if (debug)
          System.err.println(
              "processMessageReceived: the connection has no valid identifier");
      } catch (Exception r) {
        os.write(new ServiceMessage("dismission_connect"));
      }
    } else if (name.equals("removeAllSubscriptions")) {
      eventDispatcher.removeAllSubscriptions(this);
    } else if (name.equals("enqueue")) {
      JEDIEvent je = (JEDIEvent) msg.getJEDIRecord();
      eventDispatcher.enqueue(je, identifier);
    } else {
      System.err.println(
          "The following unexpected message has been received : " +
          msg.toString());
    }
  }

  /**
   * Method called by the dispatcher for delivering events to the client
   *
   * @param je : Event to be delivered
   */
  public void enqueue(JEDIEvent je) throws RemoteException {
    try {
      os.write(new ServiceMessage("enqueue", je));
    } catch (Exception e) {
      throw new RemoteException("Sending a JEDI event through a socket", e);
    }
  }

  /**
   * closeConnection() closes the interaction with the client side by closing
   * the streams and the socket
   */
  private void closeConnection() throws IOException {
    if (debug)
      System.err.println("closeConnection: closing " + socket);

    // Close the connection with the other side
    is.close();
    os.close();
    socket.close();
  }
}
