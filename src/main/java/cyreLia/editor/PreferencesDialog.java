/*
 * Shows the current font and tab size from the editor-wide settings that the document manager
 * reads and writes. On Ok, it checks the two numbers, stores the four ponderConfig values, and
 * asks the editor to save them and reapply them to every text window. Cancel closes the dialog and
 * changes nothing.
 */
package cyreLia.editor;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Sets the editor's font and tab size; Ok applies them to every editor window and saves them.
 */
public class PreferencesDialog extends JDialog implements ActionListener {

	private static final String[] styles = { "Plain", "Bold", "Italic", "Bold Italic" };

	private DocumentManager docMan;
	private JComboBox fontBox;
	private JComboBox styleBox;
	private JTextField sizeField;
	private JTextField tabField;

	public PreferencesDialog(TextFrame textFrame, ResourceStringMan resourceStrMan) {
		super(textFrame, resourceStrMan.getString("DialogProps"), true);
		docMan = (DocumentManager) textFrame.getDocument();
		Font font = docMan.getFont();
		fontBox = new JComboBox(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
		// This combo box is not editable, so a saved font name that is not installed leaves the
		// first family selected, and Ok would then store that family.
		fontBox.setSelectedItem(font.getName());
		styleBox = new JComboBox(styles);
		// Font.PLAIN, BOLD, ITALIC and BOLD|ITALIC are 0 to 3, the order of styles
		styleBox.setSelectedIndex(font.getStyle());
		sizeField = new JTextField(String.valueOf(font.getSize()), 4);
		tabField = new JTextField(String.valueOf(docMan.getTabSize()), 4);

		JPanel fields = new JPanel(new GridLayout(0, 2));
		fields.add(new JLabel("Font "));
		fields.add(fontBox);
		fields.add(new JLabel("Style "));
		fields.add(styleBox);
		fields.add(new JLabel("Size "));
		fields.add(sizeField);
		fields.add(new JLabel("Tab size "));
		fields.add(tabField);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(FindDialog.buttons(new String[] { "Ok", "Cancel" }, this), BorderLayout.SOUTH);
		pack();
		setLocation(textFrame.getPlace(getSize()));
	}

	/**
	 * Sizes that are not positive numbers only beep and keep the dialog open.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("Ok")) {
			int size;
			int tabSize;
			try {
				size = Integer.parseInt(sizeField.getText().trim());
				tabSize = Integer.parseInt(tabField.getText().trim());
			} catch (NumberFormatException ex) {
				// A bad number in either field sets both to zero so the check below rejects it;
				// for example, size "12" with tab "x" only beeps.
				size = tabSize = 0;
			}
			if (size < 1 || tabSize < 1) {
				getToolkit().beep();
				return;
			}
			// All four values must be set before updateProperties, because saving and applying
			// read them back from the shared properties.
			docMan.setProperty("ponderConfig.font.name", (String) fontBox.getSelectedItem());
			docMan.setProperty("ponderConfig.font.style", String.valueOf(styleBox.getSelectedIndex()));
			docMan.setProperty("ponderConfig.font.size", String.valueOf(size));
			docMan.setProperty("ponderConfig.tab.size", String.valueOf(tabSize));
			docMan.updateProperties(true);
		}
		// Reached by Cancel, or by Ok after a valid save.
		dispose();
	}
}
