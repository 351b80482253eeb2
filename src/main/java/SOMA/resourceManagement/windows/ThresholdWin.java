/*
 * Edits the resource manager's consumption thresholds and its polling time. Set parses every field
 * and applies the values. Default restores the defaults. In both cases the fields are then
 * reloaded from the manager, so they always show the values in effect.
 */
package SOMA.resourceManagement.windows;

import SOMA.resourceManagement.PlaceResourceManager;
import SOMA.resourceManagement.Threshold;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/** Finestra delle soglie di consumo e del periodo di monitoraggio */
class ThresholdWin extends JFrame implements ActionListener {
	protected PlaceResourceManager prm;
	protected JTextField cpu = new JTextField(8), mem = new JTextField(8), fileIn = new JTextField(8),
		fileOut = new JTextField(8), band = new JTextField(8), polling = new JTextField(8);
	protected JButton imposta = new JButton("Set"), predefinite = new JButton("Default");

	public ThresholdWin(PlaceResourceManager prm) {
		super("Consumption Thresholds");
		this.prm = prm;
		setBounds(300, 150, 320, 260);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// Seven rows of two: six label and field pairs, then the two buttons.
		getContentPane().setLayout(new GridLayout(7, 2));
		String[] nomi = {"CPU (%)", "Memory (KB)", "File in", "File out", "Band width", "Polling time (s)"};
		JTextField[] campi = {cpu, mem, fileIn, fileOut, band, polling};
		// Names and fields are paired by index, so both arrays need the same order and length.
		for (int i = 0; i < campi.length; i++) {
			getContentPane().add(new JLabel("  " + nomi[i]));
			getContentPane().add(campi[i]);
		}
		getContentPane().add(imposta);
		getContentPane().add(predefinite);
		imposta.addActionListener(this);
		predefinite.addActionListener(this);
		mostra();
		setVisible(true);
	}

	protected void mostra() {
		Threshold t = prm.getConsumptionThresholds();
		cpu.setText("" + t.cpu);
		mem.setText("" + t.mem);
		fileIn.setText("" + t.file_in);
		fileOut.setText("" + t.file_out);
		band.setText("" + t.band_width);
		polling.setText("" + prm.getPollingTime());
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == predefinite) {
			prm.setDefaultAllThresholds();
			prm.setDefaultPollingTime();
		} else try {
			// All five floats are parsed before the call, so a bad one leaves every threshold
			// unchanged; parseFloat already ignores surrounding spaces.
			prm.setAllThresholds(Float.parseFloat(cpu.getText()), Float.parseFloat(mem.getText()),
				Float.parseFloat(fileIn.getText()), Float.parseFloat(fileOut.getText()), Float.parseFloat(band.getText()));
			// Runs only after the thresholds are set, so a bad polling value keeps the new
			// thresholds but the old period; parseInt rejects spaces, hence trim.
			prm.setPollingTime(Integer.parseInt(polling.getText().trim()));
		} catch (NumberFormatException ex) {
			JOptionPane.showMessageDialog(this, "Not a number: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		}
		// Reloads the fields from the manager, so rejected input is replaced by the values in
		// effect.
		mostra();
	}
}
