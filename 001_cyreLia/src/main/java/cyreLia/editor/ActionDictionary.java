/*
 * Builds the editor's named commands and keeps them in a Hashtable keyed by id string, so menus
 * and buttons can fetch them with getAction. The constructor stores the shared collaborators,
 * creates the CompilerSetter and HelpExplorer, and then fills the table. Most entries are
 * anonymous EditorAction subclasses that simply forward to the shared textFrame, docMan, pEditor,
 * compilerSetter or helpExplorer when fired. Undo and redo look each other up through the table so
 * that both stay enabled or disabled in step with the frame's UndoManager.
 */
package cyreLia.editor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.AbstractAction;
import javax.swing.JEditorPane;
import javax.swing.undo.UndoManager;

import cyreLia.editor.actions.AnalyseAction;
import cyreLia.editor.actions.RetrievePolicyAction;
import cyreLia.editor.utils.TimeConstraintDialog;
import cyreLia.editor.utils.TimerEventDialog;
import cyreLia.editor.utils.templates.TemplatesDialog;

/**
 * The workhorse class for the editor, this class defines all the editor Actions, adds them
 * to an internal Hashtable and provides a lookup method for menu and button assignment.
 */
public class ActionDictionary {
	
	/**
	 * The single text frame that every frame-bound action in this dictionary operates on; all of
	 * them capture this one reference.
	 */
	TextFrame textFrame;
	private TextMenu textMenu;

	/**
	 * An instance of ResourceStringMan, the String loader
	 */
	ResourceStringMan resourceStrMan;
	/**
	 * An instance of DocumentManager, that lets opening, closing, and saving of Documents
	 * @see DocumentManager
	 */
	DocumentManager docMan;
	/**
	 * A reference to the container class of all the stand-alone GUI components in PonderEditor.
	 * @see PonderEditor
	 */
	PonderEditor pEditor;
	/**
	 * A reference to the output window component <src>JEditorPane</src>.
	 */
	private JEditorPane outputWin;

	/**
	 * Internal dictionary for storing Actions
	 */
	private Hashtable actionDictionary;

	/**
	 * Configuration services for the PONDER compiler
	 * @see CompilerSetter
	 */
	CompilerSetter compilerSetter;
	/**
	 * Viewer for the help documents (readme, licence and user guide).
	 * @see HelpExplorer
	 */
	HelpExplorer helpExplorer;

	/**
	 * Control flag for database functionality
	 */
	private boolean useDB;

	/**
	 * Constructor
	 * @param pEditor
	 * @param resourceStrMan
	 * @param docMan
	 * @param textFrame
	 * @param outputWin
	 * @param useDB
	 */
	public ActionDictionary(PonderEditor pEditor, ResourceStringMan resourceStrMan,
							DocumentManager docMan, TextFrame textFrame,
							JEditorPane outputWin, boolean useDB) {

		// The collaborators are stored first because the CompilerSetter, HelpExplorer and the
		// actions built below all read these fields.
		this.pEditor = pEditor;
		this.resourceStrMan = resourceStrMan;
		this.docMan = docMan;
		this.outputWin = outputWin;
		this.textFrame = textFrame;
		this.useDB = useDB;
		
		// Load Compiler

		compilerSetter = new CompilerSetter(this.textFrame, this.pEditor, this.docMan,
			this.resourceStrMan);
	
		// The readme is resolved through the system class loader from a resource-string key, so a
		// missing resource yields a null URL rather than an exception here.
		helpExplorer = new HelpExplorer(ClassLoader.getSystemResource(resourceStrMan.getString("system.help.readme")), 
									resourceStrMan.getString("appIcon"), this.textFrame);

		if(this.useDB == true) {
		}

		// This must run after compilerSetter is created, because filling the table calls its
		// getParseAction and getCompileAction immediately.
		createActionDictionary();
	}

