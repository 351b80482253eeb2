/*
 * Stand-in for SOMA.naming.AgentID of the mobile-agent platform's core (a host program in no
 * folder): an agent is named by its home place and a name there, "/domain/place/aN", the path a
 * policy names as its subject.
 */
package SOMA.naming;

import java.io.Serializable;

public class AgentID implements Serializable {
  /** the place where the agent was created, its home */
  public final PlaceID place;
  /** the agent's name in its home place */
  public final String ID;

  /** the N-th agent of a place, named "aN" */
  public AgentID(PlaceID place, int number) {
    this.place = place;
    this.ID = "a" + number;
  }

  /** reads "/domain/place/name" or "/domain/name" */
  public AgentID(String path) throws NameException {
    int last = path.lastIndexOf('/');
    if (last <= 0 || last == path.length() - 1)
      throw new NameException("Not an agent: " + path);
    place = new PlaceID(path.substring(0, last));
    ID = path.substring(last + 1);
  }

  public PlaceID getHome() {
    return place;
  }

  public boolean equals(Object o) {
    return o instanceof AgentID && o.toString().equals(toString());
  }

  public int hashCode() {
    return toString().hashCode();
  }

  public String toString() {
    return place + "/" + ID;
  }
}
