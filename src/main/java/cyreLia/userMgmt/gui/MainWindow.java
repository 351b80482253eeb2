package cyreLia.userMgmt.gui;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.SystemColor;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

import cyreLia.configuration.PropertiesManager;
import cyreLia.domainBrowser.browserApplication.htv1.HtDomainChooser;
import cyreLia.domainBrowser.browserApplication.v3.DomainChooser;
import cyreLia.domainBrowser.toolkit.tool.HtClipBoard;
import cyreLia.domainBrowser.toolkit.tool.SubtreeClipBoard;
import cyreLia.plainDomainBrowser.PlainDomainChooser;
import cyreLia.userMgmt.UserMgmtTool;

/**
 * Main frame of the tool. It listens to its own window events and forwards open, activate and
 * close to the tool.
 */
public class MainWindow extends JFrame implements WindowListener
{
	public static final String stringsResourceName = "resources.cyreLia.userMgmt.properties.userMgmtTool";
	
	private UserMgmtTool userMgmtTool; 
	private ActionsBuilder actionsBuilder;
	private ResourceStringMan resourceStrings;
	
	private MenuBar userMgmtMenuBar;
	private MenuBar mgmtComponentMenuBar;
	private MenuBar userRoleMenuBar;
	
	private ToolBar toolBar;
	private JTabbedPane mainViewTabbedPane;
	
	private UserMgmtView userMgmtView;
	private MgmtComponentView mgmtComponentView;
	private UserRoleView userRoleView;

	private AboutDialog aboutDialog;

	private JTabbedPane lowerTabbedPane;

	private JPanel statusBar;
	private JLabel messageLabel;
	private boolean messageWinVisible;
	
	public MainWindow(String title, UserMgmtTool userMgmtTool, boolean synchWithPMCSparent, boolean useDB, boolean useHDB)
	{
		super(title);
		
		//remember object references
		this.userMgmtTool = userMgmtTool;
		
		//---------- get resources ----------
		resourceStrings = new ResourceStringMan(stringsResourceName);
		
		//---------- adapt to system ----------
		//set system look & feel
		if (synchWithPMCSparent) {
			// Look and feel and fonts change only when synchWithPMCSparent is set. If loading the
			// look and feel fails, the error is printed and the default stays.
			try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			}
			catch(Exception exception) {
				System.err.println("Error loading L&F: " + exception);
			}
			//change font according to system settings
			String fontNameText = resourceStrings.getString("system.font");
			int fontType = Font.PLAIN;
			int fontSize = 12;
			try
			{
				// The defaults are plain style and size 12. If the style parses but the size does
				// not, the parsed style is kept with size 12. The style uses Font constants: 0
				// plain, 1 bold, 2 italic.
				fontType = new Integer(resourceStrings.getString("system.fontStyle")).intValue();
				fontSize = new Integer(resourceStrings.getString("system.fontSize")).intValue();
			}
			catch (NumberFormatException e) { System.out.println("Error: Could not read font settings");}
			Font systemFont = new Font(fontNameText, fontType, fontSize);
			fontSetup(systemFont, fontNameText);
		}
		//set the window icon
		String iconFile = null;
		// Any failure, such as a missing resource, is only printed, and the frame keeps its
		// default icon.
		try {
			iconFile = resourceStrings.getString("appIcon");
			setIconImage( (new ImageIcon(ClassLoader.getSystemResource(iconFile))).getImage() );
		}
		catch (Exception e) {
			System.out.println(e);
			}

		//---------- initialisations ----------
		//Define what happens on the closing event of this window.
		setDefaultCloseOperation(0x00);	//do nothing
		
		//---------- create the non-gui parts ----------
		//create the setup dialogs
		aboutDialog = new AboutDialog(this, resourceStrings, resourceStrings.getString("DialogAbout.title"));
		
		//---decide on whether to use the HT browser-----
        DomainChooser domainChooser = null;
        HtDomainChooser htDomainChooser = null;
        PlainDomainChooser plainDomainChooser = null;
        
        // The LDAP settings are read once and shared by the chooser given to all three views.
        PropertiesManager propertyMan = new PropertiesManager();
        propertyMan.getProperties();
        String host = propertyMan.getProperty("domainService.LDAP.hostName");
        String port = propertyMan.getProperty("domainService.LDAP.port");
        String domainName = propertyMan.getProperty("domainService.LDAP.domainName");
        String rootDomainPath = propertyMan.getProperty("domainService.LDAP.rootDN");

		// Exactly one chooser is created and the other two stay null. useDB wins over useHDB.
		if (useDB) {
			// The address is joined as "host:port", for example "ldaphost" and "389" give
			// "ldaphost:389".
			domainChooser = new DomainChooser(this, new SubtreeClipBoard(),
    										  host + ":" + port , domainName, rootDomainPath, "", "");	// no certs yet...
    		domainChooser.setSize(600,500);
		} 
		else if (useHDB) {
    		htDomainChooser = new HtDomainChooser(
    				this, new HtClipBoard(),
				host + ":" + port, domainName, rootDomainPath, "", "");	// no certs yet...
    		htDomainChooser.setSize(600,500);
		}
		else {
			plainDomainChooser = new PlainDomainChooser(this, 
					host, port, domainName, rootDomainPath);
		}

