package cyreLia.plainDomainBrowser;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * A modal dialog that shows the domain tree of the directory and gives back the path of the
 * domain picked.
 */
public class PlainDomainChooser extends JDialog implements ActionListener {

	private String host;
	private String port;
	private String domainName;
	private String root;
	private JTree tree;
	private String chosenPath;

	public PlainDomainChooser(Frame owner, String host, String port, String domainName, String root) {
		super(owner, "Domain Chooser", true);
		this.host = host;
		this.port = port;
		this.domainName = domainName;
		this.root = root;
		tree = new JTree();
		JPanel buttons = new JPanel();
		JButton button = new JButton("Ok");
		button.addActionListener(this);
		buttons.add(button);
		button = new JButton("Cancel");
		button.addActionListener(this);
		buttons.add(button);
		getContentPane().add(new JScrollPane(tree), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setSize(350, 450);
		if (owner != null)
			setLocation(owner.getX() + 30, owner.getY() + 100);
	}

	/**
	 * Reads the domain tree, shows the chooser and waits for the user.
	 * @return the path of the selected domain, e.g. "/a/b", or null when cancelled or nothing is
	 *         selected
	 */
	public String invoke() {
		chosenPath = null;
		tree.setModel(new DefaultTreeModel(
			PlainDomainBrowser.readDomains(host, port, domainName, root)));
		setVisible(true);
		return chosenPath;
	}

	public void actionPerformed(ActionEvent e) {
		TreePath selection = tree.getSelectionPath();
		if (e.getActionCommand().equals("Ok") && selection != null)
			chosenPath = PlainDomainBrowser.domainPath(selection);
		setVisible(false);
	}
}
