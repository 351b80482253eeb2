package cyreLia.analyzer.gui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.Hashtable;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;

/*
	A panel for displaying pairs of policies and their relation.
	Implemented with JBiPolicy Table.
	public JBiPolicyTable getTable	gets the table shown in the panel
*/
public class JBiPolicyPane extends JPanel {
	private JBiPolicyTable tbl;
	
	/**
	 * The table starts from an empty map and shows no rows until setTbl is called on it.
	 */
	private void init(Action okAction) {
		Container pane=new JPanel();
		pane.setLayout(new BorderLayout());
		tbl=new JBiPolicyTable(new Hashtable());
		pane.add(tbl);
		// The OK button runs the caller's action, which this panel does not define.
		JButton okButton=new JButton(okAction);
		JPanel buttonPane=new JPanel();
		buttonPane.add(okButton);
		pane.add(buttonPane,BorderLayout.SOUTH);
		this.setLayout(new BorderLayout());
		this.add(pane);
	}
	public JBiPolicyPane(Action okAction) {
		this.init(okAction);
	}
	public JBiPolicyTable getTable() {
		return this.tbl;
	}
}
