/*
 * Stand-in for SOMA.gui.AdvConfig of the mobile-agent platform's graphical host (in no folder): the
 * registry of domains that the next new place windows offer.
 */
package SOMA.gui;

public class AdvConfig {
  protected static Anagrafe anagrafeFutura = new Anagrafe();

  public static void defAnagrafeFutura(Anagrafe anagrafe) {
    anagrafeFutura = anagrafe;
  }
}
