/*
 * Exposes pid, process and network statistics. Process data comes from the native ps library
 * loaded at class initialization, and network counters come from the output of the netstat -s
 * command. The public getNetworkInfo takes two snapshots sleep milliseconds apart and returns
 * their difference, so its counters and interval are deltas over that window. Snapshots are parsed
 * by token position on Windows and by section and name elsewhere.
 */
package res;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.util.Date;
import java.util.Hashtable;

public class ProcessMonitor
{
	static {
		try {
			PsLibrary.load();
		} catch (UnsatisfiedLinkError e) {
			throw new RuntimeException(
				"Unable to find "+System.mapLibraryName("ps")+
				" in path "+System.getProperty("java.library.path")
			);
		}
	}
	
	/**
	  * Restituisce il pid del processo 
	  */
	public int getPid() { return PsLibrary.getPid(); }

	/**
	  * Restituisce informazioni su tutti i processi in corso
	  */
	public ProcessInfo [] getProcessInfo(long sleep) { return PsLibrary.getProcessInfo(sleep); }

	/**
	  * Restituisce informazioni su un processo
	  */          
	public ProcessInfo getProcessInfo(int pid, long sleep) throws Exception { return PsLibrary.getProcessInfo(pid, sleep); }
        
	/**
	  * Ritorna informazioni sulla rete
	  */          
        public NetworkInfo getNetworkInfo(long sleep) {
		NetworkInfo n1 = getNetworkInfo();
		try {
			// An interrupted sleep is swallowed, so the window may be shorter than asked; interval
			// still records the real span.
			Thread.sleep(sleep);
		} catch (Exception e) {}
		NetworkInfo n2 = getNetworkInfo();
		
		// Each counter in n2 becomes n2 minus n1; for example, 500 TCP segments received before
		// and 620 after give 120.
		n2.udp_pack_in -= n1.udp_pack_in;
		n2.udp_pack_out -= n1.udp_pack_out;
		n2.udp_pack_in_err -= n1.udp_pack_in_err;
		n2.tcp_conn -= n1.tcp_conn;
		n2.tcp_seg_in -= n1.tcp_seg_in;
		n2.tcp_seg_out -= n1.tcp_seg_out;
		n2.ip_pack_in -= n1.ip_pack_in;
		n2.ip_pack_out -= n1.ip_pack_out;
		n2.ip_pack_in_err -= n1.ip_pack_in_err;
                // interval holds each snapshot's clock time in ms, so the difference includes the
                // netstat runs, not just the sleep.
                n2.interval -= n1.interval;
		return n2;
	}
	
	public String getOs() {
		return System.getProperty("os.name")+" "+System.getProperty("os.version");
	}
	
	public String toString() {
		return "ProcessMonitor";
	}
	
	/**
	  * Restituisce la versione corrente del resource monitor
	  */
	public int getVersion() {
		return 1;
	}
	
	public static void run(String instanceName, String[] args) throws Exception {
		new MainThread(instanceName, args).start();
	}
	
	/**
	  * Restituisce informazioni sulla rete
	  */
	private NetworkInfo getNetworkInfo ()
	{
		NetworkInfo i = new NetworkInfo();
		Process p;
		StreamTokenizer st;
		int nb = 0;
		Date d;
                
                d = new Date();
                // The timestamp is taken before netstat runs and is kept even if parsing fails.
                i.interval = d.getTime();
                
		try 
		{
			if ( System.getProperty("os.name").startsWith("Win") ) 
			{
				p = Runtime.getRuntime().exec("netstat -s");
				st = new StreamTokenizer(new InputStreamReader(p.getInputStream()));
				try {
				// StreamTokenizer starts with no current token, so the first pass only advances;
				// numeric tokens are then counted in order, and the counter is chosen by the index
				// nb.
				while ( st.ttype != StreamTokenizer.TT_EOF ) {
					if ( st.ttype == StreamTokenizer.TT_NUMBER ) {
						switch ( nb++ ) {
							case 0: i.ip_pack_in = (int)st.nval; break;
							// The token at index 6 is subtracted from the index 0 value, so the
							// field holds that difference rather than the token itself.
							case 6: i.ip_pack_in_err = i.ip_pack_in - (int)st.nval; break;
							case 7: i.ip_pack_out = (int)st.nval; break;
							case 47: i.tcp_conn = (int)st.nval; break;
							case 48: i.tcp_seg_in = (int)st.nval; break;
							case 49: i.tcp_seg_out = (int)st.nval; break;
							case 51: i.udp_pack_in = (int)st.nval; break;
							case 52: i.udp_pack_in_err = (int)st.nval; break;
							// The tokens at indexes 52 and 53 are summed into one error count.
							case 53: i.udp_pack_in_err += (int)st.nval; break;
							case 54: i.udp_pack_out = (int)st.nval; break;
						}
					}
					st.nextToken();
				}
				} finally {
					// Closing the stream and destroying the process run even when tokenizing
					// throws, so no netstat process is left running.
					p.getInputStream().close();
					p.destroy();
				}
			}
			else 
			{
				// Each counter is read by its name under its protocol's heading ("Tcp:" then
				// "43031 segments received"), so counters added or missing elsewhere shift nothing.
				p = Runtime.getRuntime().exec("netstat -s");
				BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
				Hashtable c = new Hashtable();
				String riga, sezione = "";
				try {
					while ( (riga = br.readLine()) != null ) {
						String t = riga.trim();
						int sp = t.indexOf(' ');
						// Unindented lines set the current heading, and indented lines starting
						// with an all-digit word are stored under heading plus the rest of the
						// line; for example, Udp: followed by 12 packets sent gives key
						// Udp:packets sent with 12.
						if ( !riga.startsWith(" ") ) sezione = t;
						else if ( sp > 0 && t.substring(0, sp).matches("\\d+") )
							c.put(sezione + t.substring(sp + 1), new Integer((int)Long.parseLong(t.substring(0, sp))));
					}
				} finally {
					br.close();
					p.destroy();
				}
				i.udp_pack_in = contatore(c, "Udp:packets received");
				i.udp_pack_in_err = contatore(c, "Udp:packet receive errors");
				i.udp_pack_out = contatore(c, "Udp:packets sent");
				i.tcp_conn = contatore(c, "Tcp:connections established");
				i.tcp_seg_in = contatore(c, "Tcp:segments received");
				i.tcp_seg_out = contatore(c, "Tcp:segments sent out");
				i.ip_pack_in = contatore(c, "Ip:total packets received");
				// Three IP drop counters are summed into one error count.
				i.ip_pack_in_err = contatore(c, "Ip:with invalid headers") + contatore(c, "Ip:with invalid addresses")
						+ contatore(c, "Ip:incoming packets discarded");
				i.ip_pack_out = contatore(c, "Ip:requests sent out");
			}
		} catch (Exception e) 
		{
			// Any failure, such as netstat being unavailable, yields zeroed counters but keeps the
			// timestamp, so the delta still has a valid time span.
			i.ip_pack_in = 0;
			i.ip_pack_in_err = 0;
			i.ip_pack_out = 0;
			i.tcp_conn = 0;
			i.tcp_seg_in = 0;
			i.tcp_seg_out = 0;
			i.udp_pack_in = 0;
			i.udp_pack_in_err = 0;
			i.udp_pack_out = 0;
		}
		return i;
	}

	/**
	  * Il contatore di netstat con questo nome, 0 se manca
	  */
	private static int contatore(Hashtable c, String nome) {
		// A netstat build lacking a given line leaves that field at zero instead of throwing.
		Integer n = (Integer) c.get(nome);
		return n == null ? 0 : n.intValue();
	}
}
