/*
 * Starts a domain and two places in one JVM on a temporary working folder, then drives them
 * through their explorers, agent managers, network managers and the domain's Coord. The tests
 * cover launching, migration, messaging, saving and loading, class loading and policy obligations.
 * startPlaces runs once before all tests: it starts the dispatcher, makes the store folders,
 * compiles Traveller and Mover into the agents store, and builds the three Environments. All tests
 * share these Environments and the log stream, and most kill the agents they launch. Moves,
 * messages and policy distribution finish on other threads, so the tests poll with await instead
 * of checking once.
 */
package SOMA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;
import javax.tools.ToolProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import SOMA.EventService.JediInterface.EventManager;
import SOMA.agent.AgentWorker;
import SOMA.agent.CantGoException;
import SOMA.agent.Message;
import SOMA.agent.PolicyAgent;
import SOMA.agent.classLoading.AgentClassLoader;
import SOMA.explorer.DirExplorerItem;
import SOMA.explorer.ExplorerTreeNode;
import SOMA.naming.AgentID;
import SOMA.naming.PlaceID;
import SOMA.network.connection.Command;
import SOMA.network.connection.Daemon;
import SOMA.policyservice.TabPolicy;
import welletor.jedi.ConnectionToED;
import welletor.jedi.RMIConnectionToED;
import welletor.jedi.util.JEDIEvent;

/**
 * The places /dom1, /dom1/p1 and /dom1/p2 as the start builds them, in a working folder with the
 * class stores, and the tests' dispatcher (LocalDispatcher).
 */
public class PlacesTest {
    /**
     * Temporary working folder made by startPlaces. user.dir points at it only while the
     * Environments are built.
     */
    static File work;
    /**
     * The domain place and its two places, shared by every test. Only dom runs a Coord; p1.Coord
     * is null.
     */
    static Environment dom, p1, p2;
    /**
     * Collects the output and error streams of all three places and the output of the go command
     * in the move test.
     */
    static ByteArrayOutputStream log = new ByteArrayOutputStream();

    /** an agent of the store: it notes the places it runs at and ends at its first message */
    static final String TRAVELLER = "public class Traveller extends SOMA.agent.Agent {\n"
        + "  public String seen = \"\"; public Object got;\n"
        + "  public void run() { seen += agentSystem.getPlaceID();\n"
        + "    try { got = mailbox.getMessage(0).message; } catch (InterruptedException e) {} } }";
    /** a policy agent of the store */
    static final String MOVER = "public class Mover extends SOMA.agent.PolicyAgent { public void run() {} }";

    @BeforeClass
    public static void startPlaces() throws Exception {
        // The dispatcher is started before any Environment is built.
        LocalDispatcher.start();
        work = Files.createTempDirectory("places").toFile();

        // compile puts the agent classes into the agents store, and ponderC writes policies into
        // PonderPolicies.
        for (String store : new String[] { "agents", "cache", "PonderPolicies" })
            new File(work, store).mkdir();
        compile(new File(work, "agents"), "Traveller", TRAVELLER, "Mover", MOVER);
        // The Environments are built with user.dir set to the working folder. The finally restores
        // the old value even when a constructor throws.
        String dir = System.getProperty("user.dir");
        System.setProperty("user.dir", work.getPath());
        try {
            // A single autoflushing stream over log serves as both the output and the error stream
            // of each place.
            PrintStream out = new PrintStream(log, true);
            dom = new Environment(new PlaceID("/dom1"), new DirExplorerItem("/dom1"), 0, System.in, out, out);
            p1 = new Environment(new PlaceID("/dom1/p1"), new DirExplorerItem("/dom1/p1"), 0, System.in, out, out);
            p2 = new Environment(new PlaceID("/dom1/p2"), new DirExplorerItem("/dom1/p2"), 0, System.in, out, out);
        } finally {
            System.setProperty("user.dir", dir);
        }
    }

    @AfterClass
    public static void stopPlaces() {
        // Each place's receive thread is interrupted, then the domain's Coord; p1 and p2 have
        // none.
        for (Environment env : new Environment[] { dom, p1, p2 })
            env.receiveThreadManager.interrupt();
        dom.Coord.interrupt();
    }

