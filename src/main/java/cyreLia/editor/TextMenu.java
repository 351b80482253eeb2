package cyreLia.editor;

import java.net.URL;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;

/**
 * The menu bar and tool bar of a text window, built from the bundle: "menubar" lists the menus,
 * "menu.<m>" the actions of menu m and "toolbar" those of the tool bar ("-" is a separator).
 * Each action's label is "action.<id>.name", its tool bar icon "action.<id>.icon" and its tool
 * tip "action.<id>.short"; "action.<id>.checkBox" makes a check box item.
 */
public class TextMenu extends JMenuBar {

	private ResourceStringMan resourceStrMan;
	private ActionDictionary actionDictionary;

	public TextMenu(PonderEditor ponderEditor, ResourceStringMan resourceStrMan, DocumentManager docMan,
			JToolBar toolBar, TextFrame textFrame) {
		this.resourceStrMan = resourceStrMan;
		this.actionDictionary = textFrame.getActionDictionary();

		StringTokenizer menus = new StringTokenizer(resourceStrMan.getString("menubar"));
		while (menus.hasMoreTokens())
			add(createMenu(menus.nextToken()));

		StringTokenizer tools = new StringTokenizer(resourceStrMan.getString("toolbar"));
		while (tools.hasMoreTokens()) {
			String id = tools.nextToken();
			EditorAction action = actionDictionary.getAction(id);
			if (id.equals("-"))
				toolBar.addSeparator();
			else if (action != null)
				toolBar.add(createToolButton(action));
		}
	}

	private JMenu createMenu(String name) {
		JMenu menu = new JMenu(resourceStrMan.getString("menu." + name + ".name"));
		StringTokenizer items = new StringTokenizer(resourceStrMan.getString("menu." + name));
		while (items.hasMoreTokens()) {
			String id = items.nextToken();
			EditorAction action = actionDictionary.getAction(id);
			if (id.equals("-"))
				menu.addSeparator();
			else if (action != null) {
				JMenuItem item;
				if (resourceStrMan.getOptionalString("action." + id + ".checkBox") != null)
					item = new JCheckBoxMenuItem(action);
				else
					item = new JMenuItem(action);
				item.setText(resourceStrMan.getString("action." + id + ".name"));
				item.setAccelerator(action.getKeyStroke());
				menu.add(item);
			}
		}
		return menu;
	}

	private JButton createToolButton(EditorAction action) {
		JButton button = new JButton(action);
		button.setText(null);
		String icon = resourceStrMan.getOptionalString("action." + action.getIdString() + ".icon");
		URL iconURL = (icon == null) ? null : ClassLoader.getSystemResource(icon);
		if (iconURL != null)
			button.setIcon(new ImageIcon(iconURL));
		else
			button.setText(resourceStrMan.getString("action." + action.getIdString() + ".name"));
		button.setToolTipText(resourceStrMan.getOptionalString("action." + action.getIdString() + ".short"));
		button.setFocusable(false);
		return button;
	}
}
