/*
 * Stand-in for SOMA.naming.domain.DomainNameService of the mobile-agent platform's core (a host
 * program in no folder): the domains, read from the places that run in this JVM
 * (SOMA.network.NetworkManager).
 */
package SOMA.naming.domain;

import SOMA.Environment;
import SOMA.naming.PlaceID;
import SOMA.network.NetworkManager;

import java.util.Vector;

public class DomainNameService {
  Environment env;

  public DomainNameService(Environment env) {
    this.env = env;
  }

  public PlaceID[] getDomainsArray() {
    Vector v = new Vector();
    PlaceID[] all = NetworkManager.runningPlaces();
    for (int i = 0; i < all.length; i++)
      if (all[i].isDomain()) v.add(all[i]);
    return (PlaceID[]) v.toArray(new PlaceID[v.size()]);
  }

  public String toString() {
    return "[DNS " + env.placeID + "]";
  }
}
