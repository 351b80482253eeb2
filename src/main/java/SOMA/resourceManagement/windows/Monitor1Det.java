/*
 * Shows one process sample side by side: a vertical stack of labels for name, PID, memory and
 * elapsed time, and a table backed by Monitor1Data2 for the sample's thread entries. update
 * rebuilds the labels from scratch on every call and hands the thread data to the table model.
 */
package SOMA.resourceManagement.windows;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import res.ProcessInfo;
import res.Time;

class Monitor1Det extends Box {
	protected Box info=new Box(BoxLayout.Y_AXIS);
	protected Monitor1Data2 sub=new Monitor1Data2();
	public Monitor1Det(){
		super(BoxLayout.X_AXIS);
		add(info);
		JTable tt=new JTable(sub);
		// The table model also serves as the renderer for Integer cells.
		tt.setDefaultRenderer(integerClass==null?(integerClass=loadClass("java.lang.Integer")):integerClass,sub);
		JScrollPane jss=new JScrollPane(tt);
		add(jss);
		}
	public void update(ProcessInfo i){
		info.removeAll();
		info.add(new JLabel("Process: "+i.name));
		info.add(new JLabel("PID: "+i.pid));
		info.add(new JLabel("Physical memory: "+i.phys_mem+" bytes"));
		info.add(new JLabel("Virtual memory: "+i.virt_mem+" bytes"));
		info.add(new JLabel("Elapsed time: "+new Time(i.time)));
		sub.update(i.thread);
		// Labels were removed and added, so the layout must be revalidated before the repaint
		// shows them.
		validate();
		repaint();
	}
	static Class loadClass(String c){
	    	try{
			return Class.forName(c);
		}catch(ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	    	}
	static Class integerClass;
}
