/*
 * Stand-in for SOMA.gui.PanLocRem of the mobile-agent platform's graphical host (in no folder): the
 * domain a new place joins, with the address and port it is reached at.
 */
package SOMA.gui;

import SOMA.naming.PlaceID;

import javax.swing.JTextField;

public class PanLocRem extends Pannello {
  protected JTextField dominio, indirizzo, porta;

  public PanLocRem(int tipo, Anagrafe anagrafe, PlaceID dominioIniziale) {
    dominio = campo("Domain", dominioIniziale != null ? dominioIniziale.toString() : anagrafe.primoDominio(), 10);
    indirizzo = campo("IP", "localhost", 10);
    porta = campo("Port", "", 5);
  }

  public String cheNomeDom() {
    return dominio.getText().trim();
  }

  public String cheIndirIP() {
    return indirizzo.getText().trim();
  }

  public String chePorta() {
    return porta.getText().trim();
  }
}
