package res;

/**
 * Esegue un monitor come programma: "ProcessMonitor" scrive i processi dell'host con CPU e
 * memoria, "JvmMonitor" i thread della JVM con i loro consumi; args[0] e' il campionamento in ms.
 */
public class MainThread extends Thread
{
	protected String instanceName;
	protected String[] args;

	public MainThread(String instanceName, String[] args) {
		super(instanceName);
		this.instanceName = instanceName;
		this.args = args;
	}

	public void run() {
		long sleep = (args != null && args.length > 0) ? Long.parseLong(args[0]) : 1000;
		if ( instanceName.endsWith("JvmMonitor") ) {
			ThreadStat[] ts = new JvmMonitor().getThreadStat();
			for (int i = 0; i < ts.length; i++)
				System.out.println(ts[i].thread.getName()+"\t"+ts[i].cpu_time+" ms\t"+ts[i].mem+" bytes");
		} else {
			ProcessInfo[] pi = new ProcessMonitor().getProcessInfo(sleep);
			for (int i = 0; i < pi.length; i++)
				System.out.println(pi[i].pid+"\t"+pi[i].name+"\t"+pi[i].cpu+"%\t"+pi[i].phys_mem+" bytes");
		}
	}
}
