/*
 * Loads a user's profile object (UPO) from the directory under a User Representation Domain (URD)
 * chosen with a domain chooser, and shows its id, name, assigned domains and roles. Role changes
 * go through the local policy service: each call returns a new UPO, which replaces the field, and
 * the lists and status field are then refreshed from it. Buttons reach the API methods through
 * actionPerformed by their labels. Every role action needs a loaded user first. Showing the panel
 * asks the main window to switch to this view's menus.
 */
package cyreLia.userMgmt.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Enumeration;

import javax.naming.Context;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import quaviLin.UserProfileObject;
import quaviLin.Utils;
import quaviLin.policyService.LocalPolicyService;
import quaviLin.policyService.LocalPolicyServiceI;

import cyreLia.domainBrowser.browserApplication.htv1.HtDomainChooser;
import cyreLia.domainBrowser.browserApplication.v3.DomainChooser;
import cyreLia.plainDomainBrowser.PlainDomainChooser;

/**
 * Panel to assign roles to a user and to activate them. A role is assigned in one of the domains
 * the user is assigned to, whose PMC then serves the role once it is activated. The state shown
 * is that of the last loaded UPO.
 */
public class UserRoleView extends JPanel implements ActionListener, ComponentListener, ListSelectionListener {

	/**
	 * Placeholder entries that keep the lists from looking empty; assignRole, selectedRole and
	 * valueChanged compare against them so a placeholder is never sent to the service as a role or
	 * domain.
	 */
	private static final String NO_ROLES = "No Roles Assigned for User";
	private static final String NO_DOMAINS = "No Domains Assigned for User";

	private MainWindow mainWindow;
	private LocalPolicyServiceI localPS;

	/**
	 * invokeDB prefers the v3 chooser, then the htv1 chooser, then the plain chooser, taking the
	 * first that is not null.
	 */
	private DomainChooser domainChooser;
	private HtDomainChooser htDomainChooser;
	private PlainDomainChooser plainDomainChooser;

	private JTextField userIdField;
	private JTextField userNameField;
	private JTextField urdField;
	private JTextField roleField;
	private JTextField roleStatusField;

	private JList rolesList;
	private DefaultListModel rolesListModel;
	private JList domainsList;
	private DefaultListModel domainsListModel;

	/**
	 * Null until getUser succeeds. After that, each successful service call replaces it with the
	 * UPO the service returns.
	 */
	private UserProfileObject upo;	//handle to the current selected user

	public UserRoleView(MainWindow mainWindow, ResourceStringMan resourceMan, DomainChooser domainChooser,
			HtDomainChooser htDomainChooser, PlainDomainChooser plainDomainChooser)
	{
		super(new BorderLayout());
		this.mainWindow = mainWindow;
		this.domainChooser = domainChooser;
		this.htDomainChooser = htDomainChooser;
		this.plainDomainChooser = plainDomainChooser;

		JPanel mainViewer = new JPanel(new BorderLayout());
		mainViewer.setBorder(new CompoundBorder(new EmptyBorder(10,10,10,10), new SoftBevelBorder(SoftBevelBorder.LOWERED)));

		//user information: labels and fields pair by row
		JPanel labels = new JPanel(new GridLayout(0,1));
		labels.add(new JLabel("User Id                     "));
		labels.add(new JLabel("User Name                   "));
		labels.add(new JLabel("User Representation Domain  "));
		userIdField = new JTextField(30);
		userIdField.setEditable(false);
		userNameField = new JTextField(30);
		userNameField.setEditable(false);
		urdField = new JTextField(30);
		urdField.setEditable(false);
		JPanel fields = new JPanel(new GridLayout(0,1));
		fields.add(userIdField);
		fields.add(userNameField);
		fields.add(urdField);
		JPanel userInfoPanel = new JPanel(new BorderLayout());
		userInfoPanel.setBorder(new CompoundBorder(new TitledBorder(new EmptyBorder(3,7,7,7), "User Information"), new EtchedBorder()));
		userInfoPanel.add(labels, BorderLayout.WEST);
		userInfoPanel.add(fields, BorderLayout.CENTER);
		userInfoPanel.add(buttons(new String[] { "Select", "Reload" }, new GridLayout(0,1)), BorderLayout.EAST);

		//the user's roles, and the domains a role can be assigned in
		rolesListModel = new DefaultListModel();
		rolesList = new JList(rolesListModel);
		// Selecting a role shows its activation status. The domains list has no listener:
		// assignRole reads its selection only when asked to assign.
		rolesList.addListSelectionListener(this);
		rolesListModel.addElement(NO_ROLES);
		domainsListModel = new DefaultListModel();
		domainsList = new JList(domainsListModel);
		domainsListModel.addElement(NO_DOMAINS);
		// Editable, so a role path can be typed or filled by the domain browser button.
		roleField = new JTextField(30);
		roleStatusField = new JTextField(10);
		roleStatusField.setEditable(false);
		JPanel rolePanel = new JPanel(new BorderLayout());
		rolePanel.add(new JLabel("Role "), BorderLayout.WEST);
		rolePanel.add(roleField, BorderLayout.CENTER);
		// Its label is the action command that actionPerformed matches to open a chooser for the
		// role.
		JButton selectRole = new JButton("Select with Domain Browser");
		selectRole.addActionListener(this);
		rolePanel.add(selectRole, BorderLayout.SOUTH);
		JPanel statusPanel = new JPanel(new BorderLayout());
		statusPanel.add(new JLabel("Status "), BorderLayout.WEST);
		statusPanel.add(roleStatusField, BorderLayout.CENTER);
		JPanel rolesPanel = new JPanel(new GridLayout(1,0));
		rolesPanel.setBorder(new CompoundBorder(new TitledBorder(new EmptyBorder(3,7,7,7), "Roles"), new EtchedBorder()));
		rolesPanel.add(titled("User's Roles", new JScrollPane(rolesList), statusPanel));
		rolesPanel.add(titled("Assign Role in Domain", new JScrollPane(domainsList), rolePanel));

		mainViewer.add(BorderLayout.NORTH, userInfoPanel);
		mainViewer.add(BorderLayout.CENTER, rolesPanel);
		mainViewer.add(BorderLayout.SOUTH, buttons(new String[] { "Assign Role", "Remove Role", "Activate Role",
				"Deactivate Role" }, new GridLayout(1,0)));
		add(new JScrollPane(mainViewer), BorderLayout.CENTER);

		// Lets componentShown swap the menu bar each time this view becomes visible.
		addComponentListener(this);
		localPS = new LocalPolicyService();
	}

