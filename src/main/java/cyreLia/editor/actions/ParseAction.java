package cyreLia.editor.actions;

import java.awt.event.ActionEvent;
import java.io.ByteArrayInputStream;
import java.io.PrintStream;

import javax.swing.JEditorPane;

import cyreLia.compiler.Compiler;
import cyreLia.editor.DocumentOutputStream;
import cyreLia.editor.EditorAction;
import cyreLia.editor.ResourceStringMan;
import cyreLia.editor.TextFrame;

/**
 * Parses the text of a window (syntax only); the compiler's messages go to the Output pane.
 */
public class ParseAction extends EditorAction {

	TextFrame textFrame;
	Compiler compiler;

	public ParseAction(String idString, ResourceStringMan rsm, TextFrame textFrame, Compiler compiler) {
		super(idString, rsm);
		this.textFrame = textFrame;
		this.compiler = compiler;
	}

	public void actionPerformed(ActionEvent e) {
		textFrame.clearOutputWin();
		textFrame.selectOutputWin();
		textFrame.showOutputWin();
		compiler.setOutputStream(paneStream(textFrame.getOutputWin()));
		compiler.parse(source(textFrame));
	}

	/**
	 * A stream that appends to the pane's text.
	 */
	static PrintStream paneStream(JEditorPane pane) {
		return new PrintStream(new DocumentOutputStream(pane.getDocument()), true);
	}

	static ByteArrayInputStream source(TextFrame textFrame) {
		return new ByteArrayInputStream(textFrame.getText().getBytes());
	}
}
