/*
 * Stand-in for the native library "ps" that res.ProcessMonitor loads, which is in no folder: the
 * same figures computed on this machine from /proc (the processes and their threads, CPU used over
 * the sampling interval, physical and virtual memory, elapsed time).
 */
package res;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PsLibrary {
  /** clock ticks a second of the times in /proc, and the memory page size */
  static final long HZ = 100, PAGE = 4096;

  /** a process or thread as /proc/<pid>/stat gives it */
  static class Stat {
    String name;
    long ticks, start, vsize, rss;
  }

  /** the library is there where /proc is; the host's physical memory is read once */
  static void load() {
    if (!new File("/proc/self/stat").exists()) throw new UnsatisfiedLinkError("no /proc on this system");
    ProcessInfo.total_mem = memTotal();
  }

  static int getPid() {
    return (int) ProcessHandle.current().pid();
  }

  static ProcessInfo[] getProcessInfo(long sleep) {
    List<Integer> pids = new ArrayList<Integer>();
    for (String n : new File("/proc").list())
      if (n.matches("\\d+")) pids.add(Integer.valueOf(n));
    Map<String, Stat> before = snapshot(pids);
    long elapsed = pause(sleep);
    Map<String, Stat> after = snapshot(pids);
    List<ProcessInfo> list = new ArrayList<ProcessInfo>();
    for (Integer pid : pids) {
      ProcessInfo p = info(pid, before, after, elapsed);
      if (p != null) list.add(p);
    }
    return list.toArray(new ProcessInfo[0]);
  }

  static ProcessInfo getProcessInfo(int pid, long sleep) throws Exception {
    List<Integer> pids = List.of(pid);
    Map<String, Stat> before = snapshot(pids);
    long elapsed = pause(sleep);
    ProcessInfo p = info(pid, before, snapshot(pids), elapsed);
    if (p == null) throw new Exception("No process " + pid);
    return p;
  }

  /** sleeps; gives the milliseconds that passed */
  static long pause(long sleep) {
    long t = System.nanoTime();
    try {
      Thread.sleep(sleep);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    return Math.max(1, (System.nanoTime() - t) / 1000000);
  }

  /** the stat of each process ("pid") and of each of its threads ("pid/tid") */
  static Map<String, Stat> snapshot(List<Integer> pids) {
    Map<String, Stat> m = new HashMap<String, Stat>();
    for (Integer pid : pids) {
      Stat s = read("/proc/" + pid + "/stat");
      if (s == null) continue;
      m.put("" + pid, s);
      String[] tasks = new File("/proc/" + pid + "/task").list();
      if (tasks != null) for (String tid : tasks) {
        Stat t = read("/proc/" + pid + "/task/" + tid + "/stat");
        if (t != null) m.put(pid + "/" + tid, t);
      }
    }
    return m;
  }

  static ProcessInfo info(int pid, Map<String, Stat> before, Map<String, Stat> after, long elapsed) {
    Stat a = before.get("" + pid), b = after.get("" + pid);
    if (a == null || b == null) return null;
    ProcessInfo p = new ProcessInfo();
    p.pid = pid;
    p.name = b.name;
    p.cpu = cpu(a, b, elapsed);
    p.phys_mem = b.rss * PAGE;
    p.virt_mem = b.vsize;
    p.time = Math.max(0, uptime() - b.start * 1000 / HZ);
    List<ThreadInfo> threads = new ArrayList<ThreadInfo>();
    for (Map.Entry<String, Stat> e : after.entrySet())
      if (e.getKey().startsWith(pid + "/") && before.containsKey(e.getKey())) {
        ThreadInfo t = new ThreadInfo();
        t.tid = Integer.parseInt(e.getKey().substring(e.getKey().indexOf('/') + 1));
        t.cpu = cpu(before.get(e.getKey()), e.getValue(), elapsed);
        threads.add(t);
      }
    threads.sort((x, y) -> x.tid - y.tid);
    p.thread = threads.toArray(new ThreadInfo[0]);
    return p;
  }

  /** the share of one processor used between the two readings, in percent, as top gives it */
  static float cpu(Stat a, Stat b, long elapsed) {
    return (b.ticks - a.ticks) * 1000f / HZ * 100f / elapsed;
  }

  /** fields after the name: 14 utime, 15 stime, 22 starttime, 23 vsize, 24 rss (1-based) */
  static Stat read(String path) {
    try {
      String line = new String(Files.readAllBytes(new File(path).toPath()));
      int open = line.indexOf('('), close = line.lastIndexOf(')');
      String[] f = line.substring(close + 2).trim().split(" ");
      Stat s = new Stat();
      s.name = line.substring(open + 1, close);
      s.ticks = Long.parseLong(f[11]) + Long.parseLong(f[12]);
      s.start = Long.parseLong(f[19]);
      s.vsize = Long.parseLong(f[20]);
      s.rss = Long.parseLong(f[21]);
      return s;
    } catch (IOException | RuntimeException gone) {
      return null;
    }
  }

  /** milliseconds since the host started */
  static long uptime() {
    try {
      String s = new String(Files.readAllBytes(new File("/proc/uptime").toPath())).trim();
      return (long) (Double.parseDouble(s.substring(0, s.indexOf(' '))) * 1000);
    } catch (IOException e) {
      return 0;
    }
  }

  /** the host's physical memory in bytes */
  static long memTotal() {
    try {
      for (String l : Files.readAllLines(new File("/proc/meminfo").toPath()))
        if (l.startsWith("MemTotal:")) return Long.parseLong(l.replaceAll("\\D", "")) * 1024;
    } catch (IOException e) {
    }
    return 0;
  }
}
