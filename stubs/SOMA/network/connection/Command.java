/*
 * Stand-in for SOMA.network.connection.Command of the mobile-agent platform's core (a host program
 * in no folder): a task sent to a place; the network manager delivers a copy and runs it there,
 * with env set to that place.
 */
package SOMA.network.connection;

import SOMA.Environment;

import java.io.Serializable;

public abstract class Command implements Runnable, Serializable {
  /** the place where the command runs */
  public transient Environment env;
}
