/*
 * Stand-in for jEdit's org.gjt.sp.jedit.textarea.TextAreaPainter (jEdit 3 text area, not served).
 * Hands on to the painter of the served jedit-syntax 2.2.2 text area (org.syntax.jedit).
 */
package org.gjt.sp.jedit.textarea;

import java.awt.Color;
import java.awt.Font;

public class TextAreaPainter {

	private final org.syntax.jedit.TextAreaPainter painter;
	private final Gutter gutter;

	TextAreaPainter(org.syntax.jedit.TextAreaPainter painter, Gutter gutter) {
		this.painter = painter;
		this.gutter = gutter;
	}

	public void setBracketHighlightColor(Color color) {
		painter.setBracketHighlightColor(color);
	}

	public void setEOLMarkersPainted(boolean painted) {
		painter.setEOLMarkersPainted(painted);
	}

	public void setInvalidLinesPainted(boolean painted) {
		painter.setInvalidLinesPainted(painted);
	}

	public void setLineHighlightColor(Color color) {
		painter.setLineHighlightColor(color);
	}

	/** The gutter numbers its lines in the text's font, so both keep the same line height. */
	public void setFont(Font font) {
		painter.setFont(font);
		gutter.setFont(font);
		gutter.revalidate();
	}

	public void repaint() {
		painter.repaint();
		gutter.repaint();
	}
}
