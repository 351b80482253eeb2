/*
 * Stand-in for SOMA.gui.PanFontDim of the mobile-agent platform's graphical host (in no folder):
 * the slider of the text size.
 */
package SOMA.gui;

import javax.swing.JSlider;

public class PanFontDim extends JSlider {
  public PanFontDim(int dimensione) {
    super(JSlider.VERTICAL, 8, 20, Math.max(8, Math.min(20, dimensione)));
  }
}
