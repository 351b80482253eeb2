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
 * A class to allow users to set the compiler configuration for the Ponder compiler.
 */
public class CompilerSetter extends JDialog implements ActionListener, ItemListener {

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

    private boolean offlineCompile; 
    private boolean runtimeCheckEnabled;
    private boolean codeStoreEnabled;
    private boolean enableWarnings;
    private boolean enableVerbose;
    private StringBuffer codeType;
    private StringBuffer previousCodeType;
    
    private EditorAction compileAction;
    private EditorAction parseAction;
   
    private cyreLia.compiler.Compiler compiler;
    private Hashtable codeGenerators;
    private Hashtable selectedCodeGens;
    
    
    /**
     * Constructor, set up the initial graphics
     * 
     * @param textFrame  The parent frame
     * @param ponderEditor The Ponder Editor object
     * @param docMan the document manager for the editor
     */
    public CompilerSetter(TextFrame textFrame, PonderEditor ponderEditor, DocumentManager docMan, ResourceStringMan man) {
	super(textFrame,"Compiler Settings",true);	
	this.ponderEditor = ponderEditor;  
	this.docMan = docMan;
	this.textFrame = textFrame;
	this.compiler = this.ponderEditor.getCompiler();
	codeGenerators = new Hashtable();
	codeGenerators = this.ponderEditor.getCodeGenerators();
	selectedCodeGens = new Hashtable();

	compileAction = new CompileAction("compile", man, this.textFrame,compiler);
	parseAction = new ParseAction("parse", man, this.textFrame,compiler);

	
    // set the variables up with the current configuration
	offlineCompile = new Boolean(this.docMan.getProperty("ponderConfig.compile.offline")).booleanValue();
	// The codeType property must hold at least eight characters, one 'T' or 'F' per generator.
	// Index i matches the Integer key i in the code generator tables, so "TFFFFFFF" selects only
	// Java code and "FFFFFFFF" means no code.
	codeType = new StringBuffer(this.docMan.getProperty("ponderConfig.compile.codeType"));
	// Kept so that Cancel can put codeType back to the last accepted value.
	previousCodeType = new StringBuffer(codeType.toString());
	enableWarnings = new Boolean(this.docMan.getProperty("ponderConfig.compile.enableWarnings")).booleanValue();
    enableVerbose = new Boolean(this.docMan.getProperty("ponderConfig.compile.enableVerbose")).booleanValue();
	runtimeCheckEnabled = new Boolean(this.docMan.getProperty("ponderConfig.compile.runtimeCheckEnabled")).booleanValue();
	codeStoreEnabled = new Boolean(this.docMan.getProperty("ponderConfig.compile.codeStoreEnabled")).booleanValue();

	
	JPanel mainPanel = new JPanel(new BorderLayout());
	mainPanel.setBorder(new CompoundBorder(new EmptyBorder(7,7,7,7), new SoftBevelBorder(SoftBevelBorder.RAISED)));
	
		getContentPane().add("North",mainPanel);
    
    
    // The compile panel must be built first, because buildCodeGenPanel calls updateCodeGenButtons,
    // which reads the radio buttons and the warning, verbose and runtime check boxes created
    // there.
    compileP = buildCompilePanel();
    mainPanel.add("North", compileP);

    codeGenP = buildCodeGenPanel();
    mainPanel.add("South", codeGenP);
    

    // now the buttons
    Container buttonPanel = new JPanel();
	button = new JButton("Ok");
	button.addActionListener(this);
	buttonPanel.add(button);
	
	button = new JButton("Cancel");
	button.addActionListener(this);
	buttonPanel.add(button);

    button = new JButton("No Code");
    button.addActionListener(this);
    buttonPanel.add(button);
    
	getContentPane().add("South",buttonPanel);
    
	setResizable(false);
	pack();
   
	Dimension size = getSize();
	setLocation(textFrame.getPlace(size));

    }


