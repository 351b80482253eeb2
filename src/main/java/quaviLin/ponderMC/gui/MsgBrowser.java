package quaviLin.ponderMC.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.text.DateFormat;
import java.util.Calendar;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.SoftBevelBorder;

/**
 * Facility to view messages.
 */
public class MsgBrowser extends JTextArea {
	
	private JScrollPane scrollPane;

	/**
	 * Constructor.
	 */
	public MsgBrowser(int in_rows, int in_colns) {
		super(in_rows, in_colns);

		setFont(new Font("Monospaced", Font.PLAIN, 12));
		// The user cannot edit the text. It changes only through setMessage, which appends a line
		// prefixed with the local time, and through clear.
		setEditable(false);
		setBackground(Color.white);
		setMargin(new Insets(1, 6, 1, 6));

		// the browser pane is embedded in a scroll pane
		scrollPane = new JScrollPane(this);
		scrollPane.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
	}
	
	public void clear() {
		setText("");
	}

	/**
	 * Method for adding messages to the browser
	 */
	public void setMessage(String in_entry) {
		//get time
		String time = DateFormat.getTimeInstance().format(Calendar.getInstance().getTime());

		//time plus info
		in_entry = "(" + time + ") " + in_entry + "\n";

		//now append the appended info to textarea
		append(in_entry);
	}

	/**
	 * Callers must add this scroll pane to a container, not the text area, because the scroll pane
	 * is already the text area's parent.
	 */
	public JScrollPane getPane() {
		return scrollPane;
	}
}
