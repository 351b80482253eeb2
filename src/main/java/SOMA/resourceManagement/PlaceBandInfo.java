/*
 * Serializable record of one place's bandwidth usage and agent count, both starting at zero.
 */
package SOMA.resourceManagement;

import SOMA.naming.PlaceID;

import java.io.Serializable;

public class PlaceBandInfo implements Serializable
{
  public PlaceID placeID = null;
  public float bandUsage = 0;
  public int agentsNum = 0;

  public PlaceBandInfo(PlaceID placeID)
  { this.placeID = placeID; }
}
