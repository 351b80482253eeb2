/*
 * Stand-in for SOMA.Environment, the place of the mobile-agent platform's core (a host program in
 * no folder): a place with its streams, explorer directory, name services, network manager (places
 * of one JVM), agent manager, the link to the event dispatcher and, on a domain, the policy
 * coordinator. main is the start: the dispatcher if none runs, then the places named on the
 * command line ("/dom1 /dom1/p1 /dom1/p2"), each with its place window; with -security first,
 * secure places (SOMA.security.SecurityEnvironment).
 */
package SOMA;

import SOMA.EventService.JediInterface.Notificator;
import SOMA.EventService.JediInterface.ReceiveThreadManager;
import SOMA.agent.mobility.AgentManager;
import SOMA.explorer.DirExplorerItem;
import SOMA.gui.ActionPlace;
import SOMA.explorer.ExplorerItem;
import SOMA.explorer.ExplorerThreadGUI;
import SOMA.explorer.ObjectExplorerItem;
import SOMA.mobilePlace.MobilePlaceManager;
import SOMA.naming.PlaceID;
import SOMA.naming.domain.DomainNameService;
import SOMA.naming.place.PlaceNameService;
import SOMA.network.NetworkManager;
import SOMA.policyservice.Coordinator;
import SOMA.policyservice.gui.CoordGui;
import SOMA.policyservice.gui.PolicyConsole;
import SOMA.resourceManagement.PlaceResourceManager;
import SOMA.security.SecurityEnvironment;
import SOMA.utility.PropertiesExplorerItem;
import SOMA.utility.WaitAndTimeout;

import java.awt.EventQueue;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Collection;
import java.util.Vector;

import welletor.jedi.dispatcher.RMIBasedED;

public class Environment {
  public PlaceID placeID;
  public DirExplorerItem dir;
  public InputStream in;
  public PrintStream out;
  public PrintStream err;
  /** the output and error streams registered with the place */
  public Vector multiOut = new Vector();
  public Vector multiErr = new Vector();
  public ThreadGroup threadGroup;
  public PlaceNameService placeNameService;
  public DomainNameService domainNameService;
  public MobilePlaceManager mobilePlaceManager;
  public NetworkManager networkManager;
  public AgentManager agentManager;
  /** opens the dispatcher connections of the policy agents */
  public ReceiveThreadManager receiveThreadManager;
  /** the policy coordinator of a domain, and its window */
  public Coordinator Coord;
  public CoordGui coordinatorGui;
  /** the place's window, its policy console and its resource manager */
  public ActionPlace actionPlace;
  public PolicyConsole policyConsole;
  public PlaceResourceManager placeResourceManager;

  public Environment(PlaceID placeID) {
    this.placeID = placeID;
  }

  public Environment(DirExplorerItem dir, InputStream in, PrintStream out, PrintStream err) {
    this.dir = dir;
    this.in = in;
    this.out = out;
    this.err = err;
  }

  /** builds and starts a place */
  public Environment(PlaceID placeID, DirExplorerItem dir, int port, InputStream in, PrintStream out,
      PrintStream err) throws Exception {
    this(dir, in, out, err);
    this.placeID = placeID;
    dir.addItem("env", new ObjectExplorerItem(this));
    aggiungiVociDellaGUI(dir);
    createNameServices();
    if (placeID.isDomain()) mobilePlaceManager = new MobilePlaceManager(this);
    threadGroup = new ThreadGroup("[Environment:" + placeID + "]");
    networkManager = new NetworkManager(this, port);
    agentManager = new AgentManager(this);
    receiveThreadManager = new ReceiveThreadManager();
    receiveThreadManager.setDaemon(true);
    receiveThreadManager.start();
    dir.addItem("properties", new PropertiesExplorerItem());
    placeResourceManager = new PlaceResourceManager(this);
    placeResourceManager.connectPlaceResourceManager();
    actionPlace = new ActionPlace(this);
    if (placeID.isDomain()) {
      Coord = new Coordinator(this);
      Coord.setDaemon(true);
      Coord.start();
    }
  }

  /** the window entries of the place: its explorer */
  protected void aggiungiVociDellaGUI(final DirExplorerItem dir) {
    dir.addItem("explorer", new ExplorerItem("Opens an explorer window on this place.") {
      public Object Execute(Collection args, PrintStream out) {
        return openExplorer();
      }
    });
  }

  public ExplorerThreadGUI openExplorer() {
    ExplorerThreadGUI gui = new ExplorerThreadGUI(dir);
    gui.setTitle("Soma " + placeID);
    EventQueue.invokeLater(gui);
    return gui;
  }

  protected void createNameServices() {
    if (placeID.isDomain()) domainNameService = new DomainNameService(this);
    placeNameService = new PlaceNameService(this);
  }

  /** saves the place's agents to disk */
  public void save() throws Exception {
    agentManager.save();
  }

  public void load() throws Exception {
    agentManager.load();
  }

  public String toString() {
    return "[Environment " + placeID + " " + networkManager + " " + agentManager + "]";
  }

  /** starts the dispatcher unless one runs, then the places named, each with its place window */
  public static void main(String[] args) throws Exception {
    boolean secure = args.length > 0 && args[0].equals("-security");
    try {
      // a secure place has no link to the dispatcher
      if (!secure) RMIBasedED.getDispatcher("localhost", -1);
    } catch (Exception none) {
      WaitAndTimeout started = new WaitAndTimeout(30000, "the event dispatcher", System.out);
      new Notificator(started).start();
      started.Wait();
    }
    for (int i = secure ? 1 : 0; i < args.length; i++) {
      Environment env = secure
          ? new SecurityEnvironment(new PlaceID(args[i]), new DirExplorerItem(args[i]), 0, System.in, System.out, System.err)
          : new Environment(new PlaceID(args[i]), new DirExplorerItem(args[i]), 0, System.in, System.out, System.err);
      if (env.Coord != null) {
        env.coordinatorGui = new CoordGui(env);
        env.coordinatorGui.setVisible(true);
      }
      if (env.actionPlace != null) env.actionPlace.start();
      else env.openExplorer(); // a secure place has no place window
    }
  }
}
