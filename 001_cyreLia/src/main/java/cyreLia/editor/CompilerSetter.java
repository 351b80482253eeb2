/*
 * A modal dialog for the compiler's settings: on-line or off-line mode, warnings, verbose output,
 * runtime checks, storing code in the domain service, and which of eight code generators to run.
 * The generator choice is held as an eight-character string of 'T'/'F', where position i matches
 * Integer key i in the generator tables. This string is read from and written to the document
 * manager's properties. Item and radio listeners keep working fields and a working table of chosen
 * generators in step with the boxes. Ok pushes these to the properties and the compiler and
 * records them for Cancel, and showDialog reloads state before each showing.
 */
package cyreLia.editor;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;

import cyreLia.editor.actions.CompileAction;
import cyreLia.editor.actions.ParseAction;

/**
 * CompilerSetter.java
 *
 * A JDialog used for overriding the compiler's settings.
 *
 */

public class CompilerSetter extends JDialog implements ActionListener, ItemListener {

    /**
     * Supplies the compiler and the table of available code generators, both in the constructor
     * and again in showDialog.
     */
    private PonderEditor ponderEditor;
    private TextFrame textFrame;
    private DocumentManager docMan;
    private JButton button;
    private JPanel compileP;
    private JPanel codeGenP;
    private JCheckBox javaB;
    private JCheckBox javaPolB;
    private JCheckBox win2000B;
    private JCheckBox firewallB;
    private JCheckBox ietfB;
    private JCheckBox xmlB;
    private JCheckBox linuxB;
    private JCheckBox customB;
    private JRadioButton onlineB;
    private JRadioButton offlineB;
    private JCheckBox runtimeCheckB;
    private JCheckBox codeStoreEnabledB;
    private JCheckBox enableWarningsB;
    private JCheckBox enableVerboseB;
    /**
     * Working mode flag, saved to the "ponderConfig.compile.offline" property only on Ok.
     */
    private boolean offlineCompile;
    private boolean runtimeCheckEnabled;
    private boolean codeStoreEnabled;
    private boolean enableWarnings;
    private boolean enableVerbose;
    /**
     * These three snapshots are taken on Ok and put back into the checkboxes by Cancel; before the
     * first Ok they are false.
     */
    private boolean previousRuntimeCheckEnabled;
    private boolean previousEnableWarnings;
    private boolean previousEnableVerbose;

    /**
     * Index to generator: 0 Java, 1 IETF-LDAP, 2 XML, 3 Java Policies, 4 Windows 2000, 5 Firewall,
     * 6 Linux, 7 custom; it must hold at least eight characters or charAt throws.
     */
    private StringBuffer codeType;
    /**
     * Code type last applied with Ok, restored by Cancel.
     */
    private StringBuffer previousCodeType;

    private EditorAction compileAction;
    private EditorAction parseAction;
    private cyreLia.compiler.Compiler compiler;
    /**
     * Generators that can be chosen, keyed by Integer 0 to 7; a missing key disables the matching
     * checkbox.
     */
    private Hashtable codeGenerators;
    /**
     * Working selection of generators, handed to the compiler only on Ok.
     */
    private Hashtable selectedCodeGens;

