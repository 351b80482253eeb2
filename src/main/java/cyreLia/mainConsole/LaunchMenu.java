package cyreLia.mainConsole;

import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;

import cyreLia.editor.EditorAction;
import cyreLia.editor.ResourceStringMan;

/**
 * The console's menu bar and tool bar, built from the resource strings: "menubar" lists the
 * menus, "menu.<m>.name" and "menu.<m>" give a menu's title and its action ids, and "toolbar"
 * the action ids of the tool bar; "-" is a separator. An action takes its menu text from
 * "action.<id>.name", and on the tool bar its icon from "action.<id>.icon" and its tool tip from
 * "action.<id>.short". Ids that the console has no action for are left out.
 */
public class LaunchMenu extends JMenuBar
{
	private PonderConsole console;
	private ResourceStringMan resourceStrMan;

	public LaunchMenu(PonderConsole console, ResourceStringMan resourceStrMan, JToolBar toolBar)
	{
		this.console = console;
		this.resourceStrMan = resourceStrMan;

		StringTokenizer menus = new StringTokenizer(resourceStrMan.getString("menubar"));
		while (menus.hasMoreTokens()) {
			add(createMenu(menus.nextToken()));
		}

		StringTokenizer tools = new StringTokenizer(resourceStrMan.getString("toolbar"));
		while (tools.hasMoreTokens()) {
			String id = tools.nextToken();
			EditorAction action = console.getAction(id);
			if (id.equals("-")) {
				toolBar.addSeparator();
			} else if (action != null) {
				JButton button = new JButton();
				String icon = resourceStrMan.getOptionalString("action." + id + ".icon");
				if (icon != null)
					button.setIcon(new ImageIcon(ClassLoader.getSystemResource(icon)));
				else
					button.setText(resourceStrMan.getString("action." + id + ".name"));
				button.setToolTipText(resourceStrMan.getOptionalString("action." + id + ".short"));
				button.addActionListener(action);
				toolBar.add(button);
			}
		}
	}

	private JMenu createMenu(String name)
	{
		JMenu menu = new JMenu(resourceStrMan.getString("menu." + name + ".name"));
		StringTokenizer items = new StringTokenizer(resourceStrMan.getString("menu." + name));
		while (items.hasMoreTokens()) {
			String id = items.nextToken();
			EditorAction action = console.getAction(id);
			if (id.equals("-")) {
				menu.addSeparator();
			} else if (action != null) {
				JMenuItem item = new JMenuItem(resourceStrMan.getString("action." + id + ".name"));
				item.addActionListener(action);
				item.setAccelerator(action.getKeyStroke());
				menu.add(item);
			}
		}
		return menu;
	}
}