    /**
     * Display the dialog. Set up check box states, etc first 
     * The update the current compile configuration
     *
     */
    public void showDialog() {
	codeGenerators = ponderEditor.getCodeGenerators();
        selectedCodeGens = new Hashtable();
        // Copy the compiler's current generators, so that ticking boxes edits this table rather
        // than the compiler's until Ok hands it over.
        Hashtable p = compiler.getCodeGenerators();
	Enumeration  e = p.keys();
        Object o;
        while(e.hasMoreElements()) {
	 o = e.nextElement();
	 selectedCodeGens.put(o,p.get(o));
	}

        offlineCompile = new Boolean (docMan.getProperty("ponderConfig.compile.offline")).booleanValue();
	codeType = new StringBuffer(docMan.getProperty("ponderConfig.compile.codeType"));
	enableWarnings = new Boolean(docMan.getProperty("ponderConfig.compile.enableWarnings")).booleanValue();
    enableVerbose = new Boolean(docMan.getProperty("ponderConfig.compile.enableVerbose")).booleanValue();
	runtimeCheckEnabled =  new Boolean (docMan.getProperty("ponderConfig.compile.runtimeCheckEnabled")).booleanValue();
	codeStoreEnabled = new Boolean (docMan.getProperty("ponderConfig.compile.codeStoreEnabled")).booleanValue();
      
        // Listeners are attached by now, so any check box whose state changes here also runs
        // itemStateChanged.
        updateCodeGenButtons();


	// Replaces the position worked out in the constructor with an offset of 20 pixels from the
	// frame.
	setLocation(textFrame.getLocation().x+20, textFrame.getLocation().y+20);		
	// The dialog is modal, so this blocks until Ok or Cancel disposes it.
	super.show();
    }



    /**
     * Build the compile panel. Sets up the offline/online radio buttons and 
     * the warning/verbose/runtime check boxes
     * @return JPanel The compile panel
     */
    public JPanel buildCompilePanel(){
		JPanel tempP; 				   
		JPanel p1 = new JPanel(new BorderLayout());   
		TitledBorder tb = new TitledBorder("Compile"); 	
		tempP  = new JPanel (new BorderLayout());
		tempP.setBorder(tb);
        
		// First the on/off line radio buttons
		offlineB = new JRadioButton("off-line", offlineCompile);
		onlineB = new JRadioButton("on-line", !offlineCompile);

		// layout
		JPanel jp = new JPanel(new BorderLayout());
		JPanel jp1 = new JPanel();
		
		jp1.add(offlineB);
		jp1.add(onlineB);

		jp.add("West",jp1);		
		tempP.add("North",jp);
        
		ButtonGroup group = new ButtonGroup(); 		
		group.add(offlineB);
		group.add(onlineB);		
		// create the listeners and add to radio buttons
		RadioListener ol = new RadioListener(this);
		offlineB.addActionListener(ol);
		onlineB.addActionListener(ol);
		
		//now the Runtime Checks, Warnings anr Verbose Check boxes
		JPanel jp2 = new JPanel(new BorderLayout());
	    runtimeCheckB =  new JCheckBox("Runtime Checks", false);
	    enableWarningsB = new JCheckBox("Warning Messages", false);
        enableVerboseB = new JCheckBox("Verbose", false);

	    jp2.add("West", enableWarningsB);
        jp2.add("Center", enableVerboseB);
	    jp2.add("East", runtimeCheckB);
	    
	    // add them the listeners
	    runtimeCheckB.addItemListener(this);
	    enableWarningsB.addItemListener(this);
	    enableVerboseB.addItemListener(this);

		tempP.add("South",jp2); 
		
		// add them to the panel
		p1.add("South",tempP);   
		return p1;
    }



