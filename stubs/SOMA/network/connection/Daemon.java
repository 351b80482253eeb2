/*
 * Stand-in for SOMA.network.connection.Daemon of the mobile-agent platform's core (a host program
 * in no folder): something that runs and stops, with its two basic states.
 */
package SOMA.network.connection;

public interface Daemon {
  Object ON = new Status("ON");
  Object OFF = new Status("OFF");

  Object getStatus();
}
