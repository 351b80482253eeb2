package res;

/** Informazioni su un processo dell'host, come le fornisce ProcessMonitor */
public class ProcessInfo
{
	/** memoria fisica totale dell'host, in byte */
	public static long total_mem;

	public int pid;
	public String name;
	/** percentuale di CPU usata nell'intervallo di campionamento */
	public float cpu;
	/** memoria fisica e virtuale, in byte */
	public long phys_mem;
	public long virt_mem;
	/** tempo trascorso dall'avvio, in millisecondi */
	public long time;
	/** i thread del processo */
	public ThreadInfo[] thread;
}
