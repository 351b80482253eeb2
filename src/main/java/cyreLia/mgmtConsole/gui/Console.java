/*
 * Provides an editable command-line pane whose compiler writes its output back into the same
 * document. keyPressed records the caret position at the start of a key stroke, and keyReleased
 * then handles three keys: Up restores that position, Backspace puts back a deleted '>' prompt,
 * and Enter takes the text after the previous prompt and compiles it. getPane returns the scroll
 * pane that wraps the console for placing in a layout.
 */
package cyreLia.mgmtConsole.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.ByteArrayInputStream;
import java.io.PrintStream;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.border.SoftBevelBorder;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;

import cyreLia.codeGen.javaCodeGen.JavaCodeGenerator;
import cyreLia.compiler.Compiler;
import cyreLia.editor.DocumentOutputStream;

/**
 * This class implements the Command Line Console Window.
 */
public class Console extends JEditorPane implements KeyListener {

  private JScrollPane scrollPane;
  private Compiler compiler;
  /**
   * Caret position taken by keyPressed and read by keyReleased; the backspace branch overwrites it
   * with the current caret.
   */
  private int caretPos;
  /**
   * True between strokes, so auto-repeated presses of a held key leave caretPos unchanged until
   * the key is released.
   */
  private boolean cursorReleased;

  	public Console() {
		setEditable(true);
		setFont(new Font("Courier", Font.PLAIN, 12));
        setForeground(Color.blue);
		setSelectionColor(Color.blue);
		setSelectedTextColor(Color.white);
    	getDocument().putProperty("lineLimit", new Integer(256));
    	scrollPane = new JScrollPane();
    	scrollPane.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
    	scrollPane.getViewport().add(this);
		addKeyListener(this);

			compiler = new Compiler();

	    	SimpleAttributeSet atts = new SimpleAttributeSet();
			Document doc = getDocument();
			// Compile output and build messages both go into this pane's own document, so results
			// appear in the console after the command.
			PrintStream out =
	            new PrintStream(new DocumentOutputStream(doc, atts));
	        compiler.setOutputStream(out);
       		compiler.setBuildStream(out);
    	    compiler.setOfflineMode(false);
    	    compiler.setCodeStoreEnabled(true);

    	    JavaCodeGenerator jcg = new JavaCodeGenerator();
    	    compiler.addCodeGenerator(jcg, 0);
            caretPos = 0;
            cursorReleased = true;
		setText(">");
	}

	/**
	 * Resets the Console to an empty prompt.
    */
	public void clear()
	{
			setText(">");
	}

	public JScrollPane getPane() {
		return scrollPane;

	}

	public void keyReleased(KeyEvent k) {
		int keyCode = k.getKeyCode();
        cursorReleased = true;
		// Moves the caret back to where it was when Up was pressed, cancelling the arrow's move.
		if(keyCode == k.VK_UP) {
			setCaretPosition(caretPos);
		}
		if(keyCode == k.VK_BACK_SPACE)
		{
            caretPos = this.getCaretPosition();
			String text = this.getText();
            // At position 0 the text before the caret has been erased, so a prompt is appended and
            // the caret is placed just after the first character.
            if(caretPos == 0)
            {
                setText(text + ">");
                setCaretPosition(caretPos + 1);
                return;
            }

            String c = new String();
            try {
                 c = getText(caretPos - 1, 1);
                             System.out.println(c);
               }
               catch(Exception e){}
            // A newline just before the caret means a prompt '>' was deleted, so one is put back
            // at the caret.
            if(c.equals("\n"))
            {
                setText(text.substring(0, caretPos) + ">" + text.substring(caretPos));
                setCaretPosition(caretPos + 1);
		    }
		}

		if(keyCode == k.VK_ENTER)
		{
			String text = this.getText();
            String commandLine = new String();
			setText( text + ">");
            int startPos = 0;
			int endPos = this.getCaretPosition() - 1;


			if (endPos==0)
			  return;
            // Walk back to the previous prompt to find the start of the command
            startPos = endPos - 1;
            // For text ">x>ab\n" with endPos 6, startPos goes 5, 4, 3 and stops at 2, giving the
            // command "ab\n". Index 0 is never checked, so the walk ends there when no earlier
            // prompt is found.
            while(startPos > 0)
            {
                if(text.charAt(startPos) == '>')
                   break;
                startPos--;
            }

            commandLine = text.substring(startPos + 1, endPos);

            //Send Line to Compiler
            System.out.println("Command Line to Process: " + commandLine);
			// Input of one character or less, such as a lone newline, is not compiled.
			if(commandLine.length() >1)
            {
                ByteArrayInputStream semStream = new ByteArrayInputStream(commandLine.getBytes());
			    compiler.compile(semStream);
            }
		}

	}
	public void keyPressed(KeyEvent k) {
        if(cursorReleased){
            caretPos = this.getCaretPosition();
            cursorReleased = false;
        }
	}
	public void keyTyped(KeyEvent k) {

	}


}
