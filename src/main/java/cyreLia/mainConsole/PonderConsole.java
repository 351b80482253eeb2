package cyreLia.mainConsole;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;

import cyreLia.configuration.ConfigManager;
import cyreLia.configuration.PropertiesManager;
import cyreLia.domainBrowser.browserApplication.v3.DomainBrowser;
import cyreLia.domainBrowser.toolkit.tool.HtClipBoard;
import cyreLia.domainBrowser.toolkit.tool.SubtreeClipBoard;
import cyreLia.configuration.AboutDialog;
import cyreLia.editor.DocInterface;
import cyreLia.editor.DocOwnerInterface;
import cyreLia.editor.EditorAction;
import cyreLia.editor.EditorOwnerInterface;
import cyreLia.editor.PonderEditor;
import cyreLia.editor.ResourceStringMan;
import cyreLia.mgmtConsole.MgmtConsole;
import cyreLia.plainDomainBrowser.PlainDomainBrowser;
import cyreLia.userMgmt.UserMgmtTool;

/**
 *  For launching the whole Ponder Toolkit.
 */

public class PonderConsole extends JFrame
implements
		WindowListener,
		EditorOwnerInterface, DocOwnerInterface, ToolOwnerI,
		ListSelectionListener
{
	/**
	 * Base name of the resource bundle holding the console's strings, icon names and help page
	 * paths.
	 */
	private static final String stringsResourceName =
			"resources.cyreLia.mainConsole.properties.console";

	ResourceStringMan resourceStrMan;

	/**Each component in the editor registers its actions in the dictionary.*/
	private Hashtable actionDictionary;

	/** Ponder Toolkit Tool Bar */
	private JToolBar toolBar;

	private LaunchMenu launchMenu;

	/**The list showing the open document Names and Tool names.*/
	private JList fileList;

	/**for the list, a DefaultListModel instance is used as data model.*/
	private DefaultListModel fileListModel;

	// A status bar at the bottom for showing additional status information
	private JPanel statusBar;
	private JLabel messageLabel;

	// references to related classes
	PonderEditor ponderEditor;
	Vector docInterfaces; // list of currently open documents
	Vector toolInterfaces; // list of currently launched tools

	// properties for the look and feel
	private String fontName;
	private int fontStyle;
	private int fontSize;

	// A reference to the configuration manager
	ConfigManager configManager;

	// keeps a reference to the main Management Console,
	// essentially preventing it from being garbage collected
	MgmtConsole mgmtConsole;

	// keeps a reference to the main User Management Tool,
	UserMgmtTool userMgmtTool;

	// keeps a reference to the Help Explorer,
	HelpExplorer helpExplorer;

	// for reading values from the properties file
	PropertiesManager propertiesMan;

	// select which domain browser variant is launched
	private boolean useDB;
	private boolean useHDB;
	PlainDomainBrowser plainDomainBrowser;
	String ldapHost;
	String ldapPort;
	String ldapDomainName;
	String ldapRoot;
	private String ldapDirManagerName;
	private String ldapDirManagerCredentials;
	DomainBrowser db;
	cyreLia.domainBrowser.browserApplication.htv1.DomainBrowser hdb;

	/**
	 * Creates the main console screen, the PonderEditor,
	 * the configuration manager and management console.
	 *
	 * @param external  use the v3 domain browser
	 * @param jdbc  use the htv1 domain browser
	 */
	public PonderConsole(boolean external, boolean jdbc)
	{
		useDB = external;
		useHDB = jdbc;

		// application strings
		resourceStrMan = new ResourceStringMan( stringsResourceName );

		
				// The intro screen is built before the rest of the constructor runs, so it can
				// appear during startup; showing it is queued on the event dispatch thread.
				final Introduction intro = new Introduction
				(resourceStrMan.getString("menu.help.about.icon"));
				
				intro.createIntroScreen();
				javax.swing.SwingUtilities.invokeLater(new Runnable() {
					public void run() { intro.showIntroScreen(); }
				});
		

		// Closing the window does nothing by itself; windowClosing decides whether to quit.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

		// Both lists start with room for 10 entries and grow by 10.
		docInterfaces = new Vector(10, 10);
		toolInterfaces = new Vector(10, 10);

		try {
			// Installed before any console component is created, so the components pick up the
			// system look; on failure the default look stays and startup continues.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			System.err.println("Error loading L&F: " + e);
		}

		// restore the default editing key bindings
		fixKeymap();

		// setup font
		this.fontName = resourceStrMan.getString("system.font");
		// 12 pt default size
		fontSize = 12;
		// use plain style font
		fontStyle = Font.PLAIN;
		try {
			// Both values are parsed in one try. A bad style leaves style and size at their
			// defaults, while a bad size keeps the parsed style with size 12. A missing key also
			// lands in the catch, because parsing null throws NumberFormatException.
			fontStyle = (new Integer(resourceStrMan.getString("system.fontStyle"))).intValue();
			fontSize = (new Integer(resourceStrMan.getString("system.fontSize"))).intValue();
		} catch (NumberFormatException e) {
			System.out.println("Error: Could not read font settings");
		}
		// Runs after the look and feel is installed, so the keys it overrides are those of the
		// installed look.
		fontSetup(new Font(fontName, fontStyle, fontSize));

		// General JFrame settings

		super.setTitle("Ponder Management Toolkit");
		setIconImage(getToolkit().getImage(ClassLoader.getSystemResource(resourceStrMan.getString("appIcon"))));

		// Code Editor
		// starts already when the toolkit is launched

		ponderEditor = new PonderEditor(this,external,jdbc);

		// General GUI Layout

		createActionDictionary();

		// create the toolbar starting with empty one
		toolBar = new JToolBar();

		// The action dictionary is already filled at this point. LaunchMenu and ToolButtonsPanel
		// receive this console, and through it they can reach getAction.
		launchMenu = new LaunchMenu(this, resourceStrMan, toolBar);
		setJMenuBar(launchMenu);
		getContentPane().add(toolBar, BorderLayout.NORTH);

		JPanel pnl = new JPanel();

		pnl.setLayout(new BorderLayout());

		// now create and populate the contents pane
		fileListModel = new DefaultListModel();
		fileList = new JList(fileListModel);
		fileList.addListSelectionListener(this);
		fileList.setBackground(SystemColor.control);
		JPanel p1 = new JPanel(new BorderLayout());
		// add a scrollbar
		JScrollPane scroller = new JScrollPane(fileList);
		scroller.setBorder(new EmptyBorder(0, 0, 0, 0));
		p1.add(scroller);
		p1.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));

		ToolButtonsPanel buttonsPanel = new ToolButtonsPanel(resourceStrMan, this.getToolkit(), this);

		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, // horizontal split
				buttonsPanel, // the menu panel that was just constructed
				p1 // and the file list panel
				);

		pnl.add(splitPane, BorderLayout.CENTER);
		// The divider is hidden and fixed at 60 pixels, which leaves a fixed-width button column
		// to the left of the list.
		splitPane.setDividerSize(0);
		splitPane.setDividerLocation(60);

		statusBar = new JPanel(new BorderLayout());
		statusBar.setBorder(new EtchedBorder());
		messageLabel = new JLabel("Ready");
		messageLabel.setBackground(SystemColor.control);
		statusBar.add("Center", messageLabel);
		pnl.add(statusBar, BorderLayout.SOUTH);

		getContentPane().add(pnl);

		// Help Pane
		helpExplorer = new HelpExplorer(ClassLoader.getSystemResource(resourceStrMan.getString("system.help.readme")),
				resourceStrMan.getString("appIcon"), this);

		addWindowListener(this);

		// Top-right placement: on a screen 1280 wide, x = 1280 - 50 - 300 = 930 and y = 50; with a
		// width of 310 the right edge ends 40 pixels from the screen edge.
		int indent = 50;
		Dimension screenDimension = Toolkit.getDefaultToolkit().getScreenSize();
		setSize(310, 460);
		setLocation(screenDimension.width - indent - 300, indent);

		// Management Console

		configManager = new ConfigManager(PonderConsole.this);
		mgmtConsole = new MgmtConsole(PonderConsole.this,external,jdbc);
		userMgmtTool = new UserMgmtTool(PonderConsole.this,external,jdbc);

		// domain browser reads its initial settings from the properties;
		// these are needed before the browser is actually launched
		// to check if it needs to be restarted with new configuration

		propertiesMan = new PropertiesManager();
		// The LDAP settings are kept in fields so the domain-browser action can compare them with
		// freshly read values and rebuild only on a change.
		propertiesMan.getProperties();
		ldapHost = propertiesMan.getProperty("domainService.LDAP.hostName");
		ldapPort = propertiesMan.getProperty("domainService.LDAP.port");
		ldapDomainName = propertiesMan.getProperty("domainService.LDAP.domainName");
		ldapRoot = propertiesMan.getProperty("domainService.LDAP.rootDN");
		ldapDirManagerName = propertiesMan.getProperty("domainService.LDAP.dirManName");
		ldapDirManagerCredentials = propertiesMan.getProperty("domainService.LDAP.dirManCredentials");

		
		// useDB wins when both flags are set; the plain browser is built only when neither flag is
		// set.
		if (useDB) {
			buildDomainBrowser();
		}
		else if (useHDB) {
						buildDomainBrowser();
					}
		else {
			plainDomainBrowser = new PlainDomainBrowser(this, ldapHost, ldapPort, ldapDomainName, ldapRoot);
		}

		// show this console
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Shown last, on the event dispatch thread, once every part of the console exists.
				PonderConsole.this.show();
			}
		});

	}

	/**
	 * @return  the ponder editor
	 */

	public PonderEditor getPonderEditor()
	{
		return ponderEditor;
	}

	/**
	 * Launch a new Domain Browser with the current properties
	 *
	 */
	public void buildDomainBrowser() {
		// create and size the ldap domain browser
		if (useDB) {
			// The server address is host and port joined by a colon, e.g. localhost and 389 give
			// localhost:389.
			db = new DomainBrowser(new SubtreeClipBoard(),ldapHost + ":" + ldapPort, 
							   ldapDomainName,	ldapRoot, ldapDirManagerName, ldapDirManagerCredentials,
					0, PonderConsole.this);
			// Only sized here; the browser becomes visible through the domain-browser action.
			db.setSize(600, 500);
		} else if (useHDB) {
			hdb = new cyreLia.domainBrowser.browserApplication.htv1.DomainBrowser(new HtClipBoard(),
					ldapHost + ":" + ldapPort, ldapDomainName,
					ldapRoot, ldapDirManagerName, ldapDirManagerCredentials,
					0, PonderConsole.this);
			hdb.setSize(600, 500);
		} else {
			plainDomainBrowser = new PlainDomainBrowser( this, ldapHost, ldapPort, ldapDomainName, ldapRoot);
		}
		
		
	}

	/**Loads the default backspace, delete and left/right arrow bindings
	 * into the keymaps of text fields and editor panes.
	 */

	private void fixKeymap()
	{
		// system default bindings
		JTextComponent.KeyBinding bindings[] = { new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0), DefaultEditorKit.deletePrevCharAction), new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), DefaultEditorKit.deleteNextCharAction), new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), DefaultEditorKit.forwardAction), new JTextComponent.KeyBinding(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), DefaultEditorKit.backwardAction) };

		// 1st the field map.
		JTextField tf = new JTextField();

		// Swing shares the keymap a text field returns among text fields, so bindings loaded
		// through this throwaway field reach every text field. Binding names with no matching
		// action in getActions() are skipped.
		JTextComponent.loadKeymap(tf.getKeymap(), bindings, tf.getActions());

		// now the textArea Map.

		JEditorPane t = new JEditorPane();

		JTextComponent.loadKeymap(t.getKeymap(), bindings, t.getActions());
	}

	/**Sets the font for all Java String SWING objects that use it.
	 *Only set if the font is found on the OS.
	 */

	private void fontSetup(Font font)
	{
		// does the families contain the font?
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();

		String fontNames[] = ge.getAvailableFontFamilyNames();

		boolean found = false;

		for (int i = 0; i < fontNames.length; i++) {
			// Exact, case-sensitive match against the family name from the resources. If nothing
			// matches, the look-and-feel fonts stay unchanged.
			if (fontNames[i].equals(fontName)) {
				found = true;
				break;
			}
		}

		if (found) {
			UIDefaults defs = UIManager.getDefaults();
			Enumeration keys = defs.keys(); // systems default objects!
			while (keys.hasMoreElements()) {
				String objName = keys.nextElement().toString();
				if (objName != null) {
					// Every default whose key ends in .font, such as Button.font, gets the same
					// font.
					if (objName.endsWith(".font")) {
						UIManager.put(objName, font);
					}
				}
			}
		}
	}

	/**
	 * Rebuilds the displayed list of open documents and launched tools.
	 * Called by openedDoc(), closingDoc(), openedTool(), etc.
	 */

	private void rebuildFileList()
	{
		// Documents are always listed before tools; valueChanged relies on this order to map a row
		// back to its list.
		fileListModel.removeAllElements();

		// open files
		for (int i = 0; i < docInterfaces.size(); i++) {
			DocInterface doc = (DocInterface) docInterfaces.elementAt(i);

			fileListModel.addElement("Policy Editor: " + doc.getPathname());
		}

		// put in launched tools after the docs...
		for (int i = 0; i < toolInterfaces.size(); i++) {
			PonderToolI tool = (PonderToolI) toolInterfaces.elementAt(i);

			fileListModel.addElement(tool.getName());
		}
	}

	/**The selected component gets the focus and is brought to the top.
	 *
	 */

	public void valueChanged(ListSelectionEvent event)
	{

		// ignore extra messages
		if (event.getValueIsAdjusting())
			return;

		JList theList = (JList) event.getSource();

		// get index of item selected
		int select = theList.getSelectedIndex();

		// nothing selected, e.g. after the list was rebuilt
		if (select < 0)
			return;

		// from index the method decides to go the doc or tool list for the
		// interface to move...

		if (select < docInterfaces.size()) {
			DocInterface doc = (DocInterface) docInterfaces.elementAt(select);

			doc.docToTop();
		} else {
			// Rows after the documents belong to tools, e.g. with 2 documents, row 3 is tool 1.
			PonderToolI tool = (PonderToolI) toolInterfaces.elementAt(select - docInterfaces.size());
			tool.toolToTop();
		}
	}

	/**************************************************************************/

	private void addToDict(EditorAction action)
	{
		// A later action with the same id replaces the earlier one.
		actionDictionary.put(action.getIdString(), action);
	}

	/**************************************************************************/

	public EditorAction getAction(String action)
	{
		// Returns null for an id that was never registered.
		return (EditorAction) actionDictionary.get(action);
	}

	/**************************************************************************/

	private void createActionDictionary()
	{
		actionDictionary = new Hashtable();

		// Tools Actions

		addToDict(new EditorAction("tools-ponderEditor", resourceStrMan) {
			public void actionPerformed(ActionEvent ae)
			{
					ponderEditor.getToolFrame().toolToTop();
			}
		});

		addToDict(new EditorAction("tools-properties", resourceStrMan) {
			public void actionPerformed(ActionEvent ae)
			{
					configManager.setVisible(true);
					
					
					configManager.toolToTop();
				
			}
		});

		addToDict(new EditorAction("tools-ponderDomainBrowser", resourceStrMan) {
			public void actionPerformed(ActionEvent ae)
			{

				// pick up any changes to the domain service directory
				// browser properties

				propertiesMan.getProperties();
				// Only these four settings are re-read; the directory-manager name and credentials
				// keep the values read at construction.
				String newLdapHost = propertiesMan.getProperty("domainService.LDAP.hostName");
				String newLdapPort = propertiesMan.getProperty("domainService.LDAP.port");
				String newLdapDomainName = propertiesMan.getProperty("domainService.LDAP.domainName");
				String newLdapRoot = propertiesMan.getProperty("domainService.LDAP.rootDN");

				if (!ldapHost.equals(newLdapHost) || !ldapPort.equals(newLdapPort)
						|| !ldapDomainName.equals(newLdapDomainName) || !ldapRoot.equals(newLdapRoot)) {
					ldapHost = newLdapHost;
					ldapPort = newLdapPort;
					ldapDomainName = newLdapDomainName;
					ldapRoot = newLdapRoot;
					if (db != null)
						db.dispose();
					if (hdb != null)
						hdb.dispose();
					if (plainDomainBrowser != null)
						plainDomainBrowser.dispose();
					// Rebuilding replaces the reference to the current browser with a new instance
					// built from the new settings.
					buildDomainBrowser();
				}

				// Which browser is shown follows the flags fixed at construction: db exists only
				// with useDB, hdb only with useHDB, and otherwise the plain browser is used.
				if (db != null) {
					if (!db.isVisible()) {
						db.setVisible(true);
					}
					db.toolToTop();
				} else if (hdb != null) {
					if (!hdb.isVisible()) {
						hdb.setVisible(true);
					}
					hdb.toolToTop();
				}
				else {
					if (!plainDomainBrowser.isVisible())
						plainDomainBrowser.setVisible(true);
					plainDomainBrowser.toolToTop();
				}

			}
		});

		addToDict(new EditorAction("tools-ponderConfig", resourceStrMan) {
			public void actionPerformed(ActionEvent ae)
			{
					configManager.setVisible(true);
					// bring to top
					configManager.toolToTop();
					// Moved to 50,50 every time it is brought up, whatever position the user had
					// chosen.
					configManager.setLocation(50, 50);
			}
		});

		addToDict(new EditorAction("tools-ponderStructTool", resourceStrMan) {
			public void actionPerformed(ActionEvent ae)
			{
				
					
					JOptionPane.showMessageDialog(PonderConsole.this, "This function is not supported in this release!");
				
			}
		});

		addToDict(new EditorAction("tools-ponderAnalysisTool", resourceStrMan) {
			public void actionPerformed(ActionEvent ae)
			{
				System.out.println("Pond Console.analysis tool ");
				JOptionPane.showMessageDialog(PonderConsole.this, "This function is not supported in this release!");
			}
		});

		addToDict(new EditorAction("tools-ponderMgmtConsole", resourceStrMan) {
			public void actionPerformed(ActionEvent ae)
			{
				// bring to top
				mgmtConsole.toolToTop();
			}
		});

		addToDict(new EditorAction("tools-ponderEventServConsole", resourceStrMan) {
			public void actionPerformed(ActionEvent ae)
			{
				
				JOptionPane.showMessageDialog(PonderConsole.this, "This function is not supported in this release!");
				
			}
		});

		addToDict(new EditorAction("tools-ponderUserMgmtTool", resourceStrMan) {
			public void actionPerformed(ActionEvent ae)
			{
				userMgmtTool.toolToTop();
			}
		});

		// File Actins

		addToDict(new EditorAction("file-open", resourceStrMan) {
			public void actionPerformed(ActionEvent ev)
			{
				String s = getFileForOpen();
				if (s != null)
					openDoc(s);
			}
		});

		addToDict(new EditorAction("file-save-all", resourceStrMan) {
			public void actionPerformed(ActionEvent ev)
			{
				ponderEditor.saveAllDocs();
			}
		});

		addToDict(new EditorAction("file-close-all", resourceStrMan) {
			public void actionPerformed(ActionEvent ev)
			{
				ponderEditor.closeDocs(true);
			}
		});

		// Help Actions

		addToDict(new EditorAction("quit", resourceStrMan) {
			public void actionPerformed(ActionEvent ev)
			{
				quit();
			}
		});

		addToDict(new EditorAction("help-about-dialog", resourceStrMan) {
			public void actionPerformed(ActionEvent ev)
			{
				about();
			}
		});

		addToDict(new EditorAction("help-license", resourceStrMan) {
			public void actionPerformed(ActionEvent ae)
			{
				// Help pages are looked up on the class path, and the one HelpExplorer window is
				// reused for every page.
				helpExplorer.display(ClassLoader.getSystemResource(resourceStrMan.getString("system.help.license")));
			}
		});

		
		addToDict(new EditorAction("help-readme", resourceStrMan) {
			public void actionPerformed(ActionEvent ev)
			{
				helpExplorer.display(ClassLoader.getSystemResource(resourceStrMan.getString("system.help.readme")));
			}
		});
		

		addToDict(new EditorAction("help-user-guide", resourceStrMan) {
			public void actionPerformed(ActionEvent ev)
			{
				helpExplorer.display(ClassLoader.getSystemResource(resourceStrMan.getString("system.help.userguide")));
			}
		});
	}

	/**************************************************************************/

	String openDir = new String(".");

	final String getFileForOpen()
	{

		String title = resourceStrMan.getString("DialogOpen");

		FileDialog dialog = new FileDialog(this, title, FileDialog.LOAD);
		dialog.setFile("*");
		// The dialog opens in the last directory used, which is initially the working directory.
		dialog.setDirectory(openDir);
		dialog.setVisible(true);

		openDir = dialog.getDirectory();
		String fname = dialog.getFile();
		// The directory is joined directly with the file name, so it is expected to end with a
		// separator, e.g. /home/u/ and a.p give /home/u/a.p.
		String s = openDir + fname;
		dialog.dispose();
		// A cancelled dialog leaves the file name null, and then null is returned.
		if (fname != null) {
			return s;
		}

		return null;

	}

	/**************************************************************************/

	public void openDoc(String s)
	{
		ponderEditor.openDoc(this, s);
	}

	/**************************************************************************/

	final void newDoc()
	{
		ponderEditor.newDoc(this);
	}

	/**************************************************************************/

	final void quit()
	{
		// close all files, including unsaved, and exit
		ponderEditor.closeDocs(false);
		// Exits only if every document reported its closing through closingDoc and so emptied the
		// list; otherwise the console stays open.
		if (docInterfaces.isEmpty())
			System.exit(0);
	}

	/**************************************************************************/

	final void about()
	{
		AboutDialog d = new AboutDialog(this, this.resourceStrMan, resourceStrMan.getString("DialogAbout"));
		d.show();
	}

	/**************************************************************************/

	public void lastFileClosed()
	{
	}

	/**************************************************************************/

	public void openedDoc(DocInterface doc)
	{
		docInterfaces.addElement(doc);
		rebuildFileList();
	}

	/**************************************************************************/

	public void closingDoc(DocInterface doc)
	{
		int i;
		for (i = 0; i < docInterfaces.size(); i++) {
			DocInterface docInterfaceIx = (DocInterface) docInterfaces.elementAt(i);
			// Entries equal to doc are dropped from the open-document list before the display is
			// rebuilt.
			if (docInterfaceIx.equals(doc)) {
				docInterfaces.removeElementAt(i);
			}
		}
		rebuildFileList();
	}

	/**************************************************************************/

	public void savedDoc(DocInterface doc)
	{

		rebuildFileList();
	}

	/**************************************************************************/

	public void savedAsDoc(DocInterface doc, String name)
	{

		// The document's pathname may have changed, so the list is rebuilt to show the new one.
		rebuildFileList();
	}

	/**************************************************************************/

	public void openedTool(PonderToolI tool)
	{
		toolInterfaces.addElement(tool);
		rebuildFileList();
	}

	/**************************************************************************/

	/**
	 * Remove the tool from the console list.
	 *
	 * @param tool the tool
	 */

	public void closingTool(PonderToolI tool)
	{
		int i;
		for (i = 0; i < toolInterfaces.size(); i++) {
			PonderToolI toolIx = (PonderToolI) toolInterfaces.elementAt(i);
			if (toolIx.equals(tool)) {
				toolInterfaces.removeElementAt(i);
			}
		}
		rebuildFileList();
	}

	/**************************************************************************/

	/** Interface WindowListener. */

	public void windowActivated(WindowEvent e)
	{
	}

	/**************************************************************************/

	public void windowClosed(WindowEvent e)
	{
	}

	/**************************************************************************/

	/** Quits the application if no documents are open.
	 */
	public void windowClosing(WindowEvent e)
	{
		// While documents are open, closing the window is ignored, because the default close
		// operation does nothing.
		if (docInterfaces.size() == 0)
			quit();
	}

	public void windowDeactivated(WindowEvent e)
	{
	}

	public void windowDeiconified(WindowEvent e)
	{
	}

	public void windowIconified(WindowEvent e)
	{
	}

	public void windowOpened(WindowEvent e)
	{
	}

	/**************************************************************************/

}
/**************************************************************************/
/**************************************************************************/
