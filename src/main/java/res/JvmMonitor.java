/*
 * Java front end to the native jvmmonitor library. The library loads once at class initialization,
 * and a missing library becomes a RuntimeException naming the searched path. Each constructor call
 * runs the native init before thread statistics are read.
 */
package res;

public class JvmMonitor
{
	static {
		try {
			JvmMonitorLibrary.load();
		} catch (UnsatisfiedLinkError e) {
			throw new RuntimeException(
				"Unable to find "+System.mapLibraryName("jvmmonitor")+
				" in path "+System.getProperty("java.library.path")
			);
		}
	}
	
	public JvmMonitor() {
		init();
	}
	
	private void init () { JvmMonitorLibrary.init(); }
	
	public ThreadStat [] getThreadStat() { return JvmMonitorLibrary.getThreadStat(); }

	public String toString() {
		return "JvmMonitor";
	}
	
	/*
	 * La versione corrente del resource monitor
	 */
	public int getVersion() {
		return 2;
	}
	
	public static void run(String instanceName, String[] args) throws Exception {
		new MainThread(instanceName, args).start();
	}
	
}