	private JPanel titled(String title, JScrollPane list, JPanel south)
	{
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(new CompoundBorder(new TitledBorder(new EmptyBorder(3,7,7,7), title), new SoftBevelBorder(SoftBevelBorder.RAISED)));
		panel.add(list, BorderLayout.CENTER);
		panel.add(south, BorderLayout.SOUTH);
		return panel;
	}

	/**
	 * The button labels are the action commands that actionPerformed matches.
	 */
	private JPanel buttons(String[] labels, GridLayout layout)
	{
		JPanel panel = new JPanel(layout);
		panel.setBorder(new EmptyBorder(10,10,10,10));
		for (int i = 0; i < labels.length; i++) {
			JButton button = new JButton(labels[i]);
			button.addActionListener(this);
			panel.add(button);
		}
		return panel;
	}

	//=========================== public UserRoleView - API =======================================

	public void selectUser()
	{
		// A null URD means the chooser was cancelled, and the current user stays loaded.
		String urd = invokeDB();
		if (urd == null)
			return;
		getUser(urd);
	}

	/**
	 * Assigns the role in the role field to the user, in the domain selected in the list of the
	 * user's domains.
	 */
	public void assignRole()
	{
		String role = roleField.getText().trim();
		Object domain = domainsList.getSelectedValue();
		// The user check comes first, so with no user loaded the message asks for a user even when
		// the role field is also empty.
		if (upo == null) {
			mainWindow.setMessage("Select a User first");
			return;
		}
		if (role.equals("")) {
			mainWindow.setMessage("Select a role to assign");
			return;
		}
		if (domain == null || domain.equals(NO_DOMAINS)) {
			mainWindow.setMessage("Select a domain to assign the role in");
			return;
		}
		try {
			// The URD passed is the one shown in urdField, set by getUser. The domain is cast to
			// String, so the UPO's assigned domains must be strings. On an exception, upo and the
			// lists stay as they were.
			upo = localPS.assignRoleForUser(urdField.getText(), role, (String) domain, upo);
			mainWindow.setMessage("Role: " + role + " assigned in domain: " + domain);
			// Refilling the roles list drops the selection, which is why updateRolesList also
			// clears the status field.
			updateRolesList();
		}
		catch (Exception e) {
			mainWindow.setMessage("Could not assign role: " + role);
		}
	}

	/**
	 * An activated role is refused by the service until it is deactivated.
	 */
	public void removeRole()
	{
		String role = selectedRole();
		if (role == null)
			return;
		try {
			// Only a successful removal refills the list; a refusal leaves the removed role still
			// shown.
			upo = localPS.removeRoleFromUser(urdField.getText(), role, upo);
			mainWindow.setMessage("Role: " + role + " removed");
			updateRolesList();
		}
		catch (Exception e) {
			mainWindow.setMessage("Could not remove role: " + role);
		}
	}

	public void activateRole()
	{
		String role = selectedRole();
		if (role == null)
			return;
		try {
			upo = localPS.activateRoleForUser(urdField.getText(), role, upo);
			mainWindow.setMessage("Role: " + role + " activated");
			// Only the status field is refreshed, so the selected role stays selected.
			updateRoleStatus(role);
		}
		catch (Exception e) {
			mainWindow.setMessage("Could not activate role: " + role);
		}
	}