    public CompilerSetter(TextFrame tf,
			 PonderEditor pe,
			 DocumentManager dm,
			 ResourceStringMan rsm) {
	// Modal, so showing it blocks input to the owning text frame until dispose.
	super(tf, "Compiler Settings", true);
	this.ponderEditor = pe;
	this.docMan = dm;
	this.textFrame = tf;

	// Get Compiler instance from PonderEditor.
	compiler = ponderEditor.getCompiler();

	codeGenerators = new Hashtable();
	// The available generators come from the editor.
	codeGenerators = ponderEditor.getCodeGenerators();
	selectedCodeGens = new Hashtable();

	// Get compileAction.
	compileAction = new CompileAction("compile", rsm, textFrame, compiler);

	// Get parseAction.
	parseAction = new ParseAction("parse", rsm, textFrame, compiler);

	// Set up offline compile status.
	offlineCompile = (new Boolean(docMan.getProperty("ponderConfig.compile.offline")).booleanValue());

	// Set up codeType.
	codeType = new StringBuffer(docMan.getProperty("ponderConfig.compile.codeType"));
	// This separate copy lets a Cancel before any Ok restore the code type loaded here.
	previousCodeType = new StringBuffer(codeType.toString());

	// Reset warning and verbose status.
	enableWarnings = false;
	enableVerbose = false;

	// Define defaults settings of runtime check and code store enable.
	runtimeCheckEnabled = false;
	// Runtime checks and code storing always start off; they are never saved as properties, only
	// passed to the compiler.
	codeStoreEnabled = false;

	// Build GUI
	JPanel wholeDialog = new JPanel(new BorderLayout());
	wholeDialog.setBorder(new CompoundBorder(new EmptyBorder(7, 7, 7, 7),
						 new SoftBevelBorder(SoftBevelBorder.RAISED)));
	getContentPane().add("North", wholeDialog);
	// The compile panel must be built first, because buildCodeGenPanel calls updateCodeGenButtons,
	// which uses the radio buttons and the runtime check box created here.
	compileP = buildCompilePanel();
	wholeDialog.add("North", compileP);
	codeGenP = buildCodeGenPanel();
	wholeDialog.add("South", codeGenP);
	JPanel buttonPanel = new JPanel();
	// One field is reused for all three buttons, since actionPerformed tells them apart by their
	// action command, which is the label text.
	button = new JButton("Ok");
	button.addActionListener(this);
	buttonPanel.add(button);
	button = new JButton("Cancel");
	button.addActionListener(this);
	buttonPanel.add(button);
	button = new JButton("No Code");
	button.addActionListener(this);
	buttonPanel.add(button);
	getContentPane().add("South", buttonPanel);

	setResizable(false);
	pack();

	Dimension d = this.getSize();
	// Placed after pack so the text frame can position the dialog from its final size.
	setLocation(textFrame.getPlace(d));

    }

    public void showDialog() {
	// Creating temp CodeGenerators table, updating with the one in the PonderEditor, then clearing
	// the selectedCodeGens table.
	codeGenerators = ponderEditor.getCodeGenerators();
	// The compiler's current generators are copied key by key into a new table, so removing or
	// clearing entries in the dialog leaves the compiler's table as it was until Ok.
	selectedCodeGens = new Hashtable();
	Hashtable currentlySelectedCodeGens = compiler.getCodeGenerators();
	Enumeration cg = currentlySelectedCodeGens.keys();
	while (cg.hasMoreElements()) {
	    Object temp = cg.nextElement();
	    selectedCodeGens.put(temp, currentlySelectedCodeGens.get(temp));
	}
	// Update offlineCompile flag and codeType.
	offlineCompile = (new Boolean(docMan.getProperty("ponderConfig.compile.offline")).booleanValue());
	// Mode and code type are reloaded from the saved properties, so edits left by a cancelled
	// session are dropped.
	codeType = new StringBuffer(docMan.getProperty("ponderConfig.compile.codeType"));

	// Update state of code type buttons as per codeType and available codegens.
	updateCodeGenButtons();
	// Place CompilerSetter in correct position relative to its parent textFrame.
	setLocation(textFrame.getLocation().x+20, textFrame.getLocation().y+20);
	// For this modal dialog, the call returns only after Ok or Cancel disposes it.
	super.show();
    }

    public JPanel buildCompilePanel() {
	JPanel compileP = new JPanel(new BorderLayout());
	TitledBorder border = new TitledBorder("Compile");
	JPanel compilePanel = new JPanel(new BorderLayout());
	compilePanel.setBorder(border);

	// The initial choice follows the offlineCompile value loaded in the constructor.
	offlineB = new JRadioButton("off-line", offlineCompile);
	onlineB = new JRadioButton("on-line", !offlineCompile);
	JPanel radioP = new JPanel(new BorderLayout());
	JPanel topP = new JPanel();
	topP.add(offlineB);
	topP.add(onlineB);
	radioP.add("West", topP);
	compilePanel.add("North", radioP);
	// The group makes off-line and on-line mutually exclusive.
	ButtonGroup offlineButtonGroup = new ButtonGroup();
	offlineButtonGroup.add(offlineB);
	offlineButtonGroup.add(onlineB);
	// Action events fire only on user clicks, not on setSelected, so updateCodeGenButtons can set
	// these radios without changing offlineCompile.
	RadioListener offlineRadioListener = new RadioListener(this);
	offlineB.addActionListener(offlineRadioListener);
	onlineB.addActionListener(offlineRadioListener);

	// Build checkboxes for warnings, verbose and runtime checks.
	JPanel compFlagsP = new JPanel(new BorderLayout());
	// The boxes start unchecked, matching the false fields set in the constructor.
	runtimeCheckB = new JCheckBox("Runtime Checks", false);
	enableWarningsB = new JCheckBox("Warning Messages", false);
	enableVerboseB = new JCheckBox("Verbose", false);
	compFlagsP.add("West", enableWarningsB);
	compFlagsP.add("Center", enableVerboseB);
	compFlagsP.add("East", runtimeCheckB);
	// Item events also fire on setSelected when the state changes, so the Cancel and off-line code
	// that sets these boxes also updates the matching fields.
	runtimeCheckB.addItemListener(this);
	enableWarningsB.addItemListener(this);
	enableVerboseB.addItemListener(this);
	compilePanel.add("South", compFlagsP);

	compileP.add("South", compilePanel);

	return compileP;
    }

