/*
 * Stand-in for SOMA.gui.Anagrafe of the mobile-agent platform's graphical host (in no folder): the
 * registry of the domains a new place may join.
 */
package SOMA.gui;

import SOMA.naming.PlaceID;
import SOMA.network.NetworkManager;

public class Anagrafe {
  /** the first domain that runs, or "" */
  public String primoDominio() {
    PlaceID[] places = NetworkManager.runningPlaces();
    for (int i = 0; i < places.length; i++)
      if (places[i].isDomain()) return places[i].toString();
    return "";
  }
}
