package cyreLia.editor;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import cyreLia.editor.utils.Utils;

/**
 * One policy document: its file, whether it has unsaved changes, and the text windows
 * (TextFrames) that show it. Opens, saves, prints and closes the document.
 */
public class DocumentManager implements DocInterface {

	private PonderEditor pEditor;
	private ResourceStringMan resourceStrMan;
	private EditorOwnerInterface owner;
	private boolean useDB;
	private boolean useHDB;

	private File file;
	private boolean dirty;
	private String savedText = ""; // the text as last loaded or saved
	private Vector frames; // the TextFrames on this document

	public DocumentManager(PonderEditor pEditor, ResourceStringMan resourceStrMan,
			EditorOwnerInterface owner, boolean useDB, boolean useHDB) {
		this.pEditor = pEditor;
		this.resourceStrMan = resourceStrMan;
		this.owner = owner;
		this.useDB = useDB;
		this.useHDB = useHDB;
		frames = new Vector();
	}

	/**
	 * Builds a text window on this document, showing the same text as its other windows.
	 */
	public JFrame newFrame(Point place, Dimension size) {
		TextFrame frame = new TextFrame(pEditor, resourceStrMan, pEditor.getProperties(), this,
			useDB, useHDB, null, null);
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		if (!frames.isEmpty())
			frame.shareText(getFrame());
		frames.addElement(frame);
		frame.setFrameSize(size);
		frame.setLocation(place);
		return frame;
	}

	/**
	 * The active window on this document, else its first one.
	 */
	TextFrame getFrame() {
		for (int i = 0; i < frames.size(); i++) {
			if (((TextFrame) frames.elementAt(i)).isActive())
				return (TextFrame) frames.elementAt(i);
		}
		return (TextFrame) frames.firstElement();
	}

	/**
	 * Titles the windows with the file name and a star for unsaved changes; clones are numbered.
	 */
	public void setTitles() {
		String title = getFilename() + (dirty ? " *" : "");
		for (int i = 0; i < frames.size(); i++)
			((TextFrame) frames.elementAt(i)).setTitle(i == 0 ? title : title + " :" + (i + 1));
	}

	public void setDirtyFlag(boolean dirty) {
		boolean changed = this.dirty != dirty;
		this.dirty = dirty;
		if (changed)
			setTitles();
	}

	public boolean docChanged() {
		return dirty;
	}

	public String getPathname() {
		return file == null ? getFilename() : file.getPath();
	}

	public String getFilename() {
		return file == null ? "Untitled" : file.getName();
	}

	/**
	 * Loads the file into the document; the load itself can't be undone.
	 */
	public void reloadDoc(String path) {
		File newFile = new File(path);
		TextFrame frame = getFrame();
		frame.openFile(newFile);
		// openFile keeps the earlier file when it can't read this one; so does the document, so a
		// save can't write the text shown over the unread file.
		if (frame.getFile() == newFile)
			file = newFile;
		frame.getUndoManager().discardAllEdits();
		savedText = frame.getText();
		setDirtyFlag(false);
		setTitles();
	}

	/**
	 * Opens the file in this document's window when it holds an untouched new document, else in a
	 * new window.
	 */
	void openDoc(String path) {
		if (file == null && !dirty && getFrame().getText().length() == 0) {
			reloadDoc(path);
			// the owner lists the document under its new name
			if (owner instanceof DocOwnerInterface)
				((DocOwnerInterface) owner).savedAsDoc(this, path);
		} else
			pEditor.openDoc(owner, path);
	}

	public void newDocument() {
		pEditor.newDoc(owner);
	}

	public void docToTop() {
		TextFrame frame = getFrame();
		frame.setVisible(true);
		frame.setState(JFrame.NORMAL);
		frame.toFront();
	}

	public void save() {
		saveDoc();
	}

	/**
	 * Saves under the document's file, asking for one when it has none.
	 */
	public void saveDoc() {
		if (file == null) {
			saveAsDoc(resourceStrMan.getString("DialogSaveAs"));
			return;
		}
		if (writeFile(file) && owner instanceof DocOwnerInterface)
			((DocOwnerInterface) owner).savedDoc(this);
	}

	/**
	 * Asks for a file and saves the document under it.
	 */
	public void saveAsDoc(String title) {
		JFileChooser chooser = new JFileChooser(file == null ? new File(".") : file.getParentFile());
		chooser.setDialogTitle(title);
		if (chooser.showSaveDialog(getFrame()) == JFileChooser.APPROVE_OPTION)
			saveAs(chooser.getSelectedFile());
	}

	/**
	 * Saves the document under the given file, which becomes its file.
	 */
	public void saveAs(File newFile) {
		if (writeFile(newFile)) {
			file = newFile;
			setTitles();
			if (owner instanceof DocOwnerInterface)
				((DocOwnerInterface) owner).savedAsDoc(this, newFile.getPath());
		}
	}

