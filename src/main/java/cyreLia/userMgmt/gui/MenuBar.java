/*
 * Builds a Swing menu bar entirely from localised resource strings and registered actions. The key
 * bundleName + "_menubar" lists menu ids, each "menu.<id>" key lists that menu's item ids, and
 * each item id is resolved to an action through the ActionsBuilder. Every created item is wired to
 * its action both ways: clicks go to the action, and later changes to the action's enabled state
 * or name update the item.
 */
package cyreLia.userMgmt.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

  public class MenuBar extends JMenuBar
  {
    private ActionsBuilder actionsBuilder;
    private ResourceStringMan resourceStrings;

    /**
     * MenuBar constructor
     * @param actionsBuilder an Actions Builder Object
     * @param resourceStrings the localised resource strings
     * @param bundleName the prefix of the menu bar resource key
     */
    public MenuBar(ActionsBuilder actionsBuilder, ResourceStringMan resourceStrings, String bundleName)
      {
        // Both fields must be set before createMenus runs, because menu and item creation read
        // them.
        this.actionsBuilder = actionsBuilder;
        this.resourceStrings = resourceStrings;
        createMenus(bundleName);
      }

    private void createMenus(String bundleName)
      {
        // For a value such as "file edit help", three menus are added in that order, each built
        // from its own "menu.<id>" list.
        Vector menuBarItems = tokenize(resourceStrings.getString(bundleName + "_menubar"));
        int menuBarItemsSize = menuBarItems.size();
        for (int menuIndex = 0; menuIndex < menuBarItemsSize; menuIndex++)
          {
            String menuId = (String) menuBarItems.elementAt(menuIndex);
            JMenu menu = createMenu(menuId);
            if (!(menu == null))
              {
                add(menu);
              }
          }
      }

    private JMenu createMenu(String menuId)
      {
        JMenu menu = new JMenu(resourceStrings.getString
          ("menu." + menuId + ".name"));
        // A "-" token becomes a separator, so "new open - exit" gives two items, a separator, then
        // one item.
        Vector menuItems = tokenize(resourceStrings.getString("menu." + menuId));
        int menuItemsSize = menuItems.size();
        for (int menuItemIndex = 0; menuItemIndex < menuItemsSize; menuItemIndex++)
          {
            String menuItemId = (String) menuItems.elementAt(menuItemIndex);
            if (menuItemId.equals("-"))
              menu.addSeparator();
            else
              createMenuItem(menuItemId, menu);
          }
        return menu;
      }

    private void createMenuItem(String actionName, JMenu menu)
      {
        JMenuItem menuItem = null;
        // Item ids with no registered action add nothing to the menu. All later resource keys are
        // built from the action's id string, not from the item id.
        UserMgmtToolAction action = actionsBuilder.getAction(actionName);
        if (!(action == null))     // no action registered under this name
          {
            // Check if this is supposed to be a checkbox menu item
            if (!(resourceStrings.getOptionalString("action." + action.getIdString() + ".checkBox") == null))
              {
                   menuItem = new JCheckBoxMenuItem(resourceStrings.getOptionalString("action." + action.getIdString() + ".name"));
                   Boolean startState;
                   // The Boolean string constructor yields true only for "true" in any case, so
                   // any other state text starts the box unchecked.
                   startState = new Boolean(resourceStrings.getString("action." + action.getIdString() + ".state"));
                   ((JCheckBoxMenuItem) (menuItem)).setState(startState.booleanValue());
              }
            else // standard menu item
              {
                   menuItem = new JMenuItem(resourceStrings.getString("action." + action.getIdString() + ".name"));
              }
             menuItem.addActionListener(action);
             // Each item gets its own listener, so later property changes on the action reach this
             // menu item.
             action.addPropertyChangeListener(new MenuItemControl(menuItem));
             // Only the text "false", in any case, disables the item; a missing key leaves it
             // enabled.
             if ("false".equalsIgnoreCase(resourceStrings.getOptionalString("action." + action.getIdString() + ".enabled")))      menuItem.setEnabled(false);
             menuItem.setAccelerator(action.getKeyStroke());
             menu.add(menuItem);
          }          
      }


    private class MenuItemControl implements PropertyChangeListener
      {
        JMenuItem menuItem;

        public MenuItemControl(JMenuItem mItem)
          {
            menuItem = mItem;
          }

        public void propertyChange(PropertyChangeEvent e)
          {
            // Only the "enabled" and "Name" properties are handled, matched case-sensitively;
            // other property changes are ignored.
            if (e.getPropertyName().equals("enabled"))
              menuItem.setEnabled(((Boolean) e.getNewValue()).booleanValue());

            else if (e.getPropertyName().equals("Name"))
              menuItem.setText((String) e.getNewValue());
          }
      }

    /**
    * Uses a string tokenizer to split the string into tokens
     * and adds them to a vector
     * @param toTokenize string to be split
     * @return Vector containing the tokenized strings
     */
    public static Vector tokenize(String toTokenize)
      {
        Vector tokens = new Vector();
        // Splits on the default whitespace delimiters, so a blank string gives an empty Vector and
        // no menus or items.
        StringTokenizer menuTokens = new StringTokenizer(toTokenize);
        while (menuTokens.hasMoreTokens())
          tokens.addElement(menuTokens.nextToken());
        return tokens;
      }
  }
