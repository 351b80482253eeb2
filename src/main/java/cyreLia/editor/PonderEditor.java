package cyreLia.editor;

import java.awt.Dimension;
import java.awt.Point;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import cyreLia.compiler.Compiler;
import cyreLia.compiler.codeGen.CodeGeneratorI;

/**
 * The policy editor: owns the compiler and its code generators, opens and closes the documents
 * (one DocumentManager each, with its text windows) and keeps the find and replace history.
 */
public class PonderEditor {

	/**
	 * Base name of the resource bundle holding the editor's strings, icon names and help page
	 * paths.
	 */
	private static final String stringsResourceName =
			"resources.cyreLia.editor.properties.editor";

	ResourceStringMan resourceStrMan;

	// the application using the editor, told about opened and closed documents
	private EditorOwnerInterface owner;

	// select which domain chooser variant the text windows use
	private boolean useDB;
	private boolean useHDB;

	private Compiler compiler;
	// code generators by code type (0 to 7), 7 being the custom one
	private Hashtable codeGenerators;
	private String customCodeGenName;

	private Vector docs; // the open documents
	private Vector searchPatterns;
	private Vector replacePatterns;

	// the editor's settings, read from ponderEditor.ini
	private PropMan propMan;
	private Properties properties;

	private Dimension windowSize;

	/**
	 * @param owner the application using the editor
	 * @param useDB use the -db domain chooser
	 * @param useHDB use the -hdb domain chooser
	 */
	public PonderEditor(EditorOwnerInterface owner, boolean useDB, boolean useHDB) {
		this.owner = owner;
		this.useDB = useDB;
		this.useHDB = useHDB;
		resourceStrMan = new ResourceStringMan(stringsResourceName);
		docs = new Vector();
		searchPatterns = new Vector();
		replacePatterns = new Vector();
		codeGenerators = new Hashtable();
		customCodeGenName = "Custom Code";
		windowSize = new Dimension(700, 750);

		propMan = new PropMan();
		properties = propMan.returnProperties();

		// the compiler starts with the settings saved by the compiler settings dialog
		compiler = new Compiler();
		compiler.setOfflineMode(Boolean.valueOf(properties.getProperty("ponderConfig.compile.offline")).booleanValue());
		compiler.setRuntimeCheckEnabled(Boolean.valueOf(properties.getProperty("ponderConfig.compile.runtimeCheckEnabled")).booleanValue());
		compiler.setCodeStoreEnabled(Boolean.valueOf(properties.getProperty("ponderConfig.compile.codeStoreEnabled")).booleanValue());
		compiler.setEnableWarnings(Boolean.valueOf(properties.getProperty("ponderConfig.compile.enableWarnings")).booleanValue());
		compiler.setEnableVerbose(Boolean.valueOf(properties.getProperty("ponderConfig.compile.enableVerbose")).booleanValue());
	}

	public Compiler getCompiler() {
		return compiler;
	}

	/**
	 * The code generators the compiler settings dialog offers, by code type.
	 */
	public Hashtable getCodeGenerators() {
		return codeGenerators;
	}

	public String getCustomCodeGenName() {
		return customCodeGenName;
	}

	public void addCodeGenerator(CodeGeneratorI codeGenerator, int type) {
		codeGenerators.put(new Integer(type), codeGenerator);
	}

	/**
	 * The custom code generator takes code type 7 and names its check box.
	 */
	public void addCustomCodeGenerator(CodeGeneratorI codeGenerator, String name) {
		codeGenerators.put(new Integer(7), codeGenerator);
		customCodeGenName = name;
	}

	Properties getProperties() {
		return properties;
	}

	/**
	 * Applies the settings to every text window, and saves them if asked to.
	 */
	void updateProperties(boolean save) {
		if (save)
			propMan.writeProperties(properties);
		for (int i = 0; i < docs.size(); i++)
			((DocumentManager) docs.elementAt(i)).applyProperties();
	}

	/**
	 * Opens an empty document in a new window.
	 */
	public void newDoc(EditorOwnerInterface owner) {
		openDoc(owner, null);
	}

	/**
	 * Opens the file in a new window; a null path gives an empty document.
	 */
	public void openDoc(EditorOwnerInterface owner, String path) {
		this.owner = owner;
		DocumentManager doc = new DocumentManager(this, resourceStrMan, owner, useDB, useHDB);
		docs.addElement(doc);
		doc.newFrame(getPlace(windowSize), windowSize);
		if (path != null)
			doc.reloadDoc(path);
		doc.setTitles();
		doc.docToTop();
		if (owner != null)
			owner.openedDoc(doc);
	}

	/**
	 * Called by a document once its last window is closed.
	 */
	void closedDoc(DocumentManager doc) {
		docs.removeElement(doc);
		if (docs.isEmpty() && owner != null)
			owner.lastFileClosed();
	}

	/**
	 * Closes every document, asking about unsaved changes if askToSave.
	 */
	public void closeDocs(boolean askToSave) {
		Vector open = (Vector) docs.clone();
		for (int i = 0; i < open.size(); i++)
			((DocumentManager) open.elementAt(i)).closeDoc(askToSave);
	}

	public void saveAllDocs() {
		for (int i = 0; i < docs.size(); i++)
			((DocumentManager) docs.elementAt(i)).saveDoc();
	}

	/**
	 * The editor as the console's tool.
	 */
	public PonderEditor getToolFrame() {
		return this;
	}

	/**
	 * Brings the last opened document to the top, or opens an empty one when none is open.
	 */
	public void toolToTop() {
		if (docs.isEmpty())
			newDoc(owner);
		else
			((DocumentManager) docs.lastElement()).docToTop();
	}

	public Dimension getWindowSize() {
		return windowSize;
	}

	/**
	 * Each new window opens 30 pixels further down and right than the one before.
	 */
	public Point getPlace(Dimension size) {
		int offset = 30 * (docs.size() % 10);
		return new Point(50 + offset, 50 + offset);
	}

	public void addSearchPattern(String pattern) {
		addPattern(searchPatterns, pattern);
	}

	public void addReplacePattern(String pattern) {
		addPattern(replacePatterns, pattern);
	}

	/**
	 * The search strings used so far, the latest first.
	 */
	public Vector getSearchPatterns() {
		return searchPatterns;
	}

	/**
	 * The replacement strings used so far, the latest first.
	 */
	public Vector getReplacePatterns() {
		return replacePatterns;
	}

	private void addPattern(Vector history, String pattern) {
		if (pattern.equals(""))
			return;
		history.removeElement(pattern);
		history.insertElementAt(pattern, 0);
	}
}
