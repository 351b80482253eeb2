/*
 * Shows the obligations reported by the PonderMC instance as a read-only, two-column table of
 * "domain/name" and status. The table starts empty and is reloaded from pmc each time the panel
 * becomes shown, through componentShown. If the remote call fails, the previous rows stay and only
 * the stack trace is printed.
 */
package quaviLin.ponderMC.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import quaviLin.ponderMC.PonderMC;

import cyreLia.utilities.policy.BasicPolicyInfo;
import cyreLia.utilities.policy.ObligInfo;

/**
 * The obligations view.
 */
public class ObligsView extends JPanel implements ComponentListener {
	private MainWindow mainWindow;

	private JPanel mainViewer;
	private Vector obligsV;
	private Vector columnNames;
	private JTable obligsTable;
	private PolTableModel obligsTModel;
	private PonderMC pmc;

	/**
	 * Constructor.
	 */
	public ObligsView(final MainWindow in_mainWindow, PonderMC in_pmc) {
		super(new BorderLayout());

		mainWindow = in_mainWindow;
		pmc = in_pmc;
		obligsV = new Vector();
		columnNames = new Vector(2);
		columnNames.add(0, "domain/name");
		columnNames.add(1, "status");

		mainViewer = new JPanel(new BorderLayout());

		JPanel obligsPanel = buildObligsPanel();
		mainViewer.add(obligsPanel);
		add(new JScrollPane(mainViewer), BorderLayout.CENTER);
		
		// the table is refreshed whenever the view is shown
		addComponentListener(this);
	}

	/**
	 * Builds the jpanel containing the table of obligs
	 */
	private JPanel buildObligsPanel() {

		JPanel obligsPanel = new JPanel(new BorderLayout());

		obligsTModel = new PolTableModel(this, obligsV, columnNames);
		obligsTable = new JTable(obligsTModel);

		JScrollPane obligsTableScrollPane = new JScrollPane(obligsTable);
		obligsTable.setPreferredScrollableViewportSize(new Dimension(150, 100));
		// The column is looked up by its header text, so this string must match the first entry in
		// columnNames.
		obligsTable.getColumn("domain/name").setPreferredWidth(200);

		obligsPanel.add(obligsTableScrollPane);

		return obligsPanel;
	}

	private void setObligs() {
		Vector oblig_infos;
		try {
			oblig_infos = pmc.getObligsInfo();
		} catch (RemoteException e) {
			e.printStackTrace();
			return;
		}
		// A new row Vector is built on each reload, and setDataVector replaces every row. For
		// example, domain "/a" with name "p" and status "active" gives the row ["/a/p", "active"].
		obligsV = new Vector();
		Vector row = new Vector();
		BasicPolicyInfo info = null;
		for(int i = 0; i < oblig_infos.size(); i++) {
			// Each element is cast to ObligInfo, so an element of any other type throws
			// ClassCastException and aborts the reload.
			info = (ObligInfo) oblig_infos.get(i);
			row = new Vector();
			row.add(0, info.getDomain() + "/" + info.getName());
			row.add(1, info.getStatus());
			obligsV.add(i, row);
		}
		obligsTModel.setDataVector(obligsV, columnNames);
		// This is applied again because setDataVector signals a structure change, which makes the
		// table rebuild its columns and drop the earlier width.
		obligsTable.getColumn("domain/name").setPreferredWidth(200);
	}
	
  public void componentShown(ComponentEvent e) {
  	setObligs();
   }
  public void componentHidden(ComponentEvent e) {}
  public void componentResized(ComponentEvent e) {}
  public void componentMoved(ComponentEvent e) {}

	// Subclass required for table because cell editing disabled
	private static class PolTableModel extends DefaultTableModel {
		private final ObligsView view;

		public PolTableModel(ObligsView in_view) {
			view = in_view;
		}

		public PolTableModel(ObligsView in_view, Vector in_data, Vector in_columnNames) {
			super(in_data, in_columnNames);
			view = in_view;
		}

		/**
		 * Returns false for every cell, so the table never starts an editor.
		 */
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	}

}
