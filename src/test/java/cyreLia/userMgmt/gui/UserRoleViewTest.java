/*
 * Opens the user management tool once over the test directory, after creating a user profile at
 * URD that is assigned to /Staff, then drives its user-role view by pressing buttons by label and
 * reading fields, lists and the status label by index. The package-visible helpers are also used
 * by MgmtComponentViewTest on its own view. Field and list indexes follow the order in which
 * ConfigManagerTest.find returns components.
 */
package cyreLia.userMgmt.gui;

import static org.junit.Assert.assertEquals;
import static cyreLia.configuration.ConfigManagerTest.find;

import java.awt.Container;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import quaviLin.domainService.TestDirectory;
import quaviLin.policyService.LocalPolicyService;

import cyreLia.mainConsole.PonderToolI;
import cyreLia.mainConsole.ToolOwnerI;
import cyreLia.userMgmt.UserMgmtTool;

/**
 * The user management tool's user-role view over the test directory, with a user assigned to
 * /Staff (needs a display).
 */
public class UserRoleViewTest {

	/**
	 * The profile that open() creates and that the test loads by typing it into the URD field.
	 */
	private static final String URD = "/Private/URD/roleUser";

	private static UserMgmtTool tool;
	private static JFrame window;
	private static UserRoleView view;

	@BeforeClass
	public static void open() throws Exception {
		// The directory starts before LocalPolicyService writes the user into it.
		TestDirectory.start();
		LocalPolicyService policyService = new LocalPolicyService();
		policyService.createNewUser(URD, "roleUser", "Alice");
		// Gives the user the domain /Staff, which the view lists once the profile is reloaded.
		policyService.assignUserToDomain(URD, "pmc1", "/Staff", null);

		tool = openTool();
		window = toolWindow();
		view = (UserRoleView) find(window, UserRoleView.class).get(0);
	}

	static UserMgmtTool openTool() throws Exception {
		final UserMgmtTool tool = new UserMgmtTool(new ToolOwnerI() {
			public void openedTool(PonderToolI tool) {}
			public void closingTool(PonderToolI tool) {}
		}, false, false);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Shows the window on the event thread; toolWindow finds only visible frames.
				tool.toolToTop();
			}
		});
		return tool;
	}

	static JFrame toolWindow() {
		// The last visible frame with the title wins, or null if there is none.
		JFrame window = null;
		for (Window w : Window.getWindows())
			if (w instanceof JFrame && "Ponder User Management Tool".equals(((JFrame) w).getTitle()) && w.isVisible())
				window = (JFrame) w;
		return window;
	}

	@AfterClass
	public static void close() {
		tool.closeTool();
		window.dispose();
	}

	static void press(final Container view, final String button) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Every button with this text is clicked, on the event thread.
				for (Object b : find(view, JButton.class))
					if (button.equals(((JButton) b).getText()))
						((JButton) b).doClick();
			}
		});
	}

	static void press(String button) throws Exception {
		press(view, button);
	}

	static JTextField field(Container view, int i) {
		return (JTextField) find(view, JTextField.class).get(i);
	}

	private static JTextField field(int i) {
		// user id, user name, URD, role status, role
		return field(view, i);
	}

	static JList list(Container view, int i) {
		return (JList) find(view, JList.class).get(i);
	}

	private static JList list(int i) {
		// the user's roles, the user's domains
		return list(view, i);
	}

	static String status(JFrame window) {
		// The content pane's last label is read as the status line; find is called twice, once for
		// the label and once for the count.
		return ((JLabel) find(window.getContentPane(), JLabel.class).get(find(window.getContentPane(), JLabel.class).size() - 1)).getText();
	}

	private static String status() {
		return status(window);
	}

	@Test
	public void rolesAreAssignedInTheUsersDomainsAndRemoved() throws Exception {
		press("Assign Role");
		// No user is loaded yet, so assigning stops there.
		assertEquals("Select a User first", status());

		field(2).setText(URD);
		press("Reload");
		assertEquals("Alice", field(1).getText());
		assertEquals("/Staff", list(1).getModel().getElementAt(0));

		field(4).setText("/Private/Comp/Roles/lecturer");
		press("Assign Role");
		// A role needs a domain selected in list 1 before it can be assigned.
		assertEquals("Select a domain to assign the role in", status());
		list(1).setSelectedIndex(0);
		press("Assign Role");
		assertEquals("/Private/Comp/Roles/lecturer", list(0).getModel().getElementAt(0));

		// no such role instance in the directory
		list(0).setSelectedIndex(0);
		press("Activate Role");
		assertEquals("Could not activate role: /Private/Comp/Roles/lecturer", status());

		press("Remove Role");
		// The roles list shows this entry when the user has no roles.
		assertEquals("No Roles Assigned for User", list(0).getModel().getElementAt(0));
		// the stored profile has lost the role too
		press("Reload");
		assertEquals("No Roles Assigned for User", list(0).getModel().getElementAt(0));
	}
}
