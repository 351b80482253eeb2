package cyreLia.editor.actions;

import java.awt.event.ActionEvent;

import cyreLia.compiler.Compiler;
import cyreLia.compiler.codeGen.CodeGenException;
import cyreLia.editor.EditorAction;
import cyreLia.editor.ResourceStringMan;
import cyreLia.editor.TextFrame;

/**
 * Compiles the text of a window: the compiler's messages go to the Output pane, its build
 * messages to the Build pane and the generated code to the Code tab.
 */
public class CompileAction extends EditorAction {

	private TextFrame textFrame;
	private Compiler compiler;

	public CompileAction(String idString, ResourceStringMan rsm, TextFrame textFrame, Compiler compiler) {
		super(idString, rsm);
		this.textFrame = textFrame;
		this.compiler = compiler;
	}

	public void actionPerformed(ActionEvent e) {
		textFrame.clearOutputWin();
		textFrame.clearBuildWin();
		textFrame.clearCodeWin();
		textFrame.selectOutputWin();
		textFrame.showOutputWin();
		textFrame.enableBuildTab();
		compiler.setOutputStream(ParseAction.paneStream(textFrame.getOutputWin()));
		compiler.setBuildStream(ParseAction.paneStream(textFrame.getBuildWin()));
		compiler.setCodeStream(ParseAction.paneStream(textFrame.getCodeWin()));
		try {
			compiler.compile(ParseAction.source(textFrame));
		} catch (CodeGenException ex) {
			// e.g. no code generator chosen in the compiler settings
			compiler.infoMessage(ex.getMessage().trim());
		}
		if (textFrame.getCodeWin().getDocument().getLength() > 0)
			textFrame.enableCodeTab();
		else
			textFrame.disableCodeTab();
	}
}
