package cyreLia.editor;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Moves the caret of a text window to the line number given.
 */
public class GotoDialog extends JDialog implements ActionListener {

	private TextFrame textFrame;
	private JTextField lineField;

	public GotoDialog(TextFrame textFrame) {
		super(textFrame, "Go to Line", true);
		this.textFrame = textFrame;
		lineField = new JTextField(8);
		lineField.addActionListener(this);
		getContentPane().add(new JLabel("Line: "), BorderLayout.WEST);
		getContentPane().add(lineField, BorderLayout.CENTER);
		getContentPane().add(FindDialog.buttons(new String[] { "Ok", "Cancel" }, this), BorderLayout.SOUTH);
		pack();
		setLocation(textFrame.getPlace(getSize()));
	}

	/**
	 * Ok or Enter goes to the line; a line that is not a number only beeps.
	 */
	public void actionPerformed(ActionEvent e) {
		if (!e.getActionCommand().equals("Cancel")) {
			try {
				textFrame.gotoLine(Integer.parseInt(lineField.getText().trim()));
				textFrame.grabFocus();
			} catch (NumberFormatException ex) {
				getToolkit().beep();
				return;
			}
		}
		dispose();
	}
}
