package testTargets;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Application menubar
 */

public class MenuBar extends JMenuBar {

	private ActionsBuilder actionsBuilder;
	private ResourceStringMan resourceStrings;

	/**
	 * Construct menubar object
	 *
	 * @param actions builder providing the menu actions
	 * @param stringRes source of the menu strings
	 */
	public MenuBar(ActionsBuilder actions, ResourceStringMan stringRes) {
		
		actionsBuilder = actions;
		resourceStrings= stringRes;
		
		createMenus();
	}

	/**
	 * Create menus from list of menu names in property string.
	 * String for the individual menus are also read out of the
	 * property list.
	 */
	private void createMenus() {
		// "menubar" lists menu names separated by whitespace. For example, "file edit" builds
		// menus from the keys "menu.file" and "menu.edit", in that order.
		Vector menuNames = tokenize(resourceStrings.getString("menubar"));
		int nMenus = menuNames.size();
		for (int i = 0; i < nMenus; i++) {
			JMenu m = createMenu((String)menuNames.elementAt(i));
			if (m != null) add(m);
		}
	}

	/**
	 * Create a single menu.
	 *
	 * @param menuName String which uniquely names the menu when
	 * combined with string "menu.", i.e. "file" combines to give
	 * "menu.file".
	 * @return JMenu object.
	 */
	private JMenu createMenu(String menuName) {
		JMenu menu = new JMenu(resourceStrings.getString("menu." + menuName + ".name"));
		Vector menuItems = tokenize(resourceStrings.getString("menu." + menuName));
		int nItems = menuItems.size();
		for (int i = 0; i < nItems; i++) {
			String menuItemName = (String)menuItems.elementAt(i);
			// A "-" token adds a separator instead of a menu item.
			if (menuItemName.equals("-")) {
				menu.addSeparator();
			} else {
				createMenuItem(menuItemName, menu);
			}
		}
		return menu;
	}

	/**
	 * Create a menu item in a menu.
	 *
	 * @param idString Unique string identifier for the action, this will be used
	 * to retrieve the action from the actions builder
	 * i.e. idString = "file-close" then the item label is read from "action.file-close.name"
	 * @param menu JMenu object
	 */
	private void createMenuItem(String idString, JMenu menu) {
		JMenuItem item;
		TargetViewAction action = actionsBuilder.getAction(idString);
		// An id with no registered action produces no menu item and no error.
		if (action != null) {
			item = new JMenuItem(resourceStrings.getString("action." + action.getIdString() + ".name"));
	
			item.addActionListener(action);
			// Keeps the item in step with later changes to the action's "enabled" or "Name"
			// property.
			action.addPropertyChangeListener(new MenuItemControl(item));
			// The item starts disabled only when the optional "enabled" entry equals "false",
			// ignoring case. Any other value leaves it enabled.
			if ((resourceStrings.getOptionalString("action." + action.getIdString() + ".enabled")).equalsIgnoreCase("false"))
				item.setEnabled(false);
			menu.add(item);
		}
	}

	/**
	 * Call to split string into several substrings
	 *
	 * @param s  Original string
	 * @return Vector of strings
	 */
	public static Vector tokenize(String s) {
		Vector v = new Vector();
		// Splits on space, tab, newline, carriage return and form feed. An empty or blank string
		// gives an empty Vector.
		StringTokenizer t = new StringTokenizer(s);
		while (t.hasMoreTokens())
			v.addElement(t.nextToken());
		return v;
	}

	/**
	 * Class that controls a menu item, that listens to the
	 * assigned action and updates the menu item's behavior.
	 */
	private class MenuItemControl implements PropertyChangeListener {

		JMenuItem menuItem;

		public MenuItemControl(JMenuItem menuItem) {
			this.menuItem = menuItem;
		}

		public void propertyChange(PropertyChangeEvent e) {
			// Property names are matched exactly, and all other properties are ignored. The new
			// value for "enabled" must be a Boolean.
			if (e.getPropertyName().equals("enabled"))
				menuItem.setEnabled(((Boolean) e.getNewValue()).booleanValue());
			else if (e.getPropertyName().equals("Name"))
				menuItem.setLabel((String)e.getNewValue());
		}
	}
}
