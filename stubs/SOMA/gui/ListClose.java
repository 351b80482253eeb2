/*
 * Stand-in for SOMA.gui.ListClose of the mobile-agent platform's graphical host (in no folder): a
 * button or the frame's closing closes the window.
 */
package SOMA.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class ListClose extends WindowAdapter implements ActionListener {
  protected Finestra finestra;

  public ListClose(Finestra finestra) {
    this.finestra = finestra;
  }

  public void actionPerformed(ActionEvent e) {
    finestra.distruggiFinestra();
  }

  public void windowClosing(WindowEvent e) {
    finestra.distruggiFinestra();
  }
}
