/*
 * Builds a second domain of three places in one JVM and launches a compiled policy agent whose
 * obligation PlacesTest.ponderC writes. The tests then drive the places' Swing windows by clicking
 * menu items and buttons. opens clicks on the event thread and polls Window.getWindows until a
 * window that was not showing before appears. texts, find and all walk the component tree to read
 * texts or locate controls by type and label. The tests share the Environments and any windows
 * already open, so they start a place's frame only while its mioFrame is null. stopPlaces disposes
 * every window, then stops monitoring, receive threads and the Coord.
 */
package SOMA.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.tools.ToolProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import SOMA.Environment;
import SOMA.LocalDispatcher;
import SOMA.PlacesTest;
import SOMA.EventService.JediInterface.SomaConnectionToED;
import SOMA.EventService.es.CpuAlarmEvent;
import SOMA.agent.AgentWorker;
import SOMA.agent.PolicyAgent;
import SOMA.explorer.DirExplorerItem;
import SOMA.gui.lingua.Lingua;
import SOMA.naming.AgentID;
import SOMA.naming.PlaceID;
import SOMA.network.NetworkManager;
import SOMA.policyservice.EnablePolicyCommand;
import SOMA.resourceManagement.PlaceResourceManager;
import cyreLia.compiler.codeGen.policyObjects.BasicPolicy;
import cyreLia.compiler.codeGen.policyObjects.Obligation;

/**
 * The place windows of /dom2, /dom2/q1 and /dom2/q2 as the start builds them, with a policy agent
 * (/dom2/q1/a1) and its obligation compiled in the policy store, on the tests' dispatcher.
 */
public class PlaceWindowsTest {
    static File work;
    /**
     * user.dir from before setup. It stays set to the working folder through all tests and is put
     * back only in stopPlaces; the options test reads SOMA.cfg from that folder.
     */
    static String dir;
    static Environment dom, q1, q2;
    /**
     * /dom2/q1/a1, the ID the test expects the Waiter launched at q1 to carry; the obligation
     * names it as both subject and target.
     */
    static AgentID waiter;
    /**
     * Output of the places and of explorer commands, kept in a buffer that is never read.
     */
    static final PrintStream out = new PrintStream(new ByteArrayOutputStream(), true);

    @BeforeClass
    public static void startPlaces() throws Exception {
        LocalDispatcher.start();
        work = Files.createTempDirectory("windows").toFile();
        for (String store : new String[] { "agents", "cache", "PonderPolicies" })
            new File(work, store).mkdir();
        // Waiter is the policy agent. Sitter blocks on its first message, so it stays alive to be
        // moved. Busy spins on n so its CPU use passes the threshold.
        compile(work, "Waiter", "public class Waiter extends SOMA.agent.PolicyAgent { public void run() {} }",
            "Sitter", "public class Sitter extends SOMA.agent.Agent { public void run() {\n"
                + " try { mailbox.getMessage(0); } catch (InterruptedException e) {} } }",
            "Busy", "public class Busy extends SOMA.agent.Agent { public volatile long n; public void run() { while (true) n++; } }");
        waiter = new AgentID("/dom2/q1/a1");
        PlacesTest.ponderC(new File(work, "PonderPolicies"), "domain /dom2;\ninst oblig waitOnMsg {\n on MsgEvent(m);\n"
            + " subject s = " + waiter + ";\n target t = " + waiter + ";\n do t.go(\"q2\");\n when m = \"move\";\n}\n");
        dir = System.getProperty("user.dir");
        System.setProperty("user.dir", work.getPath());
        dom = new Environment(new PlaceID("/dom2"), new DirExplorerItem("/dom2"), 0, System.in, out, out);
        q1 = new Environment(new PlaceID("/dom2/q1"), new DirExplorerItem("/dom2/q1"), 0, System.in, out, out);
        q2 = new Environment(new PlaceID("/dom2/q2"), new DirExplorerItem("/dom2/q2"), 0, System.in, out, out);
        // Without -ns, Waiter is started at q1 before any test runs.
        q1.dir.Execute("launch Waiter", out);
        // The domain's CoordGui is built here, before any window test runs.
        dom.coordinatorGui = new SOMA.policyservice.gui.CoordGui(dom);
    }