    public JPanel buildCodeGenPanel() {
	JPanel code = new JPanel(new BorderLayout());
	TitledBorder border = new TitledBorder("Code Generation");
	JPanel codeP = new JPanel(new BorderLayout());
	codeP.setBorder(border);

	// Each box reads its own codeType position; the screen order differs from the index order.
	javaB = new JCheckBox("Java Code", (codeType.charAt(0) == 'T'));
	javaPolB = new JCheckBox("Java Policies", (codeType.charAt(3) == 'T'));
	win2000B = new JCheckBox("Windows 2000 ACL's", (codeType.charAt(4) == 'T'));
	firewallB = new JCheckBox("Firewall Filters", (codeType.charAt(5) == 'T'));
	ietfB = new JCheckBox("IETF - LDAP Schema", (codeType.charAt(1) == 'T'));
	xmlB = new JCheckBox("XML", (codeType.charAt(2) == 'T'));
	linuxB = new JCheckBox("Linux Code", (codeType.charAt(6) == 'T'));
	customB = new JCheckBox(ponderEditor.getCustomCodeGenName(), (codeType.charAt(7) == 'T'));
	codeStoreEnabledB = new JCheckBox("Enable Storing of Code in Domain Service", false);

	// No item listeners are attached yet, so the selection set here does not reach
	// itemStateChanged or selectedCodeGens.
	updateCodeGenButtons();
	// Make checkbox selection panel.
	JPanel checkP = new JPanel(new BorderLayout());
	checkP.setBorder(new CompoundBorder(new EmptyBorder(7, 7, 7, 7),
					    new SoftBevelBorder(SoftBevelBorder.LOWERED)));
	JPanel lowerCheckP = new JPanel();
	lowerCheckP.setBorder(new EmptyBorder(8, 8, 8, 8));
	// Zero rows with one column stacks the boxes vertically, one per row.
	lowerCheckP.setLayout(new GridLayout(0, 1));
	lowerCheckP.add(javaB);
	lowerCheckP.add(javaPolB);
	lowerCheckP.add(win2000B);
	lowerCheckP.add(firewallB);
	lowerCheckP.add(ietfB);
	lowerCheckP.add(xmlB);
	lowerCheckP.add(linuxB);
	lowerCheckP.add(customB);
	checkP.add("West", lowerCheckP);
	codeP.add("North", checkP);
	codeP.add("South", codeStoreEnabledB);

	// Listeners are attached only after the initial state is set.
	javaB.addItemListener(this);
	javaPolB.addItemListener(this);
	win2000B.addItemListener(this);
	firewallB.addItemListener(this);
	ietfB.addItemListener(this);
	xmlB.addItemListener(this);
	linuxB.addItemListener(this);
	customB.addItemListener(this);
	codeStoreEnabledB.addItemListener(this);
	code.add("South", codeP);

	return code;
    }

