/*
 * Builds a fixed lookup of named GUI actions keyed by each action's id string, which the menu bar
 * queries by id. Each action forwards either to the remote policy service or to the owning window.
 */
package quaviLin.policyService.gui;

import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.util.Hashtable;

import quaviLin.policyService.PolicyServiceRI;

public class ActionsBuilder {
    private Hashtable actionDictionary;
    MainWindow mainWindow;
    PolicyServiceRI policyService;

    public ActionsBuilder(MainWindow mainWindow, PolicyServiceRI policyService){
		this.mainWindow = mainWindow;
		this.policyService = policyService;
		createActionDictionary();
    }

    /**
     * Returns null for an id with no registered action, and MenuBar relies on that to skip the
     * item.
     */
    public PolicyServiceAction getAction(String id){
		return (PolicyServiceAction)actionDictionary.get(id);
    }

    private void createActionDictionary(){
		actionDictionary = new Hashtable();
		addToDict(
		new PolicyServiceAction("system-quit")
		{ public void actionPerformed(ActionEvent evt){
			try{
				policyService.quit();
			}
			catch(RemoteException e){
				e.printStackTrace();
			}
		}
		});

		addToDict(new PolicyServiceAction("clear-message-win")
		{ public void actionPerformed(ActionEvent evt){
			mainWindow.clearMessages();
		}
		});


    }

    /**
     * A later action with the same id replaces the earlier one.
     */
    private void addToDict(PolicyServiceAction p){
		actionDictionary.put(p.getIdString(),p);
    }
}
