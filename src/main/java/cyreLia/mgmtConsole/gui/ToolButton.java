package cyreLia.mgmtConsole.gui;

import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * Toolbar button implemented as a JButton with an extra image swap state.
 */
public class ToolButton extends JButton implements PropertyChangeListener {

    /**
     * Images come from the class path as the icon name plus 0, 1 or 2 and ".gif". For example,
     * "open" gives open0.gif (normal), open1.gif (rollover) and open2.gif (pressed).
     */
    final String IMAGES_PATH = "resources/cyreLia/mgmtConsole/images/";

    private int xSize = 26;
    private int ySize = 26;

    /** Normal image. */
    private Image img0;

    /** Mouse over (rollover) image. */
    private Image img1;

    /** Image when button is pressed. */
    private Image img2;

    private ActionListener listener;

    /**
     * Construct a toolbar button associated with the action.
     */
    public ToolButton(Toolkit toolkit,
		      MgmtConsoleAction action,
		      String iconName,
		      String toolText,
		      boolean enabled,
		      boolean borderIsPainted) {

	// If no icon for the toolbar then do nothing
	if (iconName == null) {
	    // With no icon, the button stays disabled and no listener is attached, so it never fires
	    // the action.
	    setEnabled(false);
	    return;
	}

	// Disable if the action exists but is not enabled
	if (!enabled) {
	    // The button starts disabled, but a later "enabled" change on the action can enable it.
	    setEnabled(false);
	}

	MediaTracker tracker = new MediaTracker(this);

	URL url;

	// Try and load the normal image from the resource (.jar) file
	url = ClassLoader.getSystemResource(IMAGES_PATH+iconName+"0.gif");
	if (url != null) {
	    // Load the images for the toolbar button
	    img0 = toolkit.getImage(url);
	    tracker.addImage(img0, 0);
	}

	// Rollover image
	url = ClassLoader.getSystemResource(IMAGES_PATH+iconName+"1.gif");
	if (url != null) {
	    img1 = toolkit.getImage(url);
	    tracker.addImage(img1, 1);
	}

	// Pressed image
	url = ClassLoader.getSystemResource(IMAGES_PATH+iconName+"2.gif");
	if (url!= null) {
	    img2 = toolkit.getImage(url);
	    tracker.addImage(img2, 2);
	}

	// wait for all the icons to arrive and be decoded
	try {
	    // Blocks the constructor until every tracked image has loaded or failed. Errors are only
	    // printed.
	    tracker.waitForAll();
	    if (tracker.isErrorAny()) System.out.println(">>>>> Error loading images");
	} catch (Exception e) {
	    System.out.println(">>>>> Exception while loading images");
	}

	if (img0 != null) {
	    xSize = img0.getWidth(this);
	    ySize = img0.getHeight(this);
	} else {
	    // Without a normal image, the button has no icon and no listener, and the sizes keep their
	    // 26x26 defaults.
	    return;
	}

	if (img1 != null) {
	    // The size becomes the larger of the normal and rollover dimensions. For example, 24x24
	    // and 26x22 give 26x24. The pressed image is not counted.
	    int ti = img1.getWidth(this);
	    if (ti > xSize) xSize = ti;
	    ti = img1.getHeight(this);
	    if (ti > ySize) ySize = ti;
	}

	// Missing rollover or pressed images fall back to the normal image, so every state has an
	// icon.
	if (img1 == null) img1 = img0;
	if (img2 == null) img2 = img0;

	setIcon(new ImageIcon(img0));
	setRolloverIcon(new ImageIcon(img1));
	setPressedIcon(new ImageIcon(img2));

	setFocusPainted(false);
        setBorderPainted(borderIsPainted);
	setContentAreaFilled(true);
	setMargin(new Insets(0,0,0,0));

	setText(toolText);

	// Allow for text below the toolbutton
        setHorizontalTextPosition(SwingConstants.CENTER);
        setVerticalTextPosition(SwingConstants.BOTTOM);

	if (action != null) {
	    addActionListener(action);
	    // The action's "enabled" property then turns this button on or off.
	    action.addPropertyChangeListener(this); // to set enable/disable of this button directly
	}
    }

    // Responds to any changes in the action which change the state of this button in the toolbar
    public void propertyChange(PropertyChangeEvent e) {
	// Enable/disable for the toolbar buttons
	if (e.getPropertyName().equals("enabled"))
	    setEnabled(((Boolean) e.getNewValue()).booleanValue());
    }
}
