package quaviLin.domainService.gui;

import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.util.Hashtable;

import quaviLin.domainService.DomainServiceRI;

/**
 * The ActionBuilder builds Actions, given only a string identifier
 */
public class ActionsBuilder
{
	/**
	 * Keys are the strings returned by each action's getIdString; MenuBar looks them up using the
	 * ids listed in the resource bundle.
	 */
	private Hashtable actionDictionary; //maps Action id-strings to actions

	DomainServiceRI domainService;
	MainWindow mainWindow;
	
	/**
	 * Constructor
	 * @param mainWin The main Domain Service Window. Provides methods required for some of the Actions.
	 * @param sService The Domain Service itself. Provides the services required by the GUI.
	 */
	public ActionsBuilder(MainWindow mainWin, DomainServiceRI sService)
	{
		mainWindow = mainWin;
		domainService = sService;
		
		createActionDictionary();
	}
	
	/**
	 * Returns the action specified by the key
	 * @param key The key for the Dictionary
	 */
	public DomainServiceAction getAction(String key)
	{
		// Returns null for an unknown key; MenuBar then leaves that item out.
		return (DomainServiceAction)actionDictionary.get(key);
	}

	/**
	 * Create the dictionary of actions
	 */
	private void createActionDictionary()
	{
		actionDictionary = new Hashtable();
		
		addToDict(new DomainServiceAction("system-quit")
			{
				public void actionPerformed(ActionEvent evt) 
				{
					try
					{
						// A remote failure is only printed, so the window stays open.
						domainService.quit();
					}
					catch (RemoteException e) {e.printStackTrace();}
				}
			});
		
		addToDict(new DomainServiceAction("clear-message-win")
		{
			public void actionPerformed(ActionEvent evt) 
			{
				mainWindow.clearMessages();
			}
		});
	}
	
	/**
	 * Utility method
	 * 
	 * @param action A DomainServiceAction class which we want to put in the dictionary.
	 */
	private void addToDict(DomainServiceAction action)
	{
		// A second action with the same id replaces the first.
		actionDictionary.put(action.getIdString(), action);
	}
}
