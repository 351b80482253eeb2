package cyreLia.configuration;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.border.LineBorder;

/**
 * A dialog box used to display information about
 * this tool.
 **/
public class AboutDialog extends JDialog {

	public AboutDialog(JFrame parent, ResourceStringMan resourceStrMan, String title) {
		// Modal, so show() blocks the caller until the dialog closes.
		super(parent, title, true);

		JComponent label = new JLabel(new ImageIcon(ClassLoader.getSystemResource(
			resourceStrMan.getString("menu.help.about.icon"))));

		label.setBorder(new LineBorder(Color.black));
		getContentPane().add(label);

		// Find the center of the current display (if possible)
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres a 400x450 box: on a 1920x1080 screen the corner is 760,315. pack() below sets
		// the real size.
		setLocation((screenSize.width/2)-(400/2), (screenSize.height/2)-(450/2));

		setResizable(false);
		pack();
	}

}
