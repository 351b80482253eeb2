/*
 * Builds and runs one editor window: a syntax-coloured text area on a Source tab, a read-only Code
 * tab, and Output, Build and Analysis panes below a vertical split, with a toolbar, a menu and a
 * status bar that shows the line count. The constructor attaches this frame to the shared
 * SyntaxDocument as a DocumentListener, which keeps the line-count label current. It also attaches
 * an UndoManager to the document through PonderUndoableEditListener and hands the output pane to
 * ActionDictionary. Callers load text with openFile or setText, edit through the clipboard, indent
 * and search methods, and search through settings held statically by SearchAndReplace.
 * Double-clicking a message in the output pane parses a line number from it and moves the caret
 * there with gotoLine, and closing the window is passed to the DocumentManager.
 */
package cyreLia.editor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.PlainDocument;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

import org.gjt.sp.jedit.syntax.SyntaxDocument;
import org.gjt.sp.jedit.textarea.Gutter;
import org.gjt.sp.jedit.textarea.JEditTextArea;
import org.gjt.sp.jedit.textarea.TextAreaPainter;

import cyreLia.editor.search.SearchAndReplace;
import cyreLia.editor.utils.Utils;

public class TextFrame extends JFrame implements WindowListener, MouseListener, DocumentListener {

    // private members
    private JEditTextArea editor;
    /**
     * Text model shared by the editor, the line-count listener, the undo listener and the clear
     * and indent methods; every edit made here goes through it.
     */
    private SyntaxDocument document;
    /**
     * File last passed to openFile; clear sets it back to null, and getFileName and getFile read
     * it.
     */
    private File file;

    // Undo/Redo
    private UndoManager undo;

    // member variables
    private PonderEditor ponderEditor;
    private ResourceStringMan resourceStrMan;
    private DocumentManager docMan;
    /**
     * Tracks whether the info pane is shown, as flipped by showHideOutputWin; the constructor
     * starts it at true.
     */
    private boolean outputWinVisible;
    private boolean useDB;

    // GUI
    private TextMenu textMenu;
    private ActionDictionary actionDictionary;
    private JToolBar toolBar;
    private JPanel statusBar;
    private JLabel messageLabel;
    private JLabel lineLabel;
    private JSplitPane splitPane;
    /**
     * Tab 0 is Source and tab 1 is Code; enableCodeTab and disableCodeTab address the Code tab by
     * that index.
     */
    private JTabbedPane mainTabbedPane;
    /**
     * Tabs are Output at 0, Build at 1 and Analysis at 2; the select, enable and disable methods
     * below rely on this order.
     */
    private JTabbedPane infoPane;
    private JEditorPane outputWin;
    private JEditorPane buildWin;
    private JEditorPane codeWin;
    private JEditorPane analysisWin;

    public TextFrame(PonderEditor ponderEditorToUse, ResourceStringMan resourceStrMan, Properties props, DocumentManager docManToUse, boolean useDB) {
        // Calls the superclass directly because the overriding setTitle would put "Ponder - " in
        // front of the text.
        super.setTitle("Ponder");

        this.ponderEditor = ponderEditorToUse;

        // Resource String Manager
        this.resourceStrMan = resourceStrMan;

        // Text Document Manager
        this.docMan = docManToUse;

        // Use Database
        this.useDB = useDB;

        // Undo manager
        undo = new UndoManager();

        editor = new JEditTextArea();
        document = new SyntaxDocument();
        // Registering this frame as listener drives insertUpdate and removeUpdate, which refresh
        // the line count in the status bar.
        document.addDocumentListener(this);

        TextAreaPainter painter = editor.getPainter();
        painter.setBracketHighlightColor(Color.cyan);
        painter.setEOLMarkersPainted(false);
        painter.setInvalidLinesPainted(false);
        painter.setLineHighlightColor(new java.awt.Color(245, 230, 230));

        Gutter gutter = editor.getGutter();
        // Flips the gutter's collapsed state; lineNumberingToggle later sets collapse explicitly
        // together with line numbering.
        gutter.toggleCollapsed();
        gutter.setGutterWidth(22);
        gutter.setHighlightedForeground(Color.red);
        gutter.setBorder(2, Color.white);
        gutter.setHighlightInterval(5);
        gutter.setBackground(Color.lightGray);
        gutter.setLineNumberAlignment(2);

        editor.setEditable(true);
        // Gives the document the Ponder token marker that drives syntax colouring in the text
        // area.
        document.setTokenMarker(new PonderTokenMarker());

        editor.setDocument(document);

        setIconImage(getToolkit().getImage(ClassLoader.getSystemResource(this.resourceStrMan.getString("appIcon"))));

        // Set frame background color
        this.setBackground(Color.white);

        // Tool Bar
        this.toolBar = new JToolBar();

        // Main Panel
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BorderLayout());

