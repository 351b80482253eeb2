/*
 * Each test opens a new MgmtConsole with an owner that ignores its notifications, finds its
 * visible frame by title, and drives its policy and PMC views directly or through menu items. No
 * Policy Service runs, so connecting and stopping fail, and the tests read the messages that reach
 * the MsgBrowser text. Control objects, policies and PMCs are dynamic proxies whose handlers
 * answer only the methods the views call and return null for the rest. Status checks scan every
 * text field of the policy view for an exact value instead of naming one field.
 */
package cyreLia.mgmtConsole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static cyreLia.configuration.ConfigManagerTest.find;

import java.awt.Window;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import quaviLin.BasicPolControlObject;
import quaviLin.ControlObjectException;
import quaviLin.RoleControlObject;
import quaviLin.ponderMC.PonderMC;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;
import cyreLia.mainConsole.PonderToolI;
import cyreLia.mainConsole.ToolOwnerI;
import cyreLia.mgmtConsole.gui.MsgBrowser;
import cyreLia.mgmtConsole.gui.PmcView;
import cyreLia.mgmtConsole.gui.PolicyView;
import cyreLia.utilities.policy.ObligInfo;

/**
 * The management console's Connector through its window, no Policy Service running (needs a
 * display). Control objects and PMCs are answered by proxies.
 */
public class ConnectorTest {

	/**
	 * Set by open() before each test, and closed and disposed by close() after it.
	 */
	private MgmtConsole tool;
	private JFrame window;
	private PolicyView policyView;
	private PmcView pmcView;

