/*
 * Builds the table of named actions once, in the constructor, and hands them out by id through
 * getAction for the menus. Each action is an anonymous EventConsoleAction keyed by its id string.
 * The help action opens the dialog passed in.
 */
package quaviLin.eventService.gui;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class ActionsBuilder
{
  private Hashtable actionDictionary;
  private MainWindow mainWindow;
  AboutDialog aboutDialog;
  
  public ActionsBuilder(AboutDialog aboutDialog, MainWindow mainWindow)
  {
    this.aboutDialog = aboutDialog;
    this.mainWindow = mainWindow;
    createActionDictionary();
  }

  /**
   * Returns null for an unknown id, and MenuBar skips items whose action is null.
   */
  public EventConsoleAction getAction(String key)
  {
    return (EventConsoleAction)actionDictionary.get(key);
  }


  private void createActionDictionary()
  {
    
    actionDictionary = new Hashtable();

    //---------- MENU FILE ACTIONS ----------------------
    addToDict( new EventConsoleAction("system-quit")
    {
      public void actionPerformed(ActionEvent e)
      {  
        System.exit(0);
      }
    } );

   //---------- MENU TOOLS ACTIONS ----------------------
   addToDict( new EventConsoleAction("tools-properties")
   {
      public void actionPerformed(ActionEvent e)
      {    
        System.out.println("Not Implemented Yet");
      }
    } );
   

   //---------- MENU HELP ACTIONS ----------------------
   addToDict( new EventConsoleAction("help-about-dialog")
   {
      public void actionPerformed(ActionEvent e)
      {    
        aboutDialog.show();
      }
    } );
   
  }

  private void addToDict(EventConsoleAction actionVal)
  {
    // Entries are keyed by the action's own id, so a second action with the same id replaces the
    // first.
    actionDictionary.put(actionVal.getIdString(), actionVal);
  }

}
