/*
 * Drives the policy editor through its text frame as the console does. Each test starts from a
 * temporary file holding one auth+ policy, opened by openDocument, and close deletes it together
 * with the compiler's output files. The tests cover keyword marking, find and replace, read-only
 * and undo, go to line, and popup templates. They also cover compiling with and without a Java
 * code generator, storing to and retrieving from a test directory, and jumping from an error line.
 * Further tests type key shortcuts through a Robot and check that cloned windows share one
 * document.
 */
package cyreLia.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static cyreLia.configuration.ConfigManagerTest.find;

import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.Segment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.syntax.jedit.tokenmarker.Token;

import cyreLia.codeGen.javaCodeGen.JavaCodeGenerator;
import cyreLia.editor.actions.RetrievePolicyAction;
import quaviLin.domainService.TestDirectory;

/**
 * The policy editor's jobs through its own classes, as the console drives it: a document opened
 * into a text window, searched, edited and compiled. Needs a display (Xvfb in CI).
 */
public class PolicyEditorTest {

	private PonderEditor editor;
	/**
	 * Set by the owner callback when the editor opens a document, not by the test itself.
	 */
	private DocumentManager doc;
	private TextFrame frame;
	private File file;

	@Before
	public void openDocument() throws Exception {
		file = File.createTempFile("policy", ".p");
		FileWriter writer = new FileWriter(file);
		writer.write("inst auth+ readGrades {\n  subject /staff;\n  target /students/grades;\n  action read;\n}\n");
		writer.close();
		editor = new PonderEditor(new EditorOwnerInterface() {
			public void openedDoc(DocInterface di) {
				doc = (DocumentManager) di;
			}
			public void closingDoc(DocInterface di) {
			}
			public void lastFileClosed() {
			}
		}, false, false);
		editor.getToolFrame().toolToTop();
		doc.reloadDoc(file.getPath());
		frame = doc.getFrame();
	}

	@After
	public void close() {
		editor.closeDocs(false);
		file.delete();
		// the compiler's semantic pass writes its debug log, and the Java code generator its
		// class, in the working directory
		new File("compilerDebug.txt").delete();
		new File("readGrades.java").delete();
		new File("readGrades.class").delete();
	}