	public void deactivateRole()
	{
		String role = selectedRole();
		if (role == null)
			return;
		try {
			upo = localPS.deactivateRoleForUser(urdField.getText(), role, upo);
			mainWindow.setMessage("Role: " + role + " deactivated");
			updateRoleStatus(role);
		}
		catch (Exception e) {
			mainWindow.setMessage("Could not deactivate role: " + role);
		}
	}

	//=========================== private methods ===============================================

	/**
	 * The role selected in the user's roles, or null, with a message, when there is none.
	 */
	private String selectedRole()
	{
		// The user check comes before the role check, so with no user loaded the message asks for
		// a user.
		Object role = rolesList.getSelectedValue();
		if (upo == null) {
			mainWindow.setMessage("Select a User first");
			return null;
		}
		if (role == null || role.equals(NO_ROLES)) {
			mainWindow.setMessage("Select a role of the user first");
			return null;
		}
		return (String) role;
	}

	/**
	 * Loads the UPO stored under the URD. On failure the view keeps the previous user.
	 */
	private void getUser(String urd)
	{
		try {
			// The lookup runs while holding the context's monitor, the same pattern connectToPmc
			// uses for its lookups.
			Context ctx = Utils.getInitDirContext();
			synchronized (ctx) {
				// The UPO is the entry named cn=UPO directly under the URD's LDAP name. If the
				// lookup or the cast fails, upo is not assigned and the fields keep the previous
				// user.
				upo = (UserProfileObject) ctx.lookup("cn=UPO," + Utils.domainToLdapName(urd));
			}
			urdField.setText(urd);
			userIdField.setText(upo.getUserId());
			userNameField.setText(upo.getUserName());
			fill(domainsListModel, upo.getAssignedDomains(), NO_DOMAINS);
			updateRolesList();
		}
		catch (Exception e) {
			mainWindow.setMessage("Could not find UPO in URD: " + urd);
		}
	}

	private void updateRolesList()
	{
		fill(rolesListModel, upo.getAssignedRoles(), NO_ROLES);
		roleStatusField.setText("");
	}

	private void updateRoleStatus(String role)
	{
		// Reads activation from the current upo, so the status field reflects the last UPO
		// returned or loaded.
		roleStatusField.setText(upo.isRoleActivated(role) ? "Activated" : "Deactivated");
	}

	/**
	 * Consumes the enumeration. An empty enumeration leaves the placeholder as the list's single
	 * entry.
	 */
	private static void fill(DefaultListModel model, Enumeration items, String none)
	{
		model.removeAllElements();
		while (items.hasMoreElements())
			model.addElement(items.nextElement());
		if (model.isEmpty())
			model.addElement(none);
	}

	/**
	 * Lets the user pick with the chooser given: the path picked without the root domain's name,
	 * or null when cancelled.
	 */
	private String invokeDB()
	{
		String path;
		if (domainChooser != null)
			path = domainChooser.invokeSelectPolicy();
		else if (htDomainChooser != null)
			path = htDomainChooser.invokeSelectPolicy();
		else
			return plainDomainChooser.invoke();
		// The first path segment is dropped as the root domain's name. For example, "/root/a/b"
		// has its second "/" at index 5 and becomes "/a/b", while "/root" has no second "/" and
		// becomes "/". The plain chooser's path already starts below the root, so it is returned
		// unchanged.
		if (path != null)
			path = path.indexOf("/", 1) == -1 ? "/" : path.substring(path.indexOf("/", 1));
		return path;
	}

	//=========================== callback methods ==============================================

	public void actionPerformed(ActionEvent e)
	{
		String command = e.getActionCommand();
		// "Reload" reads the URD shown in the field again, picking up any change to the stored
		// UPO.
		if (command.equals("Select"))
			selectUser();
		else if (command.equals("Reload"))
			getUser(urdField.getText().trim());
		else if (command.equals("Select with Domain Browser")) {
			// The same chooser picks a role, and its path, without the root's name, becomes the
			// role to assign.
			String role = invokeDB();
			if (role != null)
				roleField.setText(role);
		}
		else if (command.equals("Assign Role"))
			assignRole();
		else if (command.equals("Remove Role"))
			removeRole();
		else if (command.equals("Activate Role"))
			activateRole();
		else if (command.equals("Deactivate Role"))
			deactivateRole();
	}

	public void valueChanged(ListSelectionEvent e)
	{
		// Skips events fired while the selection is still changing, so the status is updated once
		// per selection.
		if (e.getValueIsAdjusting())
			return;
		Object role = rolesList.getSelectedValue();
		if (role != null && !role.equals(NO_ROLES))
			updateRoleStatus((String) role);
	}

	public void componentShown(ComponentEvent e)
	{
		// Called for every show, so returning to this view always restores its menus.
		mainWindow.setUserRoleViewMenus();
	}

	public void componentHidden(ComponentEvent e) { /* do nothing */ }

	public void componentResized(ComponentEvent e) { /* do nothing */ }

	public void componentMoved(ComponentEvent e) { /* do nothing */ }
}
