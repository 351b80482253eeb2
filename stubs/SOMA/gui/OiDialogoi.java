/*
 * Stand-in for SOMA.gui.OiDialogoi of the mobile-agent platform's graphical host (in no folder):
 * the error and message dialogs of the place windows.
 */
package SOMA.gui;

import java.awt.Component;

import javax.swing.JOptionPane;

public class OiDialogoi {
  public static void mostraErrore(Exception errore) {
    mostraErrore(errore, null);
  }

  public static void mostraErrore(Exception errore, Component genitore) {
    String testo = (errore.getMessage() != null) ? errore.getMessage() : errore.toString();
    JOptionPane.showMessageDialog(genitore, testo, "Error", JOptionPane.ERROR_MESSAGE);
  }

  public static void mostraMessaggio(String messaggio, Component genitore) {
    JOptionPane.showMessageDialog(genitore, messaggio, "SOMA", JOptionPane.INFORMATION_MESSAGE);
  }
}
