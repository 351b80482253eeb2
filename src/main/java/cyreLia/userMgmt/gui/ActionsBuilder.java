/*
 * Builds one Swing action per menu and toolbar command and hands them out by id string. The
 * constructor stores the about dialog, window, tool and three views, then fills the table once.
 * Each action's actionPerformed forwards to one of those stored objects, so callers such as the
 * menu bars and toolbar fetch actions with getAction only after construction.
 */
package cyreLia.userMgmt.gui;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

import cyreLia.userMgmt.UserMgmtTool;

public class ActionsBuilder
{
	/**
	 * Keyed by each action's getIdString(); filled once in the constructor and only read
	 * afterwards.
	 */
	private Hashtable actionDictionary;	//stores the actions as String (ID_String) / Action
	
	//Objects to which to perform the actions
	AboutDialog aboutDialog;
	MainWindow mainWindow;
	UserMgmtTool userMgmtTool;
	private ResourceStringMan resourceStrings;
	
	UserMgmtView userMgmtView;
	MgmtComponentView pmcView;
	UserRoleView userRoleView;
	
	/**
	 * All references are stored before createActionDictionary runs; the anonymous actions read
	 * these fields only when fired, so a null view fails on the click, not here.
	 */
	public ActionsBuilder(AboutDialog aboutDialog, MainWindow mainWindow, UserMgmtTool userMgmtTool, ResourceStringMan resourceStrings, UserMgmtView userMgmtView, MgmtComponentView pmcView, UserRoleView userRoleView)
	{
		//setup object references
		this.aboutDialog = aboutDialog;
		this.mainWindow = mainWindow;
		this.userMgmtTool = userMgmtTool;
		this.resourceStrings = resourceStrings;
		
		this.userMgmtView = userMgmtView;
		this.pmcView = pmcView;
		this.userRoleView = userRoleView;
		
		createActionDictionary();
	}
	
	/**
	 * Returns null for an id that was never registered, and Hashtable throws NullPointerException
	 * for a null id.
	 */
	public UserMgmtToolAction getAction(String idString)
	{
		return (UserMgmtToolAction)actionDictionary.get(idString);
	}
	
	private void createActionDictionary()
	{
		actionDictionary = new Hashtable();
		
		//---------- Menu Actions ----------
		addToDict(new UserMgmtToolAction("system-quit", resourceStrings)
		{
			//the action to perform
			public void actionPerformed(ActionEvent e)
			{
				//exit application
				mainWindow.setVisible(false);
				// The window is hidden first; toolIsClosing then either reports to the tool's
				// owner or exits the process when running standalone.
				userMgmtTool.toolIsClosing();
			}
		});
		
		addToDict(new UserMgmtToolAction("tools-properties", resourceStrings)
		{
			public void actionPerformed(ActionEvent e)
			{	
				System.out.println("Not Implemented Yet");
			}
		});
		
		// UserMgmtView actions
		addToDict(new UserMgmtToolAction("user-selectUser", resourceStrings)
		{
			public void actionPerformed(ActionEvent e)
			{
				userMgmtView.selectUser();
			}
		});
		
		addToDict(new UserMgmtToolAction("user-create", resourceStrings)
		{
			public void actionPerformed(ActionEvent e)
			{
				userMgmtView.createNewUser();
			}
		});
		
		addToDict(new UserMgmtToolAction("user-delete", resourceStrings)
		{
			public void actionPerformed(ActionEvent e)
			{
			}
		});
		
		addToDict(new UserMgmtToolAction("user-assignDomain", resourceStrings)
		{
			public void actionPerformed(ActionEvent e)
			{
				userMgmtView.assignToDomain();
			}
		});
		
		addToDict(new UserMgmtToolAction("user-removeDomain", resourceStrings)
		{
			public void actionPerformed(ActionEvent e)
			{
				userMgmtView.removeFromDomain();
			}
		});
		
		// MgmtComponentView actions
		addToDict(new UserMgmtToolAction("pmc-selectUser", resourceStrings)
		{
			// This selectUser belongs to the component view, so the same command on each tab
			// reaches a different view's code.
			public void actionPerformed(ActionEvent e)
			{
				pmcView.selectUser();
			}
		});

		addToDict(new UserMgmtToolAction("pmc-create", resourceStrings)
		{
			public void actionPerformed(ActionEvent e)
			{
				pmcView.createNewPMC();
			}
		});
		
		addToDict(new UserMgmtToolAction("pmc-delete", resourceStrings)
		{
			public void actionPerformed(ActionEvent e)
			{
				pmcView.deletePMC();
			}
		});
		
		addToDict(new UserMgmtToolAction("pmc-start", resourceStrings)
		{
			public void actionPerformed(ActionEvent e)
			{	
				pmcView.startPMC();
			}
		});
		
		addToDict(new UserMgmtToolAction("pmc-stop", resourceStrings)
		{
			public void actionPerformed(ActionEvent e)
			{	
				pmcView.stopPMC();
			}
		});
		
// UserRoleView Actions
		addToDict(new UserMgmtToolAction("role-selectUser", resourceStrings)
		{
			public void actionPerformed(ActionEvent e)
			{
				userRoleView.selectUser();
			}
		});
		
		addToDict(new UserMgmtToolAction("role-assign", resourceStrings)
		{
			public void actionPerformed(ActionEvent e)
			{
				userRoleView.assignRole();
			}
		});
		
		addToDict(new UserMgmtToolAction("role-remove", resourceStrings)
		{
			public void actionPerformed(ActionEvent e)
			{
				userRoleView.removeRole();
			}
		});
		
		addToDict(new UserMgmtToolAction("role-activate", resourceStrings)
		{
			public void actionPerformed(ActionEvent e)
			{
				userRoleView.activateRole();
			}
		});
		
		addToDict(new UserMgmtToolAction("role-deactivate", resourceStrings)
		{
			public void actionPerformed(ActionEvent e)
			{
				userRoleView.deactivateRole();
			}
		});
		
		addToDict(new UserMgmtToolAction("help-about-dialog", resourceStrings)
		{
			public void actionPerformed(ActionEvent e)
			{
				// The about dialog is modal, so this call returns only after the user closes it.
				aboutDialog.show(); 
			}
		});
	}
	
	/**
	 * A later action with an id already present replaces the earlier one, so ids must be unique
	 * for each action to stay reachable.
	 */
	private void addToDict(UserMgmtToolAction newAction)
	{
		actionDictionary.put(newAction.getIdString(), newAction);
	}
}
