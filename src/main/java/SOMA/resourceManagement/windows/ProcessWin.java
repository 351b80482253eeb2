/*
 * Process monitor frame. A JTable backed by ProcessWinData sits above that model's detail pane in
 * a vertical split. The model receives process lists from the monitoring manager, draws the bar
 * columns and, when a row is selected, passes that process to the detail pane. Closing the window
 * disposes it and unregisters the model from the manager. A Help menu offers an About dialog.
 */
package SOMA.resourceManagement.windows;

import SOMA.resourceManagement.PlaceResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

/**
* Finestra di monitoring dei processi.
*/
class ProcessWin extends JFrame implements ActionListener, WindowListener
	{
	protected PlaceResourceManager prm;

	/**
	 * Acts as table model, cell renderer for the bar columns and selection listener together, and
	 * is also registered with the monitoring manager.
	 */
	protected ProcessWinData data;                                    // dati

	public ProcessWin(PlaceResourceManager _prm)
		{
		// costruisco finestra
		super("Process Monitor");				// chiamo costruttore antenato; stringa=titolo di finestra
		prm=_prm;
		setBounds(360,0,350,460);			// hor,vert, larghezza, altezza
		setJMenuBar(myMenuBar());                                    // installo barra menu'
		// Registers the frame for its own window events, so windowClosing is what detaches the
		// data model.
		addWindowListener(this);                                              // accetto eventi di finestra
		data=new ProcessWinData(prm);
		JTable table=new JTable(data);                                    // tabella
		// Only the Integer columns, CPU and memory at indexes 2 and 4, go through the model's
		// renderer, which draws bars instead of text.
		table.setDefaultRenderer(Integer.class, data);                     // tabella
		// Row selection changes tell the model which process to show in the detail pane.
		table.getSelectionModel().addListSelectionListener(data);                    // tabella
		// Table on top, scrollable; the selected process's detail goes below.
		JSplitPane pane=new JSplitPane(JSplitPane.VERTICAL_SPLIT,
							new JScrollPane(table), data.getDetail());
		getContentPane().add(pane);
		setVisible(true);
		}

	public void actionPerformed(ActionEvent e)
		{
		Object src=e.getSource();
		if(src instanceof JMenuItem)
			{
			String command=((JMenuItem)src).getText();
			// Menu items are told apart by their text, so renaming "About..." in myMenuBar means
			// changing it here too.
			if(command.equals("About..."))
				help();
			}
		}

	public void help()
		{
		JOptionPane.showMessageDialog(null,
			"Example University\n" +
				"9/2/2000\n\nProcess Monitor\n" +
				"written with JNI v1.2",
			"About", JOptionPane.INFORMATION_MESSAGE);
		}

	protected JMenuBar myMenuBar()
		{
		JMenuBar bar=new JMenuBar();
		JMenu help=new JMenu("Help");
		JMenuItem about=new JMenuItem("About...");
		about.addActionListener(this);
		help.add(about);
		bar.add(help);
		return(bar);
		}

	// implementation of WindowListener interface
	public void windowOpened(WindowEvent e)
		{
		}

	public void windowClosing(WindowEvent e)
		{
		dispose();
		// Unregisters the model from the monitoring manager, so no further process updates reach
		// the closed window's table.
		data.exit();
		}

	public void windowClosed(WindowEvent e)
		{
		}

	public void windowIconified(WindowEvent e)
		{
		}

	public void windowDeiconified(WindowEvent e)
		{
		}

	public void windowActivated(WindowEvent e)
		{
		}

	public void windowDeactivated(WindowEvent e)
		{
		}
	}
