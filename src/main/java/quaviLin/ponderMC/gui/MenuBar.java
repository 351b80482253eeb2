/*
 * Builds the menu bar from resource strings. The "menubar" key lists menu names, each
 * "menu.<name>" key lists item ids, and each id is resolved to an action through the
 * ActionsBuilder. Every item fires its action when chosen, and a listener copies the action's
 * property changes back into the item, so enabling or renaming an action updates its menu entry.
 */
package quaviLin.ponderMC.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * The main window menu bar.
 */
public class MenuBar extends JMenuBar {
    private ActionsBuilder actionsBuilder;
    private ResourceStringMan resourceStrings;

    public MenuBar(
            ActionsBuilder in_actionsBuilder, ResourceStringMan in_resourceStrings) {
        super();
        actionsBuilder		= in_actionsBuilder;
        resourceStrings		= in_resourceStrings;
        createMenus();
    }

    private void createMenus() {
        Vector menuNames = tokenize(resourceStrings.getString("menubar"));
        int menuCount = menuNames.size();
        for (int i = 0; i < menuCount; i++) {
            JMenu menu = createMenu((String) menuNames.elementAt(i));
            if (menu != null)
                add(menu);
        }
    }

    private JMenu createMenu(String in_menuName) {
        JMenu menu = new JMenu(
                resourceStrings.getString("menu." + in_menuName + ".name"));
        Vector vecnMenuItems = tokenize(resourceStrings.getString("menu." + in_menuName));
        int menuItemCount = vecnMenuItems.size();
        for (int i = 0; i < menuItemCount; i++) {
            String menuItemId = ((String) vecnMenuItems.elementAt(i));
            // A "-" token becomes a separator. For example, "system-stop - clear-message-win"
            // gives an item, a separator, then a second item.
            if (menuItemId.equals("-"))
                menu.addSeparator();
            else
                createMenuItem(menuItemId, menu);
        }

        return menu;
    }

    /**
     * An id with no registered action produces no item at all, so an unknown id in the resource
     * string is skipped without error.
     */
    private void createMenuItem(String in_menuItemId, JMenu in_menu) {
        PonderMCAction action = (PonderMCAction) actionsBuilder.getAction(in_menuItemId);
        JMenuItem menuItem = null;
        if (action != null) {
            menuItem = new JMenuItem(
                    resourceStrings.getString("action." + action.getIdString() + ".name"));
            menuItem.addActionListener(action);
            action.addPropertyChangeListener(new MenuItemControl(menuItem));
            // The item is disabled only when the optional "action.<id>.enabled" string equals
            // "false", in any letter case; otherwise the item keeps its default enabled state.
            if (resourceStrings.getOptionalString(
                    "action." + action.getIdString() + ".enabled").equalsIgnoreCase("false"))
                menuItem.setEnabled(false);
            in_menu.add(menuItem);
        }
    }

    /**
     * Splits on StringTokenizer's default whitespace delimiters, so runs of spaces count as one
     * separator and an empty string gives an empty Vector.
     */
    public static Vector tokenize(String in_string) {
        Vector vecTokens = new Vector();
        StringTokenizer tokenizer = new StringTokenizer(in_string);
        while (tokenizer.hasMoreTokens())
            vecTokens.addElement(tokenizer.nextToken());
        return vecTokens;
    }

    private class MenuItemControl implements PropertyChangeListener {
        JMenuItem menuItem;

        public MenuItemControl(JMenuItem in_menuItem) {
            menuItem = in_menuItem;
        }

        /**
         * Property names are matched exactly: "enabled" toggles the item, "Name" replaces its
         * text, and any other change is ignored.
         */
        public void propertyChange(PropertyChangeEvent in_event) {
            if (in_event.getPropertyName().equals("enabled")) {
                menuItem.setEnabled(((Boolean) in_event.getNewValue()).booleanValue());
            } else if (in_event.getPropertyName().equals("Name"))
                menuItem.setText((String) in_event.getNewValue());
        }
    }

}
