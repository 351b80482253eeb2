/*
 * Detail pane for one process, laid out horizontally. On the left is a vertical column of labels
 * with name, PID, memory sizes and elapsed time; on the right is a table of the process's threads
 * with a CPU bar for each. Each update rebuilds the labels, hands the thread array to ThreadData
 * and then re-lays out and repaints the pane.
 */
package SOMA.resourceManagement.windows;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

import res.ProcessInfo;
import res.ThreadInfo;
import res.Time;

/**
* Finestra, usata in ProcessWin, per la visualizzazione dei dettagli di un processo.
*/
class ProcessWinDet extends Box
	{
	protected Box info=new Box(BoxLayout.Y_AXIS);                        // info
	protected ThreadData thData=new ThreadData(this);                    // dati relativi ai thread

	public ProcessWinDet()
		{
		super(BoxLayout.X_AXIS);
		add(info);
		JTable table=new JTable(thData);                                    // tabella
		table.setDefaultRenderer(Integer.class, thData);                // tabella
		add(new JScrollPane(table));
		}

	/**
	 * _info must be non-null, since its fields are read directly.
	 */
	public void update(ProcessInfo _info)
		{
		// aggiorno dati generali
		info.removeAll();
		info.add(new JLabel("Process: "+_info.name));
		info.add(new JLabel("PID: "+_info.pid));
		info.add(new JLabel("Physical memory: "+_info.phys_mem+" bytes"));
		info.add(new JLabel("Virtual memory: "+_info.virt_mem+" bytes"));
		info.add(new JLabel("Elapsed time: "+new Time(_info.time)));
		// aggiorno thread info
		thData.update(_info.thread);
		// finito
		validate();
		repaint();
		}

	/**
	* Dati relativi ai thread.
	*/
	static class ThreadData extends AbstractTableModel
							implements TableCellRenderer
		{
		/**
		 * A null array, before the first update or when the process has no thread list, gives zero
		 * rows.
		 */
		protected ThreadInfo[] data;                                 // dati
		protected String head[];                                    // intestazione colonne

		ThreadData(ProcessWinDet container)
			{
			data=null;
			head=new String[] { "thread", "CPU", "" };
			}

		public void update(ThreadInfo[] _data)
			{
			data=_data;
			fireTableDataChanged();
			}

		public int getColumnCount()
			{
			return(3);
			}

		public String getColumnName(int column)
			{
			return head[column];
			}

		public int getRowCount()
			{
			if(data==null)
				return 0;
			return data.length;
			}

		public Object getValueAt(int row, int column)
			{
			switch(column)
				{
				case 0:
					// Threads are named by their row position, so the first row reads thread-1;
					// the label does not come from any thread id.
					return new StringBuffer()
						.append("thread-").append(row+1)
						.toString();
				case 1:
					// The CPU share is truncated to an int, so 3.9 shows as 3%.
					return new StringBuffer()
						.append((int)data[row].cpu)
						.append("%").toString();
				case 2:
					return new Integer((int)data[row].cpu);
				}
			return null;
			}

		public Class getColumnClass(int column)
			{
			if(column==2)
				return Integer.class;
			return String.class;
			}

		public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus,
			int row, int column)
		{
		// Only the Integer CPU column, registered for Integer.class, arrives here; it is drawn as
		// a bar, and anything else shows "?".
		if(value instanceof Integer)
			return new CpuBar(((Integer)value).intValue());
		return new JLabel("?");
		}
		} // class ThreadData
	} // ProcessWinDet