    /**
     * Writes each name/source pair to a .java file in the working folder and compiles them all in
     * one javac run into the given folder. The test class path lets the sources extend SOMA.agent
     * types. The arguments come in pairs: Traveller, TRAVELLER, Mover, MOVER gives two files and a
     * single javac call.
     */
    static void compile(File into, String... namesAndSources) throws Exception {
        List<String> args = new ArrayList<String>(Arrays.asList("-d", into.getPath(), "-cp", System.getProperty("java.class.path")));
        for (int i = 0; i < namesAndSources.length; i += 2) {
            File source = new File(work, namesAndSources[i] + ".java");
            Files.write(source.toPath(), namesAndSources[i + 1].getBytes());
            args.add(source.getPath());
        }
        // javac's run returns 0 on success; the null streams make it use the standard streams. A
        // nonzero result fails the setup.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
    }

    /**
     * Calls condition every 20 ms until it returns true or 10 s pass, then fails with "timed out".
     * A condition that turns true after 150 ms is called about eight times. An exception from the
     * condition ends the wait at once.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    /**
     * Gives the worker holding the agent at env; the tests take null as the sign that the agent
     * has left or died there.
     */
    static AgentWorker worker(Environment env, AgentID id) {
        return env.agentManager.agentWorkerStore.getWorker(id);
    }

    /**
     * Reads a public field by reflection, because the agent classes are compiled at run time and
     * unknown to the test's own compiler.
     */
    static Object field(Object agent, String name) throws Exception {
        return agent.getClass().getField(name).get(agent);
    }

    /** launches an agent of the store at p1 through the explorer, started */
    static AgentWorker launch(String agentClass) {
        // Without -ns the launch command starts the agent; its result is the new agent's worker,
        // and its printed output is discarded.
        return (AgentWorker) p1.dir.Execute("launch " + agentClass, new PrintStream(new ByteArrayOutputStream()));
    }

    /**
     * Each place's explorer holds the five base items and a live receive thread. Only the domain
     * runs a Coord, and p1's name service knows two places, with the domain at 127.0.0.1.
     */
    @Test(timeout = 20000)
    public void theStartBuildsEachPlaceAndTheCoordinatorOnTheDomain() throws Exception {
        for (Environment env : new Environment[] { dom, p1, p2 }) {
            for (String item : new String[] { "env", "explorer", "agentManager", "launch", "properties" })
                assertNotNull(item, env.dir.getItem(item));
            assertTrue(env.receiveThreadManager.isAlive());
        }
        assertTrue(dom.Coord.isAlive());
        assertNull(p1.Coord);
        assertEquals(2, p1.placeNameService.getPlacesArray().length);
        assertEquals("127.0.0.1", p1.placeNameService.getPlace(dom.placeID).host.getHostAddress());
    }

    @Test(timeout = 20000)
    public void theExplorerLogsOnWithTheShippedEntryAndRunsACommandOfTheTree() throws Exception {
        // The Soma login entry comes from the JAAS file under src/main/resources, resolved against
        // the process directory, not the temporary folder.
        System.setProperty("java.security.auth.login.config", new File("src/main/resources/soma.jaas").getAbsolutePath());
        LoginContext lc = new LoginContext("Soma", new Subject());
        lc.login();
        final ExplorerTreeNode root = new ExplorerTreeNode(p1.dir);
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The launch node of p1's tree runs under the logged-in Subject. "-ns" creates the agent
        // without starting it, which the printed output confirms.
        Subject.doAs(lc.getSubject(), new PrivilegedAction<Object>() {
            public Object run() {
                for (int i = 0; i < root.getChildCount(); i++)
                    if (((ExplorerTreeNode) root.getChildAt(i)).getKey().equals("launch"))
                        ((ExplorerTreeNode) root.getChildAt(i)).execute("-ns Traveller", new PrintStream(out, true));
                return null;
            }
        });
        assertTrue(out.toString(), out.toString().contains("created, but not started."));
        lc.logout();
    }

