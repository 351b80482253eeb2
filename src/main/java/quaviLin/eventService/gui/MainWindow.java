package quaviLin.eventService.gui;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.SystemColor;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

//=============================================================================
// Class: MainWindow
// Purpose: Application's JFrame of java application.
//=============================================================================
public class MainWindow extends JFrame
{

  /**
   * Base name of the resource file that holds the font, icon, menu and dialog strings.
   */
  public static final String stringsResourceName = "resources.quaviLin.eventService.properties.eventService";
  
  /**
   * references to ActionsBuilder.
   */
   private ActionsBuilder actionsBuilder;

  /**
   * Custom properties dictionary.
   */
  private ResourceStringMan resourceStrings;

  /**
   * Menu system.
   */
  private MenuBar menuBar;

  /**
   * Toolbar.
   */
  private ToolBar toolBar;

  /**
   * Tabbed pane containing main viewer panes.
   */
  private JTabbedPane mainViewTabbedPane;

  /**
   * Reference to the events viewer pane.
   */
 private EventsView eventsView;

  /**
   * Reference to the AboutDialog.
   */
  private AboutDialog aboutDialog;

 /**
  * Contains console and message panes.
  */
  private JTabbedPane lowerTabbedPane;

 /**
  * Message pane.
  */
  private MsgBrowser msgBrowser;

 /**
  * Console pane.
  */
  private Console console;

 /**
  * Splits the upper and lower tabbed panes.
  */
  private JSplitPane vSplit;

 /**
  * Status bar.
  */
 private JPanel statusBar;

 /**
  * Status bar message.
  */
 private JLabel messageLabel;

  public MainWindow(String applicationTitle){
    super(applicationTitle);
    // Set the look and feel.
    try
    {
      // If the system look and feel fails to load, the error is only logged and Swing's default is
      // kept.
      UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );
    }
    catch(Exception e)
    {
      System.err.println("Error loading L&F: " + e);
    }


     // Load custom strings and set font.
     resourceStrings = new ResourceStringMan(stringsResourceName);
      String fName = resourceStrings.getString("system.font");
      // Plain 12 is the fallback. If the style parses but the size does not, the parsed style is
      // kept.
      int fStyle = Font.PLAIN, fSize = 12;
      try
      {
        // The style is a Font constant given as a number, e.g. 1 is Font.BOLD.
        fStyle = (new Integer(resourceStrings.getString("system.fontStyle"))).intValue();
        fSize = (new Integer(resourceStrings.getString("system.fontSize"))).intValue();
      }
      catch (NumberFormatException e)
      {
        System.out.println("Error: Could not read font settings");
      }

      Font font = new Font(fName, fStyle, fSize);
      // Runs before any component is built, so components created afterwards use the UIManager
      // fonts it sets.
      fontSetup(font, fName);

      // Set application icon.
      setIconImage( new ImageIcon(resourceStrings.getString("appIcon")).getImage() );

      // Define default close operation for the window.
      setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

      // Initialize this frame, including menubar and toolbar.
      aboutDialog = new AboutDialog(this, resourceStrings, resourceStrings.getString("DialogAbout.title"));
      // The About dialog must exist before the builder, and the builder before the menu and
      // toolbar, which look up its actions.
      actionsBuilder = new ActionsBuilder(aboutDialog, this);
      menuBar = new MenuBar(actionsBuilder, resourceStrings);
      toolBar = new ToolBar(this, actionsBuilder, resourceStrings);
           
      eventsView = new EventsView(this);
      
     // register the tab pane and the events view
     mainViewTabbedPane= new JTabbedPane();
     mainViewTabbedPane.addTab("Events", eventsView);
     // by default display events view
     mainViewTabbedPane.setSelectedIndex(0);

     // Create message panel.

     msgBrowser = new MsgBrowser(5,100);

      // Create console panel.
     console = new Console();

    // Register the tab pane and 2 views.
    lowerTabbedPane = new JTabbedPane();
    lowerTabbedPane.addTab("Console", console.getPane());
    lowerTabbedPane.addTab("Messages", msgBrowser.getPane());
    // by default display messages view
    lowerTabbedPane.setSelectedIndex(1);

    // Create the split screen.
    vSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT, mainViewTabbedPane, lowerTabbedPane);

    // Add all components to this frame.
    setJMenuBar(menuBar);
    getContentPane().add(toolBar, BorderLayout.NORTH);
		getContentPane().add(vSplit, BorderLayout.CENTER);

    // status bar
    statusBar  = new JPanel(new BorderLayout());
    statusBar.setBorder( new EtchedBorder() );
    messageLabel = new JLabel("Ready");
    messageLabel.setBackground(SystemColor.control);
    statusBar.add(BorderLayout.CENTER, messageLabel);
    getContentPane().add(statusBar, BorderLayout.SOUTH);

		// Exit when the window is closed.
		addWindowListener(new WindowAdapter()
		{
      // Together with DO_NOTHING_ON_CLOSE, closing the window exits the JVM, which also stops the
      // event service.
      public void windowClosing(WindowEvent e) { System.exit(0); }
		});
	

    setLocation(100, 100);
    // pack() sizes the frame to its components' preferred sizes, including the 5 by 100 message
    // area.
    pack();
 }
  
 /**
  * Map the font to different components of the GUI.
  * @param fontRef Reference font.
  * @param requestFont The name of the desired font.
  */
  private void fontSetup(Font fontRef, String requestFont)
  {
    // Fonts change only if the requested family is installed; the name must match exactly, case
    // included.
    String fonts[] =
    GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();

    for(int i = 0; i < fonts.length; i++)
    {
      if(fonts[i].equals(requestFont))
      {
        Enumeration keys = UIManager.getDefaults().keys();

        while(keys.hasMoreElements())
        {
          // UIManager keys need not be Strings, so toString() is used before the suffix check.
          String key = keys.nextElement().toString();

          // Every default whose key ends in ".font" is replaced, so all component types share one
          // font.
          if(key != null && key.endsWith(".font"))
            UIManager.put(key, fontRef);
        }
        return;
      }
    }
  }
  /**
  * Return the top toolbar's reference.
  * @return Toolbar object.
  */
  public ToolBar getToolbar()
  {
    return toolBar;
  }

 
  

}
