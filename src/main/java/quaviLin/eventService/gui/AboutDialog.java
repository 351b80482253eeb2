/*
 * Builds a modal About dialog that shows one image, named by a resource string, inside a black
 * line border.
 */
package quaviLin.eventService.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.border.LineBorder;

public class AboutDialog extends JDialog
{
  public  AboutDialog(JFrame parentFrame, ResourceStringMan resourceStrings, String title)
  {
    super(parentFrame, title, true);
     
    JLabel tempLabel = null;

    // Add icon to the dialog window
    tempLabel = new JLabel(new ImageIcon(ClassLoader.getSystemResource(resourceStrings.getString("menu.help.about.icon"))));
    tempLabel.setBorder( new LineBorder(Color.black) );
	  getContentPane().add( tempLabel );

    // Sort out size and location
    Toolkit toolkit = Toolkit.getDefaultToolkit();
	  Dimension screenSize = toolkit.getScreenSize();
	  // Offsets of 200 and 225 from the screen centre place the top-left corner so that a dialog
	  // of about 400 by 450 would be centred. The later pack call resizes the dialog to fit the
	  // image but keeps this location.
	  setLocation( (screenSize.width / 2) - 200, (screenSize.height / 2) - 225 );

    setResizable(false);
    pack(); // resize to fit children
  	} 

}