    /**
     * Build the code generation panel. Creates the code generation check boxes and
     * the store generated code check box
     * @return JPanel The code generation panel
     */
    public JPanel buildCodeGenPanel(){
	JPanel tempP; 
	JPanel tempP2;

	JPanel p1 = new JPanel(new BorderLayout());

	TitledBorder tb = new TitledBorder("Code Generation");	
	tempP  = new JPanel (new BorderLayout());
	tempP.setBorder(tb);
  
	// now add the available code generators
	javaB = new JCheckBox( "Java Code", (codeType.charAt(0)=='T'));  
	javaPolB = new JCheckBox( "Java Policies", (codeType.charAt(3)=='T'));
	win2000B = new JCheckBox( "Windows 2000 ACL's",(codeType.charAt(4)=='T')); 			
	firewallB = new JCheckBox( "Firewall Filters", (codeType.charAt(5)=='T')); 			
	ietfB = new JCheckBox( "IETF - LDAP Schema", (codeType.charAt(1)=='T')); 
	xmlB = new JCheckBox("XML", (codeType.charAt(2)=='T'));
	linuxB = new JCheckBox("Linux Code", (codeType.charAt(6)=='T')); 			
	customB = new JCheckBox(ponderEditor.getCustomCodeGenName(), (codeType.charAt(7)=='T'));
  	codeStoreEnabledB = new JCheckBox("Enable Storing of Code in Domain Service", false);
	 
	// This runs before the item listeners below are attached, so setting the initial states here
	// fires no itemStateChanged.
	updateCodeGenButtons();
	// Now do the layout
	JPanel p = new JPanel(new BorderLayout());
	p.setBorder(new CompoundBorder(new EmptyBorder(7,7,7,7), new SoftBevelBorder(SoftBevelBorder.LOWERED)));
	tempP2 = new JPanel();
	tempP2.setBorder(new EmptyBorder(8,8,8,8));
	  
	tempP2.setLayout(new GridLayout(0,1));
	
	tempP2.add(javaB);
	tempP2.add(javaPolB);
	tempP2.add(win2000B);
	tempP2.add(firewallB);
	tempP2.add(ietfB);
	tempP2.add(xmlB);
	tempP2.add(linuxB);
  	tempP2.add(customB);
       
	p.add("West",tempP2);
	tempP.add("North",p);
	tempP.add("South", codeStoreEnabledB);
	   	    
	// now add the listeners
	javaB.addItemListener(this);
	javaPolB.addItemListener(this);
	win2000B.addItemListener(this);
	firewallB.addItemListener(this);
	ietfB.addItemListener(this);
	xmlB.addItemListener(this);
	linuxB.addItemListener(this);
	customB.addItemListener(this);
	codeStoreEnabledB.addItemListener(this);

	p1.add("South", tempP);

	return p1;
    }

    

    /** 
     * Updates the state of the buttons based on the information stored in the properties.
     * Incluiding the compile method and the code generator configuration.  
     * Also, the Runtime check, store code, Warinigs and Verbose check boxes are set.
     * 
     */
    public void updateCodeGenButtons() {
    
	// first check if a code generator has been loaded, if not disable the button	
	javaB.setEnabled(codeGenerators.containsKey(new Integer(0)));
	javaPolB.setEnabled(codeGenerators.containsKey(new Integer(3)));
	win2000B.setEnabled(codeGenerators.containsKey(new Integer(4)));
	firewallB.setEnabled(codeGenerators.containsKey(new Integer(5)));
	ietfB.setEnabled(codeGenerators.containsKey(new Integer(1)));	
	xmlB.setEnabled(codeGenerators.containsKey(new Integer(2)));
	linuxB.setEnabled(codeGenerators.containsKey(new Integer(6)));	
	customB.setEnabled(codeGenerators.containsKey(new Integer(7)));
	
	javaB.setSelected(codeType.charAt(0)=='T');
	javaPolB.setSelected(codeType.charAt(3)=='T');
	win2000B.setSelected(codeType.charAt(4)=='T');
	firewallB.setSelected(codeType.charAt(5)=='T');
	ietfB.setSelected(codeType.charAt(1)=='T');
	xmlB.setSelected(codeType.charAt(2)=='T');
	linuxB.setSelected(codeType.charAt(6)=='T');	
	customB.setSelected(codeType.charAt(7)=='T');
	
	// The radio buttons follow the compiler's current mode, not the offlineCompile field.
	onlineB.setSelected(!compiler.getOfflineCompile());
	offlineB.setSelected(compiler.getOfflineCompile());
	
	runtimeCheckB.setEnabled(!compiler.getOfflineCompile());	
	codeStoreEnabledB.setEnabled(!codeType.toString().equals("FFFFFFFF") && !compiler.getOfflineCompile());
	
	// Runtime checks and code storing apply only to on-line compiles, so the fields are cleared
	// here before the boxes are set from them below.
	if (compiler.getOfflineCompile()) {
	    runtimeCheckB.setSelected(false);
	    runtimeCheckEnabled = false;
	}
	
	if (codeType.toString().equals("FFFFFFFF") || compiler.getOfflineCompile()) {
	    codeStoreEnabledB.setSelected(false);
	    codeStoreEnabled = false;
	}
	
	runtimeCheckB.setSelected(runtimeCheckEnabled);
	codeStoreEnabledB.setSelected(codeStoreEnabled);
    
	enableWarningsB.setSelected(enableWarnings);
    enableVerboseB.setSelected(enableVerbose);
    }






