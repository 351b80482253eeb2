package cyreLia.mgmtConsole.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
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
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

import cyreLia.mgmtConsole.Connector;
import cyreLia.mgmtConsole.MgmtConsole;

/**
 * Main console frame. It swaps between two menu bars depending on the active view, and it hands
 * window closing to the MgmtConsole.
 */
public class MainWindow extends JFrame implements WindowListener {

    private static final String stringsResourceName = 
                "resources.cyreLia.mgmtConsole.properties.mgmtConsole";
                
    private MgmtConsole mgmtConsole;
    private ActionsBuilder actionsBuilder;
    private ResourceStringMan resourceStrings;
    private MenuBar policiesMenuBar;
    private MenuBar mgmtComponentMenuBar;
    private ToolBar toolBar;
    private JTabbedPane mainViewTabbedPane;
    private PolicyView policyView;
    private PmcView pmcView;
    private AccessControllerView accessControllerView;
    private AboutDialog aboutDialog;


    private JTabbedPane  lowerTabbedPane;
    private MsgBrowser msgBrowser;
    private Console console;

    private JSplitPane vSplit;
    private JPanel statusBar; 		// bottom panel
    private JLabel messageLabel;  	// left cell: status messages
    private boolean messageWinVisible;
    
    public MainWindow(String title, MgmtConsole mgmtConsole, 
    									Connector connector,
    									boolean systemLookAndFeel) {
        super(title);
        this.mgmtConsole = mgmtConsole;
        resourceStrings = new ResourceStringMan(stringsResourceName);

        // Need to change the look and feel if requested before anything is
        // added to the window
        if (systemLookAndFeel == true) {
            try {
                //change from the Metal look and feel to whatever the system
                //is set to use
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            } catch (Exception ex) {
                System.err.println("Error loading L&F: " + ex);
            }

            // Style and size fall back to Font.PLAIN and 12 when a value is not a number. If the
            // style fails to parse, the size is never read and stays 12.
            String lookAndFeelFont = resourceStrings.getString("system.font");
            int style = Font.PLAIN;
            int size = 12;
            try {
                Integer styleInt =
                    new Integer(resourceStrings.getString("system.fontStyle"));
                style = styleInt.intValue();
                Integer sizeInt =
                    new Integer(resourceStrings.getString("system.fontSize"));
                size = sizeInt.intValue();
            } catch (NumberFormatException ex) {
                System.out.println("Error: Could not read font settings");
            }
            Font font = new Font(lookAndFeelFont, style, size);
            // The font only takes effect if the named family is installed (see fontSetup).
            fontSetup(font, lookAndFeelFont);
        }

        // set the application icon
        try {
            // A missing icon resource is only printed, and the frame keeps the platform default
            // icon.
            ImageIcon iconImage = new ImageIcon(ClassLoader.getSystemResource(resourceStrings.getString("appIcon")));
            setIconImage(iconImage.getImage());
        } catch (Exception e) {
            System.out.println(e);
        }

        // closing is handled in windowClosing
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        // create about dialog box
        aboutDialog = new AboutDialog(this, resourceStrings, resourceStrings.getString("DialogAbout.title"));

        // create the main tabbed pane panes

        policyView = new PolicyView(this, connector);
        
        // The views must exist before ActionsBuilder and the Connector references, since both are
        // handed these instances.
        pmcView = new PmcView( this);
        
        accessControllerView = new AccessControllerView(this);

        // create action Builder and add actions as listeners to view
        actionsBuilder = new ActionsBuilder(aboutDialog, connector, this, this.mgmtConsole,
        								policyView, pmcView, resourceStrings);

        // create two menu bars and the toolBar
        policiesMenuBar = new MenuBar(actionsBuilder, resourceStrings, "policies");
        mgmtComponentMenuBar = new MenuBar(actionsBuilder, resourceStrings, "mgmtComponent");
        toolBar = new ToolBar(this, actionsBuilder, resourceStrings);

	    // Set the references within the Connector
	    connector.setMainWindow(this);
	    // The Connector is wired only after the menus and toolbar exist, so anything it triggers
	    // finds a complete window.
	    connector.setPolicyViewer(policyView);
	    connector.setPmcViewer(pmcView);

	    // create the tabbed view for the main part of the UI (starts at PolicyView)
	    mainViewTabbedPane = new JTabbedPane();
        mainViewTabbedPane.addTab("Policy Objects", policyView);
	    mainViewTabbedPane.addTab("Management Components", pmcView);
	    mainViewTabbedPane.addTab("Access Controllers", accessControllerView);
	    mainViewTabbedPane.setSelectedIndex(0);
	    // Index 2 is the "Access Controllers" tab, added above; it is shown but cannot be
	    // selected.
	    mainViewTabbedPane.setEnabledAt(2, false);

	    // create the lower views - split-screen based on a JTabbedPane
	    // and a JSplitPane
	    msgBrowser = new MsgBrowser(5, 90);
	    console = new Console();

        lowerTabbedPane = new JTabbedPane(); 
        lowerTabbedPane.addTab("Command Line", console.getPane());
	    lowerTabbedPane.addTab("Messages", msgBrowser.getPane());
        // Index 1 is "Messages", so the message log is on top at start-up.
        lowerTabbedPane.setSelectedIndex(1);
     
        //intialize the split panes
        vSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT,mainViewTabbedPane,lowerTabbedPane);
        // A 435 px divider in the 615 px high frame leaves room for the lower tabs below the main
        // view.
        vSplit.setDividerLocation(435);

