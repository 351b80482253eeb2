package cyreLia.userMgmt.gui;

import javax.swing.JScrollPane;

/**
 * This is a container class responsible for displaying the main view in the defined window.
 */
public class MainViewer {

	/**
	 * The pane is created empty, and getPane always returns this same instance.
	 */
	private JScrollPane mainPane = new JScrollPane();
	
	public MainViewer(MainWindow mainWindow) {
		
	}
	
	public JScrollPane getPane() {
		
		return mainPane;
		
	}
	
}
