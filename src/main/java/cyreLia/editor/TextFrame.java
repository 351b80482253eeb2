package cyreLia.editor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Properties;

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
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.AbstractDocument;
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

import cyreLia.configuration.PropertiesManager;
import cyreLia.domainBrowser.browserApplication.htv1.HtDomainChooser;
import cyreLia.domainBrowser.browserApplication.v3.DomainChooser;
import cyreLia.domainBrowser.toolkit.tool.HtClipBoard;
import cyreLia.domainBrowser.toolkit.tool.SubtreeClipBoard;
import cyreLia.editor.search.SearchAndReplace;
import cyreLia.editor.utils.Utils;
import cyreLia.plainDomainBrowser.PlainDomainChooser;

/**
 * Class which constructs its own Text Window.
 * Contains many functions which can be applied to the document within this window.
 */
public class TextFrame extends JFrame
  implements WindowListener, MouseListener, DocumentListener {

  // EDITOR ATTRIBUTES
  private JEditTextArea editor;
  private SyntaxDocument document;
  private File file;

  // UNDO
  private UndoManager undo;

  // META POLICY EDITOR
  private JEditTextArea metaPolEditor;
  private SyntaxDocument metaPolDocument;

  // MISC OBJECTS/ATTRIBUTES
  private PonderEditor ponderEditor;
  private ResourceStringMan resourceStrMan;
  private DocumentManager docMan;
  private PropertiesManager propertiesMan;
  private boolean outputWinVisible;

  // DOMAIN CHOOSERS
  private boolean useDB;
  private boolean useHDB;

  // MENUS AND MENU ITEMS
  private TextMenu textMenu;
  private ActionDictionary actionDictionary;
  
  // TEXT FILE TOOLBAR
  private JToolBar toolBar;
  
  //STATUS BAR
  private JPanel statusBar;
  private JLabel messageLabel;
  private JLabel lineLabel;
  
  // TEXT OUTPUT WINDOW
  private JSplitPane splitPane;
  private JTabbedPane mainTabbedPane;
  private JTabbedPane infoPane;
  private JEditorPane outputWin;
  private JEditorPane buildWin;
  private JEditorPane codeWin;
  private JEditorPane analysisWin;
  
  // LDAP PROPERTIES CACHE
  private String ldapHost;
  private String ldapPort;
  private String ldapDomainName;
  private String ldapRoot;
  private String ldapDirManagerName;
  private String ldapDirManagerCredentials;
  
  // OBJECTS TO MONITOR LDAP PROPERTIES CHANGES
  private DomainChooser domainChooser;
  private HtDomainChooser htDomainChooser;
  private PlainDomainChooser plainDomainChooser;
  
  /**
   * Class Constructor
   */
  public TextFrame(PonderEditor ponderEditor, ResourceStringMan resourceStrMan, Properties properties, DocumentManager docMan,
    boolean useDB, boolean useHDB, DomainChooser domainChooser, HtDomainChooser htDomainChooser) {
    // Calls the superclass directly because the overridden setTitle would add a "Ponder - "
    // prefix.
    super.setTitle("Ponder");
    this.ponderEditor = ponderEditor;
    this.resourceStrMan = resourceStrMan;
    this.docMan = docMan;
    this.useDB = useDB;
    this.useHDB = useHDB;
    
    // KEEP TRACK OF THE CURRENT POLICY SERVER DOMAIN CHOOSERS
    this.domainChooser = domainChooser;
    this.htDomainChooser = htDomainChooser;
    
    // getProperties runs before any getProperty, so the lookups below see the loaded values.
    propertiesMan = new PropertiesManager();
    propertiesMan.getProperties();
    
    // KEEP TRACK OF LDAP PROPERTIES CHANGES
    ldapHost = propertiesMan.getProperty("domainService.LDAP.hostName");
    ldapPort = propertiesMan.getProperty("domainService.LDAP.port");
    ldapDomainName = propertiesMan.getProperty("domainService.LDAP.domainName");
    ldapRoot = propertiesMan.getProperty("domainService.LDAP.rootDN");
    ldapDirManagerName = propertiesMan.getProperty("domainService.LDAP.dirManName");
    ldapDirManagerCredentials = propertiesMan.getProperty("domainService.LDAP.dirManCredentials");
    
    // DOMAIN CHOOSERS IF NECESSARY
    if (this.useDB ) {
      if (this.domainChooser == null) {
        System.out.println("Creating DomainChooser");
        this.domainChooser = new DomainChooser(this, new SubtreeClipBoard(), ldapHost
          + ":" + ldapPort, ldapDomainName, ldapRoot, ldapDirManagerName, ldapDirManagerCredentials);
        this.domainChooser.setSize(600, 500);
      }
    }
    
    if (!this.useDB && this.useHDB) {
      if (this.htDomainChooser == null) {
        System.out.println("Creating HT DomainChooser");
        this.htDomainChooser = new HtDomainChooser(this, new HtClipBoard(), ldapHost
          + ":" + ldapPort, ldapDomainName, ldapRoot, ldapDirManagerName, ldapDirManagerCredentials);
        this.htDomainChooser.setSize(600, 500);
      }
    }
    
    if (!this.useDB && !this.useHDB) {
      this.plainDomainChooser = new PlainDomainChooser(this, ldapHost, ldapPort, ldapDomainName, ldapRoot);
    }
    
    undo = new UndoManager();
    
    // EDITOR
    editor = new JEditTextArea();
    document = new SyntaxDocument();
    document.addDocumentListener(this);
    
    TextAreaPainter painter = editor.getPainter();
    painter.setBracketHighlightColor(Color.cyan);
    painter.setEOLMarkersPainted(false);
    painter.setInvalidLinesPainted(false);
    painter.setLineHighlightColor(new Color(245, 230, 230));
    
    Gutter gutter = editor.getGutter();
    gutter.toggleCollapsed();
    gutter.setGutterWidth(22);
    gutter.setHighlightedForeground(Color.red);
    gutter.setBorder(2, Color.white);
    gutter.setHighlightInterval(5);
    gutter.setBackground(Color.lightGray);
    gutter.setLineNumberAlignment(2);
    
    editor.setEditable(true);
    document.setTokenMarker(new PonderTokenMarker());
    editor.setDocument(document);
    
    // META POLICY EDITOR
    metaPolEditor = new JEditTextArea();
    metaPolDocument = new SyntaxDocument();
    metaPolDocument.addDocumentListener(this);
    
    TextAreaPainter metaPolPainter = metaPolEditor.getPainter();
    metaPolPainter.setBracketHighlightColor(Color.cyan);
    metaPolPainter.setEOLMarkersPainted(false);
    metaPolPainter.setInvalidLinesPainted(false);
    metaPolPainter.setLineHighlightColor(new Color(245, 230, 230));
    
    Gutter metaPolGutter = metaPolEditor.getGutter();
    metaPolGutter.toggleCollapsed();
    metaPolGutter.setGutterWidth(22);
    metaPolGutter.setHighlightedForeground(Color.red);
    metaPolGutter.setBorder(2, Color.white);
    metaPolGutter.setHighlightInterval(5);
    metaPolGutter.setBackground(Color.lightGray);
    metaPolGutter.setLineNumberAlignment(2);

    metaPolEditor.setEditable(true);
    metaPolDocument.setTokenMarker(new PonderTokenMarker());
    metaPolEditor.setDocument(metaPolDocument);

    // APPLICATION ICON
    setIconImage(getToolkit().getImage(
      ClassLoader.getSystemResource(this.resourceStrMan.getString("appIcon"))));
    
    setBackground(Color.white);
    
    // TEXT FILE TOOLBAR
    toolBar = new JToolBar();
    
    // TEXT OUTPUT WINDOW
    Container contentPane = new JPanel();
    contentPane.setLayout(new BorderLayout());
    outputWin = new JEditorPane();
    outputWin.setText("Ready...\n");
    outputWin.setEditable(false);
    outputWin.setFont(new Font("Courier", Font.PLAIN, 12));
    outputWin.setSelectionColor(Color.white);
    outputWin.setSelectedTextColor(Color.black);
    outputWin.getDocument().putProperty("lineLimit", new Integer(256));
    // Only the output pane gets this mouse listener, so mouseClicked always reads from the output
    // pane.
    outputWin.addMouseListener(this);
    buildWin = new JEditorPane();
    buildWin.setText("Ready...\n");
    buildWin.setEditable(false);
    buildWin.setFont(new Font("Courier", Font.PLAIN, 12));
    buildWin.setSelectionColor(Color.white);
    buildWin.setSelectedTextColor(Color.black);
    buildWin.getDocument().putProperty("lineLimit", new Integer(256));
    analysisWin = new JEditorPane();
    analysisWin.setText("Ready...\n");
    analysisWin.setEditable(false);
    analysisWin.setFont(new Font("Courier", Font.PLAIN, 12));
    analysisWin.setSelectionColor(Color.white);
    analysisWin.setSelectedTextColor(Color.black);
    analysisWin.getDocument().putProperty("lineLimit", new Integer(256));
    codeWin = new JEditorPane();
    codeWin.setText("No Code...\n");
    codeWin.setEditable(false);
    codeWin.setFont(new Font("Courier", Font.PLAIN, 12));
    codeWin.setSelectionColor(Color.white);
    codeWin.setSelectedTextColor(Color.black);
    codeWin.setForeground(Color.blue);

    // ACTION DICTIONARY
    actionDictionary = new ActionDictionary(
      this.ponderEditor, this.resourceStrMan, this.docMan, this, outputWin, this.useDB, this.useHDB, this.domainChooser,
        this.htDomainChooser, this.plainDomainChooser);
    // Both documents feed the same UndoManager, so undo and redo walk one shared history across
    // the Source and Meta Policies tabs.
    document.addUndoableEditListener(new PonderUndoableEditListener(undo, actionDictionary, this.docMan));
    metaPolDocument.addUndoableEditListener(new PonderUndoableEditListener(undo, actionDictionary, this.docMan));
    
    // MENUS
    textMenu = new TextMenu(this.ponderEditor, this.resourceStrMan, this.docMan, toolBar, this);
    setJMenuBar(textMenu);
    contentPane.add(toolBar, BorderLayout.NORTH);
    
    // SOURCE WINDOW
    JPanel textPanel = new JPanel(new BorderLayout());
    textPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
    JPanel textHolder = new JPanel(new BorderLayout());
    textHolder.add(editor, BorderLayout.CENTER);
    textHolder.setBackground(Color.white);
    textPanel.add(textHolder, BorderLayout.CENTER);

    // META POLICY EDITOR WINDOW
    JPanel metaPolPanel = new JPanel(new BorderLayout());
    metaPolPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
    JPanel metaPolHolder = new JPanel(new BorderLayout());
    metaPolHolder.add(metaPolEditor, BorderLayout.CENTER);
    metaPolHolder.setBackground(Color.white);
    metaPolPanel.add(metaPolHolder, BorderLayout.CENTER);
    
    // CODE WINDOW
    JScrollPane codeScrollPane = new JScrollPane();
    codeScrollPane.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
    codeScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    codeScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    codeScrollPane.getViewport().add(codeWin);
    
    // TABBED PANE FOR POLICY AND CODE WINDOWS
    mainTabbedPane = new JTabbedPane();
    // The tab order fixes the indices used throughout: 0 Source, 1 Code, 2 Meta Policies. The Code
    // tab stays disabled until enableCodeTab.
    mainTabbedPane.addTab("Source", textPanel);
    mainTabbedPane.setSelectedIndex(0);
    mainTabbedPane.addTab("Code", codeScrollPane);
    mainTabbedPane.setEnabledAt(1, false);
    mainTabbedPane.addTab("Meta Policies", metaPolPanel);

    // OUTPUT WINDOW
    JScrollPane outScrollPane = new JScrollPane();
    outScrollPane.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
    outScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    outScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    outScrollPane.getViewport().add(outputWin);
    outputWinVisible = true;
    
    // BUILD WINDOW
    JScrollPane buildScrollPane = new JScrollPane();
    buildScrollPane.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
    buildScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    buildScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    buildScrollPane.getViewport().add(buildWin);

    // ANALYSIS WINDOW
    JScrollPane analysisScrollPane = new JScrollPane();
    analysisScrollPane.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
    analysisScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    analysisScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    analysisScrollPane.getViewport().add(analysisWin);
    
    // TABBED PANE FOR OUTPUT/BUILD/ANALYSIS WINDOWS
    infoPane = new JTabbedPane();
    // The select, enable and disable methods rely on indices 0 Output, 1 Build and 2 Analysis.
    // Build and Analysis start disabled.
    infoPane.addTab("Output", outScrollPane);
    infoPane.setSelectedIndex(0);
    infoPane.addTab("Build", buildScrollPane);
    infoPane.setEnabledAt(1, false);
    infoPane.addTab("Analysis", analysisScrollPane);
    infoPane.setEnabledAt(2, false);
    
    // SPLIT PANE FOR SOURCE/CODE AND OUTPUT/BUILD/ANALYSIS WINDOWS
    splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, mainTabbedPane, infoPane);
    splitPane.setOneTouchExpandable(true);
    splitPane.setDividerSize(8);
    splitPane.setResizeWeight(.5);
    splitPane.setContinuousLayout(false);
    contentPane.add(splitPane, BorderLayout.CENTER);

    // STATUS BAR
    statusBar = new JPanel(new BorderLayout());
    statusBar.setBorder(new EtchedBorder());
    messageLabel = new JLabel("");
    messageLabel.setBackground(SystemColor.control);
    statusBar.add("Center", messageLabel);
    JPanel linePanel = new JPanel(new BorderLayout());
    linePanel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
    linePanel.setSize(100, 50);
    // Starts with padding close to what setLine writes, so the status bar has about the same width
    // before the first update.
    lineLabel = new JLabel("Length 1         ");
    lineLabel.setBackground(SystemColor.control);
    linePanel.add(lineLabel);
    statusBar.add(linePanel, BorderLayout.EAST);
    
    contentPane.add(statusBar, BorderLayout.SOUTH);

    getContentPane().add(contentPane);

    // POPUP MENU
    PopupActions pactions = new PopupActions(this, this.resourceStrMan, this.domainChooser, this.htDomainChooser,
      this.plainDomainChooser);
    editor.setRightClickPopup(pactions.getPopupMenu());

    // WINDOW LISTENER
    addWindowListener(this);

    // Runs last, once the editor and its document exist, since it sets the editor font and the
    // document tab size.
    applyProperties();
  }

  /**
   * Shows the texts of another window on the same document, so that both windows edit one text
   * with one undo history. The other window's listener records the edits; this window's undo and
   * redo actions follow them.
   */
  void shareText(TextFrame other) {
    document = other.document;
    metaPolDocument = other.metaPolDocument;
    undo = other.undo;
    document.addDocumentListener(this);
    metaPolDocument.addDocumentListener(this);
    UndoableEditListener followEdits = new UndoableEditListener() {
      public void undoableEditHappened(UndoableEditEvent e) {
        // a new edit can be undone and leaves nothing to redo
        actionDictionary.getAction("undo").setEnabled(true);
        actionDictionary.getAction("redo").setEnabled(false);
      }
    };
    document.addUndoableEditListener(followEdits);
    metaPolDocument.addUndoableEditListener(followEdits);
    editor.setDocument(document);
    metaPolEditor.setDocument(metaPolDocument);
  }

  /**
   * Update the LDAP DomainChooser if the LDAP properties have been modified.
   * 
   * @return The HT DomainChooser object.
   */
  public HtDomainChooser updateHtDomainChooser() {
    // Re-reads the properties so that edits made since construction are seen.
    propertiesMan.getProperties();
    String hostName = propertiesMan.getProperty("domainService.LDAP.hostName");
    String port = propertiesMan.getProperty("domainService.LDAP.port");
    String domainName = propertiesMan.getProperty("domainService.LDAP.domainName");
    String rootDN = propertiesMan.getProperty("domainService.LDAP.rootDN");
    // Only host, port, domain name and root DN are compared. A rebuilt chooser still uses the
    // directory manager name and credentials read in the constructor.
    if (!ldapHost.equals(hostName) || !ldapPort.equals(port) || !ldapDomainName.equals(
        domainName) || !ldapRoot.equals(rootDN)) {
      ldapHost = hostName;
      ldapPort = port;
      ldapDomainName = domainName;
      ldapRoot = rootDN;
      htDomainChooser = new HtDomainChooser(this, new HtClipBoard(), ldapHost
          + ":" + ldapPort, ldapDomainName, ldapRoot, ldapDirManagerName, ldapDirManagerCredentials);
      htDomainChooser.setSize(600, 500);
    }
    return htDomainChooser;
  }

  /**
   * Update the LDAP DomainChooser if the LDAP properties have been modified.
   * 
   * @return The LDAP DomainChooser object.
   */
  public DomainChooser updateDomainChooser() {
    propertiesMan.getProperties();
    String hostName = propertiesMan.getProperty("domainService.LDAP.hostName");
    String port = propertiesMan.getProperty("domainService.LDAP.port");
    String domainName = propertiesMan.getProperty("domainService.LDAP.domainName");
    String rootDN = propertiesMan.getProperty("domainService.LDAP.rootDN");
    if (!ldapHost.equals(hostName) || !ldapPort.equals(port) || !ldapDomainName.equals(
        domainName) || !ldapRoot.equals(rootDN)) {
      ldapHost = hostName;
      ldapPort = port;
      ldapDomainName = domainName;
      ldapRoot = rootDN;
      domainChooser = new DomainChooser(this, new SubtreeClipBoard(), ldapHost
          + ":" + ldapPort, ldapDomainName, ldapRoot, ldapDirManagerName, ldapDirManagerCredentials);
      domainChooser.setSize(600, 500);
    }
    return domainChooser;
  }
  
  /**
   * Update the Plain LDAP DomainChooser if the LDAP properties have been modified.
   * 
   * @return The Plain LDAP DomainChooser object.
   */
  public PlainDomainChooser updatePlainDomainChooser() {
    propertiesMan.getProperties();
    String hostName = propertiesMan.getProperty("domainService.LDAP.hostName");
    String port = propertiesMan.getProperty("domainService.LDAP.port");
    String domainName = propertiesMan.getProperty("domainService.LDAP.domainName");
    String rootDN = propertiesMan.getProperty("domainService.LDAP.rootDN");
    if (!ldapHost.equals(hostName) || !ldapPort.equals(port) || !ldapDomainName.equals(
        domainName) || !ldapRoot.equals(rootDN)) {
      ldapHost = hostName;
      ldapPort = port;
      ldapDomainName = domainName;
      ldapRoot = rootDN;
      plainDomainChooser = new PlainDomainChooser(this, ldapHost, ldapPort, ldapDomainName, ldapRoot);
    }
    return plainDomainChooser;
  }
  
  /**
   * Updates the look of the text frame by applying the current properties to it.
   */
  public void applyProperties() {
    System.out.println("Applying Properties to TextFrame");
    Font fn = docMan.getFont();
    int tabSize = docMan.getTabSize();
    // Tab size and font apply only to the Source editor, not to the meta policy editor.
    document.putProperty(PlainDocument.tabSizeAttribute, new Integer(tabSize));
    TextAreaPainter text = editor.getPainter();
    text.setFont(fn);
    editor.setCaretVisible(false);
    text.repaint();
    editor.repaint();
    editor.setCaretVisible(true);
  }

  /**
   * Returns this frame's action dictionary.
   * 
   * @return The Action Dictionary.
   */
  public ActionDictionary getActionDictionary() {
    return actionDictionary;
  }

  /**
   * Returns the editor this frame belongs to.
   * 
   * @return The Ponder Editor.
   */
  public PonderEditor getPonderEditor() {
    return ponderEditor;
  }

  /**
   * Returns this frame's undo manager.
   * 
   * @return the undo manager.
   */
  public UndoManager getUndoManager() {
    return undo;
  }
  
  /**
   * Returns the index of the select tab in the main tabbed pane.
   * 
   * @return the index of the select tab.
   */
  public int getSelectedTabIndex() {
    return mainTabbedPane.getSelectedIndex();
  }

  /**
   * Show the output window.
   */
  public void showOutputWin() {
    Dimension size = getSize();
    // The output pane counts as collapsed when the divider is within 120 pixels of the frame's
    // bottom edge; it is then reopened 300 pixels above the bottom. For an 800-pixel frame, a
    // divider at 680 or lower moves to 500.
    if (splitPane.getDividerLocation() >= size.height - 120) {
      splitPane.setDividerLocation(size.height - 300);
    }
  }

  /**
   * Toggles the output window.
   */
  public void showHideOutputWin() {
    // outputWinVisible starts true, so the first call hides the pane by pushing the divider to the
    // full frame height. The flag flips after either branch, even when showOutputWin leaves the
    // divider where it is.
    if (!outputWinVisible)
      showOutputWin();
    else {
      Dimension size = getSize();
      splitPane.setDividerLocation(size.height);
    }
    outputWinVisible = !outputWinVisible;
  }

  /**
   * Removes all text from the output window.
   */
  public void clearOutputWin() {
    Document doc = outputWin.getDocument();
    int length = doc.getLength();
    try {
      // The range 0 to length always lies within the document, so the exception is ignored.
      doc.remove(0, length);
    } catch (BadLocationException ble) {
    }
  }

  /**
   * Selects the output pane.
   */
  public void selectOutputWin() {
    infoPane.setSelectedIndex(0);
  }

  /**
   * Returns the built-in output pane.
   * 
   * @return The output pane.
   */
  public JEditorPane getOutputWin() {
    return outputWin;
  }

  /**
   * Removes all text from the build window.
   */
  public void clearBuildWin() {
    Document doc = buildWin.getDocument();
    int length = doc.getLength();
    try {
      doc.remove(0, length);
    } catch (BadLocationException ble) {
    }
  }

  /**
   * Returns the built-in build pane.
   * 
   * @return The build pane.
   */
  public JEditorPane getBuildWin() {
    return buildWin;
  }

  /**
   * Enable build tab.
   */
  public void enableBuildTab() {
    infoPane.setEnabledAt(1, true);
  }

  /**
   * Disables build tab.
   */
  public void disableBuildTab() {
    infoPane.setEnabledAt(1, false);
  }

  /**
   * Selects build pane.
   */
  public void selectBuildWin() {
    infoPane.setSelectedIndex(1);
  }

  /**
   * Removes all text from the analysis window.
   */
  public void clearAnalysisWin() {
    Document doc = analysisWin.getDocument();
    int length = doc.getLength();
    try {
      doc.remove(0, length);
    } catch (BadLocationException ble) {
    }
  }

  /**
   * Returns the built-in analysis pane.
   * 
   * @return The analysis pane.
   */
  public JEditorPane getAnalysisWin() {
    return analysisWin;
  }

  /**
   * Enables analysis tab.
   */
  public void enableAnalysisTab() {
    infoPane.setEnabledAt(2, true);
  }

  /**
   * Disables analysis tab.
   */
  public void disableAnalysisTab() {
    infoPane.setEnabledAt(2, false);
  }

  /**
   * Selects analysis pane.
   */
  public void selectAnalysisWin() {
    infoPane.setSelectedIndex(2);
  }

  /**
   * Remove all text from the code window.
   */
  public void clearCodeWin() {
    Document doc = codeWin.getDocument();
    int length = doc.getLength();
    try {
      doc.remove(0, length);
    } catch (BadLocationException ble) {
    }
  }

  /**
   * Returns the built-in code pane.
   * 
   * @return The code pane.
   */
  public JEditorPane getCodeWin() {
    return codeWin;
  }

  /**
   * Enables code tab.
   */
  public void enableCodeTab() {
    mainTabbedPane.setEnabledAt(1, true);
  }

  /**
   * Disables code tab.
   */
  public void disableCodeTab() {
    mainTabbedPane.setEnabledAt(1, false);
  }

  /**
   * Returns the built-in text area.
   * 
   * @return The text area.
   */
  public JEditTextArea getEditor() {
    // Index 0 is the Source tab. Any other index, including the Code tab at 1, goes to the meta
    // policy editor. Every method here that checks the selected tab follows the same rule.
    if (mainTabbedPane.getSelectedIndex() == 0)
      return editor;
    else
      return metaPolEditor;
  }

  /**
   * Removes all text from the text area.
   */
  public void clear() {
    // Clearing also forgets the file and then disables the selected editor; openFile enables it
    // again.
    AbstractDocument doc;
    if (mainTabbedPane.getSelectedIndex() == 0)
      doc = document;
    else
      doc = metaPolDocument;
    file = null;
    try {
      doc.remove(0, getLength());
    } catch(Exception e) {
      System.out.println(e);
    }
    setEnabled(false);
  }

  /**
   * Copies all selected text from the text area.
   */
  public void copy() {
    if (mainTabbedPane.getSelectedIndex() == 0)
      editor.copy();
    else
      metaPolEditor.copy();
  }

  /**
   * Cuts all selected text from the text area.
   */
  public void cut() {
    if (mainTabbedPane.getSelectedIndex() == 0)
      editor.cut();
    else
      metaPolEditor.cut();
  }

  /**
   * Selects all text in the text area.
   */
  public void selectAll() {
    if (mainTabbedPane.getSelectedIndex() == 0)
      editor.selectAll();
    else
      metaPolEditor.selectAll();
  }

  /**
   * Pastes all text from the system clipboard to the text area.
   */
  public void paste() {
    if (mainTabbedPane.getSelectedIndex() == 0)
      editor.paste();
    else
      metaPolEditor.paste();
  }

  /**
   * Moves the text cursor to the specified line number.
   * 
   * @param n The specified line number.
   */
  public void gotoLine(int n) {
    int index = mainTabbedPane.getSelectedIndex();
    Element map;
    if (index == 0)
      map = ((PlainDocument) editor.getDocument()).getDefaultRootElement();
    else
      map = ((PlainDocument) metaPolEditor.getDocument()).getDefaultRootElement();

    // Lines are one-based here but zero-based in the root element, so line 1 is element 0. A
    // number below 1 or past the last line only beeps and leaves the caret where it is.
    if (n >= 1 && n <= map.getElementCount()) {
      Element lineElement = map.getElement(n - 1);
      if (index == 0)
        editor.setCaretPosition(lineElement.getStartOffset());
      else
        metaPolEditor.setCaretPosition(lineElement.getStartOffset());
    } else
      getToolkit().beep();
  }

  /**
   * Undo.
   */
  public void undo() {
    try {
      undo.undo();
    } catch(CannotUndoException ex) {
      setMessage("Unable to undo");
      ex.printStackTrace();
    }
  }

  /**
   * Redo.
   */
  public void redo() {
    try {
      undo.redo();
    } catch(CannotRedoException ex) {
      setMessage("Unable to redo");
      ex.printStackTrace();
    }
  }

  /**
   * Forces the component to have the keyboard focus.
   */
  public void grabFocus() {
    if (mainTabbedPane.getSelectedIndex() == 0)
      editor.grabFocus();
    else
      metaPolEditor.grabFocus();
  }

  /**
   * Sets whether the component should be enabled.
   */
  public void setEnabled(boolean enabled) {
    // Overrides the frame's own setEnabled: only the selected editor is enabled or disabled, never
    // the frame.
    if (mainTabbedPane.getSelectedIndex() == 0)
      editor.setEnabled(enabled);
    else
      metaPolEditor.setEnabled(enabled);
  }

  /**
   * Sets the text of the text area to the string as specified.
   * 
   * @param text The specified string.
   */
  public void setText(String text) {
    if (mainTabbedPane.getSelectedIndex() == 0) {
      editor.setText(text);
      editor.setCaretPosition(0);
    } else {
      metaPolEditor.setText(text);
      metaPolEditor.setCaretPosition(0);
    }
  }

  /**
   * Inserts the specified text into the text area through the system clipboard.
   * 
   * @param text The text to insert.
   */
  public void insertText(String text) {
    // Works through the system clipboard and paste, so whatever the clipboard held before is
    // replaced by text.
    getToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
    paste();
  }

  /**
   * Returns true if the text area has the 'keyboard focus'.
   * 
   * @return True if the text area has the keyboard focus.
   */
  public boolean hasFocus() {
    // Unlike most methods here, this and getText always use the Source editor, whichever tab is
    // selected.
    return editor.hasFocus();
  }

  /**
   * Returns true if a file is currently opened.
   * 
   * @return True if a file is currently opened.
   */
  public boolean isFileOpened() {
    // Checks the selected tab's text length, not the file field, so an opened but empty file
    // counts as not opened.
    if (getLength() == 0)
      return false;
    else
      return true;
  }

  /**
   * Returns the text in the text area.
   * 
   * @return The text.
   */
  public String getText() {
    return editor.getText();
  }
  
  /**
   * Returns the meta policy text in the text area.
   * 
   * @return The text.
   */
  public String getMetaPolText() {
    return metaPolEditor.getText();
  }

  /**
   * Returns the name of the file currently being in the text area.
   * 
   * @return The name.
   */
  public String getFileName() {
    if (file != null)
      return file.getName();
    else
      return "";
  }

  /**
   * Returns the file currently opened in the text area.
   * 
   * @return The file.
   */
  public File getFile() {
    return file;
  }

  /**
   * Toggles whether the text area is read-only.
   */
  public void readOnlyToggle() {
    JEditTextArea textArea;
    if (mainTabbedPane.getSelectedIndex() == 0)
      textArea = editor;
    else
      textArea = metaPolEditor;
    if (!textArea.isEditable()) {
      textArea.setEditable(true);
    } else {
      textArea.setEditable(false);
    }
  }

  /**
   * Returns the length of the document.
   */
  private int getLength() {
    if (mainTabbedPane.getSelectedIndex() == 0)
      return document.getLength();
    else
      return metaPolDocument.getLength();
  }

  /**
   * Toggles whether the text area line numbers are displayed.
   */
  public void lineNumberingToggle() {
    JEditTextArea textArea;
    if (mainTabbedPane.getSelectedIndex() == 0)
      textArea = editor;
    else
      textArea = metaPolEditor;
    Gutter gutter = textArea.getGutter();
    // Turning numbering on also expands the gutter, and turning it off collapses it.
    if (!gutter.isLineNumberingEnabled()) {
      gutter.setLineNumberingEnabled(true);
      gutter.setCollapsed(false);
    } else {
      gutter.setLineNumberingEnabled(false);
      gutter.setCollapsed(true);
    }
  }

  /**
   * Shifts selected lines to the right.
   */
  public void shiftLinesRight() {
    SyntaxDocument doc;
    JEditTextArea textArea;
    if (mainTabbedPane.getSelectedIndex() == 0) {
      doc = document;
      textArea = editor;
    } else {
      doc = metaPolDocument;
      textArea = metaPolEditor;
    }
    try {
      // A read-only area is left unchanged and only beeps.
      if (!textArea.isEditable()) {
        getToolkit().beep();
      } else {
        int tabSize = docMan.getTabSize();
        Element map = doc.getDefaultRootElement();
        int start = textArea.getSelectionStartLine();
        int end = textArea.getSelectionEndLine();
        // Selection lines are zero-based element indices. Each line's leading whitespace is
        // measured as a display width and replaced by whitespace one tab size wider. With tab size
        // 4, a line indented two columns ends up indented six. Each line element is looked up
        // again on every pass, so its offsets reflect the growth of earlier lines.
        for (int line = start; line <= end; line++) {
          Element lineElement = map.getElement(line);
          int start2 = lineElement.getStartOffset();
          int end2 = lineElement.getEndOffset();
          // The length leaves out the line's trailing newline, so only the line's own text is
          // examined.
          String str = doc.getText(start2, end2 - start2 - 1);
          int nSpaces = Utils.getLeadingWhiteSpace(str);
          str = Utils.createWhiteSpace(Utils.getLeadingWhiteSpaceWidth(str, tabSize) + tabSize, tabSize);
          // nSpaces counts whitespace characters, not columns, so exactly the old indent is
          // removed before the new one is inserted at the same offset.
          doc.remove(start2, nSpaces);
          doc.insertString(start2, str, null);
        }
      }
    } catch(BadLocationException e) {
      setMessage("Could not Shift Lines Right!");
    }
  }

  /**
   * Prints the file.
   */
  public void printFile() {
    docMan.filePrint(this);
  }

  /**
   * Opens the file passed as an argument onto the text area.
   * 
   * @param f The file.
   */
  public void openFile(File f) {
    if (f == null)
      return;
    // file is assigned before reading; if the read fails the earlier file is restored, matching
    // the text area, which keeps its earlier contents.
    File previous = file;
    file = f;
    InputStreamReader reader = null;
    try {
      // The initial sizes come from the file's byte length. The loop appends only what each read
      // returns, so the text does not depend on that size being exact. For an empty file the array
      // has length zero, read returns 0, and the loop ends at once, giving empty text.
      StringBuffer sb = new StringBuffer((int) file.length());
      reader = new InputStreamReader(new FileInputStream(file));
      char[] cbuf = new char[(int) file.length()];

      // only the characters actually read are appended
      int count;
      while ((count = reader.read(cbuf)) > 0)
        sb.append(cbuf, 0, count);

      reader.close();
      cbuf = null;
      String fileStr = sb.toString();
      sb = null;
      // setText fills whichever tab is selected and moves the caret to the start.
      setText(fileStr);
      fileStr = null;
      setEnabled(true);
    } catch(Exception e) {
      file = previous;
      System.err.println(e);
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch(Exception ex) {
          System.err.println(ex);
        }
      }
    }
  }

  /**
   * Finds the specified text within the text area.
   * 
   * @param search The search string.
   * @param isRegExp True if regular expressions are being used.
   * @param isCaseSens True if the search is case sensitive.
   */
  public boolean find(String search, boolean isRegExp, boolean isCaseSens) {
    SearchAndReplace.setSearchString(search);
    SearchAndReplace.setRegexp(isRegExp);
    SearchAndReplace.setIgnoreCase(!isCaseSens);
    return SearchAndReplace.find(this);
  }

  /**
   * Finds the next occurrence of the search text within the text area.
   */
  public boolean findNext() {
    // Reuses the search string and options last given to SearchAndReplace.
    return SearchAndReplace.find(this);
  }

  /**
   * Replaces the specified text with the text specified.
   * 
   * @param replace The specified text.
   */
  public boolean replace(String replace) {
    // Only the replacement text is set; the search string and options are those last given to
    // SearchAndReplace.
    SearchAndReplace.setReplaceString(replace);
    return SearchAndReplace.replace(this);
  }

  /**
   * Replaces all occurrences of the search string.
   * 
   * @param search The search string.
   * @param replace The replacement text.
   * @param isRegExp True if the search and replace use regular expressions.
   * @param isCaseSens True if the search is case sensitive.
   */
  public boolean replaceAll(String search, String replace, boolean isRegExp, boolean isCaseSens) {
    SearchAndReplace.setSearchString(search);
    SearchAndReplace.setReplaceString(replace);
    SearchAndReplace.setRegexp(isRegExp);
    SearchAndReplace.setIgnoreCase(!isCaseSens);
    return SearchAndReplace.replaceAll(this);
  }

  public void setFrameSize(Dimension size) {
    setSize(size);
    // Uses the same 300-pixel offset as showOutputWin, so the output pane opens at the height that
    // method restores.
    splitPane.setDividerLocation(size.height - 300);
  }

  /**
   * Last line index written to the status bar. -1 means nothing has been shown yet, so the first
   * setLine call always updates the label.
   */
  private int lineCount = -1;

  /**
   * Set the line count.
   * 
   * @param line The line number to be displayed.
   */
  public void setLine(int line) {
    // Converts the zero-based line index to a one-based number and pads it with spaces to 11
    // characters, so the status label keeps a fixed width. For line 41 the text is "42" followed
    // by nine spaces, giving "Length 42         ". The label is rewritten only when the index
    // differs from the cached lineCount.
    String strLine = new Integer(line + 1).toString();
    int digits = strLine.length();
    for (int i = 1; i < 12 - digits; i++)
      strLine = strLine.concat(" ");
    if (lineCount != line) {
      lineCount = line;
      lineLabel.setText("Length " +
        (new StringBuffer("           ").replace(0, 11, strLine)).toString());
    }
  }
  
  /**
   * Sets the message line.
   * 
   * @param message The message to be set.
   */
  public void setMessage(String message) {
    messageLabel.setText(message);
  }

  /**
   * The size argument is not used. The result is offset 30 right and 100 down from the frame's
   * top-left corner.
   */
  public Point getPlace(Dimension size) {
    Point p = getLocation();
    return new Point(p.x + 30, p.y + 100);
  }

  public void setTitle(String title) {
    super.setTitle("Ponder - " + title);
  }

  public void CloseFindDialog(String selectedFindString) {
    ponderEditor.addSearchPattern(selectedFindString);
  }

  /**
   * Records both the search and the replacement string with the editor when the replace dialog
   * closes.
   */
  public void CloseReplaceDialog(String selectedFindString, String selectedReplaceString) {
    ponderEditor.addSearchPattern(selectedFindString);
    ponderEditor.addReplacePattern(selectedReplaceString);
  }

  /**
   * Closing is handed to the document manager's forceCloseFrame.
   */
  public void windowClosing(WindowEvent e) {
    docMan.forceCloseFrame(this);
  }

  public void windowDeiconified(WindowEvent event) {
  }

  public void windowIconified(WindowEvent event) {
  }

  public void windowActivated(WindowEvent event) {
  }

  public void windowDeactivated(WindowEvent event) {
  }

  public void windowOpened(WindowEvent event) {
  }

  public void windowClosed(WindowEvent event) {
  }

  /**
   * Called when the mouse is clicked.
   *  
   */
  public void mouseClicked(MouseEvent e) {
    JComponent component;
    if (mainTabbedPane.getSelectedIndex() == 0)
      component = editor;
    else
      component = metaPolEditor;
    String strInput = new String();
    String outputText;
    String strOutput = new String();
    // A double click takes the whole output line around the selection. The selection start is
    // moved back three characters, and the scan walks back from there to the preceding newline or
    // to offset 0. A single click leaves outputText empty, so neither pattern below matches and
    // nothing happens.
    if (e.getClickCount() > 1) {
      strOutput = outputWin.getText();
      int position = outputWin.getSelectionStart();
      outputWin.setSelectionStart(position - 3);
      int start = outputWin.getSelectionStart();
      while (start > 0) {
        if (strOutput.charAt(start) == '\n')
          break;
        else
          start--;
      }
      int end = strOutput.indexOf("\n", start + 1);
      outputText = strOutput.substring(start, end);
    } else {
      outputText = strInput;
    }
    // A message such as "error: [12, ..." moves the source editor to line 12. The number runs from
    // just after "error: [" (eight characters) up to the first comma.
    int found = outputText.indexOf("error: [");
    if (found != -1) {
      outputText = outputText.substring(found + 8);
      int num = outputText.indexOf(",");
      String temp = outputText.substring(0, num);
      Integer iVal = new Integer(temp);
      editor.requestFocus();
      gotoLine(iVal.intValue());
    } else {
      // A message such as "at line: 7:" moves to line 7. substring(1, num) drops the one character
      // after "at line:", here the space, and stops at the next colon.
      found = outputText.indexOf("at line:");
      if (found != -1) {
        int num;
        outputText = outputText.substring(found + 8);
        num = outputText.indexOf(":");
        String temp = outputText.substring(1, num);
        Integer iVal = new Integer(temp);
        component.requestFocus();
        gotoLine(iVal.intValue());
      }
    }
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  public void mousePressed(MouseEvent e) {
  }

  public void mouseReleased(MouseEvent e) {
  }

  /**
   * Returns the document manager, not the text document.
   */
  public DocInterface getDocument() {
    return docMan;
  }

  /**
   * Mirror of insertUpdate: only a drop in the last line index updates the label.
   */
  public void removeUpdate(DocumentEvent e) {
    int lines;
    if (mainTabbedPane.getSelectedIndex() == 0)
      lines = editor.getLineCount() - 1;
    else
      lines = metaPolEditor.getLineCount() - 1;
    if (lines < lineCount)
      setLine(lines);
  }

  /**
   * Both documents report here. lines is the zero-based index of the last line in the selected
   * tab's editor. Inserts can only raise the shown value and removals can only lower it, so the
   * label follows the last line without being rewritten on every keystroke.
   */
  public void insertUpdate(DocumentEvent e) {
    int lines;
    if (mainTabbedPane.getSelectedIndex() == 0)
      lines = editor.getLineCount() - 1;
    else
      lines = metaPolEditor.getLineCount() - 1;
    if (lines > lineCount)
      setLine(lines);
  }

  public void changedUpdate(DocumentEvent e) {
  }
  
}