    @AfterClass
    public static void stopPlaces() throws Exception {
        // All windows are disposed on the event thread before the places stop.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) w.dispose();
        });
        for (Environment env : new Environment[] { dom, q1, q2 }) {
            // The monitoring manager of each place is stopped, including q2's, which the CPU test
            // started.
            env.placeResourceManager.monitoringManager.stop();
            env.receiveThreadManager.interrupt();
        }
        dom.Coord.interrupt();
        System.setProperty("user.dir", dir);
    }

    /** compiles agents into the folder's agent store */
    public static void compile(File work, String... namesAndSources) throws Exception {
        List<String> args = new ArrayList<String>(Arrays.asList("-d", new File(work, "agents").getPath(), "-cp",
            System.getProperty("java.class.path")));
        for (int i = 0; i < namesAndSources.length; i += 2) {
            File source = new File(work, namesAndSources[i] + ".java");
            Files.write(source.toPath(), namesAndSources[i + 1].getBytes());
            args.add(source.getPath());
        }
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
    }

    /**
     * Polls condition every 20 ms for at most millis. With 15000, a window that never appears
     * fails the test after about 750 calls.
     */
    public static void await(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    /**
     * Takes a snapshot of the windows showing now; opens compares against it.
     */
    static Set<Window> shown() {
        Set<Window> s = new HashSet<Window>();
        for (Window w : Window.getWindows())
            if (w.isShowing()) s.add(w);
        return s;
    }

    /** clicks on the event thread; gives the window that opens */
    static Window opens(final AbstractButton button) throws Exception {
        final Set<Window> before = shown();
        SwingUtilities.invokeLater(() -> button.doClick());
        final Window[] opened = new Window[1];
        await(() -> {
            for (Window w : shown())
                if (!before.contains(w)) opened[0] = w;
            return opened[0] != null;
        }, 15000);
        return opened[0];
    }

    /** every text of the window, its title and menus included */
    static List<String> texts(Component c, List<String> into) {
        if (c instanceof Frame) into.add(((Frame) c).getTitle());
        if (c instanceof Dialog) into.add(((Dialog) c).getTitle());
        if (c instanceof JLabel) into.add(((JLabel) c).getText());
        if (c instanceof AbstractButton) into.add(((AbstractButton) c).getText());
        if (c instanceof JTable)
            for (int i = 0; i < ((JTable) c).getColumnCount(); i++) into.add(((JTable) c).getColumnName(i));
        if (c instanceof javax.swing.JMenu)
            for (Component item : ((javax.swing.JMenu) c).getMenuComponents()) texts(item, into);
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) texts(child, into);
        return into;
    }

    /**
     * A JFrame's menu bar is walked as well. Any text holding "<<" fails the test, with the whole
     * list as its message.
     */
    static void hasItsTexts(Window w) {
        List<String> t = texts(w, new ArrayList<String>());
        if (w instanceof javax.swing.JFrame && ((javax.swing.JFrame) w).getJMenuBar() != null)
            texts(((javax.swing.JFrame) w).getJMenuBar(), t);
        for (String s : t)
            assertFalse(t.toString(), s != null && s.contains("<<"));
    }

    /**
     * Returns the first component of the type, depth-first, or null. A non-null text matches only
     * AbstractButtons whose text equals it exactly, so searching another type with a text never
     * succeeds.
     */
    static <T extends Component> T find(Component c, Class<T> type, String text) {
        if (type.isInstance(c) && (text == null || (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))))
            return type.cast(c);
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) {
                T found = find(child, type, text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Gives the menu item stored under key in the place's voci map.
     */
    static JMenuItem item(ActionPlace place, String key) {
        return (JMenuItem) place.voci.get(key);
    }

    @Test(timeout = 120000)
    public void everyItemOfThePlaceWindowOpensItsWindowWithItsTexts() throws Exception {
        SwingUtilities.invokeAndWait(() -> q1.actionPlace.start());
        final PolicyAgent agent = (PolicyAgent) q1.agentManager.agentWorkerStore.getWorker(waiter).agent;
        // The agent's OE must exist before the list is refreshed and Waiter is selected for the
        // agent items.
        await(() -> agent.OE != null, 10000);
        SwingUtilities.invokeAndWait(() -> {
            q1.actionPlace.aggiorna();
            q1.actionPlace.agenti.setSelectedValue(waiter, false);
        });
        hasItsTexts(q1.actionPlace.mioFrame);
        for (String[] menu : ActionPlace.MENU)
            for (int i = 1; i < menu.length; i++) {
                if (Arrays.asList("AP_CLOSE", "AP_METAL", "AP_GIGI", "AP_COORD_TABLE").contains(menu[i])) continue;
                Window w = opens(item(q1.actionPlace, menu[i]));
                assertFalse(menu[i], w instanceof Dialog);
                hasItsTexts(w);
            }
        SwingUtilities.invokeAndWait(() -> dom.actionPlace.start());
        hasItsTexts(opens(item(dom.actionPlace, "AP_COORD_TABLE")));
    }

    @Test(timeout = 60000)
    public void gotoMovesTheAgentChosenAndThePositionsShowIt() throws Exception {
        final AgentWorker w = (AgentWorker) q1.dir.Execute("launch Sitter", out);
        final AgentID id = w.agent.getID();
        SwingUtilities.invokeAndWait(() -> {
            if (q1.actionPlace.mioFrame == null) q1.actionPlace.start();
            q1.actionPlace.aggiorna();
            q1.actionPlace.agenti.setSelectedValue(id, false);
        });
        // In the goto window, the text radio is chosen, /dom2/q2 is typed and the put button is
        // pressed; the labels come from Lingua.frase.
        final Window go = opens(item(q1.actionPlace, "AP_AGENT_GOTO"));
        SwingUtilities.invokeAndWait(() -> {
            find(go, javax.swing.JRadioButton.class, Lingua.frase("FGO_TESTO")).setSelected(true);
            find(go, javax.swing.JTextField.class, null).setText("/dom2/q2");
            find(go, javax.swing.JButton.class, Lingua.frase("FGO_BOT_PUT")).doClick();
        });
        // The agent must appear at q2 and its position at q1, its home, must become /dom2/q2.
        await(() -> q2.agentManager.agentWorkerStore.getWorker(id) != null, 10000);
        await(() -> new PlaceID("/dom2/q2").equals(q1.agentManager.agentPositionStore.get(id)), 10000);
        Window positions = opens(item(q1.actionPlace, "AP_POSITIONS"));
        JTable table = find(positions, JTable.class, null);
        boolean shown = false;
        // Column 0 of the positions table holds the agent ID and column 1 the place.
        for (int r = 0; r < table.getRowCount(); r++)
            shown |= id.equals(table.getValueAt(r, 0)) && new PlaceID("/dom2/q2").equals(table.getValueAt(r, 1));
        assertTrue(shown);
        q2.agentManager.agentWorkerStore.getWorker(id).kill();
    }

    static List<JMenuItem> items(javax.swing.JMenuBar bar) {
        List<JMenuItem> all = new ArrayList<JMenuItem>();
        for (int m = 0; m < bar.getMenuCount(); m++)
            for (Component c : bar.getMenu(m).getMenuComponents())
                if (c instanceof JMenuItem) all.add((JMenuItem) c);
        return all;
    }

    static <T extends Component> List<T> all(Component c, Class<T> type, List<T> into) {
        if (type.isInstance(c)) into.add(type.cast(c));
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) all(child, type, into);
        return into;
    }

    /** clicks a button of the console on this thread, which waits for the coordinator's reply */
    static String click(Window console, String text) {
        javax.swing.JButton b = find(console, javax.swing.JButton.class, text);
        assertTrue(text, b.isEnabled());
        b.doClick();
        return q1.policyConsole.STATUSField.getText();
    }

    @Test(timeout = 120000)
    public void thePolicyConsoleLoadsEnablesAndDisablesAnObligationWithTheCoordinatorTableAndAgentFollowing() throws Exception {
        final PolicyAgent agent = (PolicyAgent) q1.agentManager.agentWorkerStore.getWorker(waiter).agent;
        // The console is built on the event thread and reached afterwards through
        // q1.policyConsole.
        SwingUtilities.invokeAndWait(() -> new SOMA.policyservice.gui.PolicyConsole(q1));
        final Window console = q1.policyConsole.mioFrame;
        final JTree tree = find(console, JTree.class, null);
        DefaultMutableTreeNode policyNode = null;
        // Breadth-first, the last BasicPolicy node is kept; the store holds only waitOnMsg.
        for (Enumeration e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).breadthFirstEnumeration(); e.hasMoreElements();) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
            if (n.getUserObject() instanceof BasicPolicy) policyNode = n;
        }
        final TreePath path = new TreePath(policyNode.getPath());
        final Obligation policy = (Obligation) policyNode.getUserObject();
        SwingUtilities.invokeAndWait(() -> tree.setSelectionPath(path));
        // The status steps from DORMANT through LOADED to ENABLED as Query, Load and Enable run in
        // order, and the agent's OE then enables the obligation.
        assertEquals("DORMANT", click(console, "Query"));
        assertEquals("LOADED", click(console, "Load"));
        assertEquals("ENABLED", click(console, "Enable"));
        await(() -> agent.OE.checkPolicy("waitOnMsg") != null && agent.OE.checkPolicy("waitOnMsg").isEnabled(), 10000);

        SwingUtilities.invokeAndWait(() -> {
            if (dom.actionPlace.mioFrame == null) dom.actionPlace.start();
            if (q1.actionPlace.mioFrame == null) q1.actionPlace.start();
            q1.actionPlace.aggiorna();
            q1.actionPlace.agenti.setSelectedValue(waiter, false);
        });
        // The coordinator table has one row: the policy name in column 0 and the subject ID in
        // column 2.
        JTable table = find(opens(item(dom.actionPlace, "AP_COORD_TABLE")), JTable.class, null);
        assertEquals(1, table.getRowCount());
        assertEquals("waitOnMsg", table.getValueAt(0, 0));
        assertEquals(waiter.toString(), table.getValueAt(0, 2));
        JTree policies = find(opens(item(q1.actionPlace, "AP_AGENT_POLICIES")), JTree.class, null);
        List<Object> shown = new ArrayList<Object>();
        for (Enumeration e = ((DefaultMutableTreeNode) policies.getModel().getRoot()).breadthFirstEnumeration(); e.hasMoreElements();)
            shown.add(((DefaultMutableTreeNode) e.nextElement()).getUserObject());
        assertTrue(shown.toString(), shown.stream().anyMatch(o -> o instanceof BasicPolicy && ((BasicPolicy) o).getName().equals("waitOnMsg")));

        // Disable returns the policy to LOADED. An EnablePolicyCommand sent from q1 straight to
        // the domain turns the console status ACTIVE and the Coord status ENABLED.
        assertEquals("LOADED", click(console, "Disable"));
        assertTrue(q1.networkManager.sendCommand(dom.placeID, new EnablePolicyCommand(q1.placeID, policy)));
        await(() -> "ACTIVE".equals(q1.policyConsole.STATUSField.getText()), 10000);
        assertEquals("ENABLED", dom.Coord.readOCOStatus(waiter.toString(), "waitOnMsg"));

        // the domain stops running: it leaves the places of the JVM
        java.lang.reflect.Field running = NetworkManager.class.getDeclaredField("places");
        running.setAccessible(true);
        java.util.Map places = (java.util.Map) running.get(null);
        places.remove(dom.placeID);
        try {
            final javax.swing.JButton query = find(console, javax.swing.JButton.class, "Query");
            // Query runs on its own thread, because the click waits for the coordinator while the
            // "Coordinator Unreachable" dialog appears. The status reads Unknown, and the finally
            // puts the domain back for later tests.
            new Thread(() -> query.doClick()).start();
            final Dialog[] unreachable = new Dialog[1];
            await(() -> {
                for (Window w : shown())
                    if (w instanceof Dialog && texts(w, new ArrayList<String>()).contains("Coordinator Unreachable"))
                        unreachable[0] = (Dialog) w;
                return unreachable[0] != null;
            }, 20000);
            assertEquals("Unknown", q1.policyConsole.STATUSField.getText());
            SwingUtilities.invokeAndWait(() -> unreachable[0].dispose());
        } finally {
            places.put(dom.placeID, dom);
        }
    }

    @Test(timeout = 120000)
    public void aBusyAgentPassingTheCpuThresholdIsLoweredThenKilledAndTheAlarmGoesToTheDispatcher() throws Exception {
        // conn subscribes to CpuAlarmEvent for the domain's MonitoringService before Busy starts
        // spinning at q2.
        final PlaceResourceManager prm = q2.placeResourceManager;
        SomaConnectionToED conn = new SomaConnectionToED();
        conn.open();
        conn.subscribe(new CpuAlarmEvent(dom.placeID + "MonitoringService", 20, "plus", "21"));
        final AgentWorker busy = (AgentWorker) q2.dir.Execute("launch Busy", out);
        final AgentID id = busy.agent.getID();
        SwingUtilities.invokeAndWait(() -> q2.actionPlace.start());
        final Window prmWindow = opens(item(q2.actionPlace, "AP_PRM"));
        final Window processes = opens(find(prmWindow, javax.swing.JButton.class, "  Process Monitor"));
        // The CPU threshold is set to 50 and polling to 1 before the On and Start radios turn
        // monitoring on.
        prm.setCpuThreshold(50);
        prm.setPollingTime(1);
        SwingUtilities.invokeAndWait(() -> {
            find(prmWindow, javax.swing.JRadioButton.class, "On").doClick();
            find(prmWindow, javax.swing.JRadioButton.class, "Start").doClick();
        });
        try {
            // the first alarm is counted before the agent's priority is lowered
            await(() -> busy.agentThreadGroup.getMaxPriority() == Thread.MAX_PRIORITY - 1, 30000);
            // A later alarm kills Busy. The counts then read 2 CPU alarms and no memory alarm, and
            // the dispatcher has delivered a CpuAlarmEvent.
            await(() -> q2.agentManager.agentWorkerStore.getWorker(id) == null, 30000);
            assertEquals(2, prm.getCpuAlarmNum());
            assertEquals(0, prm.getMemAlarmNum());
            assertTrue(conn.getEvent() instanceof CpuAlarmEvent);
            final JTable table = find(processes, JTable.class, null);
            // Besides the one checked above, the process table must show more than one row.
            await(() -> table.getRowCount() > 1, 10000);
        } finally {
            // Monitoring is stopped and control turned off even when the test fails, so later
            // tests do not see alarms.
            prm.monitoringManager.stop();
            prm.setCtrlStatus(false);
            conn.close();
        }
    }

    @Test(timeout = 60000)
    public void theLanguageLookAndOptionsChosenApplyToTheWindowsAndAreKept() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            if (q1.actionPlace.mioFrame == null) q1.actionPlace.start();
        });
        try {
            for (JMenuItem i : items(q1.actionPlace.mioFrame.getJMenuBar()))
                if ("Italiano".equals(i.getText())) SwingUtilities.invokeAndWait(() -> i.doClick());
            assertEquals("Opzioni", item(q1.actionPlace, "AP_MENU_OPTIONS").getText());
            Window options = opens(item(q1.actionPlace, "AP_OPTIONS"));
            assertEquals("Opzioni", ((Frame) options).getTitle());
            List<javax.swing.JCheckBox> boxes = all(options, javax.swing.JCheckBox.class, new ArrayList<javax.swing.JCheckBox>());
            SwingUtilities.invokeAndWait(() -> {
                // The last checkbox of the options window is ticked and Imposta pressed, which
                // must open the "SOMA Debug" frame.
                boxes.get(boxes.size() - 1).setSelected(true);
                find(options, javax.swing.JButton.class, "Imposta").doClick();
            });
            assertTrue(shown().stream().anyMatch(w -> w instanceof Frame && "SOMA Debug".equals(((Frame) w).getTitle())));
            SwingUtilities.invokeAndWait(() -> item(q1.actionPlace, "AP_GIGI").doClick());
            assertTrue(UIManager.getLookAndFeel() instanceof SOMA.gui.gigi.GigiLookAndFeel);
            String kept = new String(Files.readAllBytes(new File(work, "SOMA.cfg").toPath()));
            // SOMA.cfg in the working folder must keep all three choices: FinestraDiDebug=true,
            // Lingua=1 and Apparenza=Gigi.
            assertTrue(kept, kept.contains("FinestraDiDebug=true") && kept.contains("Lingua=1") && kept.contains("Apparenza=Gigi"));
        } finally {
            // The finally puts back language 0 and the Metal look, closes the debug window and
            // resets the config, even when the test fails.
            SwingUtilities.invokeAndWait(() -> {
                Lingua.defLingua(0);
                Apparenza.defApparenza("Metal");
                Debug.chiudiFinestra();
            });
            Config.resetConfig();
        }
    }
}
