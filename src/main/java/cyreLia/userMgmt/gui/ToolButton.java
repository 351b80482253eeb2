/*
 * Makes a toolbar button from up to three GIF images loaded from the system classpath, named by
 * appending 0, 1 and 2 to a base name, for the normal, rollover and pressed icons. A MediaTracker
 * blocks until the images load. The button then forwards clicks to its action and mirrors the
 * action's "enabled" property through propertyChange.
 */
package cyreLia.userMgmt.gui;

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

public class ToolButton extends JButton implements PropertyChangeListener {
  // Path to icons here is relative to the classpath root
  final String IMAGES_PATH = "resources/cyreLia/userMgmt/images/";
  private int x_size = 26;
  private int y_size = 26;
  private Image img0, img1, img2;
  private ActionListener listener;
  
  public ToolButton(Toolkit toolkit, UserMgmtToolAction action, String img, String altText, boolean enabled, boolean onlyImage) {
    MediaTracker mt;
    boolean ok = true;
    
    // A null image name leaves the button disabled, with no icons and no action listener.
    if (img == null) {
      this.setEnabled(false);
      return;
    }
     
   this.setEnabled(enabled);

   // Tracking the images lets waitForAll block until they are loaded, so getWidth and getHeight
   // below return real sizes instead of -1.
   mt = new MediaTracker(this);

   /* ---------------- Create Non rollover image  ----------------- */  
   URL imgURL = ClassLoader.getSystemResource(IMAGES_PATH+img+"0.gif");
   if ( imgURL != null ) {
    img0 = toolkit.getImage(imgURL);
	  mt.addImage(img0, 0); 
   }
   else 
     ok = false;

    /* ----------------- Create rollover image ---------------- */
    imgURL = ClassLoader.getSystemResource(IMAGES_PATH+img+"1.gif");
    // Only the normal image is required; a missing rollover or pressed image is tolerated and
    // later replaced by the normal one.
    if ( imgURL != null ) { 
      img1 = toolkit.getImage(imgURL);
      mt.addImage(img1, 1 );
    }

    /* ----------------------- Create pressed image ------------- */
    imgURL = ClassLoader.getSystemResource(IMAGES_PATH+img+"2.gif");
    if ( imgURL != null ) { 
      img2 = toolkit.getImage(imgURL);
      mt.addImage(img2, 2 );
    }
     
    /* ------------------------ Now we have all images of the button - create the button ------------*/
    // First get sizes
    try {
      mt.waitForAll();
      if ( mt.isErrorAny() ) {
        System.out.println(">>>>> Error loading images");
      }
    }
    catch (Exception e) {
      System.out.println(">>>>> Exception while loading images");
    } 
    
    if (this.img0 == null) {
       ok = false;
    }
  
    // Without the normal image the constructor stops here, so the button keeps its enabled flag
    // but has no icon and never triggers the action.
    if (!ok) return;
    
    // The recorded size is the larger of the normal and rollover dimensions; for example, 24x20
    // and 26x18 give 26x20. The pressed image is not considered.
    x_size = img0.getWidth  ( this );
    y_size = img0.getHeight ( this );
    int x,y;
    if ( img1 != null ) {
      x = img1.getWidth  ( this);
      if ( x > x_size ) x_size = x;
      y = img1.getHeight ( this);
      if ( y > y_size ) y_size = y;
    }
 
    if ( img1 == null ) img1 = img0;
    if ( img2 == null ) img2 = img0;
    
    this.setIcon(new ImageIcon(img0));
    this.setRolloverIcon(new ImageIcon(img1));
    this.setPressedIcon(new ImageIcon(img2));
    this.setFocusPainted(false);
    this.setBorderPainted(onlyImage);
    this.setContentAreaFilled(true);
    this.setMargin(new Insets(0,0,0,0));
    this.setText(altText);
    this.setHorizontalTextPosition(CENTER);
    this.setVerticalTextPosition(BOTTOM);

    if ( action != null ) {
      this.addActionListener(action);
      action.addPropertyChangeListener(this);
    }
  }
  
  /* --
   * Actions property change events handling
   */
   public void propertyChange(PropertyChangeEvent e) {
    if (e.getPropertyName().equals("enabled")) {
      // The cast relies on AbstractAction sending Boolean values for its enabled property.
      setEnabled((Boolean)e.getNewValue());
    }
  }
};
