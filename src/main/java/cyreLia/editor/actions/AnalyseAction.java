package cyreLia.editor.actions;

import java.awt.event.ActionEvent;

import cyreLia.compiler.Compiler;
import cyreLia.editor.EditorAction;
import cyreLia.editor.ResourceStringMan;
import cyreLia.editor.TextFrame;

/**
 * Runs the compiler's policy analyser over the text of a window; its messages go to the
 * Analysis pane. Without an analyser joined to the compiler nothing is analysed.
 */
public class AnalyseAction extends EditorAction {

	private TextFrame textFrame;
	private Compiler compiler;

	public AnalyseAction(String idString, ResourceStringMan rsm, TextFrame textFrame, Compiler compiler) {
		super(idString, rsm);
		this.textFrame = textFrame;
		this.compiler = compiler;
	}

	public void actionPerformed(ActionEvent e) {
		textFrame.clearAnalysisWin();
		textFrame.enableAnalysisTab();
		textFrame.selectAnalysisWin();
		textFrame.showOutputWin();
		compiler.setOutputStream(ParseAction.paneStream(textFrame.getAnalysisWin()));
		compiler.analyse(ParseAction.source(textFrame));
	}
}
