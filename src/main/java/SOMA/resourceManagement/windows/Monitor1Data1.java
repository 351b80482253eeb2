/*
 * Serves a list of process samples as a five-column table model and also renders its bar cells.
 * Columns 1 and 3 give text for CPU and memory, while columns 2 and 4 give the same values as
 * Integer objects that getTableCellRendererComponent turns into CpuBar or MemBar. As the table's
 * selection listener it remembers the chosen row and pushes that row's sample into the detail
 * panel it owns, and update refreshes both the table and that panel.
 */
package SOMA.resourceManagement.windows;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

import res.ProcessInfo;

class Monitor1Data1 extends AbstractTableModel implements TableCellRenderer, ListSelectionListener {
	protected String[] head={"Name","CPU","","Memory",""};
	protected Monitor1Det detail;
	protected int current_detail=0;
	public Monitor1Data1(){detail=new Monitor1Det();}
	protected ProcessInfo[] data=null;
	public void update(ProcessInfo[] d){ 
		data=d;
		fireTableDataChanged();
		//si l'ancien indice de détail n'est plus valide
		if(current_detail>=d.length)current_detail=0;
		detail.update(d[current_detail]);
	}
	public int getColumnCount(){ return head.length;}
	public String getColumnName(int c){ return head[c]; }
	public int getRowCount(){ return data==null?0:data.length; }
	public Object getValueAt(int r, int c){ 
		switch(c){
			case 0:return data[r].name;
			case 1:return (int)data[r].cpu+"%";
			case 2:return new Integer((int)data[r].cpu);
			// Values below 1048576 are shown in whole kilobytes and larger ones in whole
			// megabytes, both truncated: 524288 gives 512K and 3145728 gives 3M.
			case 3:return data[r].phys_mem<(1024*1024)?data[r].phys_mem/1024+"K":data[r].phys_mem/(1024*1024)+"M";
			case 4:return new Integer((int)data[r].phys_mem);
		} 
		return null; 
		}
	static Class integerClass;
	static Class stringClass;
	public Class getColumnClass(int c){ 
		// Integer is reported for the two bar columns so that a renderer registered for Integer is
		// picked for them; each Class object is looked up once and then cached in its static
		// field.
		return c==2||c==4?(integerClass==null?(integerClass=loadClass("java.lang.Integer")):integerClass):(stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass);
	}
	public Component getTableCellRendererComponent(JTable t, Object o, boolean is, boolean hf, int r, int c){
		if(o instanceof Integer && c==2)return new CpuBar(((Integer)o).intValue());
		if(o instanceof Integer && c==4)return new MemBar(((Integer)o).intValue(),(int)ProcessInfo.total_mem/8);
		return new JLabel("?");
	}
	public void valueChanged(ListSelectionEvent e){
		// Only the lowest selected index is used; it is -1 when nothing is selected, which the
		// next line rejects along with rows outside the current data.
		int sel=((ListSelectionModel)e.getSource()).getMinSelectionIndex();
		if(sel<0||data==null||sel>=data.length)return;
		current_detail=sel;
		detail.update(data[current_detail]);
		}
	public Monitor1Det getDetail(){return detail;}
	static Class loadClass(String c){
	    	try{
			return Class.forName(c);
		}catch(ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	    	}
	}
