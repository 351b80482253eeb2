/*
 * Builds and holds a table of named editor actions for one text frame, so menus and toolbars can
 * look up a Swing action by its id string. The constructor stores the frame, document manager,
 * output pane, storage flags and the three domain choosers, creates the compiler settings helper
 * and help viewer, and only then fills the table, because several entries come from or call those
 * helpers. Most entries are anonymous EditorAction subclasses whose actionPerformed hands the
 * event to the frame, the document manager or a newly created dialog. The domain chooser action
 * picks between the plain, database and hierarchical choosers using the two flags and updates the
 * shared chooser fields.
 */
package cyreLia.editor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.Hashtable;

import javax.swing.JEditorPane;

import cyreLia.configuration.AboutDialog;
import cyreLia.domainBrowser.browserApplication.htv1.HtDomainChooser;
import cyreLia.domainBrowser.browserApplication.v3.DomainChooser;
import cyreLia.editor.actions.AnalyseAction;
import cyreLia.editor.actions.RetrievePolicyAction;
import cyreLia.editor.utils.TimeConstraintDialog;
import cyreLia.editor.utils.TimerEventDialog;
import cyreLia.editor.utils.templates.TemplatesDialog;
import cyreLia.plainDomainBrowser.PlainDomainChooser;

/**
 * This class sets up a dictionary of EditorActions which can be accessed by
 * name.
 */

public class ActionDictionary {

    /**
     * The single frame that every action in this dictionary edits, searches, shows dialogs over or
     * inserts text into.
     */
    TextFrame textFrame;

    private TextMenu textMenu;

    // Place resources into a resource manager
    ResourceStringMan resourceStrMan;

    // Declare document manager
    DocumentManager docMan;

    // pEditor
    PonderEditor pEditor;

    // The output Window
    private JEditorPane outputWin;

    //create an action repository
    private Hashtable actionDictionary;

    /**
     * Supplies the parse and compile actions and the compiler settings dialog; it must exist
     * before the table is built.
     */
    CompilerSetter compilerSetter;

    /**
     * Viewer reused by all three help actions, each of which passes it a different resource URL.
     */
    HelpExplorer helpExplorer;

    // Notes wheter using database or XML or local file
    boolean useDB;
    /**
     * Chooses the domain chooser together with useDB: useDB wins when both are set, and the plain
     * chooser is used when neither is.
     */
    boolean useHDB;

    // Initialise a domainChooser
    DomainChooser domainChooser;
    /**
     * The chooser fields are read by the templates action each time it runs, so a replacement
     * stored by the domain chooser action is seen there.
     */
    HtDomainChooser htDomainChooser;
    PlainDomainChooser plainDomainChooser;

    /*
    * Builds the dictionary of editor actions for the given frame
    */
    public ActionDictionary(PonderEditor pEditor, ResourceStringMan resourceStrMan, DocumentManager docMan, TextFrame textFrame, JEditorPane outputWin, boolean useDB, boolean useHDB, DomainChooser domainChooser, HtDomainChooser htDomainChooser, PlainDomainChooser plainDomainChooser)
    {
        this.pEditor = pEditor;
        this.resourceStrMan = resourceStrMan;
        this.docMan = docMan;
        this.outputWin = outputWin;
        this.textFrame = textFrame;
        this.useDB = useDB;
        this.useHDB = useHDB;
        this.domainChooser = domainChooser;
        this.htDomainChooser = htDomainChooser;
        this.plainDomainChooser = plainDomainChooser;

        // Created before createActionDictionary runs, since the parse and compile entries are
        // taken from it and the settings action calls it.
        this.compilerSetter = new CompilerSetter(this.textFrame, this.pEditor, this.docMan, this.resourceStrMan);
        // The viewer is given the readme resource URL at construction;
        // ClassLoader.getSystemResource returns null if that resource cannot be found.
        this.helpExplorer = new HelpExplorer
        (ClassLoader.getSystemResource(resourceStrMan.getString("system.help.readme")),
                resourceStrMan.getString("appIcon"),
                this.textFrame);
        // Construct the Dictionary of Ponder Actions, easily accessed by name:
        createActionDictionary();
    }

    //get action from dictionary given its name
    public EditorAction getAction(String aString)
    {
        // Returns null for a name that was never registered, and Hashtable throws
        // NullPointerException for a null name.
        return (EditorAction)actionDictionary.get(aString);
    }

    //add an action to the dictionary, using it's idString as a key
    private void addToDict(EditorAction anAction)
    {
        // Keys by the action's own id string, so a second action with the same id replaces the
        // first one; a null id throws NullPointerException.
        actionDictionary.put(anAction.getIdString(),anAction);
    }


    /*******************************************************************
     * START of creating the EditorAction dictionary                   *
     *******************************************************************/

