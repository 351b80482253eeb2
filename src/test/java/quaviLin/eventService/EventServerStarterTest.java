package quaviLin.eventService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static cyreLia.configuration.ConfigManagerTest.find;

import java.awt.Component;
import java.awt.Window;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import quaviLin.domainService.TestDirectory;
import quaviLin.eventService.gui.ToolBar;

/**
 * The event service console as EventServerStarter starts it, bound in a registry on a free port
 * (needs a display). The security manager it installs is given the shipped policy file and
 * removed afterwards.
 */
public class EventServerStarterTest {

	private Registry registry;

	public static int freePort() throws Exception {
		ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		socket.close();
		return socket.getLocalPort();
	}

	@After
	public void close() throws Exception {
		System.setSecurityManager(null);
		for (Window w : Window.getWindows())
			w.dispose();
		UnicastRemoteObject.unexportObject(registry, true);
	}

	@Test
	public void consoleOpensAndTheServiceIsBound() throws Exception {
		System.setProperty("java.rmi.server.hostname", "127.0.0.1");
		System.setProperty("java.security.policy", ClassLoader.getSystemResource("java.policy").toString());
		int port = freePort();
		registry = LocateRegistry.createRegistry(port);
		TestDirectory.setting("eventService.hostName", "localhost:" + port);

		new EventServerStarter();
		assertTrue(registry.lookup("EventService") instanceof EventService);

		JFrame window = null;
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
		for (int i = 0; i < 100 && about == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && "About the Event Service".equals(((JDialog) w).getTitle()) && w.isVisible())
					about = (JDialog) w;
		}
		assertNotNull(about);
	}
}
