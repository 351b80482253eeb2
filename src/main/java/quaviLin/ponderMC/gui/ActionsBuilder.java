package quaviLin.ponderMC.gui;

import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.util.Hashtable;

import quaviLin.ponderMC.PonderMC;

/**
 * Creates and holds the actions that are used in the PonderMC GUI.
 */
public class ActionsBuilder {

	/**
	 * Maps each action's id string to the action. Adding a second action with the same id replaces
	 * the first.
	 */
	private Hashtable actionDictionary;
	MainWindow mainWindow;
	PonderMC pmc;
	/**
	 * Constructor.
	 */
	public ActionsBuilder(MainWindow in_mainWindow, PonderMC in_pmc) {
		mainWindow = in_mainWindow;
		pmc = in_pmc;
		createActionDictionary();
	}
  
	/**
	* Returns the action registered under the given id string.
	*/
	public PonderMCAction getAction(String in_idString) {
		// Returns null for an id that was never registered. MenuBar relies on this to skip items
		// that have no action.
		return (PonderMCAction)actionDictionary.get(in_idString);
	}

	private void createActionDictionary() {
		
		// Every action is registered here during construction, so getAction works as soon as the
		// constructor returns.
		actionDictionary = new Hashtable();
	  
		// == == == the mainWindow actions == == ==
		addToDict(new PonderMCAction("system-stop") {
			public void actionPerformed(ActionEvent event) {
				try {
					pmc.stopMC();
				} catch (RemoteException e) {
					mainWindow.setMessage("Could not Stop the PMC");
					e.printStackTrace();
				}
			}}
		);

		addToDict(new PonderMCAction("clear-message-win") {
			public void actionPerformed(ActionEvent event) {
			  mainWindow.clearMessages();
			}
		});
		
	}

	private void addToDict(PonderMCAction in_action) {
		actionDictionary.put(in_action.getIdString(), in_action);
	}
}
