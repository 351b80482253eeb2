/*
 * Stand-in for SOMA.naming.place.PlaceNameService of the mobile-agent platform's core (a host
 * program in no folder): the places of a place's domain, read from the places that run in this
 * JVM (SOMA.network.NetworkManager); every place runs on this machine.
 */
package SOMA.naming.place;

import SOMA.Environment;
import SOMA.naming.PlaceID;
import SOMA.network.NetworkManager;

import java.net.InetAddress;
import java.util.Vector;

public class PlaceNameService {
  Environment env;

  public PlaceNameService(Environment env) {
    this.env = env;
  }

  /** where a place runs */
  public static class PlaceInfo {
    public final PlaceID placeID;
    public final InetAddress host;

    PlaceInfo(PlaceID placeID, InetAddress host) {
      this.placeID = placeID;
      this.host = host;
    }

    public String toString() {
      return placeID + "@" + host.getHostAddress();
    }
  }

  /** the place, or null when it does not run */
  public PlaceInfo getPlace(PlaceID id) {
    return NetworkManager.isRunning(id) ? new PlaceInfo(id, InetAddress.getLoopbackAddress()) : null;
  }

  /** the places of this domain */
  public PlaceID[] getPlacesArray() {
    Vector v = new Vector();
    PlaceID[] all = NetworkManager.runningPlaces();
    for (int i = 0; i < all.length; i++)
      if (all[i].domain.equals(env.placeID.domain) && !all[i].isDomain()) v.add(all[i]);
    return (PlaceID[]) v.toArray(new PlaceID[v.size()]);
  }

  public String toString() {
    return "[PNS " + env.placeID + "]";
  }
}