	private boolean writeFile(File target) {
		try {
			FileWriter writer = new FileWriter(target);
			String text = getFrame().getText();
			writer.write(text);
			writer.close();
			savedText = text;
			setDirtyFlag(false);
			getFrame().setMessage("Saved " + target.getPath());
			return true;
		} catch (IOException e) {
			getFrame().setMessage("Could not save " + target.getPath() + ": " + e.getMessage());
			return false;
		}
	}

	/**
	 * Undoes the last edit in the active window; once its text is back to the one last loaded or
	 * saved, the document counts as unchanged.
	 */
	public void undo() {
		TextFrame frame = getFrame();
		frame.undo();
		setDirtyFlag(!frame.getText().equals(savedText));
		updateUndoActions();
	}

	public void redo() {
		TextFrame frame = getFrame();
		frame.redo();
		setDirtyFlag(true);
		updateUndoActions();
	}

	/**
	 * The windows share one undo history, so each window's undo and redo actions follow it.
	 */
	private void updateUndoActions() {
		for (int i = 0; i < frames.size(); i++) {
			TextFrame frame = (TextFrame) frames.elementAt(i);
			frame.getActionDictionary().getAction("undo").setEnabled(frame.getUndoManager().canUndo());
			frame.getActionDictionary().getAction("redo").setEnabled(frame.getUndoManager().canRedo());
		}
	}

	/**
	 * Closes one window; closing the last one closes the document.
	 */
	public void closeFrame(TextFrame frame) {
		if (frames.size() > 1) {
			frames.removeElement(frame);
			frame.dispose();
			setTitles();
		} else
			closeDoc(true);
	}

	public void forceCloseFrame(TextFrame frame) {
		closeFrame(frame);
	}

	/**
	 * Closes the document and its windows; with askToSave, unsaved changes are offered for saving
	 * first, and Cancel keeps the document open.
	 */
	public void closeDoc(boolean askToSave) {
		if (askToSave && dirty) {
			int answer = JOptionPane.showConfirmDialog(getFrame(), "Save changes to " + getFilename() + "?",
				getFilename(), JOptionPane.YES_NO_CANCEL_OPTION);
			if (answer == JOptionPane.CANCEL_OPTION || answer == JOptionPane.CLOSED_OPTION)
				return;
			if (answer == JOptionPane.YES_OPTION) {
				saveDoc();
				if (dirty)
					return;
			}
		}
		if (owner != null)
			owner.closingDoc(this);
		for (int i = 0; i < frames.size(); i++)
			((TextFrame) frames.elementAt(i)).dispose();
		frames.removeAllElements();
		pEditor.closedDoc(this);
	}

	public Font getFont() {
		return new Font(getProperty("ponderConfig.font.name"),
			Integer.parseInt(getProperty("ponderConfig.font.style")),
			Integer.parseInt(getProperty("ponderConfig.font.size")));
	}

	public int getTabSize() {
		return Integer.parseInt(getProperty("ponderConfig.tab.size"));
	}

	public String getProperty(String key) {
		return pEditor.getProperties().getProperty(key);
	}

	public void setProperty(String key, String value) {
		pEditor.getProperties().setProperty(key, value);
	}

	/**
	 * Applies the settings to every editor window, and saves them if asked to.
	 */
	public void updateProperties(boolean save) {
		pEditor.updateProperties(save);
	}

	void applyProperties() {
		for (int i = 0; i < frames.size(); i++)
			((TextFrame) frames.elementAt(i)).applyProperties();
	}

	public void showPrintDialog() {
		filePrint(getFrame());
	}

	/**
	 * Prints the window's text in its font, within the margins of the settings (in inches).
	 */
	public void filePrint(TextFrame frame) {
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setPrintable(new TextPrintable(frame.getText(), getFont(), getTabSize()));
		job.setJobName(getFilename());
		if (job.printDialog()) {
			try {
				job.print();
			} catch (PrinterException e) {
				frame.setMessage("Could not print: " + e.getMessage());
			}
		}
	}

	/**
	 * The text laid out line by line on as many pages as it takes.
	 */
	private class TextPrintable implements Printable {
		private String[] lines;
		private Font font;

		TextPrintable(String text, Font font, int tabSize) {
			this.lines = text.replaceAll("\t", Utils.createWhiteSpace(tabSize, 0)).split("\n", -1);
			this.font = font;
		}

		public int print(Graphics g, PageFormat format, int page) {
			double top = format.getImageableY() + 72 * Double.parseDouble(getProperty("print.margin.top"));
			double bottom = format.getImageableY() + format.getImageableHeight()
				- 72 * Double.parseDouble(getProperty("print.margin.bottom"));
			double left = format.getImageableX() + 72 * Double.parseDouble(getProperty("print.margin.left"));
			g.setFont(font);
			int lineHeight = g.getFontMetrics().getHeight();
			int perPage = Math.max(1, (int) ((bottom - top) / lineHeight));
			if (page * perPage >= lines.length)
				return NO_SUCH_PAGE;
			for (int i = 0; i < perPage && page * perPage + i < lines.length; i++)
				g.drawString(lines[page * perPage + i], (int) left, (int) top + (i + 1) * lineHeight);
			return PAGE_EXISTS;
		}
	}
}