    public void updateCodeGenButtons() {
	// Enable and disable buttons as per availability of codegens.
	javaB.setEnabled(codeGenerators.containsKey(new Integer(0)));
	javaPolB.setEnabled(codeGenerators.containsKey(new Integer(3)));
	win2000B.setEnabled(codeGenerators.containsKey(new Integer(4)));
	firewallB.setEnabled(codeGenerators.containsKey(new Integer(5)));
	ietfB.setEnabled(codeGenerators.containsKey(new Integer(1)));
	xmlB.setEnabled(codeGenerators.containsKey(new Integer(2)));
	linuxB.setEnabled(codeGenerators.containsKey(new Integer(6)));
	customB.setEnabled(codeGenerators.containsKey(new Integer(7)));

	// Update state of checkboxes as per codeType.
	javaB.setSelected(codeType.charAt(0) == 'T');
	// Once listeners are attached, as when showDialog calls this, each change fires
	// itemStateChanged. For example, a 'T' at index 2 on an unchecked XML box adds generator 2 to
	// selectedCodeGens, if it is available.
	javaPolB.setSelected(codeType.charAt(3) == 'T');
	win2000B.setSelected(codeType.charAt(4) == 'T');
	firewallB.setSelected(codeType.charAt(5) == 'T');
	ietfB.setSelected(codeType.charAt(1) == 'T');
	xmlB.setSelected(codeType.charAt(2) == 'T');
	linuxB.setSelected(codeType.charAt(6) == 'T');
	customB.setSelected(codeType.charAt(7) == 'T');

	// And state of online/offline radio buttons as per compiler state.
	onlineB.setSelected(!compiler.getOfflineCompile());
	// The radios follow the compiler's current mode; offlineCompile comes from the property read
	// in showDialog.
	offlineB.setSelected(compiler.getOfflineCompile());

        // Disable and enable runtime_check and storing of code as per
	// value of offlineCompile and whether any codegen has been selected.
	runtimeCheckB.setEnabled(!compiler.getOfflineCompile());
	// Code storing is offered only on-line and only when at least one position holds 'T'.
	codeStoreEnabledB.setEnabled(!codeType.toString().equals("FFFFFFFF") &&
				     !compiler.getOfflineCompile());

	// Resetting check flag and wait for user choice if offline mode is selected.
	if (compiler.getOfflineCompile() == true) {
	    // The field is also cleared directly, because setSelected fires no event when the box is
	    // already unchecked.
	    runtimeCheckB.setSelected(false);
	    runtimeCheckEnabled = false;
	}
	if (codeType.toString().equals("FFFFFFFF") ||
	    compiler.getOfflineCompile() == true) {
	    // Same reasoning as for runtime checks: with no generator chosen or in off-line mode,
	    // storing is forced off.
	    codeStoreEnabledB.setSelected(false);
	    codeStoreEnabled = false;
	}
    }

    public void actionPerformed(ActionEvent ae) {
	String buttonLabel = ae.getActionCommand();
	if (buttonLabel.equals("Cancel")) {
	    // Restore code type.
	    codeType = new StringBuffer(previousCodeType.toString());
	    // Restore the flags last applied with Ok.
	    runtimeCheckB.setSelected(previousRuntimeCheckEnabled);
	    // These setSelected calls reset the working flag fields through itemStateChanged when the
	    // state changes. selectedCodeGens and offlineCompile are rebuilt by the next showDialog.
	    enableWarningsB.setSelected(previousEnableWarnings);
	    enableVerboseB.setSelected(previousEnableVerbose);
	    dispose();
	} else if (buttonLabel.equals("Ok")) {
	    // Only mode and code type are saved as properties; the other flags go to the compiler
	    // alone.
	    docMan.setProperty("ponderConfig.compile.offline", String.valueOf(offlineCompile));
	    docMan.setProperty("ponderConfig.compile.codeType", codeType.toString());
	    // Tell docMan to update the configuration.
	    docMan.updateProperties(true);

	    // Update compiler settings.
	    compiler.setOfflineMode(offlineCompile);
	    // Update codeGenerators.
	    compiler.setCodeGenerators(selectedCodeGens);
	    // Update runtime checks.
	    compiler.setRuntimeCheckEnabled(runtimeCheckEnabled);
	    // Update code storing.
	    compiler.setCodeStoreEnabled(codeStoreEnabled);
	    // Update warnings and verbose.
	    compiler.setEnableWarnings(enableWarnings);
	    compiler.setEnableVerbose(enableVerbose);

	    // Update codeType in case of return to Cancel action.
	    previousCodeType = new StringBuffer(codeType.toString());
	    // Snapshot taken for a later Cancel.
	    previousRuntimeCheckEnabled = runtimeCheckEnabled;
	    previousEnableWarnings = enableWarnings;
	    previousEnableVerbose = enableVerbose;

	    dispose();
	} else if (buttonLabel.equals("No Code")) {
	    // All eight positions are set to 'F'; the dialog stays open until Ok or Cancel.
	    codeType = new StringBuffer("FFFFFFFF");
	    // Only the working table is cleared; the compiler keeps its generators until Ok.
	    selectedCodeGens.clear(); // Work on temp structure instead.
	    // Each deselection fires itemStateChanged, which writes 'F' again, removes the key again
	    // and disables code storing once the string is all 'F'.
	    javaB.setSelected(false);
	    javaPolB.setSelected(false);
	    win2000B.setSelected(false);
	    firewallB.setSelected(false);
	    ietfB.setSelected(false);
	    xmlB.setSelected(false);
	    linuxB.setSelected(false);
	    customB.setSelected(false);
	    codeStoreEnabledB.setSelected(false);
	}
    }

