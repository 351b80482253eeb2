package quaviLin.eventService.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class MenuBar extends JMenuBar
{
    private ActionsBuilder actionsBuilder;
    private ResourceStringMan resourceStrings;
     
    public MenuBar(ActionsBuilder actionsBuilder, ResourceStringMan resourceStrings)
    {
        this.actionsBuilder = actionsBuilder;
        this.resourceStrings = resourceStrings;
        createMenus();
    }

    private void createMenus()
    {
        JMenu menu = null;
        // "menubar" lists menu keys separated by whitespace, e.g. "file tools help" builds three
        // menus in that order.
        Vector v = tokenize(resourceStrings.getString("menubar"));
        int n = v.size();
        for (int i =0; i < n; i++)
        {
            menu = createMenu((String)v.elementAt(i));
            if (menu != null)
                add(menu);
        }
    }

    private JMenu createMenu(String name)
    {
        // The menu label comes from "menu.<name>.name" and its item list from "menu.<name>"; a "-"
        // entry adds a separator.
        JMenu menu = new JMenu(resourceStrings.getString("menu."+name+".name"));
        // Add the menu's items.
        Vector v = tokenize(resourceStrings.getString("menu."+name));
        int n = v.size();

        for (int i = 0; i < n; i++)
        {
            String itemName = (String)v.elementAt(i);
            if (itemName.equals("-"))
               menu.addSeparator();
            else
                createMenuItem(itemName, menu);

        }

        return menu;
    }

    private void createMenuItem(String actionID, JMenu menu)
    {
         // An action ID with no registered action adds no item and raises no error.
         EventConsoleAction action = actionsBuilder.getAction(actionID);
         JMenuItem menuItem = null;

         if (action != null)
         {
             // The item label comes from "action.<id>.name", not from the action itself.
             menuItem = new JMenuItem(resourceStrings.getString("action."+action.getIdString()+".name"));
             menuItem.addActionListener(action);
             // Keeps the item's enabled state and label in step with later changes to the action.
             action.addPropertyChangeListener(new MenuItemControl(menuItem));

             // Disable the item if so configured.
             String test = resourceStrings.getOptionalString("action."+action.getIdString()+".enabled");
             // Only the value "false", in any letter case, disables the item; any other value
             // leaves it enabled.
             if ("false".equalsIgnoreCase(test))
                 menuItem.setEnabled(false);

             // Add item to the menu.
             menu.add(menuItem);
         }
    }

    /**
     * Splits on whitespace; a blank string gives an empty vector.
     */
    public static Vector tokenize(String s)
    {
        Vector v = new Vector();
        StringTokenizer izer = new StringTokenizer(s);
        while (izer.hasMoreTokens())
        {
            v.addElement(izer.nextToken());
        }
        return v;
    }

    private class MenuItemControl implements PropertyChangeListener
    {
        JMenuItem menuItem;

        public MenuItemControl(JMenuItem menuItem)
        {
            this.menuItem = menuItem;
        }

        /**
         * This method hooks up as a property change listener to an
         * instance of an EventConsoleAction. The action uses this method to
         * send changes in Action notifications through to the
         * listening menu item, allowing it to enable/disable itself
         * and change its text dynamically according to changes
         * in the Action.
         * @param pce The event object that reports what changed
         */
        public void propertyChange(PropertyChangeEvent pce)
        {
            String name = pce.getPropertyName();

            // Only the "enabled" and name properties are mirrored; the enabled value must be a
            // Boolean.
            if (name.equals("enabled"))
                menuItem.setEnabled(((Boolean)pce.getNewValue()).booleanValue());
            else if (name.equals(Action.NAME))
                menuItem.setText((String)pce.getNewValue());
        }

    }
}
