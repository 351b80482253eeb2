package cyreLia.mgmtConsole.gui;

import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JToolBar;

/**
 * Toolbar for the management console.
 */
public class ToolBar extends JToolBar {

    /** The actions builder. */
    private ActionsBuilder actionsBuilder;

    /** The resource strings manager. */
    private ResourceStringMan resourceStrings;

    /** Build the tool bar. */
    public ToolBar(MainWindow mainWin,ActionsBuilder builder, ResourceStringMan resources) {

	actionsBuilder = builder;
	resourceStrings = resources;

	createToolBar(mainWin);

	setFloatable(true);
    }

    /** Creates the toolbar for the main window. */
    public void createToolBar(MainWindow frame) {

	// tb_state is reset for each action. A button starts disabled only if its own action has an
	// ".enabled" resource other than "true".
	boolean tb_state=true;

	Toolkit toolkit = frame.getToolkit();

	// Get the contents of the toolbar
	Vector toolbarTokens = MenuBar.tokenize(
	    resourceStrings.getString("toolbar"));

	String iconname;
	String tooltext;
	String shortname;
	MgmtConsoleAction action;

	// Enumerate through the toolbar actions
	int num = toolbarTokens.size();

	for (int i = 0; i < num; i++) {

	    shortname = (String) toolbarTokens.elementAt(i);
	    tooltext = null;
	    iconname = null;
	    tb_state = true;

	    // A "-" token becomes a separator.
	    if (!shortname.equals("-")) {

		action = actionsBuilder.getAction(shortname);

		// If there is no action associated with the short name
		// just leave it out of the toolbar
		if (action == null) {
		    System.out.println("No action for toolbutton: "+shortname);
		    continue;

		} else {
		    // look up the icon and whether the button starts disabled
		    iconname = resourceStrings.getOptionalString(
			"action."+action.getIdString()+".icon");

		    tooltext = resourceStrings.getOptionalString(
			"action."+action.getIdString()+".enabled");

		    // A value for ".enabled" other than "true" starts the button disabled.
		    if(tooltext != null) tb_state = Boolean.valueOf(tooltext.trim()).booleanValue();

		}

		// tooltext is reused here to hold the ".short" text as the tooltip. Null means no tooltip.
		tooltext = resourceStrings.getOptionalString(
		    "action."+action.getIdString()+".short");

		JComponent b = new ToolButton(toolkit, action, iconname,
				      "", tb_state, false);
		b.setToolTipText(tooltext);
		add(b);

	    } else addSeparator();

	}
    }

}
