/*
 * Network window whose panel is filled by a background Monitor1Th sampler thread, which is stopped
 * when the window closes.
 */
package SOMA.resourceManagement.windows;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/** Finestra della rete dell'host, campionata da un Monitor1Th */
class Monitor1N extends JFrame {
	protected Monitor1Net net = new Monitor1Net();
	protected Monitor1Th th = new Monitor1Th();

	public Monitor1N() {
		super("Network Monitor");
		setBounds(360, 0, 400, 460);
		getContentPane().add(net);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Stops sampling before the frame is disposed.
				th.exit();
				dispose();
			}
		});
		th.set(net);
		// The daemon flag has to be set before start, or the thread throws.
		th.setDaemon(true);
		th.start();
		setVisible(true);
	}
}
