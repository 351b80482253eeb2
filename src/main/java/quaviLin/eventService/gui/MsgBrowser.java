package quaviLin.eventService.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.SoftBevelBorder;

// File: MsgBrowser.java
// Description: Viewer pane containing messages of the application.
//=============================================================================

public class MsgBrowser extends JTextArea
{					
    public JScrollPane scrollPane;
    
    /**
     * MsgBrowser constructor.
     * @param rows Number of rows per window.
     * @param cols Number of columns per window.
     */
    public MsgBrowser(int rows, int cols)
    {
        // Rows and columns set the preferred size, e.g. 5 rows by 100 columns in MainWindow.
        super(rows,cols);

        setFont(new Font("Monospaced", Font.PLAIN, 12));
        // Read-only, so the text changes only through code.
        setEditable(false);
        setBackground(Color.white);
        // Margin is 1 pixel at the top and bottom and 6 pixels at each side.
        setMargin(new Insets(1,6,1,6));

        // The text area is inside this scroll pane, so callers must add getPane() to a container,
        // not the text area itself.
        scrollPane = new JScrollPane(this);
        scrollPane.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
    }

    /**
     * Clears all text from the component.
     */
    public void clear()
    {
	  setText("");
    }
    
    /**
     * Returns the <code>scrollPane</code> object
     * @return scrollPane JScrollPane containing the JTextArea object.
     */
    public JScrollPane getPane()
    {
        return scrollPane;
    }
}
