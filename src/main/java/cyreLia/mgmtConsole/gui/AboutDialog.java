package cyreLia.mgmtConsole.gui;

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
 * This class extends the J dialog class to provide the
 * about dialog for the Management Tool
 */
public class AboutDialog extends JDialog {

 public AboutDialog(JFrame f, 
                    ResourceStringMan resourceStrings,
                    String title)
{
  // Modal (third argument true), so show() blocks its caller until the dialog is closed.
  super(f, title, true);

  JComponent dlgView = new JLabel(new ImageIcon(
      ClassLoader.getSystemResource
       (resourceStrings.getString("menu.help.about.icon"))));

  dlgView.setBorder(new LineBorder(Color.black));

  getContentPane().add(dlgView);

  Dimension d = Toolkit.getDefaultToolkit().getScreenSize();

  // Set before pack(), so it ignores the real size and only centres a dialog of about 400 by 450
  // pixels.
  setLocation(d.width/2 - 200, d.height/2 - 225);

  setResizable(false);

  // Pack the dialog window:
  pack();
  }


}
