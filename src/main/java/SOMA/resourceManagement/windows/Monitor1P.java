/*
 * Process window: a table of processes above a detail pane, both fed by one Monitor1Data1 model
 * that a Monitor1Th thread keeps updating.
 */
package SOMA.resourceManagement.windows;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

/** Finestra dei processi dell'host, campionati da un Monitor1Th */
class Monitor1P extends JFrame {
	protected Monitor1Data1 data = new Monitor1Data1();
	protected Monitor1Th th = new Monitor1Th();

	public Monitor1P() {
		super("Process Monitor");
		setBounds(360, 0, 350, 460);
		JTable table = new JTable(data);
		// The model also draws the table's Integer cells.
		table.setDefaultRenderer(Integer.class, data);
		// Row selection goes to the model, which supplies the lower pane through getDetail.
		table.getSelectionModel().addListSelectionListener(data);
		getContentPane().add(new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(table), data.getDetail()));
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Ends the sampling thread so it does not keep running after the window closes.
				th.exit();
				dispose();
			}
		});
		th.set(data);
		th.setDaemon(true);
		th.start();
		setVisible(true);
	}
}
