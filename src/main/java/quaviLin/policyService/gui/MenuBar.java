/*
 * Builds the menu bar from whitespace-separated ids in the strings resource: "menubar" lists menu
 * ids, and "menu.<id>" lists item ids. Each item is bound to the ActionsBuilder action of the same
 * id. A listener keeps each item's enabled state and label in step with later property changes on
 * its action.
 */
package quaviLin.policyService.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class MenuBar extends JMenuBar {

    private ActionsBuilder actionsBuilder;
    private ResourceStringMan resourceStrings;

    public MenuBar(ActionsBuilder a, ResourceStringMan r){
		actionsBuilder = a;
		resourceStrings = r;
		createMenus();
    }

    private void createMenus(){
		Vector menuNames = tokenize(resourceStrings.getString("menubar"));
		int numberOfMenus = menuNames.size();
		for (int i=0; i<numberOfMenus; i++){
			JMenu m = createMenu((String)menuNames.elementAt(i));
			if(m != null)
				this.add(m);
		}
    }


    private JMenu createMenu(String menuNameID){
		JMenu m = new JMenu(resourceStrings.getString("menu."+menuNameID+".name"));
		Vector menuItems = tokenize(resourceStrings.getString("menu."+menuNameID));
		int numberOfItems = menuItems.size();
		for (int i=0; i<numberOfItems; i++){
			String item = (String)menuItems.elementAt(i);
			// A "-" token becomes a separator rather than an item.
			if(item.equals("-"))
			{
				m.addSeparator();
			}
			else
			{
				createMenuItem(item,m);
			}
		}
		return m;
    }


    private void createMenuItem(String itemID, JMenu menu){
		PolicyServiceAction act = actionsBuilder.getAction(itemID);
		JMenuItem item = null;

		// Item ids with no registered action are skipped without notice, so a menu can show fewer
		// items than its resource line lists.
		if (act != null){
			menu.add(item = new JMenuItem(resourceStrings.getString("action."+act.getIdString()+".name")));
			item.addActionListener(act);
			act.addPropertyChangeListener(new MenuItemControl(item));
			// Only "false", in any letter case, disables the item at start; any other value leaves
			// it enabled.
			if (resourceStrings.getOptionalString("action."+act.getIdString()+".enabled").equalsIgnoreCase("false")){
			    item.setEnabled(false);
			}
		}
    }

    public static Vector tokenize(String toke){
		Vector s = new Vector();
		StringTokenizer tokens = new StringTokenizer(toke);
		while(tokens.hasMoreTokens())
		{
			s.addElement(tokens.nextToken());
		}
		return s;
    }


    private class MenuItemControl implements PropertyChangeListener{
		JMenuItem menuItem;
		public MenuItemControl(JMenuItem m){
			menuItem = m;
		}
		/**
		 * Only the "enabled" and "Name" properties are mirrored; other property changes are
		 * ignored.
		 */
		public void propertyChange(PropertyChangeEvent evt){
			if(evt.getPropertyName().equals("enabled")){
			    menuItem.setEnabled(((Boolean)evt.getNewValue()).booleanValue());
			} else if(evt.getPropertyName().equals("Name")){
			    menuItem.setText((String) evt.getNewValue());
			}
		}
    }

}
