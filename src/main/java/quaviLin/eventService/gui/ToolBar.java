/*
 * Builds a floatable toolbar from the tokens of the "toolbar" resource string, as split by
 * MenuBar.tokenize. A "-" token adds a separator. Any other token is looked up as an action in the
 * ActionsBuilder and becomes a ToolButton. That button's image prefix, starting enabled state and
 * tooltip come from the optional keys action.<id>.icon, action.<id>.enabled and action.<id>.short.
 */
package quaviLin.eventService.gui;

import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JToolBar;

public class ToolBar extends JToolBar {
	
	private ActionsBuilder actionsBuilder;
	private ResourceStringMan resourceStrings;
	
	public ToolBar(MainWindow mainWindow, ActionsBuilder actionsBuilder, ResourceStringMan resourceStrings)
	{
		this.actionsBuilder = actionsBuilder;
		this.resourceStrings = resourceStrings;
		
		createToolBar(mainWindow);
		this.setFloatable(true);
	}
	//Add items to the toolBar
	public void createToolBar(MainWindow mainWindow){
    	
    	
		Toolkit toolkit = mainWindow.getToolkit();
		JComponent comp;
		
		String toolBarItems = resourceStrings.getString("toolbar");
		
		Vector v = MenuBar.tokenize(toolBarItems);
		EventConsoleAction action;
		String resName;
		String resString;
		int len = v.size();
		for (int i = 0; i < len; i++)
		{
			boolean enable = true;
			String bitmap = null;
			
			String actionName = (String) v.elementAt(i);
		
			if (!actionName.equals("-"))
			{
				action = actionsBuilder.getAction(actionName);
			
				if (action == null)
					System.out.println("No action for toolbutton: " + actionName);
				else
				{
					// Check to see if any bitmap to be used on button
					resName = "action." + action.getIdString() + ".icon";
					bitmap = resourceStrings.getOptionalString(resName);
			
					// Check whether the button starts disabled
					resName = "action." + action.getIdString() + ".enabled";
					resString = resourceStrings.getOptionalString(resName);
					// A value for the ".enabled" key other than "true" makes the button start
					// disabled.
					if (resString != null)
						enable = Boolean.valueOf(resString.trim()).booleanValue();
				}
			
				// Cleared so that a token with no matching action gets no tooltip, rather than the
				// text left over from the previous button.
				resString = null;
				if (action != null)
				{
					resName = "action." + action.getIdString() + ".short";
					resString = resourceStrings.getOptionalString(resName);
				}
			
				// The button is added even for a missing action or a missing icon key; with a null
				// bitmap ToolButton disables itself and attaches no listener.
				comp = new ToolButton(toolkit, action, bitmap, "", enable, false);
				comp.setToolTipText(resString);
				this.add(comp);
			}
			else
				this.addSeparator();
		
		}
		
	}	
    
	
}
