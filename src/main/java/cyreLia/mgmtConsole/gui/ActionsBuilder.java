package cyreLia.mgmtConsole.gui;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

import cyreLia.mgmtConsole.Connector;
import cyreLia.mgmtConsole.MgmtConsole;

/**
 * A class to collate from all application components the gui actions
 * that need to be made available to the user.
 */
public class ActionsBuilder {

  /**
   * Keys are action id strings and values are MgmtConsoleAction objects; the raw Hashtable is why
   * getAction needs a cast.
   */
  private Hashtable actionDictionary;
  private ResourceStringMan resourceStrings;

  MgmtConsole   mgmtConsole;
  AboutDialog   aboutDialog;
  MainWindow    mainWindow;
  PolicyView    policyView;
  PmcView       pmcView;
  Connector     connector;


 /**
  * Every collaborator is stored before the dictionary is built. The actions read these fields only
  * when fired, so a null one fails with a NullPointerException at click time, not here.
  */
 public ActionsBuilder( AboutDialog      aboutDialog,
                        Connector        connector,
                        MainWindow       mainWindow,
                        MgmtConsole      mgmtConsole,
                        PolicyView       policyView,
                        PmcView          pmcView,
                        ResourceStringMan resourceStrings) {
    
   this.aboutDialog = aboutDialog;
   this.connector = connector;
   this.mainWindow = mainWindow;
   this.mgmtConsole = mgmtConsole;
   this.policyView = policyView;
   this.pmcView = pmcView;
   this.resourceStrings = resourceStrings;

   // Must come after resourceStrings is assigned, since every action is constructed with it.
   createActionDictionary();
  }

  
  /**
  * Look up an action in the dictionary.
  *
  *  @param  actionId Id of tool action requested.
  *  @return MgmtConsoleAction Structure holding the action info.
  *                            null if not found.
  */
  public MgmtConsoleAction getAction(String actionId) {
   // Returns null for an unknown id; a null id makes Hashtable throw NullPointerException.
   return ((MgmtConsoleAction) actionDictionary.get(actionId));
  }


/**   
 * Initialize the dictionary holding tool actions.
 * Contains actionId, string resource id for the action label,
 * string resource id for tootip for action (if any) and the string
 * resource id for icon for key for the action (if any)
 * Also implements the actionListener class implementing each action.
 */
 private void createActionDictionary() {

  // Replaces any earlier dictionary, so calling this again discards all registered actions.
  actionDictionary = new Hashtable();

  // Connect to policy service Action
  addToDict(new MgmtConsoleAction
       ("system-connectToPolicyService", resourceStrings) {

         public void actionPerformed(ActionEvent e) {
                 connector.connectToPolicyService();
                }
         });

  // Quit Management Console
  addToDict(new MgmtConsoleAction
       ("system-quit", resourceStrings) {

	 public void actionPerformed(ActionEvent e)
	  {mainWindow.setVisible(false); // Stop window appearing till dtor done
           mgmtConsole.toolIsClosing();}
	 });

  // Set tools preferences
  addToDict(new MgmtConsoleAction
       ("tools-properties", resourceStrings) {

	 public void actionPerformed(ActionEvent e)
          {System.out.println("Not Implemented Yet");}
         });

  // Show or hide Message Collector window
  addToDict(new MgmtConsoleAction
       ("window-showMessageWindow", resourceStrings) {

	 public void actionPerformed(ActionEvent e)
                    {mainWindow.showHideMessageWin();}

	 });

  // Clear Message Collector window
  addToDict(new MgmtConsoleAction
       ("window-clearMessageWindow", resourceStrings) {

	 public void actionPerformed(ActionEvent e)
          {mainWindow.clearMessageWin();}
	 });
  
  // Clear Command Line window
  addToDict(new MgmtConsoleAction
       ("window-clearCommandLine", resourceStrings) {

	 public void actionPerformed(ActionEvent e)
          {mainWindow.clearCommandLineWin();}
	 });

  // About Box
  addToDict(new MgmtConsoleAction
       ("help-about-dialog", resourceStrings) {

         // The same dialog instance is reused on every call. Because it is modal, show() does not
         // return until it is closed.
         public void actionPerformed(ActionEvent e) 
                 {aboutDialog.show();}
        });

  // Activation of Policies in a domain
  addToDict(new MgmtConsoleAction
           ("policies-domain-start", resourceStrings) {
       
         public void actionPerformed(ActionEvent e) 
                 { connector.startPoliciesInDomain(); }
        });

  // Activation of a policy
  addToDict(new MgmtConsoleAction
           ("policies-start", resourceStrings) {
       
         public void actionPerformed(ActionEvent e) 
                 { connector.startPolicy(); }
        });

  // Deactivate a policy
  addToDict(new MgmtConsoleAction
           ("policies-stop", resourceStrings) {
       
         public void actionPerformed(ActionEvent e) 
                 { policyView.stopPolicy(); }
        });

  // Load a policy
  addToDict(new MgmtConsoleAction
           ("policies-load", resourceStrings) {
       
         public void actionPerformed(ActionEvent e) 
                 {policyView.loadPolicy();}
        });

  // Unload a policy
  addToDict(new MgmtConsoleAction
           ("policies-unload", resourceStrings) {
       
         public void actionPerformed(ActionEvent e) 
                 { policyView.unloadPolicy(); }
        });

  // Enable a policy
  addToDict(new MgmtConsoleAction
           ("policies-enable", resourceStrings) {
       
         public void actionPerformed(ActionEvent e) 
                 { policyView.enablePolicy(); }
        });

  // Disable a policy
  addToDict(new MgmtConsoleAction
           ("policies-disable", resourceStrings) {
       
         public void actionPerformed(ActionEvent e) 
                 { policyView.disablePolicy(); }
        });

  // Clear the policy tree
  addToDict(new MgmtConsoleAction
          ("policies-clear-tree", resourceStrings) {

         // The navigator is fetched when the action fires, so whichever navigator policyView holds
         // at that moment is cleared.
         public void actionPerformed(ActionEvent e)
           {  policyView.getPolicyNavigator().clear(); }
         });
  
  // Activation of a Role
  addToDict(new MgmtConsoleAction
           ("roles-start", resourceStrings) {
       
         // roles-start has its own connector call. The other role actions below call the same
         // policyView methods as the matching policy actions.
         public void actionPerformed(ActionEvent e) 
                 { connector.startRole(); }
        });

  // Deactivate a Role
  addToDict(new MgmtConsoleAction
           ("roles-stop", resourceStrings) {
       
         public void actionPerformed(ActionEvent e) 
                 { policyView.stopPolicy(); }
        });

  // Load a Role
  addToDict(new MgmtConsoleAction
           ("roles-load", resourceStrings) {
       
         public void actionPerformed(ActionEvent e) 
                 {policyView.loadPolicy();}
        });

  // Unload a Role
  addToDict(new MgmtConsoleAction
           ("roles-unload", resourceStrings) {
       
         public void actionPerformed(ActionEvent e) 
                 { policyView.unloadPolicy(); }
        });

  // Enable a Role
  addToDict(new MgmtConsoleAction
           ("roles-enable", resourceStrings) {
       
         public void actionPerformed(ActionEvent e) 
                 { policyView.enablePolicy(); }
        });

  // Disable a Role
  addToDict(new MgmtConsoleAction
           ("roles-disable", resourceStrings) {
       
         public void actionPerformed(ActionEvent e) 
                 { policyView.disablePolicy(); }
        });


  // Connect to a PMC
  addToDict(new MgmtConsoleAction
          ("pmc-connect", resourceStrings) {

         public void actionPerformed(ActionEvent e)
           {  connector.pmcConnect(); }
         });

  // Get obligation policies from a PMC
  addToDict(new MgmtConsoleAction
          ("pmc-getObligPolicies", resourceStrings) {

         public void actionPerformed(ActionEvent e)
           { connector.pmcGetObligPolicies(); }
         });

  // Get refrain policies from a PMC
  addToDict(new MgmtConsoleAction
          ("pmc-getRefrainPolicies", resourceStrings) {

         public void actionPerformed(ActionEvent e)
           { connector.pmcGetRefrainPolicies(); }
         });

  // Clear the PMC tree
  addToDict(new MgmtConsoleAction
          ("pmc-clear-tree", resourceStrings) {

         public void actionPerformed(ActionEvent e)
           {  pmcView.getPmcNavigator().clear(); }
         });

}

    private void addToDict(MgmtConsoleAction a) {
      // Keyed by getIdString(), so a later action with the same id replaces the earlier one. A
      // null id makes Hashtable throw NullPointerException.
      actionDictionary.put(a.getIdString(), a);
    }

}
