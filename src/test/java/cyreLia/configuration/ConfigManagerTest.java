/*
 * Runs the configuration manager's list and panels in a separate JVM whose working directory is a
 * temporary folder, then reads the .ini files left there. runInDir starts Child with a step name.
 * edit adds and removes entries, updates a domain service field and saves. show prints the list
 * and the fields of the selected configuration, and removeCase removes an entry whose name differs
 * in case. Steps within a test share state only through the files in the folder, and each check
 * reads the last line the child printed.
 */
package cyreLia.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.ListModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The configurations list and service settings of the configuration manager, in a JVM whose
 * working directory is a temporary folder (the list file is read from and written to
 * settings/configsList.ini under the working directory).
 */
public class ConfigManagerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void addRemoveUpdateAndSavePersist() throws Exception {
		File dir = tmp.getRoot();
		// The child reads and writes files under settings, so the folder is made first.
		new File(dir, "settings").mkdir();

		runInDir(dir, "edit");

		// lab was added and kept, while spare was added and then removed before saving.
		Properties list = load(new File(dir, "settings/configsList.ini"));
		assertTrue(list.containsKey("lab"));
		assertFalse(list.containsKey("spare"));
		Properties lab = load(new File(dir, "settings/lab.ini"));
		// lab.ini holds the hostname typed into the domain service panel, as well as a policy
		// service server name that the child never sets.
		assertEquals("dirhost", lab.getProperty("domainService.LDAP.hostName"));
		assertEquals("PolicyService", lab.getProperty("policyService.serverName"));

		// a new manager lists the saved configuration and shows its settings
		assertEquals("default,lab|dirhost|dirhost", runInDir(dir, "show").trim());
	}

	/** Remove ignores case in the list, and so must it in the saved file. */
	@Test
	public void removeIgnoringCaseAlsoLeavesTheFile() throws Exception {
		File dir = tmp.getRoot();
		new File(dir, "settings").mkdir();
		// The list starts with the single entry Spare, which the child removes by the lower-case
		// name spare.
		Files.write(new File(dir, "settings/configsList.ini").toPath(), "Spare=\n".getBytes());

		runInDir(dir, "removeCase");

		assertFalse(load(new File(dir, "settings/configsList.ini")).containsKey("Spare"));
	}

	private static Properties load(File f) throws Exception {
		Properties p = new Properties();
		FileInputStream in = new FileInputStream(f);
		p.load(in);
		in.close();
		return p;
	}

	/**
	 * Each call runs a new JVM with java.awt.headless set and this test's class path. The child
	 * must exit with 0, and its combined output serves as the failure message.
	 */
	private static String runInDir(File dir, String step) throws Exception {
		ProcessBuilder pb = new ProcessBuilder(
			System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
			"-cp", System.getProperty("java.class.path"), Child.class.getName(), step);
		pb.directory(dir);
		pb.redirectErrorStream(true);
		Process p = pb.start();
		String out = new String(p.getInputStream().readAllBytes());
		assertEquals(out, 0, p.waitFor());
		// Earlier output lines are ignored, since the result is the last one, for example
		// default,lab|dirhost|dirhost for show.
		String[] lines = out.split("\n");
		return lines[lines.length - 1];
	}

	/** Drives the list and the panels the way a user does, in the child JVM. */
	public static class Child {
		public static void main(String[] args) {
			PropertiesManager pm = new PropertiesManager();
			ConfigsPane pane = new ConfigsPane(null, pm);
			ConfigsList list = new ConfigsList(null, pm, pane);
			// The first text field and the first JList under the list component are taken as the
			// name entry and the configurations list.
			JTextField name = (JTextField) find(list, JTextField.class).get(0);
			JList configs = (JList) find(list, JList.class).get(0);
			if (args[0].equals("removeCase")) {
				name.setText("spare");
				// doClick(0) fires the button with no pressed-state delay.
				button(list, "Remove").doClick(0);
				list.saveConfigsList();
				System.out.println("saved");
			} else if (args[0].equals("edit")) {
				name.setText("lab");
				button(list, "Add").doClick(0);
				name.setText("spare");
				button(list, "Add").doClick(0);
				button(list, "Remove").doClick(0);
				// Selecting lab shows its settings in the panes, so the Update below applies to
				// lab.
				configs.setSelectedValue("lab", false);
				DomainServicePanel domain = (DomainServicePanel) find(pane, DomainServicePanel.class).get(0);
				((JTextField) find(domain, JTextField.class).get(0)).setText("dirhost");
				button(domain, "Update").doClick(0);
				pm.writeProperties();
				list.saveConfigsList();
				System.out.println("saved");
			} else {
				// Prints the names joined by commas, then the first text field of the domain panel
				// and of the policy service panel, separated by |.
				ListModel m = configs.getModel();
				StringBuffer names = new StringBuffer();
				for (int i = 0; i < m.getSize(); i++)
					names.append(i > 0 ? "," : "").append(m.getElementAt(i));
				configs.setSelectedValue("lab", false);
				Container domain = (Container) find(pane, DomainServicePanel.class).get(0);
				Container policy = (Container) find(pane, PolicyServicePanel.class).get(0);
				System.out.println(names + "|" + ((JTextField) find(domain, JTextField.class).get(0)).getText()
					+ "|" + ((JTextField) find(policy, JTextField.class).get(0)).getText());
			}
		}

		static AbstractButton button(Container c, String text) {
			// Returns the first button in tree order whose label equals text exactly.
			for (Object b : find(c, AbstractButton.class))
				if (text.equals(((AbstractButton) b).getText()))
					return (AbstractButton) b;
			throw new IllegalStateException("no button " + text);
		}
	}

	/** The components of a type under c, in tree order. */
	public static List<Component> find(Container c, Class<?> type) {
		// Depth first: a matching child is added before any matches inside it.
		List<Component> found = new ArrayList<Component>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(child);
			if (child instanceof Container)
				found.addAll(find((Container) child, type));
		}
		return found;
	}
}
