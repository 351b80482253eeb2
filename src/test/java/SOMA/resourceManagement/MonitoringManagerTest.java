/*
 * Starts a real place /dom3 whose agent, Sitter, blocks on its mailbox, then feeds the place's
 * monitoring manager hand-made thread statistics and alarm events. startPlace must run first: it
 * creates the store folders, compiles the agent class into them and points user.dir at that folder
 * only while the Environment is built. The tests share the place and its resource manager; the
 * alarm test launches its own Sitter so the shared one is never the agent that gets killed. Output
 * of the place goes to an in-memory stream.
 */
package SOMA.resourceManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import SOMA.Environment;
import SOMA.LocalDispatcher;
import SOMA.agent.AgentWorker;
import SOMA.explorer.DirExplorerItem;
import SOMA.gui.PlaceWindowsTest;
import SOMA.naming.PlaceID;
import SOMA.resourceManagement.windows.ProcessWinData;
import res.ProcessInfo;
import res.ThreadStat;

/** The monitoring manager of the place /dom3 with a waiting agent: its figures and its alarms. */
public class MonitoringManagerTest {
    static Environment dom;
    static AgentWorker sitter;
    /**
     * Written to but never read; autoflush is on.
     */
    static final PrintStream out = new PrintStream(new ByteArrayOutputStream(), true);

    @BeforeClass
    public static void startPlace() throws Exception {
        LocalDispatcher.start();
        File work = Files.createTempDirectory("monitoring").toFile();
        for (String store : new String[] { "agents", "cache", "PonderPolicies" })
            new File(work, store).mkdir();
        // The agent waits for a mailbox message and swallows the interrupt, so its thread stays
        // alive for the measurements.
        PlaceWindowsTest.compile(work, "Sitter", "public class Sitter extends SOMA.agent.Agent { public void run() {\n"
            + " try { mailbox.getMessage(0); } catch (InterruptedException e) {} } }");
        String dir = System.getProperty("user.dir");
        // The Environment is built while user.dir names the working folder; the finally puts the
        // old value back even if construction throws.
        System.setProperty("user.dir", work.getPath());
        try {
            dom = new Environment(new PlaceID("/dom3"), new DirExplorerItem("/dom3"), 0, System.in, out, out);
        } finally {
            System.setProperty("user.dir", dir);
        }
        sitter = (AgentWorker) dom.dir.Execute("launch Sitter", out);
    }

    @AfterClass
    public static void stopPlace() {
        // Interrupts the place's receiving and coordinator threads so they do not outlive the test
        // class.
        dom.receiveThreadManager.interrupt();
        dom.Coord.interrupt();
    }

    /**
     * Fills only the thread, the cumulative cpu time and the memory; other ThreadStat fields keep
     * their defaults.
     */
    static ThreadStat stat(Thread t, long cpu, long mem) {
        ThreadStat s = new ThreadStat();
        s.thread = t;
        s.cpu_time = cpu;
        s.mem = mem;
        return s;
    }

    @Test(timeout = 20000)
    public void anAgentsThreadIsMeasuredOverTheIntervalAndOtherThreadsAreLeftOut() throws Exception {
        // The agent's thread starts asynchronously, so wait until its group holds one before
        // enumerating it.
        PlaceWindowsTest.await(() -> sitter.agentThreadGroup.activeCount() > 0, 10000);
        Thread[] threads = new Thread[1];
        sitter.agentThreadGroup.enumerate(threads);
        MonitoringManager mm = new MonitoringManager(dom.placeResourceManager);
        // The first sample, at time 0, only sets the baseline, hence no differences yet.
        mm.rileva(new ThreadStat[] { stat(threads[0], 1000, 4096), stat(Thread.currentThread(), 0, 0) }, 0);
        assertEquals(0, mm.agentsDiffConsumptions.length);
        // Over the interval of 1000 the agent's cpu rose by 500, giving 50 percent, and its memory
        // by 10240 bytes, giving 10; the test's own thread is in no agent's group and is left out,
        // leaving one entry.
        mm.rileva(new ThreadStat[] { stat(threads[0], 1500, 4096 + 10240), stat(Thread.currentThread(), 900, 0) }, 1000);
        assertEquals(1, mm.agentsDiffConsumptions.length);
        FilteredInfo f = mm.agentsDiffConsumptions[0];
        assertEquals(sitter.agent.getID(), f.agID);
        assertSame(threads[0], f.thread);
        assertEquals(50f, f.cpu, 0.01f);
        assertEquals(10f, f.mem, 0.01f);
        AgentInfo total = (AgentInfo) mm.agentsTotConsumptions.getFirst();
        // The total keeps the raw cpu difference, 1500 minus 1000, not the percentage.
        assertEquals(500, total.time);
        assertEquals(10f, total.mem, 0.01f);
    }

    @Test(timeout = 20000)
    public void eachAlarmReachesItsOwnHandlerAndASecondMemoryAlarmKillsTheAgent() throws Exception {
        PlaceResourceManager prm = dom.placeResourceManager;
        // A second Sitter, so the alarms below never kill the shared sitter.
        AgentWorker w = (AgentWorker) dom.dir.Execute("launch Sitter", out);
        // Created but never started; it only ties the events to this agent's thread group.
        Thread t = new Thread(w.agentThreadGroup, "t");
        prm.monitoringManager.fireAlarm(new MonitoringManagerEvent(prm.monitoringManager, w.agent.getID(), t, 200000));
        assertEquals(1, prm.getMemAlarmNum());
        assertEquals(0, prm.getCpuAlarmNum());
        // The first memory alarm lowers the group's ceiling one step below Thread.MAX_PRIORITY.
        assertEquals(Thread.MAX_PRIORITY - 1, w.agentThreadGroup.getMaxPriority());
        // A NetEvent goes to the network counter and leaves the memory count at 1.
        prm.monitoringManager.fireAlarm(new NetEvent(prm.monitoringManager, w.agent.getID(), t, 200000));
        assertEquals(1, prm.getNetAlarmNum());
        assertEquals(1, prm.getMemAlarmNum());
        prm.monitoringManager.fireAlarm(new MonitoringManagerEvent(prm.monitoringManager, w.agent.getID(), t, 200000));
        assertEquals(2, prm.getMemAlarmNum());
        // After the second memory alarm the agent leaves the worker store asynchronously, hence
        // the wait.
        PlaceWindowsTest.await(() -> dom.agentManager.agentWorkerStore.getWorker(w.agent.getID()) == null, 10000);
    }

    @Test
    public void theProcessTableTakesAnEmptyUpdate() {
        ProcessWinData data = new ProcessWinData(dom.placeResourceManager);
        // An empty array must give a table with no rows and no exception.
        data.update(new ProcessInfo[0]);
        assertEquals(0, data.getRowCount());
        data.exit();
    }
}
