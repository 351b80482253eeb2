package cyreLia.editor;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Finds and replaces text in a text window, plainly or with a regular expression, offering the
 * strings used before. Replace changes the found text and finds the next.
 */
public class ReplaceDialog extends JDialog implements ActionListener {

	private TextFrame target;
	private JComboBox searchBox;
	private JComboBox replaceBox;
	private JCheckBox regExpBox;
	private JCheckBox caseBox;

	/**
	 * @param owner the window the dialog belongs to
	 * @param target the text window worked on, told of the strings when the dialog closes
	 */
	public ReplaceDialog(Frame owner, ResourceStringMan resourceStrMan, TextFrame target) {
		super(owner, resourceStrMan.getString("DialogReplace"), false);
		this.target = target;
		searchBox = new JComboBox(target.getPonderEditor().getSearchPatterns().toArray());
		searchBox.setEditable(true);
		replaceBox = new JComboBox(target.getPonderEditor().getReplacePatterns().toArray());
		replaceBox.setEditable(true);
		regExpBox = new JCheckBox("Regular expression");
		caseBox = new JCheckBox("Match case");

		JPanel labels = new JPanel(new GridLayout(0, 1));
		labels.add(new JLabel("Find: "));
		labels.add(new JLabel("Replace with: "));
		JPanel boxes = new JPanel(new GridLayout(0, 1));
		boxes.add(searchBox);
		boxes.add(replaceBox);
		JPanel options = new JPanel();
		options.add(regExpBox);
		options.add(caseBox);
		JPanel fields = new JPanel(new BorderLayout());
		fields.add(labels, BorderLayout.WEST);
		fields.add(boxes, BorderLayout.CENTER);
		fields.add(options, BorderLayout.SOUTH);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(FindDialog.buttons(new String[] { "Find", "Replace", "Replace All", "Close" }, this),
			BorderLayout.SOUTH);
		pack();
		setLocation(target.getPlace(getSize()));
	}

	public void actionPerformed(ActionEvent e) {
		String search = (String) searchBox.getEditor().getItem();
		String replace = (String) replaceBox.getEditor().getItem();
		String cmd = e.getActionCommand();
		if (cmd.equals("Find")) {
			if (!target.find(search, regExpBox.isSelected(), caseBox.isSelected()))
				target.setMessage("Not found: " + search);
		} else if (cmd.equals("Replace")) {
			target.replace(replace);
			target.findNext();
		} else if (cmd.equals("Replace All")) {
			target.replaceAll(search, replace, regExpBox.isSelected(), caseBox.isSelected());
		} else {
			target.CloseReplaceDialog(search, replace);
			dispose();
		}
	}
}
