package cyreLia.userMgmt.gui;

import static org.junit.Assert.assertEquals;
import static cyreLia.configuration.ConfigManagerTest.find;

import java.io.File;
import java.nio.file.Files;
import java.rmi.Naming;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTextField;

import org.apache.directory.api.util.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import quaviLin.TestServers;
import quaviLin.policyService.LocalPolicyService;

import cyreLia.userMgmt.UserMgmtTool;

/**
 * The user management tool's management component view creates a user's PMC, starts it on the
 * PMC server and stops it (needs a display).
 */
public class MgmtComponentViewTest {

	private static final String URD = "/Private/URD/pmcUser";

	private static UserMgmtTool tool;
	private static JFrame window;
	private static MgmtComponentView view;
	private static File pmcServerDir;
	private static Process pmcServer;

	@BeforeClass
	public static void open() throws Exception {
		TestServers.start();
		// in a JVM of its own, as it runs: the view holds the directory context while it calls it
		pmcServerDir = Files.createTempDirectory("pmcServer").toFile();
		pmcServer = TestServers.run(pmcServerDir, "quaviLin.ponderMC.PMCServerStarter");
		for (int i = 0; i < 100 && !Arrays.toString(Naming.list("//localhost/")).contains("/PMCServer"); i++)
			Thread.sleep(200);
		new LocalPolicyService().createNewUser(URD, "pmcUser", "Bob");

		tool = UserRoleViewTest.openTool();
		window = UserRoleViewTest.toolWindow();
		view = (MgmtComponentView) find(window, MgmtComponentView.class).get(0);
	}

	@AfterClass
	public static void close() throws Exception {
		tool.closeTool();
		window.dispose();
		pmcServer.destroy();
		pmcServer.waitFor();
		TestServers.stop();
		FileUtils.deleteDirectory(pmcServerDir);
	}

	private static void press(String button) throws Exception {
		UserRoleViewTest.press(view, button);
	}

	private static JTextField field(int i) {
		// user id, user name, URD, host, PMC status, new PMC name
		return UserRoleViewTest.field(view, i);
	}

	private static JList list(int i) {
		// the user's PMCs, the PMC types
		return UserRoleViewTest.list(view, i);
	}

	private static String status() {
		return UserRoleViewTest.status(window);
	}

	@Test
	public void aUsersPmcIsCreatedStartedOnThePmcServerAndStopped() throws Exception {
		field(2).setText(URD);
		press("Reload");
		field(5).setText("desk");
		list(1).setSelectedIndex(0);
		press("Create New PMC");
		assertEquals("New PMC: desk created Ok", status());

		list(0).setSelectedIndex(0);
		field(3).setText("localhost");
		press("Start PMC");
		assertEquals("PMC Started", status());
		assertEquals("Started", field(4).getText());

		press("Stop PMC");
		assertEquals("Stopped", field(4).getText());
	}
}
