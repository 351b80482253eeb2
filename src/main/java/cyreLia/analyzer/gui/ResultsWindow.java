/*
 * A frame that shows analysis results as either a conflict table or a priority table. The
 * constructor sets the system look and feel and makes both closing and the shared OK action hide
 * the frame. It then sizes the frame to 300 by 200, centres it and shows it. setConflictTbl and
 * setPriorityTbl each build a pane around that OK action, add it to the content pane and fill its
 * table from the given map. main opens one window of each kind with sample data.
 */
package cyreLia.analyzer.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class ResultsWindow extends JFrame{
    private static final int WIDTH=300;
    private static final int HEIGHT=200;
    private JMultiPolicyTable confDisplayTbl;
    private JBiPolicyTable prDisplayTbl;
    private Action okAction;

    /**
     * If the look and feel cannot be set, the constructor returns at once, leaving okAction null
     * and the frame without a title, size or listener.
     */
    public ResultsWindow(String title) {
	//set the look and feel to the underlying system
	try { UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName()); }
	catch(Exception ex) { ex.printStackTrace(); return; }

	this.addWindowListener(
		new WindowAdapter() {
		    public void windowClosing( WindowEvent ev) {
			ResultsWindow.this.setVisible(false);
		    }
		} );
	try {
	    this.okAction=new AbstractAction("OK") {
		public void actionPerformed(ActionEvent e) {
		    ResultsWindow.this.setVisible(false);
		}
	    };
		    //init frame
		this.getContentPane().setLayout(new BorderLayout());
		this.setTitle(title);
		this.setResizable(true);
		this.setSize(WIDTH,HEIGHT);

		    //position the frame
		Dimension dim=Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the frame: on a 1920x1080 screen the top-left corner lands at (1920-300)/2=810
		// and (1080-200)/2=440.
		this.setLocation((int)(dim.getWidth()-WIDTH)/2,(int)(dim.getHeight()-HEIGHT)/2);
		this.setVisible(true);
	}catch(Exception ex) { ex.printStackTrace(); return; }
    }

    /**
     * The pane goes into the centre of the BorderLayout, and its OK button hides this window
     * through okAction.
     */
    public void setConflictTbl(Map conflictTbl) {
		    //add panel for conflict table
		JMultiPolicyPane multiPolPane=new JMultiPolicyPane(this.okAction);
		this.confDisplayTbl=multiPolPane.getTable();
		this.getContentPane().add(multiPolPane);

		    //display the conflict table
		this.confDisplayTbl.setTbl(conflictTbl);
	}
    public void setPriorityTbl(Map priorityTbl) {
		    //add panel for priority table
		JBiPolicyPane biPolPane=new JBiPolicyPane(this.okAction);
		this.prDisplayTbl=biPolPane.getTable();
		this.getContentPane().add(biPolPane);

		    //display the priority table
		this.prDisplayTbl.setTbl(priorityTbl);
	}

    public static void main( String[] args) {
	Hashtable conflictData = new Hashtable();
	// Conflict values are arrays, which the second column shows as lists. A Hashtable gives no
	// fixed row order.
	conflictData.put("1",new Object[]{"a","b","c"});
	conflictData.put("2",new Object[]{"ab","bc","cd"});
	conflictData.put("3",new Object[]{"abc","bcd","cde"});

	// A TreeMap lists the priority rows in key order. Each value holds the relation and then the
	// target policy.
	Map priorityData = new TreeMap();
	priorityData.put("1",new Object[]{"<","b"});
	priorityData.put("2",new Object[]{"==","bc"});
	priorityData.put("3",new Object[]{"!=","bcd"});

	ResultsWindow resultsWindow = new ResultsWindow("Conflicts");
	resultsWindow.setConflictTbl(conflictData);
	// The frame was made visible before its pane was added, and show displays it again with the
	// table in place.
	resultsWindow.show();

	resultsWindow = new ResultsWindow("Priorities");
	resultsWindow.setPriorityTbl(priorityData);
	resultsWindow.show();
    }
}
