package cyreLia.mainConsole;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

import cyreLia.editor.EditorAction;
import cyreLia.editor.ResourceStringMan;

/**
 * The column of tool buttons on the left of the console, one a tool, in the order of the
 * "toolbuttons" resource string. A button shows the image of "action.<id>.icon", has the tool
 * tip "action.<id>.short" and runs the console's action of that id.
 */
public class ToolButtonsPanel extends JPanel
{
	public ToolButtonsPanel(ResourceStringMan resourceStrMan, Toolkit toolkit, PonderConsole console)
	{
		super(new BorderLayout());
		JPanel column = new JPanel(new GridLayout(0, 1));

		StringTokenizer tools = new StringTokenizer(resourceStrMan.getString("toolbuttons"));
		while (tools.hasMoreTokens()) {
			String id = tools.nextToken();
			EditorAction action = console.getAction(id);
			if (action == null)
				continue;
			JButton button = new JButton();
			String icon = resourceStrMan.getOptionalString("action." + id + ".icon");
			if (icon != null)
				button.setIcon(new ImageIcon(toolkit.getImage(ClassLoader.getSystemResource(icon))));
			button.setToolTipText(resourceStrMan.getOptionalString("action." + id + ".short"));
			button.addActionListener(action);
			column.add(button);
		}
		// the buttons keep their height at the top of the panel
		add(column, BorderLayout.NORTH);
	}
}
