package cyreLia.plainDomainBrowser;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import cyreLia.configuration.PropertiesManager;

/**
 * A plain browser of the domain service's directory: shows the domain tree under the root
 * domain, read through JNDI, with the path of the selected domain.
 */
public class PlainDomainBrowser extends JFrame implements TreeSelectionListener {

	private String host;
	private String port;
	private String domainName;
	private String root;
	private JTree tree;
	private JLabel pathLabel;

	public PlainDomainBrowser(Frame owner, String host, String port, String domainName, String root) {
		super("Domain Browser");
		this.host = host;
		this.port = port;
		this.domainName = domainName;
		this.root = root;
		tree = new JTree(new DefaultMutableTreeNode("/"));
		tree.addTreeSelectionListener(this);
		pathLabel = new JLabel("/");
		getContentPane().add(new JScrollPane(tree), BorderLayout.CENTER);
		getContentPane().add(pathLabel, BorderLayout.SOUTH);
		setSize(400, 500);
		if (owner != null)
			setLocation(owner.getX() + 30, owner.getY() + 30);
		setDefaultCloseOperation(HIDE_ON_CLOSE);
	}

	/**
	 * The tree is read again each time the browser is shown.
	 */
	public void setVisible(boolean visible) {
		if (visible)
			tree.setModel(new DefaultTreeModel(readDomains(host, port, domainName, root)));
		super.setVisible(visible);
	}

	public void toolToTop() {
		setState(Frame.NORMAL);
		toFront();
	}

	public void valueChanged(TreeSelectionEvent e) {
		pathLabel.setText(domainPath(e.getPath()));
	}

	/**
	 * Reads the tree of entries under the root domain. The root node is "/" and each entry is a
	 * node named by its cn. When the directory can't be reached the tree holds the root alone.
	 */
	static DefaultMutableTreeNode readDomains(String host, String port, String domainName, String root) {
		DefaultMutableTreeNode top = new DefaultMutableTreeNode("/");
		PropertiesManager propertiesMan = new PropertiesManager();
		Hashtable env = new Hashtable();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, "ldap://" + host + ":" + port + "/" + domainName);
		String dirManName = propertiesMan.getProperty("domainService.LDAP.dirManName");
		String dirManCredentials = propertiesMan.getProperty("domainService.LDAP.dirManCredentials");
		if (dirManCredentials != null && !dirManCredentials.equals("")) {
			env.put(Context.SECURITY_AUTHENTICATION, "simple");
			env.put(Context.SECURITY_PRINCIPAL, dirManName);
			env.put(Context.SECURITY_CREDENTIALS, dirManCredentials);
		}
		try {
			DirContext ctx = new InitialDirContext(env);
			try {
				addChildren(ctx, root, top);
			} finally {
				ctx.close();
			}
		} catch (Exception e) {
			System.out.println("Could not read the domains: " + e);
		}
		return top;
	}

	private static void addChildren(DirContext ctx, String ldapName, DefaultMutableTreeNode node) throws Exception {
		SearchControls ctls = new SearchControls();
		ctls.setSearchScope(SearchControls.ONELEVEL_SCOPE);
		ctls.setReturningAttributes(new String[] { "cn" });
		NamingEnumeration results = ctx.search(ldapName, "(objectclass=*)", ctls);
		while (results.hasMore()) {
			SearchResult result = (SearchResult) results.next();
			if (result.getAttributes().get("cn") == null)
				continue;
			String cn = result.getAttributes().get("cn").get().toString();
			DefaultMutableTreeNode child = new DefaultMutableTreeNode(cn);
			node.add(child);
			addChildren(ctx, "cn=" + cn + "," + ldapName, child);
		}
	}

	/**
	 * The domain path of a tree path: "/" for the root, "/a/b" for the node b under a.
	 */
	static String domainPath(TreePath treePath) {
		Object[] nodes = treePath.getPath();
		if (nodes.length == 1)
			return "/";
		StringBuffer path = new StringBuffer();
		for (int i = 1; i < nodes.length; i++)
			path.append("/").append(nodes[i].toString());
		return path.toString();
	}
}
