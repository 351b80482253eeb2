package cyreLia.userMgmt;

import javax.swing.SwingUtilities;

import cyreLia.mainConsole.Introduction;
import cyreLia.mainConsole.PonderToolI;
import cyreLia.mainConsole.ToolOwnerI;
import cyreLia.mgmtConsole.MgmtConsole;
import cyreLia.mgmtConsole.gui.ResourceStringMan;
import cyreLia.userMgmt.gui.MainWindow;

/**
 * Wraps the main window as a Ponder tool. Without a ToolOwnerI it runs standalone and exits the
 * JVM when closed. With one, it reports open and close to the owner instead.
 */
public class UserMgmtTool implements PonderToolI
{
	//=========================== constants =======================================
	
	private static final String stringsResourceName = "resources.cyreLia.userMgmt.properties.userMgmtTool";
	
	//=========================== variable declarations ===========================
	
    private MainWindow mainWin = null; 
	private ToolOwnerI toolOwner = null;
	/**
	 * Records whether the owner has been told the tool is open, so toolIsActivated reports it at
	 * most once until a close resets it.
	 */
	private boolean isOpened;
	
	//=========================== constructors ====================================	
	
	/** Creates the tool and its main window, optionally showing the intro screen first. */
	public UserMgmtTool(boolean synchWithPMCSparent, boolean useSubtreeBrowser, boolean useHtBrowser)
	{
		super();
		
		//---------- create intro screen? ----------
		if (synchWithPMCSparent) {
			ResourceStringMan rsm = new ResourceStringMan(stringsResourceName);
			final Introduction introScreen = new Introduction(rsm.getString("menu.help.about.icon"));
			introScreen.createIntroScreen();
			// The intro screen is built here but shown later on the Swing event thread, so the
			// main window is constructed while it is displayed.
			SwingUtilities.invokeLater(new Runnable() {
				// Display the intro window.
				public void run() {
					introScreen.showIntroScreen();
				};
			});
		}

		// The window gets this tool so that its window events and quit action call back into it.
		// It is built on the event thread, where its views switch the menu bar as they are shown.
		MgmtConsole.onEventThread(new Runnable() {
			public void run() {
				mainWin = new MainWindow("Ponder User Management Tool", UserMgmtTool.this, synchWithPMCSparent, useSubtreeBrowser, useHtBrowser);
			}
		});
		isOpened = false;
	}
	
	public UserMgmtTool(ToolOwnerI pmcCoordinator, boolean useSubtreeBrowser, boolean useHtBrowser)
	{
		// A tool run by an owner never shows the intro or changes look and feel or fonts. The
		// owner is assigned only after the window exists.
		this(false, useSubtreeBrowser, useHtBrowser);
		toolOwner = pmcCoordinator;
	}
	
	public void setVisible(boolean visible)
	{
		mainWin.setVisible(visible);

		// Hiding counts as closing. Standalone, System.exit ends the JVM, so the reset below only
		// runs when there is an owner.
		if (! visible) {
			//the GUI window was closed, so the application should exit
			if (toolOwner != null) {
				toolOwner.closingTool(this);
			}
			else System.exit(0);
			isOpened = false;
		}	
	}

	//=========================== public Tool methods ===================================		
	
	/* (non-Javadoc)
	 * @see cyreLia.mainConsole.PonderToolI#toolIsClosing()
	 */
	public void toolIsClosing()
	{
	   	// With an owner, closingTool is reached here only; the window is then hidden directly.
	   	if (toolOwner != null) {
    	    toolOwner.closingTool(this);
		}
		else System.exit(0);
		isOpened = false;
		mainWin.setVisible(false);
	}

	/* (non-Javadoc)
	 * @see cyreLia.mainConsole.PonderToolI#toolIsOpened()
	 */
	public void toolIsOpened()
	{
		toolIsActivated();
	}

	/* (non-Javadoc)
	 * @see cyreLia.mainConsole.PonderToolI#toolIsActivated()
	 */
	public void toolIsActivated()
	{
		if (toolOwner != null) {
    	    // The owner hears openedTool once per opening, on the window's opening or its first
    	    // activation, and never when the tool runs standalone.
    	    if (!isOpened) {
    	        toolOwner.openedTool(this);
    	        isOpened = true;
    	    }
	   	}
	}

	/* (non-Javadoc)
	 * @see cyreLia.mainConsole.PonderToolI#getName()
	 */
	public String getName()
	{
		return "User Management Tool";
	}
	
	/* (non-Javadoc)
	 * @see cyreLia.mainConsole.PonderToolI#closeTool()
	 */
	public void closeTool()
	{
		setVisible(false);
	}

	/* (non-Javadoc)
	 * @see cyreLia.mainConsole.PonderToolI#toolToTop()
	 */
	public void toolToTop()
	{
		setVisible(true);
	}
	
	//==================================== main method ====================================
	
	public static void main(String[] args) 
	{
		boolean showIntro = true;
		boolean useSubtreeBrowser = false;
		boolean useHtBrowser = false;
		
		// Only the first argument is read. "-db" selects the subtree browser and "-hdb" the Ht
		// browser. Anything else, or no argument, uses the plain chooser.
		if (args.length > 0) {
			String param = args[0];
			if (param.equals("-db")) useSubtreeBrowser = true;
			else if (param.equals("-hdb")) useHtBrowser = true;
		}

		// A standalone run always shows the intro and the system look and feel, because showIntro
		// is true.
		new UserMgmtTool(showIntro, useSubtreeBrowser, useHtBrowser).setVisible(true);
	}
	}
