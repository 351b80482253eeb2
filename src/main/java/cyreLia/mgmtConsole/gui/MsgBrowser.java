/*
 * Read-only monospaced text area that logs messages, each prefixed with the current time; callers
 * place the scroll pane from getPane in their layout rather than the area itself.
 */
package cyreLia.mgmtConsole.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.text.DateFormat;
import java.util.Calendar;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.SoftBevelBorder;

public class MsgBrowser extends JTextArea {
    private JScrollPane scrollPane;

    public MsgBrowser(int board_rows, int board_columns) {
	super(board_rows,board_columns);
	setFont(new Font("Monospaced",Font.PLAIN,12));
	setEditable(false);
	setBackground(Color.white);
	setMargin(new Insets(1,6,1,6));
	scrollPane = new JScrollPane(this);
	scrollPane.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
    }

    public void clear() {
	setText("");
    }

    public void setMessage(String theMessage) {
        	String label;
        	DateFormat			formatter;

        	// Uses the default locale's time format, so a message "Ready" is appended as the
        	// bracketed time, a space, "Ready" and a newline.
        	formatter = DateFormat.getTimeInstance();
        	label = formatter.format(Calendar.getInstance().getTime());
	label = "(" + label + ") " + theMessage + "\n";
        	append(label);
    }

    public JScrollPane getPane() {
	return scrollPane;
    }
}