        // Output window
        outputWin = new JEditorPane();
        outputWin.setText("Ready...\n");
        outputWin.setEditable(false);
        outputWin.setFont(new java.awt.Font("Courier", 0, 12));
        outputWin.setSelectionColor(Color.white);
        outputWin.setSelectedTextColor(Color.black);
        // Stores 256 under the document property "lineLimit"; the build and analysis panes get the
        // same, the code pane gets none.
        outputWin.getDocument().putProperty("lineLimit", new Integer(256));
        // Only the output pane has this frame as mouse listener, so the double-click line lookup
        // in mouseClicked works on that pane alone.
        outputWin.addMouseListener(this);

        // Build window
        buildWin = new JEditorPane();
        buildWin.setText("Ready...\n");
        buildWin.setEditable(false);
        buildWin.setFont(new java.awt.Font("Courier", 0, 12));
        buildWin.setSelectionColor(Color.white);
        buildWin.setSelectedTextColor(Color.black);
        buildWin.getDocument().putProperty("lineLimit", new Integer(256));

        // Analysis window
        analysisWin = new JEditorPane();
        analysisWin.setText("Ready...\n");
        analysisWin.setEditable(false);
        analysisWin.setFont(new java.awt.Font("Courier", 0, 12));
        analysisWin.setSelectionColor(Color.white);
        analysisWin.setSelectedTextColor(Color.black);
        analysisWin.getDocument().putProperty("lineLimit", new Integer(256));

        // Code window
        codeWin = new JEditorPane();
        codeWin.setText("No Code...\n");
        codeWin.setEditable(false);
        codeWin.setFont(new java.awt.Font("Courier", 0, 12));
        codeWin.setSelectionColor(Color.white);
        codeWin.setSelectedTextColor(Color.black);
        codeWin.setForeground(Color.blue);

        // Actions Lists
        this.actionDictionary = new ActionDictionary(this.ponderEditor, this.resourceStrMan, this.docMan, this, this.outputWin, this.useDB);

        // Add undoable edit listener
        document.addUndoableEditListener(new PonderUndoableEditListener(this.undo, this.actionDictionary, this.docMan));

        // MenuBar
        textMenu = new TextMenu(this.ponderEditor, this.resourceStrMan, docMan, toolBar, this);
        setJMenuBar(textMenu);

        // Disable Retrieve Policies menu-item if no DB use
        AbstractAction retrieveDB = actionDictionary.getAction("retrieve-policy-with-DB");
        // The action comes from the dictionary built above, so this lookup has to stay after the
        // ActionDictionary is created.
        if (!this.useDB) {
            retrieveDB.setEnabled(false);
        }

        // Add toolbar
        mainPanel.add(toolBar, BorderLayout.NORTH);

        // Main tabbed pane
        mainTabbedPane = new JTabbedPane();

