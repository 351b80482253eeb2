/*
 * Drives one PonderConsole, built before all tests and disposed after them, through its Swing
 * components, its named actions and its tool buttons. Components are found by type with
 * ConfigManagerTest.find and picked by index, so the tests depend on the order in which the
 * console adds its buttons, lists and labels. Work that must run on the event thread goes through
 * invokeAndWait, and an empty invokeAndWait waits until the events queued before it have run.
 * Tests that open documents or tools close them again, so the next test that reads element 0 of
 * the document list sees only its own entry. Modal dialogs are opened with invokeLater and found
 * by polling the visible windows.
 */
package cyreLia.mainConsole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static cyreLia.configuration.ConfigManagerTest.find;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cyreLia.configuration.ConfigManager;
import cyreLia.editor.PolicyEditorTest;

/**
 * The console as cyreLia.CyreLia opens it (needs a display: the README's test command runs the
 * tests under Xvfb).
 */
public class PonderConsoleTest {

	/**
	 * Shared by every test, so one test's open documents and tools stay listed until it closes
	 * them.
	 */
	private static PonderConsole console;

	/**
	 * A new folder for each test, removed after it; the policy files written into it back the
	 * opened documents.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void open() throws Exception {
		console = new PonderConsole(false, false);
		// The empty task returns only after the events queued by the constructor have been
		// handled, so the window is shown before the first test.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
	}

	@AfterClass
	public static void close() {
		// The help explorer and configuration manager are disposed on their own, so disposing the
		// console alone does not close them.
		console.helpExplorer.dispose();
		console.configManager.dispose();
		console.dispose();
	}

	@Test
	public void opensWithMenusToolButtonsListAndStatusBar() {
		assertTrue(console.isVisible());
		LaunchMenu menu = (LaunchMenu) console.getJMenuBar();
		assertEquals(3, menu.getMenuCount());
		assertEquals("File", menu.getMenu(0).getText());
		assertEquals("Open...", menu.getMenu(0).getItem(0).getText());
		ToolButtonsPanel tools = (ToolButtonsPanel) find(console, ToolButtonsPanel.class).get(0);
		// Other tests click these buttons by index: 0 opens an untitled policy editor, 2 the
		// configuration manager, 3 the management console and 4 the user management tool.
		assertEquals(8, find(tools, JButton.class).size());
		boolean ready = false;
		// Every label is checked because the status bar's position among the labels is not fixed;
		// the |= keeps the result true once any label reads Ready.
		for (Object label : find(console, JLabel.class))
			ready |= "Ready".equals(((JLabel) label).getText());
		assertTrue(ready);
	}

	@Test
	public void openSaveAllAndCloseAllListTheDocuments() throws Exception {
		File policy = tmp.newFile("a.p");
		Files.write(policy.toPath(), "inst oblig o1 { on e(); subject s = /a; do s.x(); }\n".getBytes());
		console.openDoc(policy.getPath());
		JList list = (JList) find(console, JList.class).get(0);
		assertEquals(1, list.getModel().getSize());
		assertEquals("Policy Editor: " + policy.getPath(), list.getModel().getElementAt(0));

		// save all writes the open document back
		String text = new String(Files.readAllBytes(policy.toPath()));
		// With the file gone, the read below can only succeed if save-all wrote the file again,
		// and it must hold the same text.
		policy.delete();
		// Actions are run directly with a null event, on the test thread.
		console.getAction("file-save-all").actionPerformed(null);
		assertEquals(text, new String(Files.readAllBytes(policy.toPath())));

		console.getAction("file-close-all").actionPerformed(null);
		// Close-all empties the list, as the later tests that read element 0 require.
		assertEquals(0, list.getModel().getSize());
	}

	@Test
	public void configurationManagerIsListedWhileOpen() throws Exception {
		// its tool button opens it, and its window's close button closes it; the window is opened
		// but not activated, as a window manager does that keeps the focus where it is
		final ToolButtonsPanel tools = (ToolButtonsPanel) find(console, ToolButtonsPanel.class).get(0);
		// Set back to true at the end of the test, because the later tests and close() use the
		// same configuration manager.
		console.configManager.setFocusableWindowState(false);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				((JButton) find(tools, JButton.class).get(2)).doClick();
			}
		});
		// Lets the events posted by the click run before the window and the list are checked.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
		assertTrue(console.configManager.isVisible());
		JList list = (JList) find(console, JList.class).get(0);
		assertEquals("Configuration Manager Tool", list.getModel().getElementAt(0));

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// A WINDOW_CLOSING event acts like the window's close button; the owner's
				// closingTool takes the entry off the list.
				console.configManager.dispatchEvent(new WindowEvent(console.configManager, WindowEvent.WINDOW_CLOSING));
			}
		});
		assertEquals(0, list.getModel().getSize());
		console.configManager.setFocusableWindowState(true);
	}

	@Test
	public void closingTheConfigurationManagersWindowTellsItsOwnerOnce() throws Exception {
		// A one-element array, because the anonymous owner can only capture a final local but must
		// count.
		final int[] closings = { 0 };
		// A separate manager with a counting owner, so the console's own list is not involved.
		final ConfigManager manager = new ConfigManager(new ToolOwnerI() {
			public void openedTool(PonderToolI tool) {}
			public void closingTool(PonderToolI tool) {
				closings[0]++;
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				manager.toolToTop();
				manager.dispatchEvent(new WindowEvent(manager, WindowEvent.WINDOW_CLOSING));
			}
		});
		manager.dispose();
		// Exactly one: closing the window and then disposing the manager report the closing only
		// once between them.
		assertEquals(1, closings[0]);
	}

	@Test
	public void openingAFileIntoTheUntitledWindowRenamesItInTheList() throws Exception {
		final File policy = tmp.newFile("b.p");
		Files.write(policy.toPath(), "inst oblig o1 { on e(); subject s = /a; do s.x(); }\n".getBytes());
		final ToolButtonsPanel tools = (ToolButtonsPanel) find(console, ToolButtonsPanel.class).get(0);
		// Button 0 opens a policy editor with no file, listed as Untitled.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				((JButton) find(tools, JButton.class).get(0)).doClick();
			}
		});
		JList list = (JList) find(console, JList.class).get(0);
		assertEquals("Policy Editor: Untitled", list.getModel().getElementAt(0));

		// File > Open in the editor's window, and the file picked in the open dialog
		final JFrame window = shown("Ponder - Untitled");
		// invokeLater, since the menu item shows a modal file chooser and does not return until it
		// closes; invokeAndWait would block the test thread for good.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				PolicyEditorTest.menuItem(window, "Open...").doClick();
			}
		});
		// Polls the windows until the chooser's dialog is visible.
		final JFileChooser open = (JFileChooser) dialogShowing(JFileChooser.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				open.setSelectedFile(policy);
				// Approving closes the chooser, and the editor's open handler then loads the
				// picked file.
				open.approveSelection();
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
		// Still one entry: the untitled entry is renamed to the file's path, and no second entry
		// is added.
		assertEquals(1, list.getModel().getSize());
		assertEquals("Policy Editor: " + policy.getPath(), list.getModel().getElementAt(0));
		console.getAction("file-close-all").actionPerformed(null);
	}

	@Test
	public void managementToolsOpenFromTheirToolButtons() throws Exception {
		// the fourth and fifth tool buttons: management console, user management tool
		final ToolButtonsPanel tools = (ToolButtonsPanel) find(console, ToolButtonsPanel.class).get(0);
		// Neither window is shown yet, so the lookups after the clicks can only find the windows
		// these buttons open.
		assertNull(shown("Ponder Management Console"));
		assertNull(shown("Ponder User Management Tool"));
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				((JButton) find(tools, JButton.class).get(3)).doClick();
				((JButton) find(tools, JButton.class).get(4)).doClick();
			}
		});
		JFrame mgmtConsole = shown("Ponder Management Console");
		JFrame userMgmtTool = shown("Ponder User Management Tool");
		// Checks the first tab of the management console and the third tab of the user management
		// tool.
		assertEquals("Policy Objects", ((JTabbedPane) find(mgmtConsole, JTabbedPane.class).get(0)).getTitleAt(0));
		assertEquals("User-Role Management", ((JTabbedPane) find(userMgmtTool, JTabbedPane.class).get(0)).getTitleAt(2));

		console.mgmtConsole.closeTool();
		console.userMgmtTool.closeTool();
		// closeTool only hides the windows, as this checks; the frames are disposed afterwards.
		assertTrue(!mgmtConsole.isVisible() && !userMgmtTool.isVisible());
		mgmtConsole.dispose();
		userMgmtTool.dispose();
	}

	/** Waits for a dialog that shows a component of the type, and returns that component. */
	private static Component dialogShowing(Class<?> type) throws InterruptedException {
		// Tries up to 100 times at 50 ms, about five seconds, and then gives null, which fails the
		// caller's use of the result.
		for (int tries = 0; tries < 100; tries++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isVisible() && !find((JDialog) w, type).isEmpty())
					return find((JDialog) w, type).get(0);
		}
		return null;
	}

	/**
	 * Returns the first visible frame whose title matches exactly, or null; it does not wait, so
	 * callers let the event queue drain first.
	 */
	private static JFrame shown(String title) {
		for (Window w : Window.getWindows())
			if (w instanceof JFrame && title.equals(((JFrame) w).getTitle()) && w.isVisible())
				return (JFrame) w;
		return null;
	}

	@Test
	public void helpPagesShowInTheHelpExplorer() throws Exception {
		// Pairs of an action name and the page file it should load.
		String[][] pages = { { "help-readme", "readme.html" }, { "help-user-guide", "userGuide.html" },
				{ "help-license", "license.html" } };
		for (int i = 0; i < pages.length; i++) {
			console.getAction(pages[i][0]).actionPerformed(null);
			JEditorPane pane = (JEditorPane) find(console.helpExplorer, JEditorPane.class).get(0);
			assertTrue(console.helpExplorer.isVisible());
			// an HTML page loads in the background
			for (int tries = 0; !pane.getPage().getPath().endsWith(pages[i][1]) && tries < 40; tries++)
				Thread.sleep(50);
			// The wait before it repeats up to 40 times at 50 ms, about two seconds, until the
			// page path ends with the expected file; on failure the message shows the path
			// actually loaded.
			assertTrue(pane.getPage().getPath(), pane.getPage().getPath().endsWith(pages[i][1]));
		}
	}

	@Test
	public void unsupportedToolsSaySo() throws Exception {
		// invokeLater, because the message dialog is modal and the action does not return until it
		// is closed.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				console.getAction("tools-ponderAnalysisTool").actionPerformed(null);
			}
		});
		JOptionPane message = (JOptionPane) dialogShowing(JOptionPane.class);
		assertEquals("This function is not supported in this release!", message.getMessage());
		// Disposing the dialog's window lets the waiting action return.
		SwingUtilities.getWindowAncestor(message).dispose();
	}
}
