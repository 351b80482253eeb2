/*
 * Opens, in the policy editor, a temporary copy of examples/conflicts.p with
 * PolicyPriorityAnalyzerTest.TYPE appended. It then runs the analyse action and checks both the
 * analysis pane and the Conflict Evaluation window. The owner callback stores the opened
 * DocumentManager in doc, into which reloadDoc then loads the file. The finally block closes the
 * documents and result windows and deletes the temporary and debug files, even when an assertion
 * fails.
 */
package cyreLia.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Test;

import cyreLia.analyzer.PolicyPriorityAnalyzerTest;

/**
 * The policy editor's Analyse over examples/conflicts.p with a policy type added, the directory
 * holding objects in its domains. Needs a display.
 */
public class AnalyseActionTest {

	private DocumentManager doc;

	@Test
	public void analyseReportsTheConflictingPairInThePaneAndTheConflictWindow() throws Exception {
		PolicyPriorityAnalyzerTest.placeObjects();
		File file = File.createTempFile("conflicts", ".p");
		Files.writeString(file.toPath(), Files.readString(Path.of("examples/conflicts.p")) + PolicyPriorityAnalyzerTest.TYPE);
		PonderEditor editor = new PonderEditor(new EditorOwnerInterface() {
			public void openedDoc(DocInterface di) {
				doc = (DocumentManager) di;
			}
			public void closingDoc(DocInterface di) {
			}
			public void lastFileClosed() {
			}
		}, false, false);
		try {
			editor.getToolFrame().toolToTop();
			doc.reloadDoc(file.getPath());
			TextFrame frame = doc.getFrame();
			frame.getActionDictionary().getAction("analyse").actionPerformed(null);
			String pane = frame.getAnalysisWin().getText();
			assertTrue(pane, pane.contains("ID:phdRead:/Students/PhD auth+ [read, print] /System/Data/StudentRec   Conflicts with\n"
				+ ">>ID:studentsNoRead:/Students auth- [read] /System/Data/StudentRec\n"));
			assertTrue(pane, pane.contains("Analysis done"));
			// No other policy of the file may be reported as conflicting.
			assertFalse(pane, pane.contains("studentsWrite") || pane.contains("NoAccess"));
			String auths = "/Private/Policies/Auths/";
			// Each row pairs a policy path with the paths it conflicts with, so the one conflict
			// appears once from each side.
			assertEquals(List.of(auths + "phdRead|[" + auths + "studentsNoRead]", auths + "studentsNoRead|[" + auths + "phdRead]"),
				PolicyPriorityAnalyzerTest.rows("Conflict Evaluation"));
		} finally {
			editor.closeDocs(false);
			file.delete();
			PolicyPriorityAnalyzerTest.closeResults();
			new File("compilerDebug.txt").delete();
		}
	}
}
