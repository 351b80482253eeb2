/*
 * Stand-in for SOMA.naming.PlaceID of the mobile-agent platform's core (a host program in no
 * folder): a place is "/domain/place", a domain is the place "/domain".
 */
package SOMA.naming;

import java.io.Serializable;

public class PlaceID implements Serializable {
  /** the domain's name, without slashes */
  public final String domain;
  /** the place's name in its domain, "" for the domain itself */
  public final String place;

  public PlaceID(String domain, String place) {
    this.domain = domain;
    this.place = place;
  }

  /** reads "/domain" or "/domain/place" */
  public PlaceID(String path) throws NameException {
    String[] parts = path.trim().split("/", -1);
    if (parts.length < 2 || parts.length > 3 || !parts[0].equals("") || parts[1].equals("")
        || (parts.length == 3 && parts[2].equals("")))
      throw new NameException("Not a place: " + path);
    domain = parts[1];
    place = parts.length == 3 ? parts[2] : "";
  }

  public boolean isDomain() {
    return place.equals("");
  }

  public PlaceID getDomainID() {
    return new PlaceID(domain, "");
  }

  public boolean equals(Object o) {
    return o instanceof PlaceID && o.toString().equals(toString());
  }

  public int hashCode() {
    return toString().hashCode();
  }

  public String toString() {
    return isDomain() ? "/" + domain : "/" + domain + "/" + place;
  }
}