    private void createActionDictionary()
    {
        //instantiate
        actionDictionary = new Hashtable();

        //******** MACTION_TYPE_DOCUMENT ********
        addToDict(new RetrievePolicyAction("retrieve-policy", resourceStrMan,
                this.textFrame, this.useDB, this.useHDB, this.domainChooser, this.htDomainChooser, this.plainDomainChooser));

        // The parse and compile actions are built by compilerSetter rather than here, and are
        // stored under whatever id strings they carry.
        addToDict(compilerSetter.getParseAction());
        addToDict(compilerSetter.getCompileAction());
        // The compiler is fetched from the editor once, when the table is built, not on each
        // analysis.
        addToDict(new AnalyseAction("analyse", resourceStrMan, this.textFrame, this.pEditor.getCompiler()));

        addToDict(new EditorAction("compiler-settings", resourceStrMan) {
            public void actionPerformed(ActionEvent ev) {
                compilerSetter.showDialog();
            }
        });

        addToDict(new EditorAction("undo", resourceStrMan) {
            public void actionPerformed(ActionEvent ev) {
                docMan.undo();
            }
        });

        addToDict(new EditorAction("redo", resourceStrMan) {
            public void actionPerformed(ActionEvent ev) {
                docMan.redo();
            }
        });

        // When no further match is found the action only sounds the system beep; no message is
        // shown.
        addToDict(new EditorAction("find-next", resourceStrMan ) {
            public void actionPerformed(ActionEvent ev) {
                if (!textFrame.findNext())
                {
                    Toolkit.getDefaultToolkit().beep();
                }
            }
        });

        addToDict(new EditorAction("document-save", resourceStrMan) {
            public void actionPerformed(ActionEvent ev) {
                docMan.save();
            }
        });

        addToDict(new EditorAction("frame-close", resourceStrMan) {
            public void actionPerformed(ActionEvent ev) {
                docMan.closeFrame(textFrame);
            }
        });

        addToDict(new EditorAction("document-new", resourceStrMan) {
            public void actionPerformed(ActionEvent ev) {
                docMan.newDocument();
            }
        });

        //******** MACTION_TYPE_DIALOG ********

        addToDict(new EditorAction("document-open-dialog", resourceStrMan ) {
            public void actionPerformed(ActionEvent ev) {
                // A fresh open dialog is created on every invocation rather than reused.
                OpenDocument opener = new OpenDocument(textFrame, resourceStrMan, docMan);
                opener.show();
            }
        });

        addToDict(new EditorAction("document-save-as-dialog", resourceStrMan) {
            public void actionPerformed(ActionEvent ev) {
                SaveDocument saver = new SaveDocument(textFrame, docMan);
                saver.show();
            }
        });

        addToDict(new EditorAction("document-print-dialog", resourceStrMan) {
            public void actionPerformed(ActionEvent ev) {
                docMan.showPrintDialog();
            }
        });

        addToDict(new EditorAction("find-dialog", resourceStrMan) {
            public void actionPerformed(ActionEvent ev) {
                // The frame is passed twice: once as the dialog's owner and once as the target of
                // its search calls.
                new FindDialog(textFrame, resourceStrMan, textFrame).show();
                //parent frame in constructor that receives method calls

            }
        });

        addToDict(new EditorAction("goto-dialog", resourceStrMan ) {
            public void actionPerformed(ActionEvent ev) {
                new GotoDialog(textFrame).show();
            }
        });

        addToDict(new EditorAction("replace-dialog", resourceStrMan ) {
            public void actionPerformed(ActionEvent ev) {
                new ReplaceDialog(textFrame, resourceStrMan, textFrame).show();
            }
        });

        //******** MACTION_TYPE_SELECTION ********

        addToDict(new EditorAction("selection-copy", resourceStrMan) {
            public void actionPerformed(ActionEvent ev) {
                textFrame.copy();
            }
        });

        addToDict(new EditorAction("selection-cut",resourceStrMan) {
            public void actionPerformed(ActionEvent ev) {
                textFrame.cut();
            }
        });

        addToDict(new EditorAction("select-all", resourceStrMan) {
            public void actionPerformed(ActionEvent ev) {
                textFrame.selectAll();
            }
        });

        addToDict(new EditorAction("buffer-paste", resourceStrMan ) {
            public void actionPerformed(ActionEvent ev) {
                textFrame.paste();
            }
        });

        //******** MACTION_TYPE_VIEW ********

        addToDict(new EditorAction("properties-dialog", resourceStrMan ) {
            public void actionPerformed(ActionEvent ev) {
                new PreferencesDialog(textFrame, resourceStrMan).show();
            }
        });

        addToDict(new EditorAction("readOnly-toggle", resourceStrMan) {
            public void actionPerformed(ActionEvent ev) {
                textFrame.readOnlyToggle();
            }
        });

        addToDict(new EditorAction("line-numbering-toggle", resourceStrMan) {
            public void actionPerformed(ActionEvent ev) {
                textFrame.lineNumberingToggle();
            }
        });

        //******** MACTION_TYPE_JWINDOW ********

        addToDict(new EditorAction("frame-clone", resourceStrMan) {
            public void actionPerformed(ActionEvent ev) {

                // Cloning asks the editor for the window size first, because the placement is
                // computed from that size.
                Dimension size = pEditor.getWindowSize();
                Point place = pEditor.getPlace(size);
                // The new frame is created by the document manager, and titles are refreshed
                // through it before the frame is made visible.
                Component newFrame = docMan.newFrame(place, size);
                docMan.setTitles();
                newFrame.setVisible(true);
            }
        });

        addToDict(new EditorAction("show-outputWindow", resourceStrMan) {
            public void actionPerformed(ActionEvent ev) {
                textFrame.showHideOutputWin();
            }
        });

        addToDict(new EditorAction("clear-outputWindow", resourceStrMan) {
            public void actionPerformed(ActionEvent ev) {
                textFrame.clearOutputWin();
            }
        });

        addToDict(new EditorAction("help-about-dialog", resourceStrMan ) {
            public void actionPerformed(ActionEvent ev){
                // The about dialog's title is looked up from the DialogAbout resource key each
                // time.
                AboutDialog about = new AboutDialog(textFrame, resourceStrMan, resourceStrMan.getString("DialogAbout"));
                about.show();
            }
        });


        //******** MACTION_TYPE_HELP ********

        addToDict(new EditorAction("help-license", resourceStrMan) {
            public void actionPerformed(ActionEvent ev){
                // The resource key is resolved to a URL when the action runs, so the help file is
                // found through the system class loader at that moment.
                helpExplorer.display(ClassLoader.getSystemResource(resourceStrMan.getString("system.help.license")));
            }
        });

        addToDict(new EditorAction("help-readme", resourceStrMan) {
            public void actionPerformed(ActionEvent ev){
                helpExplorer.display(ClassLoader.getSystemResource(resourceStrMan.getString("system.help.readme")));
            }
        });

        addToDict(new EditorAction("help-user-guide", resourceStrMan) {
            public void actionPerformed(ActionEvent ev){
                helpExplorer.display(ClassLoader.getSystemResource(resourceStrMan.getString("system.help.userGuide")));
            }
        });

        addToDict(new EditorAction("policy-templates", resourceStrMan) {
            public void actionPerformed(ActionEvent ev){
                // The dialog receives the current chooser fields, which the domain chooser action
                // may already have replaced with updated instances.
                new TemplatesDialog(textFrame, resourceStrMan, domainChooser, htDomainChooser, plainDomainChooser).show();
            }
        });

        //******** MACTION_TYPE_MISC ********
        addToDict(new EditorAction("selection-shift-right", resourceStrMan) {
            public void actionPerformed(ActionEvent ev) {
                textFrame.shiftLinesRight();
            }
        });

        //******** MACTION_TYPE_HIDDEN ********
        addToDict(new EditorAction("invoke-domain-chooser", resourceStrMan) {
            // Chooser selection: the chooser is refreshed from the frame, a path is obtained,
            // database paths have their root domain stripped, and any non-null result is typed
            // into the frame.
            public void actionPerformed(ActionEvent ev){
                // Invoke the opening of domainChooser
                String path = null;
                // Plain file storage: the path returned by the plain chooser is inserted
                // unchanged, with no root trimming.
                if (!useDB && !useHDB){
                    // Each chooser field is reassigned from the frame before use, so the stored
                    // field always refers to the chooser most recently used.
                    plainDomainChooser = textFrame.updatePlainDomainChooser();
                    path = plainDomainChooser.invoke();
                } else {
                    // The database chooser is used when useDB is set, even if useHDB is also set.
                    if (useDB){
                        domainChooser = textFrame.updateDomainChooser();
                        path = domainChooser.invokeSelectPolicy();
                    } else {
                        htDomainChooser = textFrame.updateHtDomainChooser();
                        path = htDomainChooser.invokeSelectPolicy();
                    }
                    // A null path skips both the trimming and the insertion below.
                    if (path != null){
                        // Remove root domain name from path
                        int firstIndex = path.indexOf("/",1);
                        // With no second slash, as in "/root", the path is just the root domain
                        // and is replaced by "/".
                        if (firstIndex == -1) {
                            path = "/";
                        } else {
                            path = path.substring(firstIndex);
                        }
                        if (path.equals("")) {
                            path = "/";
                        }
                    }
                }
                // Text is only inserted when a chooser returned a path.
                if (path != null)
                    textFrame.insertText(path);
            }
        });

        //******** MACTION_TYPE_POLICY ********
        addToDict(new EditorAction("timer-event", resourceStrMan) {
            // A new timer event dialog is built over the frame on each invocation.
            public void actionPerformed(ActionEvent ev) {
                new TimerEventDialog(textFrame, resourceStrMan).show();
            }
        });

        addToDict(new EditorAction("time-constraint", resourceStrMan) {
            // Like the timer event action, this builds a new dialog over the frame each time it
            // runs.
            public void actionPerformed(ActionEvent ev) {
                new TimeConstraintDialog(textFrame, resourceStrMan).show();
            }
        });


    }

}
