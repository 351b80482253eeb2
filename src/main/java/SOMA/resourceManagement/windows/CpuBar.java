/*
 * Draws a bar whose filled length is a CPU percentage.
 */
package SOMA.resourceManagement.windows;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

/** Barra della percentuale di CPU usata */
class CpuBar extends JComponent {
	protected int cpu;
	protected Color colore = Color.green;

	public CpuBar(int cpu) {
		this.cpu = cpu;
	}

	public void paint(Graphics g) {
		int w = getWidth() - 1, h = getHeight() - 1;
		g.setColor(colore);
		// Values above 100 fill the whole bar; with width 201, w is 200 and cpu 50 fills 100
		// pixels.
		g.fillRect(0, 0, w * Math.min(cpu, 100) / 100, h);
		g.setColor(Color.black);
		g.drawRect(0, 0, w, h);
	}
}
