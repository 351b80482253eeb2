package SOMA.policyservice.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// queries the status of the selected policy, then updates the buttons
class VerifyStatusListener implements ActionListener {
	private final PolicyConsole console;

	VerifyStatusListener(PolicyConsole policyConsole)
	{console = policyConsole;}

	/**
	 * Queries first, which blocks until the reply or the timeout, then sets buttons from the new
	 * status.
	 */
	public void actionPerformed(ActionEvent arg0) {
		console.verifyStatusPolicy();
		console.setButtonEnabled();
	}
}
