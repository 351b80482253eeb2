/*
 * Connects a client to a dispatcher over one TCP socket, opened by the first request. Connect,
 * disconnect, moveOut and moveIn go through request(), which writes a service message and waits up
 * to REPLY_TIMEOUT for the reader thread (run) to hand over a reply; dispatch and the subscription
 * calls only write and wait for nothing. The reader passes "enqueue" messages to deliver and any
 * other message to the waiting request through the reply field, guarded by this object's monitor.
 * close and moveOut close the socket whatever the outcome, which ends the reader.
 */
package welletor.jedi;

import java.io.IOException;
import java.net.Socket;

import welletor.jedi.dispatcher.RMIBasedED;
import welletor.jedi.util.EventProfile;
import welletor.jedi.util.JEDIEvent;
import welletor.jedi.util.JEDIInputStream;
import welletor.jedi.util.JEDIOutputStream;
import welletor.jedi.util.ServiceMessage;

/**
 * Connection to an event dispatcher through a TCP socket on its communication port, speaking the
 * service messages that the dispatcher's CommunicationThread serves.
 */
public class SocketConnectionToED
    extends ConnectionToED
    implements Runnable {
  /**
   * With 10000 ms, a dispatcher silent for 10 s makes request throw with "(no reply)".
   */
  private static final long REPLY_TIMEOUT = 10000;  // ms to wait for the dispatcher's reply

  private transient Socket socket;
  private transient JEDIInputStream is;
  private transient JEDIOutputStream os;
  /**
   * Written by the reader thread and read by request, both under this object's monitor.
   */
  private transient ServiceMessage reply;     // Last confirmation or dismission received

  public SocketConnectionToED(String host, int port) {
    super(host, port);
  }

  public synchronized String open() throws EDConnectionException {
    if (open)
      return identifier;
    // The confirmation's parameter is taken as the ID the dispatcher gave.
    identifier = request(new ServiceMessage("connect")).getParameter();
    open = true;
    return identifier;
  }

  public synchronized void close() throws EDConnectionException {
    checkOpen();
    try {
      request(new ServiceMessage("disconnect"));
    } finally {
      // Closing the socket makes the reader's read throw, ending that thread; open turns false
      // even if the request failed.
      closeSocket();
    }
  }

  public synchronized void moveOut(boolean storeEvents) throws EDConnectionException {
    checkOpen();
    try {
      request(new ServiceMessage("moveOut", String.valueOf(storeEvents)));
    } finally {
      closeSocket();
    }
  }

  public synchronized void moveIn(String id) throws EDConnectionException {
    if (open)
      throw new EDConnectionException("Already connected to the event dispatcher");
    // The socket closed by moveOut is reopened here by request, with a new reader thread.
    request(new ServiceMessage("moveIn", id));
    identifier = id;
    open = true;
  }

  public void dispatch(JEDIEvent je) throws EDConnectionException {
    // No reply is awaited; only a failed write surfaces as EDConnectionException.
    send(new ServiceMessage("enqueue", je));
  }

  public void subscribe(EventProfile ep) throws EDConnectionException {
    send(new ServiceMessage("addSubscription", ep));
  }

  public void unsubscribe(EventProfile ep) throws EDConnectionException {
    send(new ServiceMessage("removeSubscription", ep));
  }

  public void unsubscribeAll() throws EDConnectionException {
    send(new ServiceMessage("removeAllSubscriptions"));
  }

  /**
   * Reads the dispatcher's messages: events are queued, replies handed to the waiting request.
   */
  public void run() {
    // Keeps its own stream, so a later socket opened by request does not redirect this thread; it
    // ends when its own socket closes.
    JEDIInputStream in = is;
    try {
      while (true) {
        ServiceMessage msg = new ServiceMessage();
        in.read(msg);
        // A title-less line leaves the name null, so it becomes the reply and request rejects it,
        // having no confirmation name.
        if ("enqueue".equals(msg.getName()))
          deliver((JEDIEvent) msg.getJEDIRecord());
        else
          synchronized (this) {
            reply = msg;
            notifyAll();
          }
      }
    } catch (IOException e) {
      // the socket was closed
    }
  }

  private void send(ServiceMessage msg) throws EDConnectionException {
    checkOpen();
    try {
      os.write(msg);
    } catch (IOException e) {
      throw new EDConnectionException("Cannot send " + msg, e);
    }
  }

  /**
   * Sends a request, opening the socket if needed, and waits for its confirmation.
   */
  private synchronized ServiceMessage request(ServiceMessage msg) throws EDConnectionException {
    try {
      if (socket == null) {
        // -1 means the dispatcher's default communication port.
        socket = new Socket(host, port == -1 ? RMIBasedED.DEFAULT_PORT : port);
        is = new JEDIInputStream(socket.getInputStream());
        os = new JEDIOutputStream(socket.getOutputStream());
        Thread reader = new Thread(this, "SocketConnectionToED reader");
        reader.setDaemon(true);
        reader.start();
      }
      // Cleared before writing so a reply left by an earlier request is not taken for this one's.
      reply = null;
      os.write(msg);
      long end = System.currentTimeMillis() + REPLY_TIMEOUT, left;
      // Loops because wait can return early; left is recomputed so the total stays within
      // REPLY_TIMEOUT, e.g. woken after 3000 ms with no reply, it waits 7000 more.
      while (reply == null && (left = end - System.currentTimeMillis()) > 0)
        wait(left);
    } catch (Exception e) {
      // Any failure opening, writing or waiting drops the socket and marks the connection closed.
      closeSocket();
      throw new EDConnectionException("Cannot reach the event dispatcher at " + host, e);
    }
    // Every request, whatever its name, counts as accepted only when the reply is named
    // confirmation_connect.
    if (reply == null || !"confirmation_connect".equals(reply.getName())) {
      // A refused connect or moveIn leaves no socket; close and moveOut close theirs in their own
      // finally.
      if (!open)
        closeSocket();
      throw new EDConnectionException("The event dispatcher refused " + msg.getName() +
                                      (reply == null ? " (no reply)" : ": " + reply.getName()));
    }
    return reply;
  }

  private void closeSocket() {
    open = false;
    try {
      if (socket != null)
        socket.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    socket = null;
  }
}
