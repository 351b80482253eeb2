/*
 * Stand-in for jEdit's org.gjt.sp.jedit.textarea.Gutter (jEdit 3 text area, not served): the
 * line-number column to the left of a text area of the served jedit-syntax 2.2.2.
 */
package org.gjt.sp.jedit.textarea;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;

public class Gutter extends JComponent {

	private final org.syntax.jedit.JEditTextArea textArea;
	private boolean collapsed;
	private boolean lineNumberingEnabled;
	private int gutterWidth = 40;
	private Color highlightedForeground = Color.black;
	private int borderWidth;
	private Color borderColor = Color.white;
	private int highlightInterval;
	// 0 left, 1 centre, 2 right
	private int lineNumberAlignment;

	Gutter(org.syntax.jedit.JEditTextArea textArea) {
		this.textArea = textArea;
		setForeground(Color.black);
		setFont(textArea.getPainter().getFont());
	}

	public void toggleCollapsed() {
		setCollapsed(!collapsed);
	}

	public void setCollapsed(boolean collapsed) {
		this.collapsed = collapsed;
		revalidate();
		repaint();
	}

	public boolean isLineNumberingEnabled() {
		return lineNumberingEnabled;
	}

	public void setLineNumberingEnabled(boolean enabled) {
		lineNumberingEnabled = enabled;
		repaint();
	}

	public void setGutterWidth(int width) {
		gutterWidth = width;
		revalidate();
	}

	public void setHighlightedForeground(Color color) {
		highlightedForeground = color;
	}

	public void setBorder(int width, Color color) {
		borderWidth = width;
		borderColor = color;
	}

	/** Every interval-th line number is painted in the highlighted colour; 0 highlights none. */
	public void setHighlightInterval(int interval) {
		highlightInterval = interval;
	}

	public void setLineNumberAlignment(int alignment) {
		lineNumberAlignment = alignment;
	}

	/** Wide enough for the last line's number, never narrower than the gutter width. */
	public Dimension getPreferredSize() {
		if (collapsed)
			return new Dimension(0, 0);
		FontMetrics fm = getFontMetrics(getFont());
		int digits = String.valueOf(textArea.getLineCount()).length();
		return new Dimension(Math.max(gutterWidth, digits * fm.charWidth('0') + borderWidth + 6), 0);
	}

	public void paintComponent(Graphics g) {
		if (collapsed)
			return;
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(borderColor);
		g.fillRect(getWidth() - borderWidth, 0, borderWidth, getHeight());
		if (!lineNumberingEnabled)
			return;
		g.setFont(getFont());
		FontMetrics fm = g.getFontMetrics();
		int textWidth = getWidth() - borderWidth - 4;
		int last = Math.min(textArea.getLineCount(), textArea.getFirstLine() + textArea.getVisibleLines() + 1);
		for (int line = textArea.getFirstLine(); line < last; line++) {
			String number = String.valueOf(line + 1);
			int x = 2;
			if (lineNumberAlignment == 1)
				x += (textWidth - fm.stringWidth(number)) / 2;
			else if (lineNumberAlignment == 2)
				x += textWidth - fm.stringWidth(number);
			boolean highlighted = highlightInterval > 0 && (line + 1) % highlightInterval == 0;
			g.setColor(highlighted ? highlightedForeground : getForeground());
			g.drawString(number, x, textArea.lineToY(line) + fm.getHeight());
		}
	}
}
