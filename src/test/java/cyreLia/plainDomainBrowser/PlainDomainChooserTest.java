package cyreLia.plainDomainBrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Test;

import cyreLia.configuration.PropertiesManager;
import quaviLin.domainService.TestDirectory;

/**
 * The domain chooser lists the University test domains of the directory and gives back the path
 * picked. Needs a display (Xvfb in CI).
 */
public class PlainDomainChooserTest {

	private static PropertiesManager settings;

	@BeforeClass
	public static void startDirectory() throws Exception {
		TestDirectory.start();
		settings = new PropertiesManager();
	}

	private static JTree findTree(Container container) {
		for (Component c : container.getComponents()) {
			if (c instanceof JTree)
				return (JTree) c;
			if (c instanceof Container && findTree((Container) c) != null)
				return findTree((Container) c);
		}
		return null;
	}

	private static TreeNode child(TreeNode node, String name) {
		for (int i = 0; i < node.getChildCount(); i++)
			if (node.getChildAt(i).toString().equals(name))
				return node.getChildAt(i);
		return null;
	}

	/** Runs invoke() as a caller would, and waits until the modal chooser shows its tree. */
	private static String[] pick(final PlainDomainChooser chooser, String command, String... path) throws Exception {
		final String[] result = new String[1];
		Thread caller = new Thread() {
			public void run() {
				result[0] = chooser.invoke();
			}
		};
		caller.start();
		while (!chooser.isVisible())
			Thread.sleep(20);
		JTree tree = findTree(chooser.getContentPane());
		TreeNode node = (TreeNode) tree.getModel().getRoot();
		Object[] nodes = new Object[path.length + 1];
		nodes[0] = node;
		for (int i = 0; i < path.length; i++) {
			node = child(node, path[i]);
			nodes[i + 1] = node;
		}
		tree.setSelectionPath(new TreePath(nodes));
		// a button pressed while the modal dialog is still being shown can be lost: press it again
		for (int i = 0; i < 100 && caller.isAlive(); i++) {
			chooser.actionPerformed(new ActionEvent(chooser, ActionEvent.ACTION_PERFORMED, command));
			caller.join(200);
		}
		return result;
	}

	@Test
	public void listsTheTestDomainsAndGivesThePathPicked() throws Exception {
		PlainDomainChooser chooser = new PlainDomainChooser(null,
			settings.getProperty("domainService.LDAP.hostName"), settings.getProperty("domainService.LDAP.port"),
			settings.getProperty("domainService.LDAP.domainName"), settings.getProperty("domainService.LDAP.rootDN"));
		assertEquals("/Staff/Lecturers", pick(chooser, "Ok", "Staff", "Lecturers")[0]);
		assertEquals("/", pick(chooser, "Ok")[0]);
		assertNull(pick(chooser, "Cancel", "System", "Admins")[0]);
		chooser.dispose();
	}
}
