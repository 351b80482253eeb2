/*
 * Stand-in for SOMA.agent.mobility.PlaceAccessPermission of the mobile-agent platform's core (a
 * host program in no folder): the permission to enter a place, named by the place.
 */
package SOMA.agent.mobility;

import SOMA.naming.PlaceID;

import java.security.BasicPermission;

public class PlaceAccessPermission extends BasicPermission {
  public PlaceAccessPermission(PlaceID place) {
    super(place.toString());
  }
}
