package quaviLin.eventService.gui;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

//=============================================================================
// Class: EventsView
//=============================================================================

public class EventsView extends JPanel
{
  private MainWindow mainWindow;

  private EventsNavigator eventsNavigator;

  private MainViewer mainViewer;

  private JSplitPane hSplit;
  
 /**
  * Creates the events view.
  * @param mc The overall application class.
  */
  public EventsView(MainWindow mc)
  {
    super(new BorderLayout());

    mainWindow = mc;

    // Both panes get the main window; the navigator goes on the left and the viewer on the right.
    eventsNavigator = new EventsNavigator(mainWindow);
    mainViewer = new MainViewer(mainWindow);

    // Create a split screen with the navigator on the left, main viewer on the right.
    hSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, eventsNavigator.getPane(), mainViewer.getPane());
    hSplit.setOneTouchExpandable(false);
    // The navigator gets a 150-pixel-wide left side; the one-touch collapse arrows are off.
    hSplit.setDividerLocation(150);
    this.add(hSplit, BorderLayout.CENTER);

  }


}
