/*
 * Checks the figures of ProcessMonitor and JvmMonitor against this JVM while load is made on
 * purpose. The load is a spinning thread or a loopback ping-pong, and it runs only while a monitor
 * samples over an interval. A flag in a finally block ends the load even when sampling throws.
 * Process figures are compared with ps and with RuntimeMXBean uptime, network counters with the
 * traffic sent, and per-thread JVM statistics with two snapshots taken 500 ms apart.
 */
package res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

/** The monitors' figures of this machine: processes, threads, network counters, the JVM's threads. */
public class ProcessMonitorTest {
    /** a thread that keeps a processor busy until stopped (a loaded machine gives it less than all) */
    static Thread spin(final AtomicBoolean stop, final boolean allocate) {
        // The counter only gives the loop work to do; with allocate set, each turn also makes a 1
        // KB array, so the thread's allocated memory keeps growing.
        Thread t = new Thread(() -> {
            long n = 0;
            Object keep = null;
            while (!stop.get()) {
                n++;
                if (allocate) keep = new byte[1024];
            }
        });
        // Daemon, so a spinner left running cannot keep the JVM alive after the tests.
        t.setDaemon(true);
        t.start();
        return t;
    }

    @Test(timeout = 30000)
    public void aBusyProcessShowsItsCpuMemoryAndBusyThreadAsPsDoes() throws Exception {
        ProcessMonitor pm = new ProcessMonitor();
        int pid = pm.getPid();
        assertEquals(ProcessHandle.current().pid(), pid);
        AtomicBoolean stop = new AtomicBoolean();
        spin(stop, false);
        ProcessInfo me;
        try {
            // Samples over 1000 ms while the spinner keeps one processor busy.
            me = pm.getProcessInfo(pid, 1000);
        } finally {
            stop.set(true);
        }
        // The bound is low because a loaded machine gives the spinner less than a whole processor.
        assertTrue("cpu " + me.cpu, me.cpu >= 20);
        float busiest = 0;
        for (ThreadInfo t : me.thread) busiest = Math.max(busiest, t.cpu);
        assertTrue("thread cpu " + busiest, busiest >= 20);
        // The trailing "=" gives empty headers, so ps prints only the two numbers, in kilobytes;
        // hence the multiplication by 1024.
        Process ps = new ProcessBuilder("ps", "-o", "rss=,vsz=", "-p", "" + pid).start();
        String[] f = new String(ps.getInputStream().readAllBytes()).trim().split("\\s+");
        long rss = Long.parseLong(f[0]) * 1024, vsz = Long.parseLong(f[1]) * 1024;
        // Allows 20% either way: with rss at 200 MB, the monitor's figure must differ by less than
        // 40 MB.
        assertTrue(me.phys_mem + " vs " + rss, Math.abs(me.phys_mem - rss) < rss / 5);
        assertTrue(me.virt_mem + " vs " + vsz, Math.abs(me.virt_mem - vsz) < vsz / 5);
        assertTrue(ProcessInfo.total_mem > me.phys_mem);
        long up = java.lang.management.ManagementFactory.getRuntimeMXBean().getUptime();
        // time is compared with the uptime in milliseconds, with 5 s of slack.
        assertTrue(me.time + " vs " + up, me.time > 0 && me.time < up + 5000);

        boolean listed = false;
        // The full listing, sampled over 200 ms, must contain an entry with this pid and the same
        // name.
        for (ProcessInfo p : pm.getProcessInfo(200)) listed |= p.pid == pid && p.name.equals(me.name);
        assertTrue(listed);
    }

    @Test(timeout = 30000)
    public void theNetworkCountersAreReadByNameOverTheInterval() throws Exception {
        // Port 0 lets the system choose any free port.
        final ServerSocket server = new ServerSocket(0);
        final AtomicBoolean stop = new AtomicBoolean();
        Thread traffic = new Thread(() -> {
            // Both ends live in the try, so they close when the loop ends; errors are swallowed
            // and simply end the traffic.
            try (Socket a = new Socket("127.0.0.1", server.getLocalPort()); Socket b = server.accept()) {
                // Without Nagle's algorithm each one-byte write leaves as its own segment instead
                // of being coalesced.
                a.setTcpNoDelay(true);
                b.setTcpNoDelay(true);
                OutputStream out = a.getOutputStream(), back = b.getOutputStream();
                InputStream in = b.getInputStream(), reply = a.getInputStream();
                // Each round sends one byte each way and waits for it, giving many small segments
                // and packets a second.
                while (!stop.get()) {
                    out.write(1);
                    in.read();
                    back.write(1);
                    reply.read();
                }
            } catch (Exception e) {
            }
        });
        traffic.start();
        NetworkInfo n;
        try {
            n = new ProcessMonitor().getNetworkInfo(1000);
        } finally {
            stop.set(true);
            // The thread finishes its current round and closes both sockets before the server
            // socket closes.
            traffic.join();
            server.close();
        }
        // The reported interval is in milliseconds: at least the 1000 requested and under 3000.
        assertTrue("interval " + n.interval, n.interval >= 1000 && n.interval < 3000);
        assertTrue("segments in " + n.tcp_seg_in + " out " + n.tcp_seg_out, n.tcp_seg_in > 50 && n.tcp_seg_out > 50);
        assertTrue("ip packets " + n.ip_pack_in + " out " + n.ip_pack_out, n.ip_pack_in > 50 && n.ip_pack_out > 50);
    }

    @Test(timeout = 30000)
    public void theJvmMonitorGivesEachThreadsCpuTimeAndAllocatedMemory() throws Exception {
        // Two snapshots 500 ms apart must show at least 50 ms more CPU time and more allocated
        // memory for the allocating spinner.
        JvmMonitor jm = new JvmMonitor();
        AtomicBoolean stop = new AtomicBoolean();
        Thread busy = spin(stop, true);
        try {
            ThreadStat before = of(jm.getThreadStat(), busy);
            Thread.sleep(500);
            ThreadStat after = of(jm.getThreadStat(), busy);
            assertTrue((after.cpu_time - before.cpu_time) + " ms", after.cpu_time - before.cpu_time >= 50);
            assertTrue(after.mem > before.mem);
        } finally {
            stop.set(true);
        }
    }

    /**
     * Finds the snapshot entry of the given thread by identity, failing the test if the thread is
     * not listed.
     */
    static ThreadStat of(ThreadStat[] all, Thread t) {
        for (ThreadStat s : all)
            if (s.thread == t) return s;
        throw new AssertionError(t + " not listed");
    }
}