    /**
     * Handle the parent actions from the dialog
     * @param event
     */
    public void actionPerformed(ActionEvent event) {
	String cmd = event.getActionCommand();

	
	// Commands are the button labels, so renaming a button breaks this dispatch.
	if(cmd.equals("Cancel")) {
            // Only codeType needs restoring, because the other settings are read again from the
            // properties on the next showDialog.
            codeType = new StringBuffer(previousCodeType.toString());
	    dispose();  	
	} else if (cmd.equals("Ok")) {
	   // update the properties
        docMan.setProperty("ponderConfig.compile.offline", String.valueOf(offlineCompile));
        docMan.setProperty("ponderConfig.compile.codeType", codeType.toString());
        docMan.setProperty("ponderConfig.compile.enableWarnings", String.valueOf(enableWarnings));
        docMan.setProperty("ponderConfig.compile.enableVerbose", String.valueOf(enableVerbose));
        docMan.setProperty("ponderConfig.compile.runtimeCheckEnabled", String.valueOf(runtimeCheckEnabled));
        docMan.setProperty("ponderConfig.compile.codeStoreEnabled", String.valueOf(codeStoreEnabled));
        docMan.updateProperties(true);
        
        compiler.setOfflineMode(offlineCompile);
        compiler.setCodeGenerators(selectedCodeGens);
	    compiler.setRuntimeCheckEnabled(runtimeCheckEnabled);
	    compiler.setCodeStoreEnabled(codeStoreEnabled);
        compiler.setEnableWarnings(enableWarnings);
        compiler.setEnableVerbose(enableVerbose);
        previousCodeType = new StringBuffer(codeType.toString());
	    dispose();
	} else if (cmd.equals("No Code")) {
	    // Unlike Ok, this only resets the choices, and nothing is saved until Ok. Each
	    // setSelected(false) on a ticked box also fires itemStateChanged, which repeats the
	    // clearing and disables the store box.
	    codeType = new StringBuffer("FFFFFFFF");
	    selectedCodeGens.clear();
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


	/**
	 * Handles the running state for the check boxes
	 */
	public void itemStateChanged(ItemEvent e) {
	    // Shadows the codeType field, which is reached as this.codeType below.
	    char codeType = 'F';
        // -1 until a code generator check box is found to be the source
	    int language = -1;

	    ItemSelectable eSource = e.getItemSelectable();
	
	    // first handle the check boxes and not the code generators
	    if(eSource == runtimeCheckB) {
            if (e.getStateChange() == ItemEvent.DESELECTED) {
                runtimeCheckEnabled = false;
            } else {
                runtimeCheckEnabled = true;
            }
            return;
        } else if (eSource == codeStoreEnabledB) {
		    if (e.getStateChange() == ItemEvent.DESELECTED) {
			codeStoreEnabled = false;
		    } else {
			    codeStoreEnabled = true;
		    }
            return;
	    } else if (eSource == enableWarningsB) {
            if (e.getStateChange() == ItemEvent.DESELECTED) {
                enableWarnings = false;
            } else {
                enableWarnings = true;
            }
            return;
        } else if (eSource == enableVerboseB) {
            if (e.getStateChange() == ItemEvent.DESELECTED) {
                enableVerbose = false;
            } else {
                enableVerbose = true;
            }
            return;
        }

    	// now handle the check boxes from the code generators
            // this will not do the off/on line state
	    // each position of the code type string holds 'T' or 'F' for one generator
		if(eSource == javaB) {
		    language = 0;
            codeType = 'T';
		} else if(eSource == javaPolB) {
		    language = 3;
            codeType = 'T';
		} else if(eSource == xmlB) {
                    language = 2;
                    codeType = 'T';
                } else if(eSource == win2000B) {
                    language = 4;
                    codeType = 'T';
                } else if(eSource == firewallB) {
                    language = 5;
                    codeType = 'T';
                } else if(eSource == ietfB) {
                    language = 1;
                    codeType = 'T';
                }
            else if(eSource == linuxB) {
                language = 6;
                codeType = 'T';
                } else if(eSource == customB) {
                language = 7;
                codeType = 'T';
            }
        
	    // Only the eight generator boxes get this far, so language is 0 to 7 here.
	    if (e.getStateChange() == ItemEvent.DESELECTED) {
                this.codeType.setCharAt(language, 'F');
                    selectedCodeGens.remove(new Integer(language));
			if (this.codeType.toString().equals("FFFFFFFF")) {
			    // setSelected(false) fires a DESELECTED event that also clears codeStoreEnabled.
			    codeStoreEnabledB.setSelected(false);
			    codeStoreEnabledB.setEnabled(false);
			}
			return;
		}
		
		if (language != -1) {
		    this.codeType.setCharAt(language, codeType);
                    Object o = codeGenerators.get(new Integer(language));
		    if (o != null)
			selectedCodeGens.put(new Integer(language), o);
		}

	    // The store box comes back only when on-line and at least one generator is ticked. It is
	    // never ticked automatically.
	    if (!this.codeType.toString().equals("FFFFFFFF") && !offlineCompile) {
		codeStoreEnabledB.setEnabled(true);
	    }
	}

    /**
     * Get the compile action
     * @return Returns the editor action object for compile
     */
    public EditorAction getCompileAction() {
        return compileAction;
    }
    /**
     * Get the parse action object
     * @return the editor action for parse
     */
    public EditorAction getParseAction() {
        return parseAction;
    }


	/**
	 * An inner class used to handle the listening on the radio buttons
	 */
	class RadioListener implements ActionListener{
		private JDialog dialog;
		
		public RadioListener(JDialog dialog) {
			this.dialog = dialog;
		}
		
		public void actionPerformed(ActionEvent event) {
			String cmd = event.getActionCommand();
			
			// Commands are the radio button labels.
			if(cmd.equals("off-line")) {
				offlineCompile = true; // record for later
				// Clearing these boxes fires their item events, so runtimeCheckEnabled and
				// codeStoreEnabled become false too. Going on-line again re-enables the boxes
				// without ticking them.
				runtimeCheckB.setSelected(false);
				runtimeCheckB.setEnabled(false);
				codeStoreEnabledB.setSelected(false);
				codeStoreEnabledB.setEnabled(false);
			} else if (cmd.equals("on-line")) {
			    offlineCompile = false; // record for later
			    runtimeCheckB.setEnabled(true);
			    if (!codeType.toString().equals("FFFFFFFF")) {
				codeStoreEnabledB.setEnabled(true);
			    }
			}		
		}
	}

    }
