package testTargets;

import java.awt.BorderLayout;
import java.awt.SystemColor;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

public class MainWindow extends JFrame {

	/**
	 * Name of the properties resource which contains strings
	 * used by the GUI
	 */
    public static final String stringsResourceName= "resources.quaviLin.testTargets.resources.testTargetsGui";

	/**
	 * The builder of Actions offered by this Target which are
	 * invokable by Users.
	 */
	private ActionsBuilder actionsBuilder;
    
    /**
	 * Reads in and allows access to GUI strings (i.e. such as menu item names, etc.)
	 * from an external resource ('properties') file
	 */
    private ResourceStringMan resourceStrings;
    
    /**
	 * Main menubar
	 */
	private MenuBar menuBar;
	
	/**
	 * Tabbed pane
	 */
	private JTabbedPane mainViewTabbedPane;

    /**
	 * Message browser
	 */
    private MsgBrowser msgBrowser;
	
	/**
	 * Status bar panel, for current status, etc.
	 */
	private JPanel statusBar;
	
	/**
	 * Status bar message display
	 */
	private JLabel messageLabel;
	
	/**
	 * Construct Main window.
	 *
	 * @param title Title of the window
	 * @param target Target whose actions the window offers
	 */
	public MainWindow(String title, TargetTypeA target) {
		super(title);
		try {
	     	// Use the platform's native L&F
		    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	    } catch (Exception exc) {
		    // If the system look and feel can't be loaded, Swing keeps its default and
		    // construction carries on.
		    System.err.println("Error loading L&F: " + exc);
	    }
	
		//create a resource strings man for reading in
		//strings used by the system
    	resourceStrings= new ResourceStringMan(stringsResourceName);
    
		try {
		    // Any failure to find or load the "appIcon" resource is only printed, and the frame
		    // keeps its default icon.
		    super.setIconImage(new ImageIcon(ClassLoader.getSystemResource(resourceStrings.getString("appIcon"))).getImage());
		} catch (Exception exc) {
			System.out.println(exc);
		}

        // Determine what to do when Target is closed
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        // Create the Action's for this view
        actionsBuilder = new ActionsBuilder(this, target);

        // Create menu
        menuBar = new MenuBar(actionsBuilder, resourceStrings);
                
		// Create message browser
		msgBrowser = new MsgBrowser(5, 50);
		
		// Create tabbed pane
		mainViewTabbedPane = new JTabbedPane();
		// Adds the browser's scroll pane rather than the browser itself. Adding the browser
		// directly would take it out of its scroll pane.
		mainViewTabbedPane.addTab("Messages", msgBrowser.getPane());
		
		// Layout window.
		setJMenuBar(menuBar);

		getContentPane().add(mainViewTabbedPane, BorderLayout.CENTER);

		// Create status bar
		statusBar = new JPanel(new BorderLayout());
		statusBar.setBorder(new EtchedBorder());
		messageLabel = new JLabel("Ready");
		messageLabel.setBackground(SystemColor.control);
		statusBar.add(BorderLayout.CENTER, messageLabel);

		getContentPane().add(statusBar, BorderLayout.SOUTH);
		
		// The frame's own close action is DO_NOTHING_ON_CLOSE, so this listener is the only way
		// closing the window ends the program. It exits the JVM directly and does not go through
		// the target's quit, which is what unbinds the target.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});

		// Size target window to its preferred size.
		setLocation(100, 100);
		// pack must run after every component is added, so the frame is sized to fit them. The
		// caller makes the window visible.
		pack();
	}
	
	/**
	 * Append a message to the message browser.
	 * @param msg Message to display
	 */
	public void setMessage(String msg) {
		// Appends the message instead of replacing the text, so earlier messages stay visible.
		msgBrowser.setMessage(msg);
	}
}
