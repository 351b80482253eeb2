/*
 * Left-hand panel listing configuration names, starting with "default" followed by the keys of a
 * properties file. Selecting an entry puts its name into the text field and into
 * PropertiesManager, then asks ConfigsPane to reload. The Add and Remove buttons edit both the
 * in-memory Vector and the Properties table. Changes reach disk only when saveConfigsList runs,
 * which ConfigManager.saveProperties calls.
 */
package cyreLia.configuration;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Show the list of available configurations by loading
 * them from a file maintained for this purpose.
 **/
public class ConfigsList extends JPanel implements ActionListener, ListSelectionListener {

	/**
	 * Relative path, so it resolves against the process working directory.
	 */
	private static final String configsFilename = "settings/configsList.ini";
	private ConfigManager mainWindow;
	private ConfigsPane configsPane;
	private DefaultListModel configsListModel;
	private JList configsList;
	/**
	 * Names in display order; JList row indexes map directly onto this Vector.
	 */
	private Vector configs;
	private JTextField configTextField;
	private String selectedConfig;
	private PropertiesManager propertiesMan;
	/**
	 * Names as keys with empty values. saveConfigsList writes this table, not configs, so the
	 * built-in "default" entry is saved only if someone adds it.
	 */
	private Properties configsInFile;

	public ConfigsList(
			ConfigManager mainWindow,
			PropertiesManager propertiesMan,
			ConfigsPane configsPane
		) {
		super(new BorderLayout());
		this.mainWindow = mainWindow;
		this.propertiesMan = propertiesMan;
		this.configsPane = configsPane;
		configs = new Vector(10, 10);
		configs.addElement("default");
		selectedConfig = "";
		configsInFile = new Properties();
		// A missing file only prints a message, which leaves the list as just "default".
		try {
			FileInputStream inputStream = new FileInputStream(configsFilename);
			configsInFile.load(inputStream);
			inputStream.close();
		} catch (Exception e) {
			System.out.println(e);
			System.out.println("No predefined configurations found");
		}
		// Key order comes from the hash table, so the order in the file is not preserved.
		Enumeration enumList = configsInFile.keys();
		while(enumList.hasMoreElements()) {
			configs.addElement(enumList.nextElement());
		}
		configsListModel = new DefaultListModel();
		configsList = new JList(configsListModel);
		configsList.addListSelectionListener(this);
		JPanel listPanel = new JPanel(new BorderLayout());
		listPanel.add(new JScrollPane(configsList));
		listPanel.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
		add(listPanel, BorderLayout.CENTER);
		JPanel textPanel = new JPanel(new BorderLayout());
		textPanel.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
		configTextField = new JTextField();
		JPanel lowPanel = new JPanel(new BorderLayout());
		lowPanel.setBorder(
			new EmptyBorder(5,5,5,5)
		);
		JButton addButton = new JButton("Add");
		addButton.addActionListener(this);
		lowPanel.add(addButton, BorderLayout.WEST);
		JButton removeButton = new JButton("Remove");
		removeButton.addActionListener(this);
		lowPanel.add(removeButton, BorderLayout.EAST);
		textPanel.add(configTextField, BorderLayout.CENTER);
		textPanel.add(lowPanel, BorderLayout.SOUTH);
		add(textPanel, BorderLayout.SOUTH);
		rebuildConfigsList();
	}

	private String getSelectedConfig() {
		return selectedConfig;
	}
	
	/**
	 * Overwrites the file with configsInFile. A failure prints a warning instead of throwing.
	 */
	public void saveConfigsList() {
		try {
			FileOutputStream outputStream = new FileOutputStream(configsFilename);
			configsInFile.store(outputStream, "List of Defined Configurations");
			outputStream.close();
		} catch (Exception e) {
			System.out.println("Warning: configurations list could not be saved");
			System.out.println(e);
		}
	}

	/**
	 * Refills the model so row i shows configs element i, the mapping that valueChanged relies on.
	 */
	private void rebuildConfigsList() {
		configsListModel.removeAllElements();
		int i;
		for(i=0; i<configs.size(); i++) {
			configsListModel.addElement(configs.elementAt(i).toString());
		}
	}
		
	public void valueChanged(ListSelectionEvent e) {
		if(e.getValueIsAdjusting()) // Still changing?
			return;
		int selected = ((JList)e.getSource()).getSelectedIndex();
		if(selected < 0) // Selection cleared
			return;
		// The row index maps straight into configs because rebuildConfigsList copies it in order.
		selectedConfig = configs.elementAt(selected).toString();
		configTextField.setText(selectedConfig);
		propertiesMan.setSelectedConfig(selectedConfig);
		configsPane.reloadProperties();
	}

	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		// Add appends the text as typed, even when it is empty or already listed. Duplicates can
		// therefore appear in the list, while the Properties table keeps a single key.
		if(command.equals("Add")) {
			configs.addElement(configTextField.getText());
			rebuildConfigsList();
			configsInFile.put(configTextField.getText(), "");
		} else if(command.equals("Remove")) {
			// Remove matches ignoring case and deletes every match from both collections. For
			// example, with [default, A, a] and the text "a", the entry at index 1 is removed. The
			// i-- step then rechecks index 1, where the former index 2 now sits, and removes that
			// entry too.
			for(int i=0; i<configs.size(); i++) {
				if((configs.elementAt(i).toString()).equalsIgnoreCase(configTextField.getText())) {
					configsInFile.remove(configs.elementAt(i));
					configs.removeElementAt(i);
					i--;
				}
			}
			rebuildConfigsList();
		}
	}
}
