/*
 * Builds a menu bar from resource strings and wires each item to an action from ActionsBuilder.
 * The key "menubar" lists menu ids. For each id, "menu.<id>.name" gives the label and "menu.<id>"
 * lists item ids, where "-" places a separator. Each item takes its label and initial enabled
 * state from "action.<actionId>" strings and then follows its action through a MenuItemControl
 * listener.
 */
package cyreLia.configuration;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class MenuBar extends JMenuBar
{
	private ActionsBuilder actionsBuilder;
	private ResourceStringMan resourceStrings;
	
	public MenuBar (ActionsBuilder actionsBuilder,
									ResourceStringMan resourceStrings)
	{
		this.actionsBuilder = 	actionsBuilder;
		this.resourceStrings = resourceStrings;
		
		createMenus ();
	}
	

	private void createMenus ()
	{
		JMenu currMenu;
		// Menus are added in the order listed, from left to right.
		Vector menuNames = tokenize (resourceStrings.getString ("menubar"));
		int    membNo = menuNames.size ();
		
		for (int idx = 0  ;  idx < membNo  ;  idx++)
		{
			if ((currMenu = createMenu ((String) menuNames.elementAt (idx))) != null)
			{
				add (currMenu);
			}
		}
	}
	
	private JMenu createMenu (String menuName)
	{
		JMenu currMenu = new JMenu (resourceStrings.getString ("menu." + 
																													 menuName + 
																													 ".name"));
		
		Vector menuItemNames = tokenize (resourceStrings.getString ("menu." + menuName));
		String currMenuItemName;
		int    membNo = menuItemNames.size ();
		
		for (int idx = 0  ;  idx < membNo  ;  idx++)
		{
			// check whether a separator is to be placed
			currMenuItemName = (String) menuItemNames.elementAt (idx);
			
			if (currMenuItemName.equals ("-"))
			{
				currMenu.addSeparator ();
			}
			else
			{
				createMenuItem (currMenuItemName, currMenu);
			}
		}

		return currMenu;
	}
	
	
	private void createMenuItem (String itemName, JMenu menu)
	{
		JMenuItem menuItem;
		ConfigManAction action = actionsBuilder.getAction (itemName);

		// do not add a menu item if not defined in the configuration file
		if (action != null)
	  {
			// The label key is built from the action's id string rather than from the listed item
			// name.
			menuItem = new JMenuItem (resourceStrings.getString ("action." +
					  																								 action.getIdString () +
					  																								 ".name"));
			menuItem.addActionListener (action);
			action.addPropertyChangeListener (new MenuItemControl (menuItem));
		
			// check whether this item is meant to be enabled or disabled;
			// only disable if explicitly stated
			if (resourceStrings.getOptionalString ("action." +
					  																	 action.getIdString () +
					  																	 ".enabled").equalsIgnoreCase ("false"))
			{
				// Any casing of "false", such as "FALSE", disables the item; any other value
				// leaves it enabled.
				menuItem.setEnabled (false);
			}
		
			menu.add (menuItem);
		}
	}
	

	/**
	 * Splits on StringTokenizer's default whitespace delimiters, so "file - help" gives three
	 * entries and a blank string gives none.
	 */
	private Vector tokenize (String toBeTokenized)
	{
		Vector 
    vector = new Vector ();
    
    StringTokenizer 
    st = new StringTokenizer(toBeTokenized);
    
    while(st.hasMoreTokens())
    {
      vector.addElement(st.nextToken());
    }
  
    return vector;
	}
	
	
	/**
	 * Keeps a menu item in step with its action: an "enabled" change sets the item's enabled state
	 * and a "Name" change sets its text, while other property changes are ignored.
	 */
	private class MenuItemControl implements PropertyChangeListener
	{
		private JMenuItem menuItem;
		
		public MenuItemControl (JMenuItem menuItem)
		{
			this.menuItem = menuItem;
		}
		
		public void propertyChange (PropertyChangeEvent event)
		{
			if (event.getPropertyName ().equals ("enabled"))
			{
				menuItem.setEnabled (
											((Boolean) event.getNewValue ()).booleanValue ());
			}
			else if (event.getPropertyName ().equals ("Name"))
			{
				menuItem.setText ((String) event.getNewValue ());
			}
		}
	}
}
