/*
 * Stand-in for the native library "jvmmonitor" that res.JvmMonitor loads, which is in no folder:
 * the threads of this JVM with the CPU time each has used and the memory each has allocated, from
 * the JVM's thread bean.
 */
package res;

import java.lang.management.ManagementFactory;

class JvmMonitorLibrary {
  static final com.sun.management.ThreadMXBean BEAN =
      (com.sun.management.ThreadMXBean) ManagementFactory.getThreadMXBean();

  /** the library is there where the JVM measures its threads' CPU time */
  static void load() {
    if (!BEAN.isThreadCpuTimeSupported()) throw new UnsatisfiedLinkError("no thread CPU time in this JVM");
  }

  static void init() {
    BEAN.setThreadCpuTimeEnabled(true);
    if (BEAN.isThreadAllocatedMemorySupported()) BEAN.setThreadAllocatedMemoryEnabled(true);
  }

  static ThreadStat[] getThreadStat() {
    Thread[] threads = Thread.getAllStackTraces().keySet().toArray(new Thread[0]);
    java.util.List<ThreadStat> list = new java.util.ArrayList<ThreadStat>();
    for (Thread t : threads) {
      long cpu = BEAN.getThreadCpuTime(t.getId());
      if (cpu < 0) continue;
      ThreadStat s = new ThreadStat();
      s.thread = t;
      s.cpu_time = cpu / 1000000;
      s.mem = Math.max(0, BEAN.getThreadAllocatedBytes(t.getId()));
      list.add(s);
    }
    return list.toArray(new ThreadStat[0]);
  }
}