		//---------- create the view ----------
		//create the views
		userMgmtView = new UserMgmtView(this, resourceStrings, domainChooser, htDomainChooser, plainDomainChooser);
		mgmtComponentView = new MgmtComponentView(this, resourceStrings, domainChooser, htDomainChooser, plainDomainChooser);
		userRoleView = new UserRoleView(this, resourceStrings, domainChooser, htDomainChooser, plainDomainChooser);
		
		// The views must exist first, because the builder keeps references to them for its
		// actions.
		actionsBuilder = new ActionsBuilder(aboutDialog, this, userMgmtTool, resourceStrings, userMgmtView, mgmtComponentView, userRoleView);
		
		//create the toolbar 
		toolBar = new ToolBar(this, actionsBuilder, resourceStrings);
		
		// create the menus for each view
		userMgmtMenuBar = new MenuBar(actionsBuilder, resourceStrings, "userMgmt");
		mgmtComponentMenuBar = new MenuBar(actionsBuilder, resourceStrings, "mgmtComponent");
		userRoleMenuBar = new MenuBar(actionsBuilder, resourceStrings, "userRole");
		
		//create the tabbed pane holding the different views
		mainViewTabbedPane = new JTabbedPane();
		mainViewTabbedPane.addTab("User Management", userMgmtView);
		mainViewTabbedPane.addTab("Management Components", mgmtComponentView);
		mainViewTabbedPane.addTab("User-Role Management", userRoleView);
		
		// Tab 0 matches userMgmtMenuBar installed below. Changing the default tab needs the
		// matching menu bar.
		mainViewTabbedPane.setSelectedIndex(0);
		
		//---- default view
		setJMenuBar(userMgmtMenuBar);	// default view to be shown first!
		getContentPane().add(toolBar, BorderLayout.NORTH);
		getContentPane().add(mainViewTabbedPane, BorderLayout.CENTER);
		
		//---------- create the statusbar ----------
		statusBar = new JPanel(new BorderLayout());
		statusBar.setBorder(new EtchedBorder());
		
		messageLabel = new JLabel("Ready");
		messageLabel.setBackground(SystemColor.control);
		statusBar.add("Center", messageLabel);
		
		getContentPane().add(statusBar, BorderLayout.SOUTH);
		
		//preferred size
		setLocation(100, 100);
		// pack lays out the components, then setSize overrides the packed size with a fixed
		// 760x600.
		pack();
		setSize(760, 600);	//final size
		
		//add this as listener for Window events
		addWindowListener(this);
		
		messageWinVisible = true;
	}
	
	//=========================== public MainWindow - API =======================================
	
	public void setMessage(String message)
	{
		//setup the message-message-area (status bar at the bottom of this window) 
		messageLabel.setText(message);
	}
	
	public void clearMessage()
	{
		//setup the message-message-area (status bar at the bottom of this window) 
		messageLabel.setText("Ready");
	}
	
	public void setUserMgmtViewMenus()
	{
		//---- default view
		setJMenuBar(userMgmtMenuBar);	// default view to be shown first!
		// After swapping the menu bar, the frame is relaid out and repainted immediately so the
		// new menus appear.
		validate();
		doLayout();
		update(getGraphics());
	}

	public void setMgmtComponentViewMenus()
	{
		setJMenuBar(mgmtComponentMenuBar);
		validate();
		doLayout();
		update(getGraphics());
	}

	public void setUserRoleViewMenus()
	{
		setJMenuBar(userRoleMenuBar);
		validate();
		doLayout();
		update(getGraphics());
	}

	
	//=========================== private methods ===============================================
	
	//======================================= callback methods for the implemented WindowListener interface
	
	/**
	 * Notifies the tool that this window is being closed
	 */
	public void windowClosing(WindowEvent e)
	{
		// The close button acts only through the tool, since the frame's own close operation does
		// nothing.
		userMgmtTool.toolIsClosing();
	}

	public void windowActivated(WindowEvent e)
	{
		// Called on every activation. The tool passes on only the first one after opening.
		userMgmtTool.toolIsActivated();
	}
	
	public void windowClosed(WindowEvent e) { /* do nothing */ }
	public void windowDeactivated(WindowEvent e) { /* do nothing */ }
	public void windowDeiconified(WindowEvent e) { /* do nothing */ }
	public void windowIconified(WindowEvent e) { /* do nothing */ }

	public void windowOpened(WindowEvent e) 
	{
		userMgmtTool.toolIsOpened();
	}
	
	/**
	 * Setup a font on the ui manager
	 */
	private void fontSetup(Font font, String fontName)
	{
		GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
		String []fonts = env.getAvailableFontFamilyNames();
		
		//check whether this font exists
		for (int f=0; f < fonts.length; f++) {
			// Matching is exact and case sensitive. If no installed family matches, the UI
			// defaults are left untouched.
			if (fonts[f].equals(fontName)) {
				//replace font settings
				Enumeration keys = UIManager.getDefaults().keys();
			    while (keys.hasMoreElements()) {
			      String s = keys.nextElement().toString();
			      // Replaces every UIManager default ending in ".font", such as "Label.font".
			      // Components created earlier keep their old font, so this runs before the views
			      // are built.
			      if (s != null && s.endsWith(".font")) {
			        UIManager.put(s, font);
			      }
			    }
				return;	//finish here
			}
		}
	}

}