	/**
	 * Public accessor method for Actions i.e. EditorActions
	 * @param action
	 * @return the EditorAction registered under the given id, or null
	 */
	public EditorAction getAction(String action) {
		// Returns null for an id that was never registered; the cast cannot fail because addToDict
		// is the only writer and it stores EditorActions.
		return (EditorAction)actionDictionary.get(action);
	}

	/**
	 * Private method for populating the action Hashtable
	 * @param action
	 */
	private void addToDict(EditorAction action) {
		// The key is the action's own id string, so a second action with the same id replaces the
		// first, and a null id would make the Hashtable throw.
		actionDictionary.put(action.getIdString(), action);
	}

	/**
	 * Main method for instantiating the Hashtable and adding the EditorActions
	 */
	private void createActionDictionary() {

		// A fresh table is created on each call, which discards any earlier entries.
		actionDictionary = new Hashtable();

		// The two retrieve-policy variants differ only in the extra null argument and are
		// registered under distinct ids, so both stay reachable.
		addToDict(new RetrievePolicyAction("retrieve-policy-with-DB", resourceStrMan, textFrame,
									  null));
		addToDict(new RetrievePolicyAction("retrieve-policy", resourceStrMan, textFrame));

		// The parse and compile actions are owned by compilerSetter and are stored under whatever
		// ids they report, not under literal ids from this class.
		addToDict(compilerSetter.getParseAction());
		addToDict(compilerSetter.getCompileAction());
		// The compiler is fetched from pEditor once, at construction, and handed to the analyse
		// action.
		addToDict(new AnalyseAction("analyse", resourceStrMan, textFrame, pEditor.getCompiler() ));

		addToDict(new EditorAction("compiler-settings", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				compilerSetter.showDialog();
			}
		});

