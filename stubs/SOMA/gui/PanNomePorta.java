/*
 * Stand-in for SOMA.gui.PanNomePorta of the mobile-agent platform's graphical host (in no folder):
 * the name and port of a new place.
 */
package SOMA.gui;

import javax.swing.JTextField;

public class PanNomePorta extends Pannello {
  protected JTextField nome, porta;

  public PanNomePorta(int tipo) {
    nome = campo("Name", "", 10);
    porta = campo("Port", "0", 5);
  }

  public String cheNome() {
    return nome.getText().trim();
  }

  public String chePortaStr() {
    return porta.getText().trim();
  }
}