        // Edit Panel
        JPanel editPanel = new JPanel(new BorderLayout());
        editPanel.setBorder(new SoftBevelBorder(1));
        JPanel editPanelColour = new JPanel(new BorderLayout());
        editPanelColour.add(editor, BorderLayout.CENTER);
        editPanelColour.setBackground(Color.white);
        editPanel.add(editPanelColour, BorderLayout.CENTER);

        // Code Panel
        JScrollPane codePanel = new JScrollPane();
        codePanel.setBorder(new SoftBevelBorder(1));
        codePanel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        codePanel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        codePanel.getViewport().add(this.codeWin);

        // Source
        mainTabbedPane.addTab("Source", editPanel);
        mainTabbedPane.setSelectedIndex(0);
        // Code
        mainTabbedPane.addTab("Code", codePanel);
        // The Code tab starts disabled until enableCodeTab turns index 1 on.
        mainTabbedPane.setEnabledAt(1, false);

        // Output panel
        JScrollPane outputPanel = new JScrollPane();
        outputPanel.setBorder(new SoftBevelBorder(1));
        outputPanel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        outputPanel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        outputPanel.getViewport().add(this.outputWin);
        // Starts as visible, so the first call to showHideOutputWin hides the info pane.
        this.outputWinVisible = true;

        // Build panel
        JScrollPane buildPanel = new JScrollPane();
        buildPanel.setBorder(new SoftBevelBorder(1));
        buildPanel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        buildPanel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        buildPanel.getViewport().add(this.buildWin);

        // Analysis panel
        JScrollPane analysisPanel = new JScrollPane();
        analysisPanel.setBorder(new SoftBevelBorder(1));
        analysisPanel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        analysisPanel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        analysisPanel.getViewport().add(this.analysisWin);

        // Information Tabbed Pane
        infoPane = new JTabbedPane();
        infoPane.addTab("Output", outputPanel);
        infoPane.setSelectedIndex(0);
        infoPane.addTab("Build", buildPanel);
        // Build and Analysis start disabled until enableBuildTab or enableAnalysisTab is called.
        infoPane.setEnabledAt(1, false);
        infoPane.addTab("Analysis", analysisPanel);
        infoPane.setEnabledAt(2, false);


