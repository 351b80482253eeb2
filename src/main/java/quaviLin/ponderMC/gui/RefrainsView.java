/*
 * Lists the refrain policies reported by the PonderMC instance in a read-only table with a
 * "domain/name" column and a status column. The rows are empty at construction and are fetched
 * again from pmc whenever the panel becomes shown, through componentShown. A RemoteException
 * during the fetch is printed, and the table keeps the rows it already had.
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
import cyreLia.utilities.policy.RefrainInfo;

/**
 * The refrains view.
 */
public class RefrainsView extends JPanel implements ComponentListener {
	private MainWindow mainWindow;

	private JPanel mainViewer;
	private Vector refrainsV;
	private Vector columnNames;
	private JTable refrainsTable;
	private PolTableModel refrainsTModel;
	private PonderMC pmc;

	/**
	 * Constructor.
	 */
	public RefrainsView(final MainWindow in_mainWindow, PonderMC in_pmc) {
		super(new BorderLayout());

		mainWindow = in_mainWindow;
		pmc = in_pmc;
		refrainsV = new Vector();
		columnNames = new Vector(2);
		columnNames.add(0, "domain/name");
		columnNames.add(1, "status");

		mainViewer = new JPanel(new BorderLayout());

		JPanel refrainsPanel = buildRefrainsPanel();
		mainViewer.add(refrainsPanel);
		add(new JScrollPane(mainViewer), BorderLayout.CENTER);
		
		// the table is refreshed whenever the view is shown
		addComponentListener(this);
	}

	/**
	 * Builds the jpanel containing the table of refrains
	 */
	private JPanel buildRefrainsPanel() {

		JPanel refrainsPanel = new JPanel(new BorderLayout());

		refrainsTModel = new PolTableModel(this, refrainsV, columnNames);
		refrainsTable = new JTable(refrainsTModel);

		JScrollPane refrainsTableScrollPane = new JScrollPane(refrainsTable);
		refrainsTable.setPreferredScrollableViewportSize(new Dimension(150, 100));
		// This lookup uses the header text, so it must match the "domain/name" entry added to
		// columnNames.
		refrainsTable.getColumn("domain/name").setPreferredWidth(200);

		refrainsPanel.add(refrainsTableScrollPane);

		return refrainsPanel;
	}
	
	private void setRefrains() {
		Vector refrain_infos;
		try {
			refrain_infos = pmc.getRefrainsInfo();
		} catch (RemoteException e) {
			e.printStackTrace();
			return;
		}
		// Each reload builds new row Vectors and passes them to setDataVector, which replaces the
		// whole table. For example, two RefrainInfo entries give two rows, each holding domain +
		// "/" + name and then the status.
		refrainsV = new Vector();
		Vector row = new Vector();
		BasicPolicyInfo info = null;
		for(int i = 0; i < refrain_infos.size(); i++) {
			// Every element must be a RefrainInfo; any other type throws ClassCastException and
			// leaves the earlier rows in the table.
			info = (RefrainInfo) refrain_infos.get(i);
			row = new Vector();
			row.add(0, info.getDomain() + "/" + info.getName());
			row.add(1, info.getStatus());
			refrainsV.add(i, row);
		}
		refrainsTModel.setDataVector(refrainsV, columnNames);
		// The width is set again because replacing the data vector fires a structure change, which
		// recreates the table columns at default widths.
		refrainsTable.getColumn("domain/name").setPreferredWidth(200);
	}

	// Subclass required for table because cell editing disabled
	private static class PolTableModel extends DefaultTableModel {
		private final RefrainsView view;

		public PolTableModel(RefrainsView in_view) {
			view = in_view;
		}

		public PolTableModel(RefrainsView in_view, Vector in_data, Vector in_columnNames) {
			super(in_data, in_columnNames);
			view = in_view;
		}

		/**
		 * No cell can be edited, so double-clicking a row never opens an editor.
		 */
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	}
	
  public void componentShown(ComponentEvent e) {
  	setRefrains();
   }
  public void componentHidden(ComponentEvent e) {}
  public void componentResized(ComponentEvent e) {}
  public void componentMoved(ComponentEvent e) {}
}
