/*
 * Read-only monospaced text area that wraps itself in a scroll pane. Callers add getPane() to a
 * container rather than the area itself, and each message is appended on its own line with a
 * leading local time.
 */
package quaviLin.policyService.gui;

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

    public MsgBrowser(int rows, int columns){
		super(rows,columns);
		this.setFont(new Font("Monospaced",Font.PLAIN,12));
		this.setEditable(false);
		this.setBackground(Color.white);
		this.setMargin(new Insets(1,6,1,6));
		scrollPane = new JScrollPane((JTextArea)this);
		scrollPane.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
    }

    public void clear(){
		this.setText("");
    }
    public void setMessage(String m){
		// The time uses the default locale's time style, and the message is wrapped as "(time)
		// text".
		String timeString = DateFormat.getTimeInstance().format(Calendar.getInstance().getTime()) ;
		this.append("("+timeString+") "+m+"\n");
    }

    public JScrollPane getPane(){
		return scrollPane;
    }
}
