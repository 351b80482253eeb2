package quaviLin.domainService.gui;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.SystemColor;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.rmi.RemoteException;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

import quaviLin.domainService.DomainServiceRI;

// Main window for the Domain Service GUI
public class MainWindow extends JFrame
{
	/**
	 * Base name of the bundle supplying the menu layout, action names, font settings and icon
	 * path.
	 */
	public static final String stringsResourceName = "resources.quaviLin.domainService.properties.domainService";

	private ActionsBuilder actionsBuilder; // The action builder
	private ResourceStringMan resourceStrings; //Accesses the resource strings.
	private DomainServiceRI domainService; // The Domain Service we are attached to.
	
	private MenuBar menuBar; // The main menu bar
	private JTabbedPane mainViewTabbedPane;
	private MsgBrowser msgBrowser;

	private JPanel statusBar;
	private JLabel messageLabel; // The message display

	/**
	 * Constructor
	 * 
	 * @param title The title of this window
	 * @param domService The <code>DomainService</code> we are attached to
	 */
	public MainWindow(String title, DomainServiceRI domService)
	{
		super(title);
		domainService = domService;
		try
		{ // init a 'pluggable look and feel'
			// Failure only logs; Swing keeps its default look and feel.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception e)
		{
			System.err.println("Error loading L&F: "+e);
		}
		
		resourceStrings = new ResourceStringMan(stringsResourceName); //Load the string resources.		
		
		// Read some system font params from resource strings
		String fontName = resourceStrings.getString("system.font");
		// Defaults used when a setting is not a valid integer. If the style parses but the size
		// does not, the parsed style is kept with size 12.
		int fontStyle = Font.PLAIN;
		int fontSize = 12;
		try
		{
			fontStyle = (new Integer(resourceStrings.getString("system.fontStyle"))).intValue();
			fontSize = (new Integer(resourceStrings.getString("system.fontSize"))).intValue();
		}
		catch (NumberFormatException ex) { System.out.println("Error: Could not read font settings"); } 
		// Set to Defaults if could not obtain them
		fontSetup(new Font(fontName, fontStyle, fontSize), fontName);
		
		try
		{
			// A missing or unreadable icon is caught and printed; the window keeps the default
			// icon.
			setIconImage(new ImageIcon(ClassLoader.getSystemResource(resourceStrings.getString("appIcon"))).getImage());
		}
		catch(Exception e) {System.out.println(e);}

		// Intercept the close method
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

		// Must exist before the menu bar, which looks up its actions here.
		actionsBuilder = new ActionsBuilder(this, domainService);
		menuBar = new MenuBar(actionsBuilder, resourceStrings); // and the menu bar
		
		// 7 rows by 70 columns sets the preferred size of the message area, and therefore of the
		// packed window.
		msgBrowser = new MsgBrowser(7, 70);
		mainViewTabbedPane = new JTabbedPane();
		mainViewTabbedPane.addTab("Messages", msgBrowser.getPane());

		setJMenuBar(menuBar);
		getContentPane().add(mainViewTabbedPane, BorderLayout.CENTER); 

		// Build the status bar
		statusBar = new JPanel(new BorderLayout());
		statusBar.setBorder(new EtchedBorder());

		messageLabel = new JLabel("Ready");
		messageLabel.setBackground(SystemColor.control);
		statusBar.add("Center", messageLabel);
		getContentPane().add(statusBar, BorderLayout.SOUTH);

		// Because the default close operation does nothing, closing the window only asks the
		// domain service to quit; the frame is not disposed here.
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent evt)
			{
				quit();
			}
		});
		setLocation(100,100);
		// Runs after all components are added so the size covers the menu, tabs and status bar.
		pack();
	}

	/**
	 * Asks the Domain Service to quit
	 */
	final void quit()
	{
		try {domainService.quit(); }
		catch (RemoteException e) {e.printStackTrace();}
	}
	
	public void setMessage(String msg)
	{
		msgBrowser.setMessage(msg);
	}
	
	public void setMessageNoNL(String msg)
	{
		msgBrowser.setMessageNoNL(msg);
	}
	
	public void clearMessages()
	{
		msgBrowser.clear();
	}
	
	/**
	 * Set up system fonts
	 * 
	 * @param font The font to set up
	 * @param name The name of the font
	 */
	private void fontSetup(Font font, String name)
	{
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		String names[] = ge.getAvailableFontFamilyNames();
		boolean ok = false;
		for (int i = 0; i < names.length; i++)
			if (names[i].equals(name))
			{
				ok = true;
				break;
			}
		if (ok)
		{
			// Set up fonts if it looks OK
			Enumeration keys = UIManager.getDefaults().keys();
			while (keys.hasMoreElements())
			{
				String key = keys.nextElement().toString();
				if (key != null)
				{
					if (key.endsWith(".font")) { UIManager.put(key, font); }
				}
			}
		}
		return;
	}
}
