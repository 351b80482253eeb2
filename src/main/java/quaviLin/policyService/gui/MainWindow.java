/*
 * Main application frame. It reads font, icon and menu settings from a properties resource,
 * installs the system look and feel, and applies the configured font to every Swing default whose
 * key ends in ".font" if that family exists. It then assembles the menu bar, a tabbed message view
 * and a status bar. Closing the window asks the remote policy service to quit instead of disposing
 * the frame. Text reaches the message area through setMessage and clearMessages, which the built
 * actions also call.
 */
package quaviLin.policyService.gui;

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

import quaviLin.policyService.PolicyServiceRI;

public class MainWindow extends JFrame {

    public final static String stringsResourceName = "resources.quaviLin.policyService.properties.policyService";

    private ActionsBuilder actionsBuilder;
    private ResourceStringMan resourceStrings;
    private PolicyServiceRI policyService;

    private MenuBar		  menuBar;
    private JTabbedPane mainViewTabbedPane;
    private MsgBrowser	  msgBrowser;
    private JPanel		  statusBar;
    private JLabel		  messageLabel;

    public MainWindow(String initialTitle, PolicyServiceRI p){
		super(initialTitle);
		this.policyService = p;

		// This must be loaded first, because font setup, the icon and the menus all read keys from
		// it.
		resourceStrings = new ResourceStringMan(stringsResourceName);

		// setup look of GUI
		String laf = UIManager.getSystemLookAndFeelClassName();
		try{
			UIManager.setLookAndFeel(laf);
		} catch(Exception e){
			System.err.println("Error loading L&F: " + e);
		}
		// get some font settings
		Font standardFont;
		String standardFName = resourceStrings.getString("system.font");
		// The style 0 and size 12 defaults survive only when parsing fails before assignment, so a
		// good fontStyle with a bad fontSize keeps the parsed style with size 12.
		int standardFStyle = 0;
		int standardFSize = 12;
		try{
			standardFStyle = (new Integer(resourceStrings.getString("system.fontStyle"))).intValue();
			standardFSize = (new Integer(resourceStrings.getString("system.fontSize"))).intValue();
		} catch (NumberFormatException e){
			System.out.println("Error: Could not read font settings");
		}
		standardFont = new Font(standardFName,standardFStyle,standardFSize);
		// setup font for GUI
		fontSetup(standardFont,standardFName);

		// get the application icon
		try{
			ImageIcon imgIcon = new ImageIcon(ClassLoader.getSystemResource(resourceStrings.getString("appIcon")));
			this.setIconImage(imgIcon.getImage());
		} catch (Exception e){
			System.out.println(e);
		}

		// The close button does nothing by itself; the window listener below turns it into a call
		// to quit().
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

		// This must exist before MenuBar, which looks up each item's action in it.
		actionsBuilder = new ActionsBuilder(this,policyService);

		menuBar = new MenuBar(actionsBuilder,resourceStrings);

		// Tabbed Pane for the message browser
		int msgAreaRows = 12;
		int msgAreaCols = 70;
		msgBrowser = new MsgBrowser(msgAreaRows,msgAreaCols);
		mainViewTabbedPane = new JTabbedPane();
		mainViewTabbedPane.addTab("Messages",msgBrowser.getPane());
		this.setJMenuBar(menuBar);
		getContentPane().add(mainViewTabbedPane,BorderLayout.CENTER);

		// Status bar
		statusBar = new JPanel(new BorderLayout());
		statusBar.setBorder(new EtchedBorder());
		messageLabel = new JLabel("Ready");
		messageLabel.setBackground(SystemColor.control);
		statusBar.add(BorderLayout.CENTER,messageLabel);
		getContentPane().add(statusBar,BorderLayout.SOUTH);

		addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				quit();
			}
		});

		setLocation(100,100);
		pack();
    }


	final void quit(){
		try{
			policyService.quit();
		}
		catch(RemoteException e){
			e.printStackTrace();
		}
	}

    public void setMessage(String msg){
		msgBrowser.setMessage(msg);
    }

    public void clearMessages(){
		msgBrowser.clear();
    }


    /**
     * The family must match an installed name exactly; otherwise the look-and-feel fonts are left
     * as they are. When it matches, every default such as "Button.font" or "Label.font" gets the
     * same Font instance.
     */
    private void fontSetup(Font f, String fname){
		boolean fontFound = false;
		String[] availableFontNames;
		GraphicsEnvironment g = GraphicsEnvironment.getLocalGraphicsEnvironment();
		availableFontNames = g.getAvailableFontFamilyNames();
		// is the font supported?
		for (int i=0; i<availableFontNames.length && fontFound == false; i++){
			if (availableFontNames[i].equals(fname)){
				fontFound = true;
			}
		}
		// set it up if it is
		if (fontFound){
			Enumeration keys = UIManager.getDefaults().keys();
			while (keys.hasMoreElements()) {
				Object key = keys.nextElement();
				String k = key.toString();
				if (k != null && k.endsWith(".font")) {
					UIManager.put(k, f);
				}
			}
		}
    }


}
