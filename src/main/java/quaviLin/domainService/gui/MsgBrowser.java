package quaviLin.domainService.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.text.DateFormat;
import java.util.Calendar;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.SoftBevelBorder;

/**
 *	Class to provide a Message Browser
 */
public class MsgBrowser extends JTextArea
{
	/**
	 * Callers add this pane, obtained from getPane, rather than the browser itself.
	 */
	private JScrollPane scrollPane; //ScrollPane

	/**
	 * Constructor
	 * 
	 * @param rows The number of rows
	 * @param columns The number of columns
	 */
	public MsgBrowser(int rows, int columns)
	{
		super(rows, columns);
		setFont(new Font("Monospaced", Font.PLAIN, 12));
		setEditable(false);
		setBackground(Color.white);
		setMargin(new Insets(1,6,1,6));
		scrollPane = new JScrollPane(this);
		scrollPane.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
	}
	
	/**
	 * Clear the browser
	 */
	public void clear()
	{
		this.setText("");
	}
	
	/**
	 * Appends the given String, prefixed with the current time, adding a newline at the end.
	 * 
	 * @param message The message to append
	 */
	public void setMessage(String message)
	{
		// Uses the default locale's time style, so the prefix text varies with the locale.
		DateFormat df = DateFormat.getTimeInstance();
		String currentTime = df.format(Calendar.getInstance().getTime());
		this.append("("+currentTime+") "+message+"\n");
	}

	/**
	 * Appends the given String to the message browser,
	 * The message is NOT followed by a newline.
	 * 
	 * @param message The message to append
	 */
	public void setMessageNoNL(String message)
	{
		// Nothing is prefixed or appended, so a following setMessage continues on the same line.
		this.append(message);
	}

	/**
	 * Get the scroll pane containing the browser
	 * 
	 * @return The scroll pane
	 */
	public JScrollPane getPane()
	{
		return scrollPane;
	}

}
