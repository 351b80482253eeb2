/*
 * Stand-in for SOMA.gui.Pannello of the mobile-agent platform's graphical host (in no folder): a
 * panel of a place window, with its text fields, that can be enabled, disabled and released.
 */
package SOMA.gui;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JTextField;

public class Pannello extends JPanel {
  public void abilitami() {
    imposta(true);
  }

  public void disabilitami() {
    imposta(false);
  }

  protected void imposta(boolean abilitato) {
    Component[] c = getComponents();
    for (int i = 0; i < c.length; i++) c[i].setEnabled(abilitato);
  }

  /** nothing is held outside the panel */
  public void distruggimi() {
  }

  /** Enter in a text field of the panel */
  public void addActionListener(ActionListener l) {
    Component[] c = getComponents();
    for (int i = 0; i < c.length; i++)
      if (c[i] instanceof JTextField) ((JTextField) c[i]).addActionListener(l);
  }

  protected JTextField campo(String etichetta, String testo, int colonne) {
    add(new javax.swing.JLabel(etichetta));
    JTextField campo = new JTextField(testo, colonne);
    add(campo);
    return campo;
  }
}