        // Splitpane between edit area and output window
        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, mainTabbedPane, infoPane);
        splitPane.setOneTouchExpandable(true);
        splitPane.setDividerSize(8);
        // A weight of 0.5 splits extra height equally between the editor tabs and the info pane.
        splitPane.setResizeWeight(0.5);
        splitPane.setContinuousLayout(false);

        mainPanel.add(splitPane, BorderLayout.CENTER);

        // Message and position bar
        statusBar = new JPanel(new BorderLayout());
        statusBar.setBorder(new EtchedBorder());
        messageLabel = new JLabel("");
        messageLabel.setBackground(SystemColor.control);
        statusBar.add("Center", messageLabel);

        JPanel positionPanel = new JPanel(new BorderLayout());
        positionPanel.setBorder(new SoftBevelBorder(1));
        positionPanel.setSize(100, 50);
        // Placeholder until setLine first runs and writes the real count.
        lineLabel = new JLabel("Length 1         ");
        lineLabel.setBackground(SystemColor.control);
        positionPanel.add(lineLabel);
        statusBar.add(positionPanel, BorderLayout.EAST);

        // Add the status bar
        mainPanel.add(statusBar,BorderLayout.SOUTH);

        this.getContentPane().add(mainPanel);

        PopupActions pop = new PopupActions(this, this.resourceStrMan);
        // The text area's right-click menu comes from PopupActions built around this frame.
        editor.setRightClickPopup(pop.getPopupMenu());
        // This frame is its own window listener, so a close request reaches windowClosing.
        addWindowListener(this);
    }

    /**
     * Reapplies the tab size and font held by the DocumentManager: the tab size goes into the
     * document's tabSizeAttribute property and the font goes to the painter.
     */
    public void applyProperties() {
        System.out.println("Applying Properties to TextFrame");

        Font font = docMan.getFont();
        int tabSize = docMan.getTabSize();

        document.putProperty(PlainDocument.tabSizeAttribute, new Integer(tabSize));

        TextAreaPainter painter = editor.getPainter();
        painter.setFont(font);
        // The caret is hidden across both repaints and shown again at the end.
        editor.setCaretVisible(false);
        // Finally try and repaint the whole thing with the new values
        painter.repaint();
        editor.repaint();
        editor.setCaretVisible(true);
    }

    public ActionDictionary getActionDictionary() {
        return this.actionDictionary;
    }

    public UndoManager getUndoManager() {
        return undo;
    }

    /**
     * Moves the divider up only when it sits within 120 pixels of the frame's bottom edge; with a
     * frame 800 high and the divider at 700, 700 >= 680, so it moves to 500. A divider already
     * higher stays where it is.
     */
    public void showOutputWin() {
        Dimension rect = getSize();
        if (splitPane.getDividerLocation() >= rect.height - 120) {
            splitPane.setDividerLocation(rect.height - 300);
        }
    }

    /**
     * Decides from outputWinVisible rather than the divider's real position, so the flag flips on
     * every call even when showOutputWin leaves the divider where it was.
     */
    public void showHideOutputWin() {
        // Hiding moves the divider to the bottom of the frame
        if (!outputWinVisible) {
            showOutputWin();
        } else {
            Dimension rect = getSize();
            splitPane.setDividerLocation(rect.height);
        }
        outputWinVisible = !outputWinVisible;
    }

    /**
     * Removes everything from offset 0 to the current length, a range that always fits the
     * document; BadLocationException is ignored.
     */
    public void clearOutputWin() {
        Document document = outputWin.getDocument();  // grab the document
        int remove_offset = document.getLength();
        try {
            document.remove(0, remove_offset);  // rid the window of everything
        } catch (BadLocationException ex) {
        }
    }

    public void selectOutputWin() {
        this.infoPane.setSelectedIndex(0);
    }

    public JEditorPane getOutputWin() {
        return outputWin;
    }

    /**
     * Same full-length removal as clearOutputWin, applied to the build pane.
     */
    public void clearBuildWin() {
        Document document = buildWin.getDocument();  // grab the document
        int remove_offset = document.getLength();
        try {
            document.remove(0, remove_offset);  // rid the window of everything
        } catch (BadLocationException ex) {
        }
    }

    public JEditorPane getBuildWin() {
        return buildWin;
    }

    public void enableBuildTab() {
        this.infoPane.setEnabledAt(1, true);
    }

    public void disableBuildTab() {
        this.infoPane.setEnabledAt(1, false);
    }

    public void selectBuildWin() {
        this.infoPane.setSelectedIndex(1);
    }

    /**
     * Same full-length removal as clearOutputWin, applied to the analysis pane.
     */
    public void clearAnalysisWin() {
        Document document = analysisWin.getDocument();  // grab the document
        int remove_offset = document.getLength();
        try {
            document.remove(0, remove_offset);  // rid the window of everything
        } catch (BadLocationException ex) {
        }
    }

    public JEditorPane getAnalysisWin() {
        return analysisWin;
    }

    public void enableAnalysisTab() {
        this.infoPane.setEnabledAt(2, true);
    }

    public void disableAnalysisTab() {
        this.infoPane.setEnabledAt(2, false);
    }

    public void selectAnalysisWin() {
        this.infoPane.setSelectedIndex(2);
    }

    /**
     * Same full-length removal as clearOutputWin, applied to the code pane.
     */
    public void clearCodeWin() {
        Document document = codeWin.getDocument();  // grab the document
        int remove_offset = document.getLength();
        try {
            document.remove(0, remove_offset);  // rid the window of everything
        } catch (BadLocationException ex) {
        }
    }

    public JEditorPane getCodeWin() {
        return codeWin;
    }

    public void enableCodeTab() {
        this.mainTabbedPane.setEnabledAt(1, true);
    }

    public void disableCodeTab() {
        this.mainTabbedPane.setEnabledAt(1, false);
    }

    public JEditTextArea getEditor() {
        return editor;
    }

    /**
     * Forgets the file, deletes all text through the document, which fires removeUpdate and
     * records an undoable edit, and disables the editor until openFile enables it again.
     */
    public void clear() {
        file = null;
        try {
            document.remove(0, getLength());
        } catch (Exception e) {
            System.out.println(e);
        }
        setEnabled(false);
    }

    public void copy() {
        editor.copy();
    }

    public void cut() {
        editor.cut();
    }

    public void selectAll() {
        editor.selectAll();
    }

    public void paste() {
        editor.paste();
    }

    public void gotoLine(int line) {
        // Is "line" valid line number?
        PlainDocument plainDoc = (PlainDocument) editor.getDocument();
        Element map = plainDoc.getDefaultRootElement();
        if (line >= 1 && line <= map.getElementCount()) {
            // Set position to corresponding offset
            Element lineElement = map.getElement(line - 1);
            editor.setCaretPosition(lineElement.getStartOffset());
        } else {
            // If not, beep
            getToolkit().beep();
        }
    }

    /**
     * The history comes from the PonderUndoableEditListener that the constructor attached with
     * this same UndoManager; when nothing can be undone, the status bar shows a message and the
     * stack trace goes to stderr.
     */
    public void undo() {
        try {
            undo.undo();
        } catch (CannotUndoException ex) {
            setMessage("Unable to undo");
            ex.printStackTrace();
        }
    }

    public void redo() {
        try {
            undo.redo();
        } catch (CannotRedoException ex) {
            setMessage("Unable to redo");
            ex.printStackTrace();
        }
    }

    public void grabFocus() {
        editor.grabFocus();
    }

    /**
     * Overrides the frame's setEnabled so that it acts on the text area only; clear and openFile
     * use it to switch editing off and on without affecting the frame itself.
     */
    public void setEnabled(boolean enabled) {
        editor.setEnabled(enabled);
    }

    /**
     * Puts the caret back at offset 0 after replacing the text, so freshly loaded text is shown
     * from its start.
     */
    public void setText(String text) {
        editor.setText(text);
        editor.setCaretPosition(0);
    }

    /**
     * Inserts at the caret by placing the text on the system clipboard and pasting it, so whatever
     * the clipboard held before is replaced.
     */
    public void insertText(String text) {
        Clipboard clipboard = getToolkit().getSystemClipboard();
        StringSelection clipboardText = new StringSelection(text);
        clipboard.setContents(clipboardText, null);
        paste();
    }

    public boolean hasFocus() {
        return editor.hasFocus();
    }

    /**
     * Judged only by document length: an opened but empty file reports false, and text typed
     * without any file reports true.
     */
    public boolean isFileOpened() {
        if (getLength() == 0) {
            return false;
        }
        return true;
    }

    public String getText() {
        return editor.getText();
    }

    public String getFileName() {
        if (file != null) {
            return file.getName();
        }
        return "";
    }

    public File getFile() {
        return file;
    }

    /**
     * Flips editability; while the editor is read-only, shiftLinesRight beeps instead of editing.
     */
    public void readOnlyToggle() {
        if (!editor.isEditable()) {
            editor.setEditable(true);
        } else {
            editor.setEditable(false);
        }
    }

    private int getLength() {
        return document.getLength();
    }

    /**
     * Line numbering and the gutter's collapsed state are set together, so turning numbering on
     * also expands the gutter and turning it off collapses it.
     */
    public void lineNumberingToggle() {
        Gutter gutter = editor.getGutter();
        if (!gutter.isLineNumberingEnabled()) {
            gutter.setLineNumberingEnabled(true);
            gutter.setCollapsed(false);
        } else {
            gutter.setLineNumberingEnabled(false);
            gutter.setCollapsed(true);
        }
    }

    /**
     * Indents every line touched by the selection by one tab width, rebuilding each line's leading
     * whitespace with Utils from its measured width; with tabSize 4, a line starting with two
     * spaces has width 2 and a desired width of 6.
     */
    public void shiftLinesRight() {
        try {
            if (!editor.isEditable()) {
                getToolkit().beep();
            } else {
                int loopCount = 0;
                int startOffset = 0;
                String elemText = "";
                int numLeadingWhiteSpace = 0;
                int currentLeftIndent = 0;
                int desiredIndent = 0;
                int tabSize = docMan.getTabSize();

                PlainDocument plainDoc = (PlainDocument) document;
                Element map = plainDoc.getDefaultRootElement();
                int firstSelectedLine = editor.getSelectionStartLine();
                int lastSelectedLine = editor.getSelectionEndLine();
                Element lineElement;

                for (loopCount = firstSelectedLine; loopCount <= lastSelectedLine; loopCount++) {
                    lineElement = map.getElement(loopCount);
                    startOffset = lineElement.getStartOffset();
                    // Reads the line without its trailing newline, which is why one is subtracted
                    // from the element's length.
                    elemText = document.getText(startOffset, (lineElement.getEndOffset() - startOffset - 1));
                    numLeadingWhiteSpace = Utils.getLeadingWhiteSpace(elemText);
                    currentLeftIndent = Utils.getLeadingWhiteSpaceWidth(elemText, tabSize);
                    desiredIndent = currentLeftIndent + tabSize;
                    // Only leading whitespace on the same line is removed and inserted, so the
                    // line count stays the same and map.getElement(loopCount) still finds the
                    // right line on later passes.
                    document.remove(startOffset, numLeadingWhiteSpace);
                    document.insertString(startOffset, Utils.createWhiteSpace(desiredIndent, tabSize), null);
                }
            }
        } catch (BadLocationException e) {
            setMessage("Could not Shift Lines Right!");
        }
    }

    public void printFile() {
        docMan.filePrint(this);
    }

    /**
     * Reads the whole file into the editor using the platform default charset, and does nothing
     * for a null file. The file field is set before reading, so it is kept even if reading throws;
     * errors go only to stderr and leave the editor's text and enabled state as they were.
     */
    public void openFile(File file) {
        if (file == null) {
            return;
        }
        this.file = file;

        StringBuffer fileData = null;
        InputStreamReader reader = null;

        try {
            // The buffer sizes come from the file length in bytes; the loop appends every chunk it
            // reads, so a character count that differs from the byte count only changes how many
            // reads are needed.
            fileData = new StringBuffer((int) this.file.length());
            reader = new InputStreamReader(new FileInputStream(this.file));

            // at least one slot, so that reading an empty file reaches the end
            char[] buffer = new char[Math.max(1, (int) this.file.length())];
            int numRead = 0;  // number of characters read

            // read in characters from the file
            while ((numRead = reader.read(buffer)) != -1) {
                String readData = String.valueOf(buffer, 0, numRead);
                fileData.append(readData);
            }

            reader.close();
            // Nulling the reader after closing it keeps the finally block from closing it a second
            // time.
            reader = null;

            String fileText = fileData.toString();
            setText(fileText);
            fileData = null;
            setEnabled(true);
        } catch (Exception e) {
            System.err.println(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ex) {
                    System.err.println(ex);
                }
            }
        }
    }

    /**
     * Sets the shared static search settings and then searches; match case is turned into
     * ignore-case by negation. findNext and replace reuse whatever these settings hold afterwards.
     */
    public boolean find(String pattern, boolean isRegExp, boolean isMatchCase) {
        SearchAndReplace.setSearchString(pattern);
        SearchAndReplace.setRegexp(isRegExp);
        SearchAndReplace.setIgnoreCase(!isMatchCase);
        return (SearchAndReplace.find(this));
    }

    public boolean findNext() {
        return (SearchAndReplace.find(this));
    }

    /**
     * Only the replacement string changes here; the search string, regex and case settings stay as
     * the last find or replaceAll left them.
     */
    public boolean replace(String subStr) {
        SearchAndReplace.setReplaceString(subStr);
        return (SearchAndReplace.replace(this));
    }

    public boolean replaceAll(String pattern, String subStr, boolean isRegExp, boolean isMatchCase) {
        SearchAndReplace.setSearchString(pattern);
        SearchAndReplace.setReplaceString(subStr);
        SearchAndReplace.setRegexp(isRegExp);
        SearchAndReplace.setIgnoreCase(!isMatchCase);
        return (SearchAndReplace.replaceAll(this));
    }

    /**
     * Puts the divider 300 pixels above the bottom, the same position showOutputWin uses; a frame
     * 700 high gets the divider at 400.
     */
    public void setFrameSize(Dimension size) {
        setSize(size);
        splitPane.setDividerLocation(size.height - 300);
    }
    /**
     * Last value passed to setLine; -1 means none yet, so the first call always updates the label.
     */
    private int lineCount = -1;

    /**
     * Shows count + 1 padded on the right to 11 characters: the loop adds 11 minus the number of
     * digits, so count 41 gives "42" followed by nine spaces. The label is rewritten only when
     * count differs from lineCount.
     */
    public void setLine(int count) {
        String str = new Integer(count + 1).toString();
        int slen = str.length();
        for (int i = 1; i < 12 - slen; i++) {
            str = str.concat(" ");
        }
        if (lineCount != count) {
            lineCount = count;
            // Replacing all 11 placeholder spaces with the padded string leaves that string
            // unchanged whenever it is 11 characters long.
            lineLabel.setText("Length " + ((new StringBuffer("           ")).replace(0, 11, str)).toString());
        }
    }

    public void setMessage(String str) {
        messageLabel.setText(str);
    }

    /**
     * Returns a point 30 pixels right of and 100 pixels below the frame's top-left corner.
     */
    public Point getPlace(Dimension dim) {
        Point result = getLocation();
        result = new Point(result.x + 30, result.y + 100);
        return result;
    }

    /**
     * Every title set through this method gets the "Ponder - " prefix.
     */
    public void setTitle(String str) {
        super.setTitle("Ponder - " + str);
    }

    /**
     * Passes the search pattern of a closing find dialog to PonderEditor; CloseReplaceDialog also
     * passes the replacement pattern.
     */
    public void CloseFindDialog(String searchPat) {
        ponderEditor.addSearchPattern(searchPat);
    }

    public void CloseReplaceDialog(String searchPat, String replPat) {
        ponderEditor.addSearchPattern(searchPat);
        ponderEditor.addReplacePattern(replPat);
    }

    // WINDOW LISTENER METHODS
    /**
     * Invoked when the user attempts to close the window.
     */
    public void windowClosing(WindowEvent e) {docMan.forceCloseFrame(this);}

    /**
     * Invoked when a window is changed from a minimized
     * to a normal state.
     */
    public void windowDeiconified(WindowEvent e) {}

    /**
     * Invoked when a window is changed from a normal to a
     * minimized state. For many platforms, a minimized window
     * is displayed as the icon specified in the window's
     * iconImage property.
     * @see java.awt.Frame#setIconImage
     */
    public void windowIconified(WindowEvent e) {}

    /**
     * Invoked when the Window is set to be the active Window. Only a Frame or
     * a Dialog can be the active Window. The native windowing system may
     * denote the active Window or its children with special decorations, such
     * as a highlighted title bar. The active Window is always either the
     * focused Window, or the first Frame or Dialog
     * that is an owner of the focused Window.
     */
    public void windowActivated(WindowEvent e) {}

    /**
     * Invoked when a Window is no longer the active Window. Only a Frame or a
     * Dialog can be the active Window. The native windowing system may denote
     * the active Window or its children with special decorations, such as a
     * highlighted title bar. The active Window is always either the focused
     * Window, or the first Frame or Dialog that is an owner of
     * the focused Window.
     */
    public void windowDeactivated(WindowEvent e) {}

    /**
     * Invoked the first time a window is made visible.
     */
    public void windowOpened(WindowEvent e) {}

    /**
     * Invoked when a window has been closed as the result of calling dispose on
     * the window.
     */
    public void windowClosed(WindowEvent e) {}

    // MOUSE LISTENER METHODS
    /**
     * Invoked when the mouse button has been clicked (pressed
     * and released) on a component.
     */
    public void mouseClicked(MouseEvent evt) {
        // The strings all start empty; after a single click str stays empty, so neither marker is
        // found and nothing happens.
        String str = new String();
        String prn = new String();
        String head = new String();
        String filePath = new String();

        // Only double clicks extract a line from the output text.
        if (evt.getClickCount() > 1) {
            String bufStr = this.outputWin.getText();
            int pos = 0;

            // Widens the selection three characters to the left, then takes the selection start
            // as the position in the whole output buffer.
            this.outputWin.setSelectionStart(this.outputWin.getSelectionStart() - 3);
            pos = this.outputWin.getSelectionStart();

            // Walks back from the widened selection start to the previous newline or to offset 0;
            // the extracted line then runs to the next newline or the end of the text, and may
            // begin with that newline.
            while (pos > 0 && bufStr.charAt(pos) != '\n') {
                pos--;
            }

            int endPos = bufStr.indexOf("\n", pos + 1);
            if(endPos == -1) endPos = bufStr.length();
            str = bufStr.substring( pos, endPos );
        }

        // Two message forms are recognised, and "error: [" is checked first when both appear.
        int pos_err = str.indexOf("error: [");
        int pos_line = str.indexOf("at line:");
        if (pos_err != -1) {
            str = str.substring(pos_err + 8);
            int int_end = str.indexOf(",");

            prn = str.substring(0, int_end);
            Integer line = new Integer(prn);

            ((JComponent) editor).requestFocus();
            gotoLine(line.intValue());

        } else {
            if (pos_line != -1) {
                str = str.substring(pos_line + 8);
                int int_end = str.indexOf(":");

                // Starts one past the marker to skip the character after "at line:", so "at line:
                // 7: msg" yields "7".
                prn = str.substring(1, int_end);
                Integer line = new Integer(prn);

                ((JComponent) editor).requestFocus();
                gotoLine(line.intValue());

            }
        }
    }

    /**
     * Invoked when the mouse enters a component.
     */
    public void mouseEntered(MouseEvent evt) {}

    /**
     * Invoked when the mouse exits a component.
     */
    public void mouseExited(MouseEvent evt) {}

    /**
     * Invoked when a mouse button has been pressed on a component.
     */
    public void mousePressed(MouseEvent evt) {}

    /**
     * Invoked when a mouse button has been released on a component.
     */
    public void mouseReleased(MouseEvent evt) {}
    
    /**
     * Returns the DocumentManager as a DocInterface, not the SyntaxDocument held in the document
     * field.
     */
    public DocInterface getDocument() {
        return docMan;
    }
    
    public void removeUpdate(DocumentEvent e) {
      // The value is the zero-based index of the last line; after a removal the label changes only
      // when lines were lost, and insertUpdate does the same when lines are gained.
      int newCount = editor.getLineCount() - 1;
      if(newCount < lineCount) setLine(newCount);  
    }

    public void insertUpdate(DocumentEvent e) {
      int newCount = editor.getLineCount()-1;
      if(newCount > lineCount) setLine(newCount);
    }

    /**
     * Attribute changes do not alter the line count, so nothing is done here.
     */
    public void changedUpdate(DocumentEvent e) {
    }
}
