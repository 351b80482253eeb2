/*
 * Table model for a process's threads that is also able to render cells. Each row shows a thread
 * id, its CPU as text, and the same CPU value as an Integer drawn as a bar.
 */
package SOMA.resourceManagement.windows;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

import res.ThreadInfo;

/** Tabella dei thread di un processo con la loro CPU */
class Monitor1Data2 extends AbstractTableModel implements TableCellRenderer {
	protected String[] head = {"thread", "CPU", ""};
	/**
	 * Stays null until the first update, and getRowCount then reports zero rows.
	 */
	protected ThreadInfo[] data = null;

	public void update(ThreadInfo[] d) {
		data = d;
		fireTableDataChanged();
	}
	public int getColumnCount() { return head.length; }
	public String getColumnName(int c) { return head[c]; }
	public int getRowCount() { return data == null ? 0 : data.length; }
	public Object getValueAt(int r, int c) {
		switch (c) {
			case 0: return "thread-" + data[r].tid;
			case 1: return (int) data[r].cpu + "%";
			// Same CPU value as column 1, boxed so that the Integer renderer draws it.
			case 2: return new Integer((int) data[r].cpu);
		}
		return null;
	}
	/**
	 * Column 2 reports Integer, so a table that installs this object as its Integer renderer draws
	 * bars there.
	 */
	public Class getColumnClass(int c) { return c == 2 ? Integer.class : String.class; }
	public Component getTableCellRendererComponent(JTable t, Object o, boolean is, boolean hf, int r, int c) {
		// Makes a new bar for every painted cell; other values show "?".
		if (o instanceof Integer) return new CpuBar(((Integer) o).intValue());
		return new JLabel("?");
	}
}
