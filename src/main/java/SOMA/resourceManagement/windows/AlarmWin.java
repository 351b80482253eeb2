/*
 * Shows how many CPU, memory, network and file alarms the resource manager has counted. The counts
 * are read when the window opens and again on each Refresh press, not continuously.
 */
package SOMA.resourceManagement.windows;

import SOMA.resourceManagement.PlaceResourceManager;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

/** Finestra del numero di allarmi per risorsa */
class AlarmWin extends JFrame implements ActionListener {
	protected PlaceResourceManager prm;
	protected JLabel cpu = new JLabel(), mem = new JLabel(), net = new JLabel(), file = new JLabel();

	public AlarmWin(PlaceResourceManager prm) {
		super("Alarm Number");
		this.prm = prm;
		setBounds(300, 150, 250, 200);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// Five rows: the four count labels, then the button.
		getContentPane().setLayout(new GridLayout(5, 1));
		getContentPane().add(cpu);
		getContentPane().add(mem);
		getContentPane().add(net);
		getContentPane().add(file);
		JButton aggiorna = new JButton("Refresh");
		aggiorna.addActionListener(this);
		getContentPane().add(aggiorna);
		// Sets the labels before the window is shown; the event argument is unused.
		actionPerformed(null);
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e) {
		// Each label's text is the resource manager's current count for that resource.
		cpu.setText("  CPU alarms: " + prm.getCpuAlarmNum());
		mem.setText("  Memory alarms: " + prm.getMemAlarmNum());
		net.setText("  Network alarms: " + prm.getNetAlarmNum());
		file.setText("  File alarms: " + prm.getFileAlarmNum());
	}
}
