package cyreLia.analyzer.gui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.Hashtable;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;

/*
	A panel for displaying policies and their conflicting policies.
	Implemented with JMultiPolicy Table.
	public JMultiPolicyTable getTable	gets the table shown in the panel
*/
public class JMultiPolicyPane extends JPanel {
	private JMultiPolicyTable tbl;
	
	private void init(Action okAction) {
		Container pane=new JPanel();
		pane.setLayout(new BorderLayout());
		tbl=new JMultiPolicyTable(new Hashtable());
		pane.add(tbl);
		JButton okButton=new JButton(okAction);
		JPanel buttonPane=new JPanel();
		buttonPane.add(okButton);
		pane.add(buttonPane,BorderLayout.SOUTH);
		this.setLayout(new BorderLayout());
		this.add(pane);
	}
	public JMultiPolicyPane(Action okAction) {
		this.init(okAction);
	}
	public JMultiPolicyTable getTable() {
		return this.tbl;
	}
}
