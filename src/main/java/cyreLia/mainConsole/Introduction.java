package cyreLia.mainConsole;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.Timer;
import javax.swing.border.LineBorder;

/**
 * The intro screen shown while a tool loads: the image named by the icon path, found on the
 * class path, in a window without decorations that closes itself after a few seconds.
 */
public class Introduction
{
	/** How long the intro screen stays up, in milliseconds. */
	private static final int SHOW_TIME = 3000;

	private String iconPath;
	private JWindow introWindow;

	public Introduction(String iconPath)
	{
		this.iconPath = iconPath;
	}

	/** Builds the window, centred on the screen; it is not shown yet. */
	public void createIntroScreen()
	{
		introWindow = new JWindow();
		JLabel label = new JLabel(new ImageIcon(ClassLoader.getSystemResource(iconPath)));
		label.setBorder(new LineBorder(Color.black));
		introWindow.getContentPane().add(label);
		introWindow.pack();

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension size = introWindow.getSize();
		introWindow.setLocation((screenSize.width - size.width) / 2,
				(screenSize.height - size.height) / 2);
	}

	/** Shows the window and closes it after SHOW_TIME. */
	public void showIntroScreen()
	{
		introWindow.setVisible(true);
		Timer timer = new Timer(SHOW_TIME, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				introWindow.dispose();
			}
		});
		timer.setRepeats(false);
		timer.start();
	}
}
