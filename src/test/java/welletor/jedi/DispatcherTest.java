/*
 * Tests an event dispatcher reached over RMI and over sockets. One RMIBasedED serves all tests: a
 * registry on a free port, the dispatcher bound as "EDS"+PORT, and its socket loop on a daemon
 * thread. Tests open connections of either kind, subscribe profiles, dispatch events and read them
 * with getEvent. status() captures showStatus output from System.err to see what the dispatcher
 * holds. Socket subscriptions send no confirmation, so tests poll that status before dispatching.
 * The dispatcher and its subscriptions persist across tests, and each test's events use attribute
 * names of their own.
 */
package welletor.jedi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import welletor.jedi.dispatcher.RMIBasedED;
import welletor.jedi.util.EventProfile;
import welletor.jedi.util.JEDIEvent;

/**
 * A dispatcher on loopback (registry on REGISTRY, sockets on PORT, both free ports), reached
 * through RMI and through sockets.
 */
public class DispatcherTest {
  /**
   * Set once in startDispatcher and read by every helper.
   */
  static int REGISTRY, PORT;
  static String RMI_HOST;

  /**
   * Binds port 0, closes the socket and returns the port it was given; getLocalPort still answers
   * after close.
   */
  public static int freePort() throws Exception {
    ServerSocket s = new ServerSocket(0);
    s.close();
    return s.getLocalPort();
  }

  @BeforeClass
  public static void startDispatcher() throws Exception {
    // Set before anything is exported, so the dispatcher's RMI references carry the loopback
    // address.
    System.setProperty("java.rmi.server.hostname", "127.0.0.1");
    REGISTRY = freePort();
    PORT = freePort();
    RMI_HOST = "127.0.0.1:" + REGISTRY;
    Registry registry = LocateRegistry.createRegistry(REGISTRY);
    // The child test passes its parent's host and port in the first two places; null and -1 make
    // this the dispatcher without a parent. A temporary directory goes last.
    final RMIBasedED ed = new RMIBasedED(null, -1, false, PORT,
        Files.createTempDirectory("jedistore").toString());
    // The name pattern "EDS"+port is also what getHierarchicPath reports.
    registry.rebind("EDS" + ed.communicationPort, ed);
    serve(ed);
  }

