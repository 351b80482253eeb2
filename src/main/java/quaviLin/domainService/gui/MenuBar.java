package quaviLin.domainService.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * The Domain Service main menu bar
 */
public class MenuBar extends JMenuBar
{
	private ActionsBuilder actionsBuilder; 
	private ResourceStringMan resourceStrings;
	
	/**
	 * General Constructor  
	 * 
	 * @param actionsBuilder The action builder
	 * @param resourceStrings Accesses the resources strings.
	 */
	public MenuBar(ActionsBuilder actionsBuilder, ResourceStringMan resourceStrings)
	{
		super();
		this.actionsBuilder = actionsBuilder;
		this.resourceStrings = resourceStrings;
		createMenus();
	}

	/**
	 * Build the menus from the specifications in the resource bundle,
	 * Each word in the 'menubar' string specifies a key to a
	 * list of actions in 'menu.<key>', which is used to make a menu
	 */
	private void createMenus()
	{
		// The menubar string lists menu keys separated by whitespace; for example, "file edit"
		// builds two menus from menu.file and menu.edit.
		Vector menuVec = tokenize(resourceStrings.getString("menubar"));
		int noItems = menuVec.size();
		for (int i=0; i< noItems;i++)
		{
			JMenu menu = createMenu((String)menuVec.elementAt(i));
			if(menu != null)
			{
				add(menu);
			}
		}
	}

	/**
	 * Builds the menu (JMenu) specified by the menu list id string.
	 *
	 * @param menuId The specification for this menu, which should be in the resource bundle under this id string
	 * @return The menu
	 */
	private JMenu createMenu(String menuId)
	{
		// Needs both menu.<id>.name and menu.<id> in the bundle; for example, "system-quit -
		// clear-message-win" gives two items with a separator between them.
		JMenu newMenu = new JMenu(resourceStrings.getString("menu."+menuId+".name"));
		Vector menuEntries = tokenize(resourceStrings.getString("menu."+menuId));
		int noItems = menuEntries.size();
		for (int i=0;i<noItems;i++)
		{
			String itemString = (String)menuEntries.elementAt(i);
			if(itemString.equals("-")) //These represent divider lines.
			{
				newMenu.addSeparator();
			}
			else
			{
				createMenuItem(itemString, newMenu);
			}
		}
		return newMenu;
	}
	
	/**
	 * Appends an item, built from the action specified by the idString, to the menu.
	 * 
	 * @param idString The id string for the menu item
	 * @param menu The menu
	 */
	private void createMenuItem(String idString, JMenu menu)
	{
		// An id with no registered action produces no item, with no message.
		DomainServiceAction action = actionsBuilder.getAction(idString);
		JMenuItem menuItem = null;
		
		if(action != null)
		{
			menuItem = new JMenuItem(resourceStrings.getString("action."
								  +action.getIdString()+".name"));
			menuItem.addActionListener(action);
			// Keeps the item in step with the action: "enabled" changes toggle the item and "Name"
			// changes relabel it.
			action.addPropertyChangeListener(new MenuItemControl(menuItem)); // To control the menu
			
			String enabledState = resourceStrings.getOptionalString("action."+action.getIdString()+".enabled");
			// Only the text "false", in any case, disables the item; any other value leaves it
			// enabled.
			if (enabledState.equalsIgnoreCase("false")) //If the enabled state is defined to be false.
			{
				menuItem.setEnabled(false);
			}
			menu.add(menuItem);
		}
		return;
	}

	/**
	 * Make a vector of the space-separated substrings of the
	 * argument string...
	 **/
	public static Vector tokenize(String input)
	{
	    Vector result = new Vector();
	    // Default delimiters are space, tab, newline, carriage return and form feed. Runs of them
	    // yield no empty tokens, and an empty input gives an empty vector.
	    StringTokenizer tokens = new StringTokenizer(input);
        while (tokens.hasMoreTokens())
            result.addElement(tokens.nextToken());
	    return result;
	}
    
	/**
	 * Class to hook an Action, so it can control the state of a menu item
	 */
    private class MenuItemControl implements PropertyChangeListener
    {
        JMenuItem  jmi;
        
        public MenuItemControl(JMenuItem jmi) {this.jmi = jmi;}
        
        public void propertyChange(PropertyChangeEvent e)
        {
            if (e.getPropertyName().equals("enabled"))
                jmi.setEnabled(((Boolean) e.getNewValue()).booleanValue());
            else if(e.getPropertyName().equals("Name"))
            {
            	jmi.setText((String) e.getNewValue());
            }
        }
    }
}
