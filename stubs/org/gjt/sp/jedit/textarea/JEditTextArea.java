/*
 * Stand-in for jEdit's org.gjt.sp.jedit.textarea.JEditTextArea (jEdit 3 text area, not served).
 * Hands on to the served jedit-syntax 2.2.2 text area (org.syntax.jedit.JEditTextArea) and puts
 * a line-number gutter on its left.
 */
package org.gjt.sp.jedit.textarea;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import org.gjt.sp.jedit.syntax.SyntaxDocument;

public class JEditTextArea extends JComponent {

	private final org.syntax.jedit.JEditTextArea textArea;
	private final Gutter gutter;
	private final TextAreaPainter painter;

	public JEditTextArea() {
		textArea = new org.syntax.jedit.JEditTextArea() {
			// the gutter follows the text when it scrolls
			public void setFirstLine(int firstLine) {
				super.setFirstLine(firstLine);
				if (gutter != null)
					gutter.repaint();
			}
			// keys the text area does not take go to the window's shortcuts, as in a Swing text area
			public void processKeyEvent(KeyEvent evt) {
				super.processKeyEvent(evt);
				SwingUtilities.processKeyBindings(evt);
			}
		};
		gutter = new Gutter(textArea);
		painter = new TextAreaPainter(textArea.getPainter(), gutter);
		textArea.setDocument(new SyntaxDocument());
		textArea.addCaretListener(new CaretListener() {
			public void caretUpdate(CaretEvent e) {
				gutter.revalidate();
				gutter.repaint();
			}
		});
		setLayout(new BorderLayout());
		add(gutter, BorderLayout.WEST);
		add(textArea, BorderLayout.CENTER);
	}

	public TextAreaPainter getPainter() {
		return painter;
	}

	public Gutter getGutter() {
		return gutter;
	}

	public SyntaxDocument getDocument() {
		return (SyntaxDocument) textArea.getDocument();
	}

	public void setDocument(SyntaxDocument document) {
		textArea.setDocument(document);
		gutter.repaint();
	}

	public boolean isEditable() {
		return textArea.isEditable();
	}

	public void setEditable(boolean editable) {
		textArea.setEditable(editable);
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		textArea.setEnabled(enabled);
	}

	public void setRightClickPopup(JPopupMenu popup) {
		textArea.setRightClickPopup(popup);
	}

	public void setCaretVisible(boolean visible) {
		textArea.setCaretVisible(visible);
	}

	public int getLineCount() {
		return textArea.getLineCount();
	}

	public String getText() {
		return textArea.getText();
	}

	public void setText(String text) {
		textArea.setText(text);
	}

	public void setCaretPosition(int position) {
		textArea.setCaretPosition(position);
	}

	public int getSelectionStart() {
		return textArea.getSelectionStart();
	}

	public void setSelectionStart(int start) {
		textArea.setSelectionStart(start);
	}

	public int getSelectionEnd() {
		return textArea.getSelectionEnd();
	}

	public int getSelectionStartLine() {
		return textArea.getSelectionStartLine();
	}

	public int getSelectionEndLine() {
		return textArea.getSelectionEndLine();
	}

	public void select(int start, int end) {
		textArea.select(start, end);
	}

	public void selectAll() {
		textArea.selectAll();
	}

	public String getSelectedText() {
		return textArea.getSelectedText();
	}

	public void setSelectedText(String text) {
		textArea.setSelectedText(text);
	}

	public boolean isSelectionRectangular() {
		return textArea.isSelectionRectangular();
	}

	public void setSelectionRectangular(boolean rectangular) {
		textArea.setSelectionRectangular(rectangular);
	}

	public void copy() {
		textArea.copy();
	}

	public void cut() {
		textArea.cut();
	}

	public void paste() {
		textArea.paste();
	}

	public void grabFocus() {
		textArea.grabFocus();
	}

	public void requestFocus() {
		textArea.requestFocus();
	}

	public boolean hasFocus() {
		return textArea.hasFocus();
	}
}
