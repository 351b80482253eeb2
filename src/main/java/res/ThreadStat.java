package res;

/** Consumi di un thread della JVM, come li fornisce JvmMonitor */
public class ThreadStat
{
	public Thread thread;
	/** tempo di CPU usato, in millisecondi */
	public long cpu_time;
	/** memoria allocata, in byte */
	public long mem;
}
