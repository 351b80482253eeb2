package cyreLia.editor;

import java.io.File;

import javax.swing.JFileChooser;

/**
 * The open dialog of a text window: the chosen file opens in that window when it holds an
 * untouched new document, else in a new one.
 */
public class OpenDocument {

	private static File openDir = new File(".");

	private TextFrame textFrame;
	private ResourceStringMan resourceStrMan;
	private DocumentManager docMan;

	public OpenDocument(TextFrame textFrame, ResourceStringMan resourceStrMan, DocumentManager docMan) {
		this.textFrame = textFrame;
		this.resourceStrMan = resourceStrMan;
		this.docMan = docMan;
	}

	public void show() {
		JFileChooser chooser = new JFileChooser(openDir);
		chooser.setDialogTitle(resourceStrMan.getString("DialogOpen"));
		if (chooser.showOpenDialog(textFrame) == JFileChooser.APPROVE_OPTION) {
			openDir = chooser.getCurrentDirectory();
			docMan.openDoc(chooser.getSelectedFile().getPath());
		}
	}
}
