package cyreLia.editor;

/**
 * The save-as dialog of a text window.
 */
public class SaveDocument {

	private DocumentManager docMan;

	/**
	 * The dialog opens over the document's active window.
	 */
	public SaveDocument(TextFrame textFrame, DocumentManager docMan) {
		this.docMan = docMan;
	}

	public void show() {
		docMan.saveAsDoc("Save As");
	}
}
