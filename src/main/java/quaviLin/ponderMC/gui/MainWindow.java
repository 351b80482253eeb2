/*
 * Builds the main PonderMC frame: it applies the system look and feel and the font settings from a
 * resource bundle, then assembles a menu bar, a tabbed area with message, obligations and refrains
 * tabs, and a status bar. Look and feel and UI font defaults are set before any component is
 * created, so every component built later uses them. Closing the window does not dispose it; it
 * only asks the PonderMC instance to stop, and a failure is reported in the message tab.
 */
package quaviLin.ponderMC.gui;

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

import quaviLin.ponderMC.PonderMC;

public class MainWindow extends JFrame {
	
	public static final String stringsResourceName = "resources.quaviLin.ponderMC.properties.ponderMC";

	private ActionsBuilder actionsBuilder;

	private ResourceStringMan resourceStrings;

	private MenuBar menuBar;
	private JTabbedPane mainViewTabbedPane;
	private MsgBrowser msgBrowser;
	private JPanel statusBar;
	private JLabel messageLabel;
	private PonderMC pmc;

	/**
	 * Constructor.
	 */
	public MainWindow (String in_title, PonderMC in_pmc) {
		super(in_title);
		pmc = in_pmc;

		// == == == set the look and feel == == ==
		try {
			// This must run before any component is built, because Swing components take their UI
			// delegates from the look and feel that is active when they are created.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(Exception e) {
			System.err.println("Error loading L&F: "+ e);
		}
		
		// == == == resource init == == ==
		resourceStrings	= new ResourceStringMan(stringsResourceName);
    
		// default system appearance
		String fontName = resourceStrings.getString("system.font");
		// These defaults stay in place when a setting is not a number. If fontStyle parses but
		// fontSize is "abc", the parsed style is kept and the size stays 12.
		int fontStyle = Font.PLAIN, fontSize = 12;
		try {
			fontStyle = (new Integer(resourceStrings.getString("system.fontStyle"))).intValue();
			fontSize = (new Integer(resourceStrings.getString("system.fontSize"))).intValue();
		}
		catch (NumberFormatException e) {
			System.out.println("Error: Could not read font settings");
		}
		fontSetup(new Font(fontName, fontStyle, fontSize), fontName);
    
		// == == == icon == == ==
		try {
			// Any exception while loading the icon is printed, and the frame keeps its default
			// icon.
			ImageIcon icon = (new ImageIcon(ClassLoader.getSystemResource(resourceStrings.getString("appIcon"))));
			setIconImage(icon.getImage());
		}
		catch (Exception e) {System.out.println(e);}

		// The listener below handles closing by stopping the PonderMC instance; the frame itself
		// is not hidden or disposed.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    
		// == == == objects == == ==
		actionsBuilder	 = new ActionsBuilder(this, pmc);
		menuBar			 = new MenuBar(actionsBuilder, resourceStrings);
		msgBrowser 		 = new MsgBrowser(9, 70);
		ObligsView obligsView = new ObligsView(this, pmc);
		RefrainsView refrainsView = new RefrainsView(this, pmc);

		mainViewTabbedPane = new JTabbedPane();
		// Messages must stay the first tab, because showMessageWin selects index 0.
		mainViewTabbedPane.addTab("Messages", msgBrowser.getPane());	
	  mainViewTabbedPane.addTab("Obligations", obligsView);
	  mainViewTabbedPane.addTab("Refrains", refrainsView);

	  setJMenuBar(menuBar);
	  getContentPane().add(mainViewTabbedPane, BorderLayout.CENTER);

	  statusBar = new JPanel(new BorderLayout());
	  statusBar.setBorder(new EtchedBorder());
	  messageLabel = new JLabel("Ready");
	  messageLabel.setBackground(SystemColor.control);
	  statusBar.add(BorderLayout.CENTER, messageLabel);
	  getContentPane().add(statusBar, BorderLayout.SOUTH);

	  addWindowListener(new WindowAdapter() {
		 public void windowClosing (WindowEvent in_evt) {
			 stopMC();
		 }
	  });

	  setLocation(100,100);

	  pack();
	}

	public void setWinTitle(String in_title)
	{
	  super.setTitle(in_title);
	}

	public void showMessageWin() {
		mainViewTabbedPane.setSelectedIndex(0);
	}

	/**
	 * Appends a time-stamped line to the message tab. Calls from different threads are serialized
	 * on this window.
	 */
	public synchronized void setMessage(final String in_message) {
		msgBrowser.setMessage(in_message);
	}

	public void clearMessages() {
		msgBrowser.clear();
	}

	public void stopMC()
	{
		try {
			pmc.stopMC();
		} catch (RemoteException e) {
			setMessage("Could not Stop the PMC");
			e.printStackTrace();
		}
	}
	
	/**
	 * The given font becomes the UI default for every key ending in ".font" only when its family
	 * name is installed locally; otherwise the look and feel fonts are left unchanged.
	 */
	private void fontSetup(Font in_font, String in_fontName) {
		// font setup
		
		GraphicsEnvironment graphEnv = GraphicsEnvironment.getLocalGraphicsEnvironment();
		// iterate across the local font names to see if the specified font is available
		String[] names = graphEnv.getAvailableFontFamilyNames();
		boolean fontOK = false;
		for(int i = 0; i < names.length; i++) {
			if(names[i].equals(in_fontName)) 
			{
				fontOK = true;
				break;
			}
		}
		if(fontOK) {
			Enumeration keys = UIManager.getDefaults().keys();
			while(keys.hasMoreElements()) {
				String key = keys.nextElement().toString();
				if(key != null && key.endsWith(".font"))
					UIManager.put(key, in_font);
			}
		}
	}

}