	@Before
	public void open() throws Exception {
		tool = new MgmtConsole(new ToolOwnerI() {
			public void openedTool(PonderToolI tool) {}
			public void closingTool(PonderToolI tool) {}
		}, false, false);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Shows the window on the event thread; the search below finds only visible
				// frames.
				tool.toolToTop();
			}
		});
		// The last visible frame with this title is used; each earlier test's frame was disposed
		// in close().
		for (Window w : Window.getWindows())
			if (w instanceof JFrame && "Ponder Management Console".equals(((JFrame) w).getTitle()) && w.isVisible())
				window = (JFrame) w;
		policyView = (PolicyView) find(window, PolicyView.class).get(0);
		pmcView = (PmcView) find(window, PmcView.class).get(0);
	}

	@After
	public void close() {
		tool.closeTool();
		window.dispose();
	}

	/** Clicks the item of the window's current menu bar. */
	private void click(final String item) throws Exception {
		// The bar is read when clicking, because the window's menu bar changes with the view
		// shown.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JMenuBar bar = window.getJMenuBar();
				// Every matching item in every menu is clicked; getItem gives null for menu
				// entries that are not items, such as separators.
				for (int m = 0; m < bar.getMenuCount(); m++)
					for (int i = 0; i < bar.getMenu(m).getItemCount(); i++)
						if (bar.getMenu(m).getItem(i) != null && item.equals(bar.getMenu(m).getItem(i).getText()))
							bar.getMenu(m).getItem(i).doClick();
			}
		});
	}

	/** A control object of a role "/a/r1", Dormant, whose load fails when refuse is set. */
	private static RoleControlObject role(final boolean refuse) {
		return (RoleControlObject) Proxy.newProxyInstance(ConnectorTest.class.getClassLoader(),
				new Class[] { RoleControlObject.class }, new InvocationHandler() {
					// Each proxy has its own status: 1000 shows as Dormant and 1001, set by a
					// load, shows as Loaded, as the tests' assertions show.
					int status = 1000;
					public Object invoke(Object proxy, Method m, Object[] args) throws Exception {
						String name = m.getName();
						if (name.equals("getStatus"))
							return status;
						if (name.equals("load")) {
							// The load throws before the status changes, so a refused role stays
							// Dormant.
							if (refuse)
								throw new ControlObjectException("no PMC in the subject domain");
							status = 1001;
							return null;
						}
						if (name.equals("getName"))
							return "r1";
						if (name.equals("getDomainPath"))
							return "/a";
						// Empty strings for the type name and path, and null for any method not
						// matched here.
						if (name.equals("getTypeName") || name.equals("getTypePath"))
							return "";
						return null;
					}
				});
	}

	private String messages() {
		// The whole message text; the tests check it with contains.
		return ((MsgBrowser) find(window, MsgBrowser.class).get(0)).getText();
	}

	private boolean statusShows(String status) {
		// True if any text field of the policy view shows exactly this status.
		for (Object field : find(policyView, JTextField.class))
			if (status.equals(((JTextField) field).getText()))
				return true;
		return false;
	}

	private static void select(JTree tree, String label) {
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
		// Visits every node depth-first and selects each one whose label matches, so the last
		// match stays selected; labels are full paths such as /a/r1.
		for (java.util.Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements();) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
			if (label.equals(node.toString()))
				tree.setSelectionPath(new TreePath(node.getPath()));
		}
	}

	@Test
	public void failedConnectionToThePolicyServiceIsReported() throws Exception {
		click("Connect to Policy Service");
		// The message names the RMI URL that was tried.
		assertTrue(messages(), messages().contains("Could not connect to the Policy Service: //localhost/PolicyService"));
	}

	@Test
	public void loadThroughTheSelectedControlObject() {
		policyView.addRole(role(false));
		// Selecting the role fills the status fields from its getStatus, 1000 here.
		select((JTree) find(policyView, JTree.class).get(0), "/a/r1");
		assertTrue(statusShows("Dormant"));

		// Loads through the proxy of the selected node, which sets 1001, and reports the result in
		// the messages.
		policyView.loadPolicy();
		assertTrue(statusShows("Loaded"));
		assertTrue(messages(), messages().contains("Policy r1: load done"));
	}

	@Test
	public void getStatusReadsTheSelectedRole() throws Exception {
		RoleControlObject role = role(false);
		policyView.addRole(role);
		select((JTree) find(policyView, JTree.class).get(0), "/a/r1");
		// Loads the role behind the view's back, so the status shown changes to Loaded only when
		// Get Status reads it again.
		role.load();
		for (Object button : find(policyView, JButton.class))
			if ("Get Status".equals(((JButton) button).getText()))
				((JButton) button).doClick();
		assertTrue(statusShows("Loaded"));
	}

	@Test
	public void aPolicyThatCannotBeReadWhenSelectedLeavesNoEarlierSelectionShown() throws Exception {
		// Counts reads of the policy object: only the first one, made when the policy is added,
		// succeeds.
		final int[] reads = { 0 };
		final BasicPolicyI policy = (BasicPolicyI) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { BasicPolicyI.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) {
						return m.getName().equals("getDomainPath") ? "/a" : null;
					}
				});
		// read once when it is added, then its policy service is gone
		BasicPolControlObject co = (BasicPolControlObject) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { BasicPolControlObject.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) throws Exception {
						if (m.getName().equals("getName"))
							return "p1";
						// reads[0]++ == 0 is true only on the first call; after that every getter
						// except getName throws a RemoteException.
						if (m.getName().equals("getPolicyObject") && reads[0]++ == 0)
							return policy;
						if (m.getName().startsWith("get"))
							throw new RemoteException("no policy service");
						return null;
					}
				});
		policyView.addRole(role(false));
		policyView.addPolicy(co);
		JTree tree = (JTree) find(policyView, JTree.class).get(0);
		select(tree, "/a/r1");
		// Selecting r1 first fills the fields with Dormant and r1; the failed read of p1 must
		// clear them and not leave them showing.
		select(tree, "/a/p1");
		assertFalse(statusShows("Dormant"));
		assertFalse(statusShows("r1"));
	}

	@Test
	public void refusedLoadKeepsTheStatusAndFailedStopKeepsThePolicy() throws Exception {
		policyView.addRole(role(true));
		JTree tree = (JTree) find(policyView, JTree.class).get(0);
		select(tree, "/a/r1");

		policyView.loadPolicy();
		assertTrue(statusShows("Dormant"));
		assertTrue(messages(), messages().contains("Could not load the policy r1"));

		// no Policy Service to stop it: the policy stays in the navigator
		click("Stop Policy");
		assertTrue(messages(), messages().contains("Could not stop the policy: /a/r1"));
		// The failed stop leaves the selection on /a/r1, so the policy's node is still there.
		assertEquals("/a/r1", tree.getSelectionPath().getLastPathComponent().toString());
	}

	@Test
	public void obligationsOfTheSelectedPmc() throws Exception {
		// the management component view brings its menus
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				((JTabbedPane) find(window, JTabbedPane.class).get(0)).setSelectedIndex(1);
			}
		});
		// After switching to tab 1, the PMC view, this lets the menu bar change before the click
		// looks for Get Obligations.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
		click("Get Obligations");
		// No PMC is selected yet, so the view only asks for one.
		assertTrue(messages(), messages().contains("Select a PMC first"));

		final Vector obligs = new Vector();
		obligs.add(new ObligInfo("o1", "/a"));
		PonderMC pmc = (PonderMC) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { PonderMC.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) {
						if (m.getName().equals("getObligsInfo"))
							return obligs;
						// getID and toString give the same path, so the tree node's label matches
						// the one selected below.
						return m.getName().equals("getID") || m.getName().equals("toString") ? "/URD/u1/pmc1" : null;
					}
				});
		pmcView.addPMC(pmc, "/URD/u1/pmc1");
		select((JTree) find(pmcView, JTree.class).get(0), "/URD/u1/pmc1");
		// The view hands back the same proxy object that was added.
		assertTrue(pmc == pmcView.getSelectedPMC());

		click("Get Obligations");
		JTable table = (JTable) find(pmcView, JTable.class).get(0);
		assertEquals(1, table.getRowCount());
		// The row shows the obligation's domain path joined with its name, and the status dormant.
		assertEquals("/a/o1", table.getValueAt(0, 0));
		assertEquals("dormant", table.getValueAt(0, 1));
	}
}
