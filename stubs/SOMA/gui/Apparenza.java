/*
 * Stand-in for SOMA.gui.Apparenza of the mobile-agent platform's graphical host (in no folder): the
 * look and feel of the windows, "Metal" or "Gigi".
 */
package SOMA.gui;

import SOMA.gui.gigi.GigiLookAndFeel;

import java.awt.Frame;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.OceanTheme;

public class Apparenza {
  public static void defApparenza(String nome) {
    try {
      // Gigi's colours are set over Metal's first theme: Ocean's gradients would paint over its menu bars
      MetalLookAndFeel.setCurrentTheme("Gigi".equals(nome) ? new DefaultMetalTheme() : new OceanTheme());
      UIManager.setLookAndFeel("Gigi".equals(nome) ? new GigiLookAndFeel() : new MetalLookAndFeel());
    } catch (Exception e) {
      Debug.outln("Apparenza: " + e);
      return;
    }
    Frame[] frames = Frame.getFrames();
    for (int i = 0; i < frames.length; i++) SwingUtilities.updateComponentTreeUI(frames[i]);
  }
}
