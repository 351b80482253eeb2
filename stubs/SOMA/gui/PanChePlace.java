/*
 * Stand-in for SOMA.gui.PanChePlace of the mobile-agent platform's graphical host (in no folder):
 * the heading that names the place a window is about.
 */
package SOMA.gui;

import SOMA.naming.PlaceID;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class PanChePlace extends Pannello {
  public PanChePlace(PlaceID place) {
    add(new JLabel("Place " + place, new ImageIcon(Finestra.PICTURE_PATH + "Place.gif"), JLabel.LEFT));
  }
}
