package cyreLia.configuration;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import cyreLia.mainConsole.Introduction;
import cyreLia.mainConsole.PonderToolI;
import cyreLia.mainConsole.ToolOwnerI;

/**
 * Manager for system configuration files, each
 * configuration is a group of properties which may be
 * edited using the provided configuration pane. Each of
 * these "configurations" may be selected from a list
 * on the left hand side of the window and the
 * selection will be highlighted on the pane on the
 * right.
 *
 **/
public class ConfigManager extends JFrame implements PonderToolI, WindowListener {

	private static final String stringsResourceName = "resources.cyreLia.configuration.properties.config";
	private ActionsBuilder actionsBuilder;
	private ResourceStringMan resourceStrMan;
	private PropertiesManager propertiesMan;
	private MenuBar menuBar;
	private AboutDialog aboutDialog;
	private JSplitPane splitPane;
	private ConfigsList configsList;
	private ConfigsPane configsPane;
	private ToolOwnerI toolOwner;
	private boolean isOpened;

	/**
	 * Pass true only when running standalone. It shows the intro screen and sets the system look
	 * and feel and font before any component is built.
	 */
	public ConfigManager(boolean setupPrefLookAndFeel) {
		super.setTitle("Configuration Manager");

		resourceStrMan = new ResourceStringMan(stringsResourceName);


////////////////////	
	if(setupPrefLookAndFeel)
	{
		// Show an introduction window while loading the tool
	final Introduction intro = new Introduction(
		resourceStrMan.getString("menu.help.about.icon")
	);
	intro.createIntroScreen();
	SwingUtilities.invokeLater(new Runnable() {
		public void run() {
			intro.showIntroScreen();
		}
	});

	// Try to set the PR (Preferred/Platform) Look and Feel
	try {
		// The look and feel and UIManager fonts must be set before the components below are
		// created. Components built earlier keep the old defaults.
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	} catch (Exception e) {
		System.err.println("Error loading L&F: " + e);
	}

	// Setup the preferred font...
	String fontName = resourceStrMan.getString("system.font");
	int fontStyle = Font.PLAIN;
	int fontSize = 12;
	// If the style fails to parse, the defaults PLAIN and 12 stay. If only the size fails, the
	// parsed style is kept with size 12.
	try {
		// Read what the style and font-size should be
		fontStyle = new Integer(resourceStrMan.getString("system.fontStyle")).intValue();
		fontSize = new Integer(resourceStrMan.getString("system.fontSize")).intValue();
	} catch (NumberFormatException e) {
		System.out.println("Error: Could not read font settings");
	}

	// Now setup the font used by the system
	fontSetup(new Font(fontName, fontStyle, fontSize), fontName);
	}
//////////////////////////	
	
	propertiesMan = new PropertiesManager();

	// A missing icon resource is only logged, and the frame keeps its default icon.
	try {
		setIconImage(new ImageIcon(ClassLoader.getSystemResource(
			resourceStrMan.getString("appIcon"))).getImage());
	} catch (Exception e) {
		System.out.println(e); // resource / file not found
	}

	aboutDialog = new AboutDialog(
		this,
		resourceStrMan,
		resourceStrMan.getString("DialogAbout.title")
	);
	actionsBuilder = new ActionsBuilder(aboutDialog,
																this,
																resourceStrMan
															);
	menuBar = new MenuBar(actionsBuilder, resourceStrMan);
	setJMenuBar(menuBar);
	// Must be created before ConfigsList, which holds it and reloads it on every selection.
	configsPane = new ConfigsPane(this, propertiesMan);
	configsList = new ConfigsList(this, propertiesMan, configsPane);
	splitPane = new JSplitPane(
										JSplitPane.HORIZONTAL_SPLIT,
										configsList,
										configsPane
									);
	Container mainPanel;
	mainPanel = new JPanel();
	mainPanel.setLayout(new BorderLayout());
	mainPanel.add(splitPane, BorderLayout.CENTER);
	// The left configurations list starts 150 pixels wide.
	splitPane.setDividerLocation(150);

	getContentPane().add(mainPanel, BorderLayout.CENTER);
	addWindowListener(this);

	setLocation(100,100);
	setSize(600, 400);
	pack();
	
	isOpened = false;
	}

	/**
	 * Owned mode keeps the owner's look and feel, and closing reports to the owner instead of
	 * exiting.
	 */
	public ConfigManager(ToolOwnerI owner) {
		this(false); // Don't configure own look etc.
		this.toolOwner = owner;
	}

	/**
	 * Hiding ends the tool. With an owner it reports closingTool; without one, System.exit(0)
	 * never returns, so isOpened is reset only in owned mode.
	 */
	public void setVisible(boolean toSet) {
		super.setVisible(toSet);
		if(toSet==false) {
			if(toolOwner!=null)
				toolOwner.closingTool(this);
			else
				System.exit(0);
			isOpened = false;
		}
	}

	/**
	 * Saves both the edited properties and the configurations list file.
	 */
	public void saveProperties() {
		propertiesMan.writeProperties();
		configsList.saveConfigsList();
	}


	///////////// Implementation of PonderToolI Interface ///////////////
	public String getName() {
		return "Configuration Manager Tool";
	}

	/**
	 * Hiding runs the overridden setVisible, which notifies the owner or exits.
	 */
	public void closeTool() {
		setVisible(false);
	}

	public void toolToTop() {
		setVisible(true);
	}
	///////////// End Implementation of PonderToolI Interface ///////////

	/////////// Implementation of WindowListener Interface //////////////

		public void windowClosing(WindowEvent e) {
			// Neither exits nor tells the owner here: JFrame's default hide-on-close then calls the
			// overridden setVisible(false), which does.
			isOpened = false;
		}
		public void windowOpened(WindowEvent e) {
			windowActivated(e);
		}
		public void windowActivated(WindowEvent e) {
			// isOpened limits openedTool to one call until a close resets the flag.
			if(toolOwner!=null) {
				if(!isOpened) {
					toolOwner.openedTool(this);
					isOpened = true;
				}
			}
		}
		public void windowDeiconified(WindowEvent e) {}
		public void windowIconified(WindowEvent e) {}
		public void windowDeactivated(WindowEvent e) {}
		public void windowClosed(WindowEvent e) {}

	//////////// End Implentation of WindowListener Interface /////////


	/* Change the font of all Swing components...
	 */
	private void fontSetup(Font font, String fontName) {

		// make sure the font is selected one...
		String[] avaiableFonts =
			GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
		// Fonts change only if the family is installed; otherwise the UIManager defaults stay as
		// they are.
		for (int i = 0; i < avaiableFonts.length; ++i) {
			if (avaiableFonts[i].equals(fontName)) {
				// Change the fonts
				Enumeration keys = UIManager.getDefaults().keys();
				while (keys.hasMoreElements()) {
					// Keys may be non-String objects, hence toString. Every key ending in ".font",
					// such as "Button.font", gets the font.
					String key = keys.nextElement().toString();
					if (key != null && key.endsWith(".font")) {
						UIManager.put(key, font);
					}
				}
				return;
			}
		}
	}

	public static void main(String[] args) {
		// Standalone: configures its own look and feel, and with no owner closing exits the JVM.
		ConfigManager configMan = new ConfigManager(true);
		configMan.show();
	}

}