  /** serves the dispatcher's socket connections on a daemon thread */
  public static void serve(final RMIBasedED ed) {
    Thread t = new Thread() {
      public void run() {
        try {
          // socketRun serves connections until it throws; the daemon thread lets the JVM exit
          // while it blocks.
          ed.socketRun();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    };
    t.setDaemon(true);
    t.start();
  }

  static JEDIEvent event(String s) {
    JEDIEvent e = new JEDIEvent();
    e.fromString(s);
    return e;
  }

  static EventProfile profile(String s) {
    EventProfile p = new EventProfile();
    p.fromString(s);
    return p;
  }

  /**
   * open() also returns the connection's ID, which tests fetch again by calling it later.
   */
  static ConnectionToED rmi() throws EDConnectionException {
    ConnectionToED c = new RMIConnectionToED(RMI_HOST, PORT);
    c.open();
    return c;
  }

  /**
   * showStatus prints to this JVM's System.err, so the stream is swapped for a buffer and restored
   * in finally. Output from other threads during the call lands in the buffer too.
   */
  static String status() throws Exception {
    PrintStream err = System.err;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setErr(new PrintStream(out, true));
    try {
      RMIBasedED.getDispatcher(RMI_HOST, PORT).showStatus();
    } finally {
      System.setErr(err);
    }
    return out.toString();
  }

  /** The socket protocol confirms no subscription: waits until the dispatcher holds it. */
  static void awaitSubscribed(String profileTail) throws Exception {
    // Polls every 10 ms, bounded by the test's timeout. The caller passes the tail of the profile,
    // because status shows it after the added JEDI_ attributes: "|status#*|" appears as
    // "|JEDI_progressiveNumber#*#JEDI_sourceID#*#status#*|".
    while (!status().contains(profileTail))
      Thread.sleep(10);
  }

  static ConnectionToED socket() throws EDConnectionException {
    ConnectionToED c = new SocketConnectionToED("127.0.0.1", PORT);
    c.open();
    return c;
  }

  @Test(timeout = 10000)
  public void anEventReachesTheOtherConnectionThroughAMatchingProfileOnly() throws Exception {
    ConnectionToED r = rmi(), s = socket();
    s.subscribe(profile("|room#kitchen*#temp#*|"));
    awaitSubscribed("#room#kitchen*#temp#*|");
    // "bath" fails the prefix kitchen*, so the first event the socket side receives must be
    // kitchen2.
    r.dispatch(event("|room#bath#temp#20|"));
    r.dispatch(event("|room#kitchen2#temp#21|"));
    JEDIEvent got = s.getEvent();
    assertEquals("kitchen2", got.getAttributeValue("room"));
    // The dispatcher stamps each event with its sender's connection ID.
    assertEquals(r.open(), got.getAttributeValue("JEDI_sourceID"));
    r.close();
    s.close();
  }

  @Test(timeout = 10000)
  public void movingOutWithStoreKeepsTheEventsAndWithoutDropsThem() throws Exception {
    ConnectionToED r = rmi(), s = socket();
    s.subscribe(profile("|m#s*|"));
    r.subscribe(profile("|m#r*|"));
    String sid = s.open(), rid = r.open();

    // s moves out keeping its events and r moves out dropping them. So s1 and s2 wait for s, r1 is
    // lost, and r2 arrives after r moves back in.
    s.moveOut(true);
    r.moveOut(false);
    ConnectionToED other = rmi();
    other.dispatch(event("|m#s1|"));
    other.dispatch(event("|m#s2|"));
    other.dispatch(event("|m#r1|"));
    // The socket connection comes back by ID alone; the RMI one also names the dispatcher's host
    // and port.
    s.moveIn(sid);
    r.moveIn(rid, RMI_HOST, PORT);
    other.dispatch(event("|m#r2|"));

    assertEquals("s1", s.getEvent().getAttributeValue("m"));
    assertEquals("s2", s.getEvent().getAttributeValue("m"));
    assertEquals("r2", r.getEvent().getAttributeValue("m"));
    r.close();
    s.close();
    other.close();
  }

  @Test(timeout = 10000)
  public void aProfileSubscribedTwiceNeedsTwoUnsubscriptions() throws Exception {
    ConnectionToED r = rmi(), s = socket();
    r.subscribe(profile("|a#1#b#*|"));
    // The same profile with its attributes in the other order; after one unsubscription, the event
    // still reaching r shows one copy remains.
    r.subscribe(profile("|b#*#a#1|"));
    r.subscribe(profile("|mark#*|"));
    r.unsubscribe(profile("|a#1#b#*|"));
    s.dispatch(event("|a#1#b#x|"));
    assertEquals("x", r.getEvent().getAttributeValue("b"));

    // After unsubscribeAll only mark is subscribed again, so y is not delivered and the first
    // event read is end.
    r.unsubscribeAll();
    r.subscribe(profile("|mark#*|"));
    s.dispatch(event("|a#1#b#y|"));
    s.dispatch(event("|mark#end|"));
    assertEquals("end", r.getEvent().getAttributeValue("mark"));
    r.close();
    s.close();
  }

  @Test(timeout = 10000)
  public void theSocketProtocolRefusesAnUnknownMoveInAndClosesOnALineWithoutName()
      throws Exception {
    Socket raw = new Socket("127.0.0.1", PORT);
    OutputStream os = raw.getOutputStream();
    InputStream is = raw.getInputStream();
    // An unknown ID in a moveIn line is refused with "!dismission_connect!".
    os.write("!moveIn!EDS0.999999!\n".getBytes());
    os.flush();
    assertEquals("!dismission_connect!", readLine(is));
    // A line with an empty name makes the dispatcher close the socket, so the next read returns
    // -1.
    os.write("!!\n".getBytes());
    os.flush();
    assertEquals(-1, is.read());
    raw.close();

    try {
      // The client class gets the same refusal, thrown as EDConnectionException; the assertion
      // fails if no exception comes.
      new SocketConnectionToED("127.0.0.1", PORT).moveIn("EDS0.999999");
      assertTrue("moveIn of an unknown ID succeeded", false);
    } catch (EDConnectionException e) {
      assertTrue(e.getMessage().contains("dismission_connect"));
    }
  }

  @Test(timeout = 10000)
  public void showStatusPrintsTheConnectionsAndTheirSubscriptions() throws Exception {
    ConnectionToED s = socket();
    s.subscribe(profile("|status#*|"));
    awaitSubscribed("#status#*|");
    String out = status();
    assertTrue(out.contains("connection " + s.open()));
    assertTrue(out.contains("subscribed |JEDI_progressiveNumber#*#JEDI_sourceID#*#status#*|"));
    s.close();
  }

  @Test(timeout = 10000)
  public void aChildDispatcherPassesEventsAndSubscriptionsUpAndDown() throws Exception {
    int port = freePort();
    // A child whose parent is the shared dispatcher, with its own socket port and null as the last
    // argument.
    RMIBasedED child = new RMIBasedED(RMI_HOST, PORT, false, port, null);
    LocateRegistry.getRegistry(REGISTRY).rebind("EDS" + port, child);
    ConnectionToED below = new RMIConnectionToED(RMI_HOST, port), above = socket();
    below.open();
    below.subscribe(profile("|down#*|"));
    above.subscribe(profile("|up#*|"));
    awaitSubscribed("#up#*|");
    // An event dispatched at the root reaches the RMI subscriber below through the child; an event
    // dispatched at the child reaches the socket subscriber at the root.
    above.dispatch(event("|down#1|"));
    below.dispatch(event("|up#1|"));
    assertEquals("1", below.getEvent().getAttributeValue("down"));
    assertEquals("1", above.getEvent().getAttributeValue("up"));
    // The path lists the child first, then the root.
    assertEquals("[EDS" + port + ", EDS" + PORT + "]", child.getHierarchicPath().toString());
    below.close();
    above.close();
  }

  @Test(timeout = 10000)
  public void aDispatcherWhoseParentIsMissingFreesItsPort() throws Exception {
    int port = freePort();
    try {
      // Nothing listens on the fresh parent port, so construction fails with RemoteException.
      new RMIBasedED(RMI_HOST, freePort(), false, port, null);
      assertTrue("no parent, yet the dispatcher started", false);
    } catch (RemoteException e) {
    }
    // Binding the child's port succeeds only if the failed dispatcher released it; otherwise this
    // throws.
    new ServerSocket(port).close();
  }

  @Test(timeout = 15000)
  public void theTestReactiveObjectAcksEachEventAndLoopsWhenStarted() throws Exception {
    // Skipped where no display is available.
    Assume.assumeFalse(GraphicsEnvironment.isHeadless());
    String id = ReactiveObject.createNewRO("welletor.jedi.tools.TR", RMI_HOST, PORT);
    ConnectionToED s = socket();
    s.subscribe(profile("|TR" + id + "#*|"));
    s.dispatch(event("|TR" + id + "#start|"));
    // The object answers start with " ack ", then sends numbered LOOP events at least 300 ms
    // apart.
    assertEquals(" ack ", s.getEvent().getAttributeValue("TR" + id));
    assertTrue(s.getEvent().getAttributeValue("TR" + id).startsWith("LOOP :  evento n.0"));
    long t0 = System.currentTimeMillis();
    assertTrue(s.getEvent().getAttributeValue("TR" + id).startsWith("LOOP :  evento n.1"));
    assertTrue(System.currentTimeMillis() - t0 >= 300);
    // A stop event ends the loop before the connection closes.
    s.dispatch(event("|TR" + id + "#stop|"));
    s.close();
  }

  /**
   * Reads one byte per character up to the newline, which is left out.
   */
  static String readLine(InputStream is) throws Exception {
    StringBuilder b = new StringBuilder();
    for (int c; (c = is.read()) != '\n'; )
      b.append((char) c);
    return b.toString();
  }
}
