package cyreLia.mgmtConsole.gui;

import javax.swing.JScrollPane;

/**
 * This class implements the main display area of the GUI.
 */
public class MainViewer
{
	private JScrollPane mainPane;

  /**
   * The MainWindow argument is not kept; the pane starts empty.
   */
  public MainViewer(MainWindow mw)
  {
		mainPane = new JScrollPane();
  }
  public JScrollPane getPane()
  {
    	return mainPane;
  }

}