		// After undoing, this action stays enabled only while more undo steps remain, and the
		// dirty flag follows that state; for example, undoing the only edit leaves canUndo false,
		// disables undo and marks the document clean.
		addToDict(new EditorAction("undo", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				textFrame.undo();
				AbstractAction temp = getAction("redo");
				UndoManager manager = textFrame.getUndoManager();
				if (manager.canUndo() == true) {
					this.setEnabled(true);
					docMan.setDirtyFlag(true);
				}
				else {
					this.setEnabled(false);
					docMan.setDirtyFlag(false);
				}
				// Redo is fetched by id from this table, so its enabled state reflects whether the
				// undo just performed left something to redo.
				if (manager.canRedo() == true)
					temp.setEnabled(true);
				else
					temp.setEnabled(false);
			}
		});

		// Redo mirrors undo, toggling itself and the undo entry from the manager's state, but it
		// leaves the dirty flag untouched.
		addToDict(new EditorAction("redo", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				textFrame.redo();
				AbstractAction temp = getAction("undo");
				UndoManager manager = textFrame.getUndoManager();
				if (manager.canRedo() == true)
					setEnabled(true);
				else setEnabled(false);
				if (manager.canUndo() == true)
					temp.setEnabled(true);
				else temp.setEnabled(false);
			}
		});

		addToDict(new EditorAction("find-next", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				textFrame.findNext();
			}
		});

		// Save and save-as both act on the frame captured at construction, not on whichever frame
		// has focus.
		addToDict(new EditorAction("document-save", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				docMan.fileSave(textFrame);
			}
		});

		addToDict(new EditorAction("frame-close", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				docMan.closeFrame(textFrame);
			}
		});

		addToDict(new EditorAction("document-new", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				pEditor.newDoc();
			}
		});

		// Opening is delegated to pEditor, which is given this document manager and frame.
		addToDict(new EditorAction("document-open-dialog", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				pEditor.openDocDialog(docMan, textFrame);
			}
		});

		addToDict(new EditorAction("document-save-as-dialog", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				docMan.fileSaveAs(textFrame);
			}
		});

		addToDict(new EditorAction("document-print-dialog", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				textFrame.printFile();
			}
		});

		addToDict(new EditorAction("find-dialog", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				// A new find dialog is built on each invocation, with its title taken from the
				// resource strings.
				new FindDialog(textFrame, resourceStrMan, resourceStrMan.getString("DialogFind"),
							   pEditor).show();
			}
		});

		addToDict(new EditorAction("goto-dialog", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				// The go-to-line dialog is likewise rebuilt each time, and no state survives
				// between uses.
				new GotoDialog(textFrame, resourceStrMan, resourceStrMan.getString("DialogGoto"))
						.show();
			}
		});

		addToDict(new EditorAction("replace-dialog", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				new ReplaceDialog(textFrame, resourceStrMan, resourceStrMan.getString("DialogReplace"),
								  pEditor).show();
			}
		});

		addToDict(new EditorAction("selection-copy", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				textFrame.copy();
			}
		});

		addToDict(new EditorAction("selection-cut", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				textFrame.cut();
			}
		});

		addToDict(new EditorAction("select-all", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				textFrame.selectAll();
			}
		});

		addToDict(new EditorAction("buffer-paste", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				textFrame.paste();
			}
		});

		addToDict(new EditorAction("properties-dialog", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				// The properties dialog receives docMan as well, so it can reach document-level
				// details beyond the frame.
				new PropDialog(textFrame, resourceStrMan, docMan,
							   resourceStrMan.getString("DialogProps")).show();
			}
		});

		addToDict(new EditorAction("readOnly-toggle", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				textFrame.readOnlyToggle();
			}
		});

		addToDict(new EditorAction("line-numbering-toggle", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				textFrame.lineNumberingToggle();
			}
		});

		addToDict(new EditorAction("frame-clone", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				// The window size comes first because pEditor needs it to choose a placement for
				// the new frame.
				Dimension size = pEditor.getWindowSize();
				Point place = pEditor.getPlace(size);
				Component newFrame = docMan.newFrame(place, size);
				// Titles are refreshed after the new frame is registered and before it is shown,
				// so the visible frames carry updated titles.
				docMan.setTitles();
				newFrame.setVisible(true);
			}
		});

		addToDict(new EditorAction("show-outputWindow", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				textFrame.showHideOutputWin();
			}
		});

		addToDict(new EditorAction("help-about-dialog", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				new AboutDialog(textFrame, resourceStrMan, resourceStrMan.getString("DialogAbout")).show();
			}
		});

		addToDict(new EditorAction("help-license", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				// Each help action resolves its URL at the moment it fires, through the same
				// resource-key and system-class-loader path used for the readme in the
				// constructor.
				helpExplorer.display(ClassLoader.getSystemResource(resourceStrMan.getString("system.help.license")));
			}
		});
		
		addToDict(new EditorAction("help-readme", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				helpExplorer.display(ClassLoader.getSystemResource(resourceStrMan.getString("system.help.readme")));
			}
		});
		
		addToDict(new EditorAction("help-user-guide", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				helpExplorer.display(ClassLoader.getSystemResource(resourceStrMan.getString("system.help.userGuide")));
			}
		});
		addToDict(new EditorAction("policy-templates", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				// The template dialog is opened on the shared frame, with a new instance each
				// time.
				new TemplatesDialog(textFrame, resourceStrMan).show();
			}
		});
		addToDict(new EditorAction("selection-shift-right", resourceStrMan) {
			public void actionPerformed(ActionEvent e) {
				// Indenting the selected lines is left entirely to the frame.
				textFrame.shiftLinesRight();
			}
		});
		addToDict( new EditorAction( "select-domain-expression", resourceStrMan ){

            public void actionPerformed( ActionEvent e ){

				System.out.println( "Not implemented yet" );
			}
		});

		addToDict(new EditorAction("timer-event", resourceStrMan){
			public void actionPerformed(ActionEvent e){
				// The timer-event and time-constraint dialogs are created anew on every
				// invocation, each bound to the shared frame and resource strings.
				new TimerEventDialog(textFrame, resourceStrMan).show();
			}
			
		});
		addToDict(new EditorAction("time-constraint", resourceStrMan){
			public void actionPerformed(ActionEvent e){
				new TimeConstraintDialog(textFrame, resourceStrMan).show();
			}
			
		});
	}
}