	@Test
	public void opensHighlightsFindsReplacesAndGoesToLine() throws Exception {
		assertTrue(frame.getText().startsWith("inst auth+ readGrades {\n"));
		assertEquals(file.getName(), doc.getFilename());
		assertFalse(doc.docChanged());

		// "inst" is a keyword of the language; marked on the event thread, where the text area
		// paints with the same marker
		final int[] token = new int[2];
		// The array carries the first token's length and id out of the Runnable, which reads the
		// first 10 characters of the text.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Segment line = new Segment();
				try {
					frame.getEditor().getDocument().getText(0, 10, line);
				} catch (BadLocationException e) {
					throw new RuntimeException(e);
				}
				Token first = frame.getEditor().getDocument().getTokenMarker().markTokens(line, 0);
				token[0] = first.length;
				token[1] = first.id;
			}
		});
		// The first token spans the four letters of inst.
		assertEquals(4, token[0]);
		assertEquals(5, token[1]);

		// The upper-case search selects the lower-case word, so with these flags the match ignores
		// case.
		assertTrue(frame.find("SUBJECT", false, false));
		assertEquals("subject", frame.getEditor().getSelectedText());
		assertFalse(frame.find("SUBJECT", false, true));

		// The pattern matches both /staff and /students, so /people replaces each of them.
		assertTrue(frame.replaceAll("/st[a-z]+", "/people", true, true));
		assertTrue(frame.getText().contains("subject /people;\n  target /people/grades;"));
		assertTrue(doc.docChanged());

		// read-only text is left as it is
		frame.getActionDictionary().getAction("readOnly-toggle").actionPerformed(null);
		// While the text is read-only, replaceAll returns false, and the second toggle makes the
		// text editable again before the undo.
		assertFalse(frame.replaceAll("people", "folk", false, true));
		frame.getActionDictionary().getAction("readOnly-toggle").actionPerformed(null);

		EditorAction undo = frame.getActionDictionary().getAction("undo");
		// Undoing until undo is disabled restores the opened text, and the document then counts as
		// unchanged.
		while (undo.isEnabled())
			undo.actionPerformed(null);
		assertTrue(frame.getText().contains("subject /staff;\n  target /students/grades;"));
		assertFalse(doc.docChanged());

		frame.gotoLine(4);
		assertEquals(frame.getText().indexOf("  action"), frame.getEditor().getSelectionStart());
	}

	@Test
	public void rightClickTemplateGoesIntoTheText() {
		frame.setText("");
		// The seventh popup component is the Insert oblig menu, and its second item inserts a
		// template into the emptied text.
		JMenu oblig = (JMenu) new PopupActions(frame, null, null, null, null).getPopupMenu().getComponent(6);
		assertEquals("Insert oblig", oblig.getText());
		((JMenuItem) oblig.getMenuComponent(1)).doClick();
		assertTrue(frame.getText(), frame.getText().startsWith("inst oblig <name> {\n\ton <event>;"));
	}

	@Test
	public void storesTheCompiledPolicyInTheDirectoryAndRetrievesItsSource() throws Exception {
		// The test directory must be running before the compile tries to store code in it.
		TestDirectory.start();
		editor.addCodeGenerator(new JavaCodeGenerator(), 0);
		editor.getCompiler().setCodeGenerators(editor.getCodeGenerators());
		// Leaving offline mode and enabling the code store make the compile write to the
		// directory.
		editor.getCompiler().setOfflineMode(false);
		editor.getCompiler().setCodeStoreEnabled(true);
		frame.getActionDictionary().getAction("compile").actionPerformed(null);
		assertTrue(frame.getBuildWin().getText(),
			frame.getBuildWin().getText().contains("Storing in Directory Service done"));

		RetrievePolicyAction retrieve = (RetrievePolicyAction) frame.getActionDictionary().getAction("retrieve-policy");
		// the stored source is the policy as the compiler read it, token by token
		String source = retrieve.retrieve("/readGrades");
		assertTrue(source, source.startsWith("inst auth+ readGrades {") && source.contains("subject /staff"));
	}

	@Test
	public void parsesAndCompilesIntoThePanes() throws Exception {
		// With no code generator set, the output shows only the semantic result and a notice that
		// no generator is set.
		frame.getActionDictionary().getAction("compile").actionPerformed(null);
		String output = frame.getOutputWin().getText();
		assertTrue(output, output.contains("Semantic Analyser: No Errors Found"));
		assertTrue(output, output.contains("No Code Generator Set"));

		editor.addCodeGenerator(new JavaCodeGenerator(), 0);
		editor.getCompiler().setCodeGenerators(editor.getCodeGenerators());
		frame.getActionDictionary().getAction("compile").actionPerformed(null);
		output = frame.getOutputWin().getText();
		assertTrue(output, output.contains("Compiling done"));
		assertTrue(frame.getCodeWin().getText().contains("readGrades"));

		frame.setText("inst auth+ broken {\n  subject s = ;\n}\n");
		frame.getActionDictionary().getAction("parse").actionPerformed(null);
		output = frame.getOutputWin().getText();
		assertTrue(output, output.contains("error: [2,"));

		// double-clicking the error line goes to line 2
		int inLine = output.indexOf("error: [2,") + 10;
		frame.getOutputWin().select(inLine, inLine + 3);
		// A click count of 2 makes this a double click at (5, 5) in the output pane.
		frame.mouseClicked(new MouseEvent(frame.getOutputWin(), MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
		assertEquals(frame.getText().indexOf("  subject"), frame.getEditor().getSelectionStart());
	}

	@Test
	public void doubleClickingALaterErrorLineGoesToItsLine() throws Exception {
		// ", 5] x" stands on both lines; the second line is clicked
		frame.getOutputWin().setText("error: [2, 5] x\nerror: [4, 5] x\n");
		int inLine = frame.getOutputWin().getText().lastIndexOf(", 5]") + 3;
		frame.getOutputWin().select(inLine, inLine + 3);
		frame.mouseClicked(new MouseEvent(frame.getOutputWin(), MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
		assertEquals(frame.getText().indexOf("  action"), frame.getEditor().getSelectionStart());
	}

	@Test
	public void aFileThatCannotBeReadDoesNotBecomeTheDocumentsFile() throws Exception {
		File dir = Files.createTempDirectory("policy").toFile();
		// A directory cannot be read as a document, so this reload fails.
		doc.reloadDoc(dir.getPath());
		dir.delete();
		// the window still shows the earlier file, and a save goes there
		assertEquals(file.getPath(), doc.getPathname());
	}

	@Test
	public void menuShortcutsWorkWhileTypingInTheSource() throws Exception {
		String text = frame.getText();
		// The keys are pressed without shift, so X and Y type xy.
		press(frame, "X", "Y");
		assertEquals(text + "xy", frame.getText());
		press(frame, "control Z", "control Z");
		assertEquals(text, frame.getText());
		// F9 pressed inside the text area still reaches the editor's action, and the output shows
		// that the semantic pass ran.
		press(frame, "F9");
		assertTrue(frame.getOutputWin().getText().contains("Semantic Analyser: No Errors Found"));
	}

	@Test
	public void clonedWindowsShowOneTextAndSaveIt() throws Exception {
		// The menu item is clicked on the event thread. The clone is then found among the visible
		// windows by its title, which is the file name followed by :2.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				menuItem(frame, "Clone Window").doClick();
			}
		});
		TextFrame clone = null;
		for (Window w : Window.getWindows())
			if (w instanceof TextFrame && w.isVisible() && ("Ponder - " + file.getName() + " :2").equals(((TextFrame) w).getTitle()))
				clone = (TextFrame) w;
		press(clone, "Q");
		// Typing into the clone changes the first window's text as well.
		assertTrue(frame.getText().endsWith("}\nq"));
		// Saving from the clone writes the shared text to the file.
		press(clone, "control S");
		assertEquals(frame.getText(), new String(Files.readAllBytes(file.toPath())));
		// one undo history: the first window undoes what was typed in the clone
		press(frame, "control Z");
		assertTrue(clone.getText().endsWith("}\n"));
		// undone past the save: the text is no longer the one saved
		assertTrue(doc.docChanged());
	}

	public static JMenuItem menuItem(JFrame window, String text) {
		// Looks only at the direct components of each menu found in the menu bar, and returns null
		// when no item has the label.
		for (Component item : find(window.getJMenuBar(), JMenu.class))
			for (Component sub : ((JMenu) item).getMenuComponents())
				if (sub instanceof JMenuItem && text.equals(((JMenuItem) sub).getText()))
					return (JMenuItem) sub;
		return null;
	}

	/**
	 * Clicks below the text of the window's source area and presses the keys there ("control Z",
	 * "F9"), as a user does.
	 */
	static void press(TextFrame window, String... keys) throws Exception {
		// Each Robot event is followed by a 20 ms pause.
		Robot robot = new Robot();
		robot.setAutoDelay(20);
		window.toFront();
		robot.waitForIdle();
		Component area = find(window, org.syntax.jedit.JEditTextArea.class).get(0);
		Point at = area.getLocationOnScreen();
		// The click point is centred across the area and 20 pixels above its bottom edge.
		robot.mouseMove(at.x + area.getWidth() / 2, at.y + area.getHeight() - 20);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.waitForIdle();
		for (String key : keys) {
			KeyStroke stroke = KeyStroke.getKeyStroke(key);
			// Only the control modifier is held around a key, so any other modifier in a key
			// stroke string is ignored.
			boolean control = (stroke.getModifiers() & InputEvent.CTRL_DOWN_MASK) != 0;
			if (control)
				robot.keyPress(KeyEvent.VK_CONTROL);
			robot.keyPress(stroke.getKeyCode());
			robot.keyRelease(stroke.getKeyCode());
			if (control)
				robot.keyRelease(KeyEvent.VK_CONTROL);
		}
		robot.waitForIdle();
	}
}
