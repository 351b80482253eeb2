/*
 * Hands out two shared icons, one for radio buttons and one for check boxes, each created on the
 * first request and reused after that. Each icon draws one of three images loaded from the picture
 * folder, chosen from the ButtonModel of the button it is painted on: the pressed image first,
 * then the selected image, otherwise the off image. Both report their size from their "on" image.
 */
package SOMA.gui.gigi;

import java.awt.Component;
import java.awt.Graphics;
import java.io.File;
import java.io.Serializable;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.plaf.UIResource;

/**
 * Piccola Factory che produce due differenti icone.
 * Serve evitare che si crei piu' di una singola istanza di ciascuna delle 2 icone
 * da usarsi nelle varie parti dell'applicazione.
 */
public class GigiIconFactory implements Serializable
{ 
	/**
	 * The path is relative and built with the platform separator, so on a system using "/" it
	 * reads SOMA/gui/gigi/picture/; ImageIcon(String) resolves it as a file name against the
	 * working directory.
	 */
	public static final String GIGI_PIC_PATH = "SOMA" + File.separator + "gui" + File.separator
																						+"gigi" + File.separator + "picture" + File.separator;

  /**
   * Both stay null until the matching getter is first called.
   */
  private static Icon radioButtonIcon=null;
  private static Icon checkBoxIcon=null;

	
 
 	
 	/**
 	 * Lazy creation: the first call builds the icon and every later call returns that same
 	 * instance.
 	 */
 	public static Icon getRadioButtonIcon() {
 		if (radioButtonIcon==null) radioButtonIcon=new RadioButtonIcon();
 		return radioButtonIcon;
 	}

 	public static Icon getCheckBoxIcon() {
 		if (checkBoxIcon==null)  checkBoxIcon=new CheckBoxIcon();
 		return checkBoxIcon;
 	}

	
	
	
	

  /**
   * The three images are static, so they are loaded once when the class is initialised and shared
   * by every instance.
   */
  private static class RadioButtonIcon implements Icon, UIResource, Serializable  {
    private static ImageIcon iconaOn = new ImageIcon(GIGI_PIC_PATH+"RadioOn.gif");
    private static ImageIcon iconaOff = new ImageIcon(GIGI_PIC_PATH+"RadioOff.gif");
    private static ImageIcon iconaPre = new ImageIcon(GIGI_PIC_PATH+"RadioPre.gif");

    /**
     * Width and height come from the "on" image only, whichever image is later painted.
     */
    public int getIconHeight() { return iconaOn.getIconHeight();  }
    public int getIconWidth() {  return iconaOn.getIconWidth();  }
    public void paintIcon(Component c, Graphics g, int x, int y)  {
      // The cast means the component must be an AbstractButton; any other component throws
      // ClassCastException here.
      ButtonModel model = ((AbstractButton) c).getModel();
      // Pressed is tested before selected, so a selected button that is being held down shows the
      // pressed image.
      if (model.isPressed())
        iconaPre.paintIcon(c, g, x, y);
      else if(model.isSelected())
        iconaOn.paintIcon(c, g, x, y);
      else
        iconaOff.paintIcon(c, g, x, y);
    }
  }

  private static class CheckBoxIcon implements Icon, UIResource, Serializable    {
    private static ImageIcon iconaOn = new ImageIcon(GIGI_PIC_PATH+"CheckOn.gif");
    private static ImageIcon iconaOff = new ImageIcon(GIGI_PIC_PATH+"CheckOff.gif");
    private static ImageIcon iconaPre = new ImageIcon(GIGI_PIC_PATH+"CheckPre.gif");

    public int getIconHeight()  {  return iconaOn.getIconHeight();   }
    public int getIconWidth()   {  return iconaOn.getIconWidth();    }
    public void paintIcon(Component c, Graphics g, int x, int y)    {
      ButtonModel model = ((AbstractButton) c).getModel();
      if (model.isPressed())
        iconaPre.paintIcon(c, g, x, y);
      else if(model.isSelected())
        iconaOn.paintIcon(c, g, x, y);
      else
        iconaOff.paintIcon(c, g, x, y);
    }
  }




}