    @Test(timeout = 20000)
    public void anAgentOfTheStoreMovesWithItsStateAndIsSavedAndLoaded() throws Exception {
        // Traveller appends its place ID each time run starts. seen reads /dom1/p1 at launch,
        // /dom1/p1/dom1/p2 after the move, and gains another /dom1/p2 after loading.
        AgentWorker there = launch("Traveller");
        final AgentID id = there.agent.getID();
        await(() -> field(there.agent, "seen").equals("/dom1/p1"));
        // The move is asked through p1's explorer, typed as a user would.
        p1.dir.Execute("agentManager a " + id.ID + " go /dom1/p2", new PrintStream(log, true));
        await(() -> worker(p2, id) != null && field(worker(p2, id).agent, "seen").equals("/dom1/p1/dom1/p2"));
        // The worker left at p1 turns GONE, and p1, the home, comes to record /dom1/p2 as the
        // agent's position.
        assertEquals(AgentWorker.GONE, there.getStatus());
        await(() -> new PlaceID("/dom1/p2").equals(p1.agentManager.agentPositionStore.get(id)));
        there.kill();

        // Saving p2's agents, killing the agent and loading the file checks that the loaded agent
        // runs again with its fields kept. seen grows by one more /dom1/p2 instead of starting
        // empty.
        String saved = new File(work, "p2.dat").getPath();
        p2.agentManager.save(saved);
        worker(p2, id).kill();
        assertNull(worker(p2, id));
        p2.agentManager.load(saved);
        await(() -> worker(p2, id) != null && field(worker(p2, id).agent, "seen").equals("/dom1/p1/dom1/p2/dom1/p2"));
        worker(p2, id).kill();
    }

    @Test(timeout = 20000)
    public void aMessageReachesAMovedAgentThroughItsHomeAndItsDeathIsReportedHome() throws Exception {
        AgentWorker there = launch("Traveller");
        final AgentID id = there.agent.getID();
        // Here go is called directly on the worker, not through the explorer.
        there.go(new PlaceID("/dom1/p2"));
        await(() -> worker(p2, id) != null && new PlaceID("/dom1/p2").equals(p1.agentManager.agentPositionStore.get(id)));
        final Object agent = worker(p2, id).agent;

        // The message is sent from the domain, neither from p1 where the agent started nor from p2
        // where it now runs.
        dom.agentManager.sendMessage(new Message("hello", null, id));
        await(() -> "hello".equals(field(agent, "got")));
        // Traveller's run ends after its first message, so the agent dies at p2, and p1 must then
        // drop the position it held for it.
        await(() -> worker(p2, id) == null && p1.agentManager.agentPositionStore.get(id) == null);
        there.kill();
    }

    @Test(timeout = 20000)
    public void aClassThatTheHomePlaceDoesNotHaveIsNotFoundAway() throws Exception {
        // A loader at p2 for an agent whose home is p1, with number 999. Nowhere is in neither
        // store, and the failed lookup must leave it out of the loaded set.
        AgentClassLoader loader = new AgentClassLoader(p2, "agents", new AgentID(p1.placeID, 999));
        try {
            loader.loadClass("Nowhere");
            fail("a class that no store holds was loaded");
        } catch (ClassNotFoundException e) {
            assertFalse(loader.getLoadedClassesSet().contains("Nowhere"));
        }
    }

    @Test(timeout = 20000)
    public void aCommandToAPlaceThatDoesNotRunIsRefusedAndTheAgentCantGoThere() throws Exception {
        final boolean[] ran = { false };
        // /dom1/p9 does not run, so sendCommand returns false; ran[0] confirms at the end that the
        // command never ran.
        assertFalse(p1.networkManager.sendCommand(new PlaceID("/dom1/p9"), new Command() {
            public void run() {
                ran[0] = true;
            }
        }));
        // Launched with -ns, so the agent is not started. A go that fails throws CantGoException
        // and leaves the worker OFF.
        AgentWorker w = (AgentWorker) p1.dir.Execute("launch -ns Traveller", new PrintStream(new ByteArrayOutputStream()));
        try {
            w.go(new PlaceID("/dom1/p9"));
            fail("went to a place that does not run");
        } catch (CantGoException e) {
            assertEquals(Daemon.OFF, w.getStatus());
        }
        assertFalse(ran[0]);
    }

