package cyreLia.editor;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Finds text in a text window, plainly or as a regular expression, offering the search strings
 * used before.
 */
public class FindDialog extends JDialog implements ActionListener {

	private TextFrame target;
	private JComboBox searchBox;
	private JCheckBox regExpBox;
	private JCheckBox caseBox;

	/**
	 * @param owner the window the dialog belongs to
	 * @param target the text window searched, told of the search string when the dialog closes
	 */
	public FindDialog(Frame owner, ResourceStringMan resourceStrMan, TextFrame target) {
		super(owner, resourceStrMan.getString("DialogFind"), false);
		this.target = target;
		searchBox = new JComboBox(target.getPonderEditor().getSearchPatterns().toArray());
		searchBox.setEditable(true);
		regExpBox = new JCheckBox("Regular expression");
		caseBox = new JCheckBox("Match case");

		JPanel fields = new JPanel(new BorderLayout());
		fields.add(new JLabel("Find: "), BorderLayout.WEST);
		fields.add(searchBox, BorderLayout.CENTER);
		JPanel options = new JPanel();
		options.add(regExpBox);
		options.add(caseBox);
		fields.add(options, BorderLayout.SOUTH);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons(new String[] { "Find", "Close" }, this), BorderLayout.SOUTH);
		pack();
		setLocation(target.getPlace(getSize()));
	}

	/**
	 * A row of buttons reporting to the listener.
	 */
	static JPanel buttons(String[] labels, ActionListener listener) {
		JPanel panel = new JPanel();
		for (int i = 0; i < labels.length; i++) {
			JButton button = new JButton(labels[i]);
			button.addActionListener(listener);
			panel.add(button);
		}
		return panel;
	}

	public void actionPerformed(ActionEvent e) {
		String search = (String) searchBox.getEditor().getItem();
		if (e.getActionCommand().equals("Find")) {
			if (!target.find(search, regExpBox.isSelected(), caseBox.isSelected()))
				target.setMessage("Not found: " + search);
		} else {
			target.CloseFindDialog(search);
			dispose();
		}
	}
}
