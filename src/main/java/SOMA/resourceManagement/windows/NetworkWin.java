/*
 * Network window whose panel is built from the place's resource manager.
 */
package SOMA.resourceManagement.windows;

import SOMA.resourceManagement.PlaceResourceManager;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/** Finestra della rete dell'host, aggiornata dal MonitoringManager del place */
class NetworkWin extends JFrame {
	protected NetworkWinData data;

	public NetworkWin(PlaceResourceManager prm) {
		super("Network Monitor");
		setBounds(360, 0, 400, 460);
		// The panel gets the resource manager, its source of network data.
		data = new NetworkWinData(prm);
		getContentPane().add(data);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// The panel is told to exit before the frame is disposed.
				data.exit();
				dispose();
			}
		});
		setVisible(true);
	}
}
