/*
 * Stand-in for SOMA.gui.PanTestoSC of the mobile-agent platform's graphical host (in no folder): a
 * window's heading.
 */
package SOMA.gui;

import java.awt.Font;

import javax.swing.JLabel;

public class PanTestoSC extends JLabel {
  public PanTestoSC() {
    setFont(getFont().deriveFont(Font.BOLD, 16f));
  }
}
