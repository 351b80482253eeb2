/*
 * Stand-in for SOMA.gui.PanPlace of the mobile-agent platform's graphical host (in no folder): a
 * choice among the places that run.
 */
package SOMA.gui;

import SOMA.naming.PlaceID;
import SOMA.network.NetworkManager;

import javax.swing.JComboBox;

public class PanPlace extends Pannello {
  protected JComboBox places = new JComboBox(NetworkManager.runningPlaces());

  public PanPlace(int tipo, ActionPlace actionPlace) {
    add(places);
  }

  public PlaceID chePlace() throws Exception {
    if (places.getSelectedItem() == null) throw new Exception("No place chosen");
    return (PlaceID) places.getSelectedItem();
  }
}
