package testTargets;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.SoftBevelBorder;

public class MsgBrowser extends JTextArea {

	public JScrollPane scrollPane;


	/**
	 * Construct new message browser.
	 *
	 */
	public MsgBrowser(int rows, int cols) {
		super(rows, cols);

		setFont(new Font("Monospaced", Font.PLAIN, 12));
		// The text is read-only for the user and changes only through setMessage and clear.
		setEditable(false);
		setBackground(Color.white);
		setMargin(new Insets(1, 6, 1, 6));

		// The browser wraps itself in its own scroll pane. Containers should add getPane(), not
		// the browser.
		scrollPane = new JScrollPane(this);
		scrollPane.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
	}
	
	
	/**
	 * Clears message pane
	 *
	 */
	public void clear() {
		setText("");
	}
	

	/**
	 * Call to set a message in this message pane
	 *
	 * @param msg Message String
	 */
	public void setMessage(String msg) {
		append(msg + "\n");
	}


	/**
	 * Returns pane in which the messages appear
	 *
	 * @return Pane in which to display text
	 */
	public JScrollPane getPane() {
		return scrollPane;
	}

}
