/*
 * Stand-in for SOMA.network.connection.Status of the mobile-agent platform's core (a host program
 * in no folder): a named state of a daemon, compared by identity.
 */
package SOMA.network.connection;

import java.io.Serializable;

public class Status implements Serializable {
  final String name;

  public Status(String name) {
    this.name = name;
  }

  public String toString() {
    return name;
  }
}
