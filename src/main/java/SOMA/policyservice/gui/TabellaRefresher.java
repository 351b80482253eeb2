/*
 * A thread that queues on the Swing event thread a table revalidation, a selection clear and
 * disabling of delete, reaching the window through a ListBottoni.
 */
package SOMA.policyservice.gui;

import javax.swing.SwingUtilities;

class TabellaRefresher extends Thread {
	
	final FinTabCoord.ListBottoni bottoni;

	TabellaRefresher(FinTabCoord.ListBottoni listPanBott, String nome) {
		super(nome);
		bottoni = listPanBott;  
	}

	public void run() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				bottoni.outer.tabella.revalidate();
				bottoni.outer.tabella.clearSelection();
				bottoni.outer.botDel.setEnabled(false);
			}
		});
	}
}
