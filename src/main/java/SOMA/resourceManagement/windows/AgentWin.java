/*
 * Shows per-thread consumption in the last monitoring interval. The window registers as a
 * MonitoringManager listener, so each poll pushes the newest per-thread rows into its table. It
 * unregisters on close. Process, network and alarm callbacks are ignored.
 */
package SOMA.resourceManagement.windows;

import SOMA.resourceManagement.AgentInfo;
import SOMA.resourceManagement.FilteredInfo;
import SOMA.resourceManagement.MonitoringManagerEvent;
import SOMA.resourceManagement.MonitoringManagerListener;
import SOMA.resourceManagement.PlaceResourceManager;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import res.NetworkInfo;
import res.ProcessInfo;

/** Finestra dei consumi dei thread degli agenti nell'ultimo intervallo di monitoraggio */
class AgentWin extends JFrame implements MonitoringManagerListener {
	protected PlaceResourceManager prm;
	protected Consumi consumi = new Consumi();

	public AgentWin(PlaceResourceManager prm) {
		super("Agent Monitor");
		this.prm = prm;
		setBounds(300, 100, 600, 250);
		getContentPane().add(new JScrollPane(new JTable(consumi)));
		prm.monitoringManager.addMonitoringManagerListener(this);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Without removing itself, the closed window would go on receiving every poll.
				AgentWin.this.prm.monitoringManager.removeMonitoringManagerListener(AgentWin.this);
				dispose();
			}
		});
		setVisible(true);
	}

	/**
	 * Receives the manager's agentsDiffConsumptions, whose elements are FilteredInfo and so also
	 * carry the thread.
	 */
	public void update(AgentInfo[] aInfo) {
		consumi.update(aInfo);
	}
	public void update(ProcessInfo[] pInfo) {}
	public void update(NetworkInfo nInfo) {}
	public void alarm(MonitoringManagerEvent e) {}

	/** tabella dei consumi di agenti o dei loro thread */
	static class Consumi extends AbstractTableModel {
		/**
		 * Column order here must match the switch cases in getValueAt.
		 */
		protected String[] head = {"Agent", "Thread", "CPU (%)", "CPU time (ms)", "Memory (KB)"};
		protected AgentInfo[] data = new AgentInfo[0];

		public void update(AgentInfo[] d) {
			// A null array becomes an empty one, which shows zero rows.
			data = (d == null) ? new AgentInfo[0] : d;
			fireTableDataChanged();
		}
		public int getColumnCount() { return head.length; }
		public String getColumnName(int c) { return head[c]; }
		public int getRowCount() { return data.length; }
		public Object getValueAt(int r, int c) {
			switch (c) {
				case 0: return data[r].agID;
				// Only FilteredInfo rows have a thread; agent totals give an empty cell.
				case 1: return (data[r] instanceof FilteredInfo) ? ((FilteredInfo) data[r]).thread.getName() : "";
				// The cast truncates, so 37.8 percent shows as 37.
				case 2: return new Integer((int) data[r].cpu);
				case 3: return new Long(data[r].time);
				case 4: return new Integer((int) data[r].mem);
			}
			return null;
		}
	}
}
