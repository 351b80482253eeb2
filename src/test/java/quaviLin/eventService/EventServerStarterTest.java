/*
 * Starts the event service console in this JVM against the test servers, then checks three things:
 * that EventService is bound, that the console frame has its menus and toolbar buttons, and that
 * the About button opens its dialog. Windows are found by title among every open window.
 */
package quaviLin.eventService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static cyreLia.configuration.ConfigManagerTest.find;

import java.awt.Component;
import java.awt.Window;
import java.rmi.Naming;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import quaviLin.TestServers;
import quaviLin.eventService.gui.ToolBar;

/**
 * The event service console as EventServerStarter starts it with the shipped host name, bound in
 * the test servers' registry (needs a display). The security manager it installs is removed
 * afterwards.
 */
public class EventServerStarterTest {

	@After
	public void close() throws Exception {
		// Undone after each test so that tests run later in this JVM do not run under the
		// console's security manager.
		System.setSecurityManager(null);
		for (Window w : Window.getWindows())
			w.dispose();
		TestServers.stop();
	}

	@Test
	public void consoleOpensAndTheServiceIsBound() throws Exception {
		TestServers.start();
		// TestServers.start pointed the host name at the router's port; this puts back the plain
		// value.
		TestServers.setting("eventService.hostName", "localhost");

		new EventServerStarter();
		assertTrue(Naming.lookup("//localhost/EventService") instanceof EventService);

		JFrame window = null;
		// If no visible frame has this title, window stays null and the next line throws.
		for (Window w : Window.getWindows())
			if (w instanceof JFrame && "Ponder Event Service Console".equals(((JFrame) w).getTitle()) && w.isVisible())
				window = (JFrame) w;
		assertEquals(3, window.getJMenuBar().getMenuCount());
		final java.util.List<Component> buttons = find((ToolBar) find(window, ToolBar.class).get(0), JButton.class);
		assertEquals(2, buttons.size());
		for (Component b : buttons) {
			assertTrue(b.isEnabled());
			assertNotNull(((JButton) b).getIcon());
		}

		// the About button opens the modal About dialog
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				((JButton) buttons.get(1)).doClick();
			}
		});
		JDialog about = null;
		// Polls up to 100 times, 50 ms apart, for the visible dialog.
		for (int i = 0; i < 100 && about == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && "About the Event Service".equals(((JDialog) w).getTitle()) && w.isVisible())
					about = (JDialog) w;
		}
		assertNotNull(about);
	}
}
