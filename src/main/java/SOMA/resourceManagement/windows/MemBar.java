package SOMA.resourceManagement.windows;

import java.awt.Color;
import java.awt.Graphics;

/** Barra della memoria usata rispetto a un massimo */
class MemBar extends CpuBar {
	public MemBar(int mem, int max) {
		super(max > 0 ? (int) (100L * mem / max) : 0);
		colore = Color.blue;
	}
}
