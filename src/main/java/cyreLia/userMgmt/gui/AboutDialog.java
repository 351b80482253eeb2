/*
 * Shows a modal, fixed-size dialog holding only the about image, whose resource path is read from
 * the string table under menu.help.about.icon.
 */
package cyreLia.userMgmt.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.border.LineBorder;

public class AboutDialog extends JDialog
{
	public AboutDialog(JFrame parent, ResourceStringMan resourceStringMan, String title)
	{
		super(parent, title, true);
		
		ImageIcon tmp_icon =  new ImageIcon(ClassLoader.getSystemResource(resourceStringMan.getString("menu.help.about.icon")));
		JComponent aboutLabel = new JLabel(tmp_icon);
		aboutLabel.setBorder(new LineBorder(Color.black));
		getContentPane().add(aboutLabel);

		// center dialog on screen
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// The offsets are fixed and set before pack, so placement ignores the image size; on a
		// 1920x1080 screen the corner lands at (760, 315).
		setLocation( ((screenSize.width / 2) - 200), ((screenSize.height / 2) - 225) );
		setResizable(false);
		
		pack();
	}

	
}
