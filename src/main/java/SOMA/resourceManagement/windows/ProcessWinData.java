/*
 * Table model for the process monitor, filled by the monitoring manager. The constructor registers
 * the instance as a listener, each update(ProcessInfo[]) replaces the whole array and refreshes
 * the table, and exit() must be called to unregister. The two Integer columns are drawn as CpuBar
 * and MemBar by this same object acting as renderer. Row selection and updates both keep the
 * ProcessWinDet detail pane showing the process at current_detail. The agent, network and alarm
 * callbacks are left empty.
 */
package SOMA.resourceManagement.windows;

import SOMA.resourceManagement.AgentInfo;
import SOMA.resourceManagement.MonitoringManagerEvent;
import SOMA.resourceManagement.MonitoringManagerListener;
import SOMA.resourceManagement.PlaceResourceManager;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.ListSelectionModel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

import res.NetworkInfo;
import res.ProcessInfo;

/**
* Struttura dati per ProcessWin.
*/
public class ProcessWinData extends AbstractTableModel
		implements TableCellRenderer,
		ListSelectionListener,
		MonitoringManagerListener {
	protected PlaceResourceManager prm;

	protected ProcessWinDet detail;
	protected int current_detail;

	/**
	 * The two blank headers belong to the bar columns that follow CPU and Memory.
	 */
	protected String head[]={"Name", "CPU", "", "Memory", ""};
	protected ProcessInfo data[];

	public ProcessWinData(PlaceResourceManager _prm) {
		prm=_prm;
		prm.monitoringManager.addMonitoringManagerListener(this);
		// With no data yet the table reports zero rows until the first update arrives.
		data=null;
		current_detail=0;
		detail=new ProcessWinDet();
	}

	/**
	 * The new array replaces the old one, and the table and detail refresh; _data must be non-null
	 * because its length is read.
	 */
	public void update(ProcessInfo[] _data) {
		data=_data;
		fireTableDataChanged();
		// Keeps the shown detail inside the new array: if the list shrank below the selected
		// index, the first process is shown instead; an empty list leaves the detail as it is.
		if(current_detail>=data.length)
			current_detail=0;
		if(data.length>0)
			detail.update(data[current_detail]);
	}

	public int getColumnCount() {
		return(5);
	}

	public String getColumnName(int column) {
		return head[column];
	}

	public int getRowCount() {
		if(data==null)
			return 0;
		return(data.length);
	}

	public Object getValueAt(int row, int column) {
		switch(column) {
			case 0:
				return(data[row].name);
			case 1:
				// The CPU share is truncated to an int before the % sign, so 12.7 is shown as 12%.
				return(new StringBuffer()
				.append((int)data[row].cpu)
				.append("%").toString());
			case 2:
				return(new Integer((int)data[row].cpu));
			case 3:
				// Values under 1024*1024 are shown in K after dividing by 1024 (524288 gives 512);
				// larger values are divided by 1024*1024 and shown in M.
				if(data[row].phys_mem<1024*1024) {
					return(new StringBuffer()
					.append(data[row].phys_mem/1024)
					.append("K").toString());
				} // if
				return(new StringBuffer()
				.append(data[row].phys_mem/(1024*1024))
				.append("M").toString());
			case 4:
				return(new Integer((int)data[row].phys_mem));
		} // switch
		return(null);
	}

	public Class getColumnClass(int column) {
		if(column==2 || column==4) {
			return(Integer.class);
		} // if
		return(String.class);
	}

	public Component getTableCellRendererComponent(
	JTable table, Object value, boolean isSelected, boolean hasFocus,
	int row, int column) {
		// Cells other than the two Integer bar columns, and any unexpected value, get a "?" label.
		if(value instanceof Integer) {
			if(column==2)
				return(new CpuBar(((Integer)value).intValue()));
			if(column==4)
				return(new MemBar(((Integer)value).intValue(),
							      (int)ProcessInfo.total_mem/8));
		} // if
		return(new JLabel("?"));
	}

	public void valueChanged(ListSelectionEvent e) {
		// The index is -1 when the selection is cleared, and that case is ignored.
		int selected=((ListSelectionModel)e.getSource()).getMinSelectionIndex();
		if(selected<0)
			return;
		current_detail=selected;
		detail.update(data[current_detail]);
	}

	public ProcessWinDet getDetail() {
		return(detail);
	}
	public void exit() {
		// Unregisters from the monitoring manager; the window calls this when it closes, after
		// which updates stop arriving.
		prm.monitoringManager.removeMonitoringManagerListener(this);
	}

	public void update(AgentInfo[] data) {
		// non mi interessa;
	}

	public void update(NetworkInfo data) {
		// non mi interessa;
	}

	/**
	* Viene chiamato per un evento di allarme sul thresholding del MM.
	*
	* @param ev l'evento di allarme.
	*/
	public void alarm(MonitoringManagerEvent ev) {
		// non mi interessa;
	}
}
