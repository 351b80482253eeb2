package cyreLia.editor.actions;

import java.awt.event.ActionEvent;
import java.io.PrintStream;

import cyreLia.analyzer.PolicyPriorityAnalyzer;
import cyreLia.compiler.Compiler;
import cyreLia.editor.EditorAction;
import cyreLia.editor.ResourceStringMan;
import cyreLia.editor.TextFrame;

/**
 * Runs the policy analyser over the text of a window; the compiler's and the analyser's messages
 * go to the Analysis pane.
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
		PrintStream out = ParseAction.paneStream(textFrame.getAnalysisWin());
		compiler.setOutputStream(out);
		compiler.setAnalyzer(new PolicyPriorityAnalyzer(out));
		compiler.analyse(ParseAction.source(textFrame));
	}
}
