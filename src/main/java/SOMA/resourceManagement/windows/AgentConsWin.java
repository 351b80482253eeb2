/*
 * Shows each agent's totals since monitoring started, the MonitoringManager's
 * agentsTotConsumptions read through the resource manager. It reuses AgentWin's table model, and
 * the data changes only when the window opens or when Refresh is pressed.
 */
package SOMA.resourceManagement.windows;

import SOMA.Environment;
import SOMA.resourceManagement.PlaceResourceManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/** Finestra dei consumi di ogni agente dall'avvio del monitoraggio */
class AgentConsWin extends JFrame implements ActionListener {
	protected PlaceResourceManager prm;
	protected AgentWin.Consumi consumi = new AgentWin.Consumi();

	public AgentConsWin(Environment env) {
		this(env.placeResourceManager);
	}

	public AgentConsWin(PlaceResourceManager prm) {
		super("Agent Consumptions");
		this.prm = prm;
		setBounds(300, 100, 600, 250);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		JButton aggiorna = new JButton("Refresh");
		aggiorna.addActionListener(this);
		getContentPane().add(new JScrollPane(new JTable(consumi)), BorderLayout.CENTER);
		getContentPane().add(aggiorna, BorderLayout.SOUTH);
		// Fills the table before the window appears; the event argument is unused.
		actionPerformed(null);
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e) {
		// These totals are AgentInfo rows without a thread, so the Thread column stays empty.
		consumi.update(prm.getAgentTotConsumptions());
	}
}
