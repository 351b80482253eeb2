package quaviLin.eventService.gui;

import javax.swing.JScrollPane;

//=============================================================================
// Class: MainViewer
//=============================================================================

public class MainViewer
{
  private JScrollPane mainPane; 

  /**
  * Constructor: Creates an empty scroll pane as the main view.
  * @param mc Parent JFrame.
  */
  public MainViewer(MainWindow mc)
  {
   
    // Holds an empty view that EventsView places on the right side of its split.
    mainPane = new JScrollPane();
    
    
  }

  public JScrollPane getPane()
  {
    return mainPane;
  }

  
 

}