    public void itemStateChanged(ItemEvent ie) {
	// -1 means no generator position; 70 and 84 are the character codes of 'F' and 'T'.
	int cgchoice = -1;
	int cgtypecode = 70;
	Object cg = null;
	// Investigate object unambiguously.
	ItemSelectable source = ie.getItemSelectable();
	// The four flag boxes only mirror their state into fields and return, so they never touch
	// codeType.
	if (source == runtimeCheckB) {
	    if (ie.getStateChange() == ItemEvent.DESELECTED) {
		runtimeCheckEnabled = false;
	    } else {
		runtimeCheckEnabled = true;
	    }
	    return;
	} else if (source == codeStoreEnabledB) {
	    if (ie.getStateChange() == ItemEvent.DESELECTED) {
		codeStoreEnabled = false;
	    } else {
		codeStoreEnabled = true;
	    }
	    return;
	} else if (source == enableWarningsB) {
	    if (ie.getStateChange() == ItemEvent.DESELECTED) {
		enableWarnings = false;
	    } else {
		enableWarnings = true;
	    }
	    return;
	} else if (source == enableVerboseB) {
	    if (ie.getStateChange() == ItemEvent.DESELECTED) {
		enableVerbose = false;
	    } else {
		enableVerbose = true;
	    }
	    return;
	} else {
	    // If here, an update of codeType must occur.
	    if (source == javaB) {
		// Each cgchoice matches the codeType index that the box reads in buildCodeGenPanel.
		cgchoice = 0;
		cgtypecode = 84;
	    } else if (source == javaPolB) {
		cgchoice = 3;
		cgtypecode = 84;
	    } else if (source == xmlB) {
		cgchoice = 2;
		cgtypecode = 84;
	    } else if (source == win2000B) {
		cgchoice = 4;
		cgtypecode = 84;
	    } else if (source == firewallB) {
		cgchoice = 5;
		cgtypecode = 84;
	    } else if (source == ietfB) {
		cgchoice = 1;
		cgtypecode = 84;
	    } else if (source == linuxB) {
		cgchoice = 6;
		cgtypecode = 84;
	    } else if (source == customB) {
		cgchoice = 7;
		cgtypecode = 84;
	    }
	}
	// For example, unchecking Java when the string is "TFFFFFFF" gives "FFFFFFFF", so code storing
	// is unchecked and disabled.
	if (ie.getStateChange() == ItemEvent.DESELECTED) {
	    codeType.setCharAt(cgchoice, 'F');
	    selectedCodeGens.remove(new Integer(cgchoice));
	    if (codeType.toString().equals("FFFFFFFF")) { // Nothing selected.
		codeStoreEnabledB.setSelected(false);
		codeStoreEnabledB.setEnabled(false);
	    }
	} else {
	    if (cgchoice != -1) {
		codeType.setCharAt(cgchoice, (char)cgtypecode);
		// A generator is added only if it is available; otherwise codeType still gets 'T' but
		// nothing is added to the selected table.
		cg = codeGenerators.get(new Integer(cgchoice));
		if (cg != null) {
		    selectedCodeGens.put(new Integer(cgchoice), cg);
		}
	    }
	    // Code storing is re-enabled only in on-line mode; it is left unchecked for the user to
	    // choose.
	    if (!codeType.toString().equals("FFFFFFFF") && !offlineCompile) {
		codeStoreEnabledB.setEnabled(true);
	    }
	}
    }

    /**
     * Created in the constructor around the same compiler this dialog configures.
     */
    public EditorAction getCompileAction() {
	return compileAction;
    }

    public EditorAction getParseAction() {
	return parseAction;
    }

    /**
     * Handles clicks on the mode radios and sets the outer dialog's fields and boxes directly.
     */
    class RadioListener implements ActionListener {

	private JDialog mysefl;

	public RadioListener(JDialog self) {
	    mysefl = self;
	}

	public void actionPerformed(ActionEvent e) {
	    String buttonLabel = e.getActionCommand();
	    // The action command is the radio's label text.
	    if (buttonLabel.equals("off-line")) {
		offlineCompile = true;
		// Back to defaults when compiling offline.
		runtimeCheckB.setSelected(false);
		runtimeCheckB.setEnabled(false);
		codeStoreEnabledB.setSelected(false);
		codeStoreEnabledB.setEnabled(false);
	    } else if (buttonLabel.equals("on-line")) {
		offlineCompile = false;
		runtimeCheckB.setEnabled(true);
		// Code storing is re-enabled only when some generator position holds 'T', and is not
		// checked again automatically.
		if (!codeType.toString().equals("FFFFFFFF")) { // Something is selected.
		    codeStoreEnabledB.setEnabled(true);
		}
	    }
	}

    }

}
