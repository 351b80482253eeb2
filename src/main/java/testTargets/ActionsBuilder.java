package testTargets;

import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.util.Hashtable;

/**
 * Test Target Actions constructor object
 */
public class ActionsBuilder  {
	
	private Hashtable actionDictionary;
	private MainWindow mainWindow;
	TargetTypeA target;
	
	/**
	 * ActionsBuilder constructor
	 *
	 * @param window - the main GUI window
	 * @param aTarget - the target the actions operate on
	 */
	public ActionsBuilder(MainWindow window, TargetTypeA aTarget) {
		mainWindow = window;
		target= aTarget;
		createActionDictionary();
  	}
  	
	/**
	 * Looks up Test Target activity on the Actions
	 * dictionary and returns it's instance
	 *
	 * @param idString ActivityID String
	 */
  	public TargetViewAction getAction(String idString) {
  		// Returns null for an id with no registered action. MenuBar relies on this to skip such
  		// menu items.
  		return (TargetViewAction) actionDictionary.get(idString);
  	}


	/**
	 * Creates Actions  dictionary
	 */
	private void createActionDictionary() {
		actionDictionary = new Hashtable();
		
		addToDict(new TargetViewAction("system-quit") {
			public void actionPerformed(ActionEvent e) {
				try {
					target.quit();
				}
				catch (RemoteException rmiProb) {
					// If the remote quit fails, the failure is only logged and the process keeps
					// running.
					System.out.println("Could not unbind Target");
					rmiProb.printStackTrace();
				}
			}
		});
	}


    private void addToDict(TargetViewAction action) {
		// Actions are keyed by their own id string, so a later action with the same id replaces
		// the earlier one.
		actionDictionary.put(action.getIdString(), action);
	}
}
