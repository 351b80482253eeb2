/*
 * Provides an editable text pane, primed with a "> " prompt and wrapped in its own scroll pane,
 * which callers add to the window through getPane.
 */
package quaviLin.eventService.gui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.border.SoftBevelBorder;

public class Console extends JEditorPane
{		
    public JScrollPane scrollPane;

    public Console()
    {
        super();
        
	      setText("> ");
        setEditable(true);
        setFont(new Font("Courier", Font.PLAIN, 12));
        setSelectionColor(Color.white);
        setSelectedTextColor(Color.black);   
        
        // Set line limit-to prevent huge size.
        getDocument().putProperty("lineLimit", new Integer(256));

        // Add this text area to a scrollPane so it can scroll contents.
        scrollPane = new JScrollPane();
        scrollPane.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
        // This makes the console the scroll pane's view, so containers must add getPane rather
        // than the console itself.
        scrollPane.getViewport().add(this);
       
    }
    
    public void clear()
    {
        // Clearing also removes the "> " prompt set at construction.
        setText("");
    }

    public JScrollPane getPane()
    {
        return scrollPane;
    }

}