        // add visual components to the content pane
        setJMenuBar(policiesMenuBar); //start off with the policies one
        getContentPane().add(toolBar, BorderLayout.NORTH);
        getContentPane().add(vSplit, BorderLayout.CENTER); 

        // create the status bar
        statusBar = new JPanel(new BorderLayout());
        statusBar.setBorder(new EtchedBorder());
        messageLabel = new JLabel("Ready");
        messageLabel.setBackground(SystemColor.control);
        statusBar.add("Center", messageLabel);
        getContentPane().add(statusBar, BorderLayout.SOUTH);

        setLocation(100, 50);
        pack();
        // Calling setSize after pack replaces the packed size, so the frame always opens at
        // 670x615.
        setSize(670, 615);
	    addWindowListener(this); // add window listener
	    // Matches the lower pane being visible at the initial divider position.
	    messageWinVisible = true;
    }

    //allow this to change the value of the message field
    public void setMessageLabel(String newMessage) {
        messageLabel.setText(newMessage);
    }

    //force the message win to appear
    public void showMessageWin() {
        Dimension d = getSize();
        int pos = vSplit.getDividerLocation();
        // The divider only moves if it is within 120 px of the window bottom. For a height of 615
        // the threshold is 495, and the divider is moved to 315.
        if (pos >= d.height-120) {
            vSplit.setDividerLocation(d.height-300);
        }
    }

    //toggle the visibility of the message win
    public void showHideMessageWin() {
        if (!messageWinVisible) {
            showMessageWin();
        } else {
            Dimension d = getSize();
            // Putting the divider at the full window height pushes the lower pane out of view.
            vSplit.setDividerLocation((int)d.getHeight());
        }
        // The flag flips even when showMessageWin left the divider where it was.
        messageWinVisible = !messageWinVisible;
    }
    //adds a message to the messages area
    public void setMessage(String message) {
        msgBrowser.setMessage(message);
    }


    public void clearMessageWin() {
        msgBrowser.clear();
    }

    public void clearCommandLineWin() {
        console.clear();
    }

    /**
     * Replacing the menu bar does not repaint on its own. validate, doLayout and update make the
     * new menus appear at once.
     */
    public void setPolicyViewMenus() {
        setJMenuBar(policiesMenuBar);
        validate();
        doLayout();
        update(getGraphics());
    }

    public void setMgmtComponentViewMenus() {
        setJMenuBar(mgmtComponentMenuBar);
        validate();
        doLayout();
        update(getGraphics());
    }

    //WindowListener Methods
    public void windowClosing(WindowEvent e) {
	    // The frame uses DO_NOTHING_ON_CLOSE, so it stays open unless MgmtConsole closes it here.
	    mgmtConsole.toolIsClosing();
    }

    public void windowOpened(WindowEvent e) {
	    // The mgmt console window has opened for the first time
	    mgmtConsole.toolIsOpened();
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
		mgmtConsole.toolIsActivated();
    }

    public void windowDeactivated(WindowEvent e) {
    }

    public void windowClosed(WindowEvent e) {
    }

    /**
     * Applies the font only when the desired family is installed. It then replaces every UIManager
     * default whose key ends in ".font", and otherwise leaves the look-and-feel fonts unchanged.
     */
    private void fontSetup(Font font, String desired) {
        String[] fonts = GraphicsEnvironment.
            getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
        for (int i = 0; i < fonts.length; i++) {
            if (fonts[i].equals(desired)) {
                Enumeration defaultEnum = UIManager.getDefaults().keys();
                while (defaultEnum.hasMoreElements()) {
                    String s = defaultEnum.nextElement().toString();
                    if (s!=null && s.endsWith(".font")) {
                        UIManager.put(s, font);
                    }
                }
                return;
            }
        }
    }

}
