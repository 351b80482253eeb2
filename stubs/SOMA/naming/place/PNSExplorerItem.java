/*
 * Stand-in for SOMA.naming.place.PNSExplorerItem of the mobile-agent platform's core (a host
 * program in no folder): the explorer command that lists the places of the domain with where they
 * run.
 */
package SOMA.naming.place;

import SOMA.explorer.ExplorerItem;
import SOMA.naming.PlaceID;

import java.io.PrintStream;
import java.util.Collection;

public class PNSExplorerItem extends ExplorerItem {
  final PlaceNameService pns;

  public PNSExplorerItem(PlaceNameService pns) {
    super("");
    this.pns = pns;
  }

  public Object Execute(Collection arguments, PrintStream out) {
    PlaceID[] places = pns.getPlacesArray();
    for (int i = 0; i < places.length; i++) out.println(pns.getPlace(places[i]));
    return places;
  }
}