    @Test(timeout = 60000)
    public void aPolicyAgentAnnouncesItselfGetsItsEnabledObligationAndActsOnTheEvent() throws Exception {
        // The ID is read from p1's AgentIDCounter before the launch. The test expects the Mover
        // launched below to carry it, since worker(p2, id) later finds that agent.
        final AgentID id = new AgentID(p1.placeID, p1.agentManager.AgentIDCounter);
        // The obligation fires on a MsgEvent whose m is "move" and sends the target, the same
        // agent as the subject, to p2.
        ponderC(new File(work, "PonderPolicies"), "domain /dom1;\ninst oblig moveOnMsg {\n on MsgEvent(m);\n"
            + " subject s = " + id + ";\n target t = " + id + ";\n do t.go(\"p2\");\n when m = \"move\";\n}\n");
        // The policy is loaded and then enabled at the domain's Coord. Its status for this ID
        // reads ENABLED before the agent exists.
        dom.Coord.loadPolicy("moveOnMsg", dom.placeID);
        dom.Coord.enablePolicy("moveOnMsg", dom.placeID);
        assertEquals("ENABLED", dom.Coord.readOCOStatus(id.toString(), "moveOnMsg"));

        final PolicyAgent agent = (PolicyAgent) launch("Mover").agent;
        // After the launch, the enabled obligation must reach the agent's OE.
        await(() -> agent.OE.checkPolicy("moveOnMsg") != null && agent.OE.checkPolicy("moveOnMsg").isEnabled());
        // An RMI connection to localhost port 6060 acts as a shell. The event string gives Sender,
        // Name and Message as #-separated pairs between bars, and Message move matches the when
        // clause.
        ConnectionToED shell = new RMIConnectionToED("localhost", 6060);
        shell.open();
        JEDIEvent event = new JEDIEvent();
        event.fromString("|Sender#shell#Name#MsgEvent#Message#move|");
        shell.dispatch(event);
        await(() -> worker(p2, id) != null);
        PolicyAgent moved = (PolicyAgent) worker(p2, id).agent;
        await(() -> moved.eventManager != null);
        TabPolicy policy = moved.OE.checkPolicy("moveOnMsg");
        assertTrue(policy.isEnabled());
        // The moved agent keeps its DispatchID and its enabled policy, and the event manager of
        // the agent object left at p1 stops.
        assertEquals(agent.DispatchID, moved.DispatchID);
        await(() -> !agent.eventManager.isAlive());
        shell.close();
        worker(p2, id).kill();
    }

    @Test(timeout = 60000)
    public void aPolicyAgentThatCantGoGetsItsEventManagerRunningAgain() throws Exception {
        AgentWorker w = launch("Mover");
        final PolicyAgent agent = (PolicyAgent) w.agent;
        await(() -> agent.eventManager != null && agent.eventManager.isAlive());
        final EventManager old = agent.eventManager;
        try {
            // After each failed go and goByCopy, the agent must have a new live event manager, and
            // the one it had before must have stopped.
            w.go(new PlaceID("/dom1/p9"));
            fail("went to a place that does not run");
        } catch (CantGoException e) {
        }
        await(() -> agent.eventManager != old && agent.eventManager.isAlive() && !old.isAlive());
        final EventManager before = agent.eventManager;
        try {
            w.goByCopy(new PlaceID("/dom1/p9"), new String[0]);
            fail("went by copy to a place that does not run");
        } catch (CantGoException e) {
        }
        await(() -> agent.eventManager != before && agent.eventManager.isAlive() && !before.isAlive());
        w.kill();
    }

    @Test(timeout = 60000)
    public void theCoordinatorIgnoresACommandForAPolicyItCannotLoad() throws Exception {
        // None of the four calls may throw, even though ponderC never wrote noSuchPolicy.
        dom.Coord.loadPolicy("noSuchPolicy", dom.placeID);
        dom.Coord.enablePolicy("noSuchPolicy", dom.placeID);
        dom.Coord.disablePolicy("noSuchPolicy", dom.placeID);
        dom.Coord.unloadPolicy("noSuchPolicy", dom.placeID);
    }

    /** compiles a policy with PonderC in the folder, as a user does */
    public static void ponderC(File folder, String policy) throws Exception {
        Files.write(new File(folder, "policy.p").toPath(), policy.getBytes());
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"), "PonderC", "policy.p").directory(folder).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        assertTrue(out, out.contains("Compiling done"));
    }
}
