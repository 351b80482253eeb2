/*
 * Builds a Swing menu bar entirely from resource strings: the constructor reads a
 * whitespace-separated list of menu ids, each menu id names a list of action ids, and each action
 * id is resolved through ActionsBuilder into a menu item. Labels, check-box state, enabled state
 * and accelerator come from keys of the form action.<id>.*, and a listener per item keeps the
 * item's enabled state and label in step with its action afterwards.
 */
package cyreLia.mgmtConsole.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class MenuBar extends JMenuBar {

    private ActionsBuilder actionsBuilder;
    private ResourceStringMan resourceStrings;

    public MenuBar(ActionsBuilder actionsBuilder, ResourceStringMan resourceStrings, 
                    String menuBarStringName) {
        this.actionsBuilder = actionsBuilder;
        this.resourceStrings = resourceStrings;

        createMenus(menuBarStringName);
    }

    /**
     * Creates the menus and items dynamically based on the definitions
     * in the resources strings.
     */
    private void createMenus(String menuBarStringName) {

        // The key is the constructor's name plus _menubar, so "policies" reads policies_menubar; a
        // value such as "file edit" yields two menus, added in that order.
        Vector menuItems = tokenize(
            resourceStrings.getString(menuBarStringName + "_menubar"));
        int number_menus =  menuItems.size();
        
        for (int i=0; i<number_menus; i++) {

            JMenu menu = createMenu((String)menuItems.elementAt(i));
            
            if (menu != null) {
                add(menu);
            }
        }
    }

    private JMenu createMenu(String id) {

        JMenu menu;

        // The title comes from menu.<id>.name and the item list from menu.<id>, for example
        // menu.file.name and menu.file.
        menu = new JMenu(resourceStrings.getString("menu." + id + ".name"));

        Vector menuItems = tokenize(resourceStrings.getString("menu." + id));
        int num_items = menuItems.size();

        // menuItems is a String vector
        for (int i=0;i < num_items; i++) {
            
            String nextItem = (String)menuItems.elementAt(i);
            // A lone dash in the item list stands for a separator rather than an action id.
            if (nextItem.equals("-")) {
                    menu.addSeparator();
            } else {
                createMenuItem(nextItem, menu);
            }
        }
        return menu;
    }    
    
    private void createMenuItem(String idString, JMenu menu) {

        //this function generates a menu item from the arguments

        MgmtConsoleAction action = actionsBuilder.getAction(idString);
        JMenuItem menuItem = null;

        // An id with no matching action is skipped, so the menu simply lacks that item.
        if (action != null) {

            String itemType = resourceStrings.getOptionalString("action." +action.getIdString()+ ".checkBox");
            // The mere presence of the checkBox key, whatever its value, makes the item a check
            // box; its initial state is true only when the state string reads true, ignoring case.
            if (itemType != null) {
                menuItem = new JCheckBoxMenuItem(resourceStrings.getOptionalString("action." +action.getIdString()+ ".name"));
                Boolean toggle = new Boolean(resourceStrings.getString("action." +action.getIdString()+ ".state"));
                ((JCheckBoxMenuItem)menuItem).setState(toggle.booleanValue());
            } else {

                menuItem =
                    new JMenuItem(resourceStrings.getString("action." +action.getIdString()+ ".name"));
            }

            menuItem.addActionListener(action);
            // Later changes to the action's enabled or Name property reach this item through this
            // listener.
            action.addPropertyChangeListener(new MenuItemControl(menuItem));
            // Items start enabled unless the optional enabled key reads false; a missing key
            // leaves them enabled.
            if ("false".equalsIgnoreCase(resourceStrings.getOptionalString("action." +action.getIdString()+ ".enabled"))) {
                menuItem.setEnabled(false);
            }
            menuItem.setAccelerator(action.getKeyStroke());

            menu.add(menuItem);
        }
    }

    /**
     * Returns a vector of the string tokens in inString
     */
    public static Vector tokenize(String inString) {
        StringTokenizer tokenizer;
        Vector result = new Vector();

        // Splits on the default delimiters (space, tab, newline, carriage return, form feed), so a
        // blank string gives an empty vector.
        tokenizer = new StringTokenizer(inString);
        while (tokenizer.hasMoreTokens()) {
            result.addElement(tokenizer.nextToken());
        }
        return result;
    }

    /**
     * Keeps a menu item's enabled state and text in step with the
     * property changes of its action.
     */
     private class MenuItemControl implements PropertyChangeListener {

         JMenuItem menuItem;

         public MenuItemControl(JMenuItem menuItem) {
            this.menuItem = menuItem;
         }

         public void propertyChange(PropertyChangeEvent evt) {
             if(evt.getPropertyName().equals("enabled")) {
                menuItem.setEnabled(((Boolean)evt.getNewValue()).booleanValue());
             }
             if(evt.getPropertyName().equals("Name")) {
                menuItem.setText((String)evt.getNewValue());
             }
          }
    }
}
