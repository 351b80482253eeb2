package quaviLin.eventService.gui;

import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * Button whose icons are loaded from imageLabel + "0.gif", "1.gif" and "2.gif" under IMAGES_PATH
 * through the system class loader; its enabled state follows the action's "enabled" property.
 */
public class ToolButton extends JButton implements PropertyChangeListener
{
    final String IMAGES_PATH = "quaviLin/eventService/gui/images/";
	private int xSize = 26;	// Button width default
	private int ySize = 26;	// Button height default

	private Image normalImage;
	private Image rolloverImage;
	private Image pressedImage;

	private  ActionListener listener;

	public ToolButton(Toolkit toolkit, EventConsoleAction action, String imageLabel, String label, boolean enabled, boolean paintBorder)
	{
		// create and load images (0 = normal, 1 = rollover, and two = pressed)
		// image files are suffixed by a number to make the annotation above as
		// easy as possible.
		
		if (imageLabel == null) {
			// With no image label the button is disabled and left without icon, text or action
			// listener.
			this.setEnabled(false);
			return;
		}
		
		if (!enabled) {
			this.setEnabled(false);
		}

		// Waiting on the tracker ensures the widths and heights read below are real sizes; Image
		// returns -1 while they are still unknown.
		MediaTracker mediaTracker = new MediaTracker(this);
		URL resourceURL;
		
		
		
		// Now we know have the file name for the image specified, we now try
		// and get all the versions.
		resourceURL  = ClassLoader.getSystemResource(IMAGES_PATH + imageLabel + "0.gif");
		if (resourceURL != null) {
			normalImage = toolkit.getImage(resourceURL);
			mediaTracker.addImage(normalImage, 0);
		}
		
		resourceURL  = ClassLoader.getSystemResource(IMAGES_PATH + imageLabel + "1.gif");
		if (resourceURL != null) {
			rolloverImage = toolkit.getImage(resourceURL);
			mediaTracker.addImage(rolloverImage, 1);
		}
		
		resourceURL  = ClassLoader.getSystemResource(IMAGES_PATH + imageLabel + "2.gif");
		if (resourceURL != null) {
			pressedImage = toolkit.getImage(resourceURL);
			mediaTracker.addImage(pressedImage, 2);
		}

		try
		{
			// Blocks the constructing thread until every found image has loaded or failed.
			mediaTracker.waitForAll();
			if (mediaTracker.isErrorAny())
				System.out.println(">>>>> Error loading images");
		}
			catch (Exception e)
			{
				System.out.println(">>>>> Exception while loading images");
			}

		// If the normal image is missing, nothing below runs, so the button has no icon and never
		// fires the action.
		if (normalImage != null)
		{
			// image occurred so keep button this size
			xSize = normalImage.getWidth(this);
			ySize = normalImage.getHeight(this);

			// grow the size to fit the rollover image if it is bigger
			if (rolloverImage != null)
			{
				int gifWidth = rolloverImage.getWidth(this);
				if (gifWidth > xSize)
					xSize = gifWidth;

				int gifHeight = rolloverImage.getHeight(this);
				if (gifHeight > ySize)
					ySize = gifHeight;
			}
			
			// If no rollover image, use normal
			if (rolloverImage == null)
				rolloverImage = normalImage;
			if (pressedImage == null)
				pressedImage = normalImage;

			// Now set up the images with the button
			setIcon(new ImageIcon(normalImage));
			setRolloverIcon(new ImageIcon(rolloverImage));
			setPressedIcon(new ImageIcon(pressedImage));

			// Standard button settings
			setFocusPainted(false);
			setBorderPainted(paintBorder);
			setContentAreaFilled(true);
			setMargin(new Insets(0, 0, 0, 0));
			setText(label);
			setHorizontalTextPosition(AbstractButton.CENTER);		// Text should be ignored, if present
			setVerticalTextPosition(AbstractButton.BOTTOM);

			// The listener is added only when the normal image loaded.
			if (action != null) {
				addActionListener( action);
				action.addPropertyChangeListener(this);
			}
		}
	}
	
	
	//
	// PropertyChange - follow changes of the action's enabled status.
	public void propertyChange(PropertyChangeEvent evt) {
		// Only the enabled property is tracked
		if (evt.getPropertyName().equals("enabled")) {
			// Assumes the new value of "enabled" is a Boolean.
			boolean enable = ((Boolean) evt.getNewValue()).booleanValue();
		
			setEnabled(enable);
		}
	}
}
