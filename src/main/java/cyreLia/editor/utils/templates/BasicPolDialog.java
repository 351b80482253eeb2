/*
 * Builds a modal dialog that collects the parts of a policy in text fields and a parameter table,
 * then writes the matching policy text into the owning editor. The constructor assembles the
 * panels through buildFieldsPanel and buildParamsPanel, and the Ok and Cancel buttons both route
 * to actionPerformed, which reads every field, formats a type or inst declaration chosen by
 * polType and inserts it through the TextFrame. RadioListener flips isInst and shows or hides the
 * parameter panel, so the radio state at the moment Ok is pressed picks the output form.
 * PopupListener appends a path from a domain chooser to the subject and target fields.
 */
package cyreLia.editor.utils.templates;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

import cyreLia.domainBrowser.browserApplication.htv1.HtDomainChooser;
import cyreLia.domainBrowser.browserApplication.v3.DomainChooser;
import cyreLia.editor.ResourceStringMan;
import cyreLia.editor.TextFrame;
import cyreLia.plainDomainBrowser.PlainDomainChooser;

/**
 * Dialog for composing a basic policy from a template
 */
public class BasicPolDialog extends JDialog implements WindowListener, ActionListener, TableModelListener, FocusListener {

    /**
     * Reused for both buttons, so after construction it refers to the Cancel button; the buttons
     * are told apart by their action command, which defaults to the button text.
     */
    private  JButton button;

    /**
     * Starts from the constructor argument and is changed by RadioListener; it decides whether
     * actionPerformed emits an inst or a type declaration and whether the parameter table is read.
     */
    private  boolean isInst;

    private ResourceStringMan strMan;
    /**
     * Selects the policy kind, as the emitted keywords show: 0 auth+, 1 auth-, 2 oblig, 3 refrain,
     * 4 deleg+, 5 deleg-. It also decides which labels and fields are laid out.
     */
    private  int polType;

    private  TextFrame textFrame;
    // text fields
    private  JTextField nameField;
    private  JTextField subjectField;
    private  JTextField targetField;
    private  JTextField actionField;    
    private  JTextField eventField;
    private  JTextField catchField;
    private  JTextField whenField;
    private  JTextField granteeField;
    private  JTextField relAuthField;

    /**
     * Holds the panel returned by buildFieldsPanel, which is where RadioListener adds and removes
     * the parameter panel.
     */
    private  JPanel fieldsP;
    private  JPanel paramsP;
    
    // params table
    private  JTable paramsTable;
    /**
     * Backing rows of the parameter table; each row is a type and a name.
     */
    private  Object[][] tableData;

  private DomainChooser domainChooser;
  private HtDomainChooser htDomainChooser;
  private PlainDomainChooser plainDomainChooser;

    public  BasicPolDialog(TextFrame owner, ResourceStringMan strMan, int polType, String type, boolean inst,
                           DomainChooser pdc, HtDomainChooser htpdc, PlainDomainChooser plpdc) {
	// The true flag makes the dialog modal, blocking input to the owner while it is shown.
	super(owner, "Basic Policy: " + type, true);

	textFrame = owner;
	this.strMan = strMan;
	this.polType = polType;
	isInst = inst;
      domainChooser = pdc;
      htDomainChooser = htpdc;
      plainDomainChooser = plpdc;

	// construct all panels and add to contentPane
	JPanel topPdfP = new JPanel(new BorderLayout());
	topPdfP.setBorder(new CompoundBorder(new EmptyBorder(7,7,7,7), new SoftBevelBorder(SoftBevelBorder.RAISED)));
	getContentPane().add("North", topPdfP);
	fieldsP = buildFieldsPanel();
	topPdfP.add("North", fieldsP);
	JPanel buttonP = new JPanel();
	button = new JButton("Ok");
	button.addActionListener(this);
	buttonP.add(button);
	button = new JButton("Cancel");
	button.addActionListener(this);
	buttonP.add(button);
	getContentPane().add("South", buttonP);

	// show dialog
	setResizable(false);
	// pack must run before the location is computed so that getSize returns the laid-out size
	// passed to getPlace. The constructor does not make the dialog visible; the caller has to show
	// it.
	pack();
	setLocation(owner.getPlace(getSize()));
	addWindowListener(this);
    }

    public  JPanel buildFieldsPanel() {
	
	JPanel topFieldsPanel = new JPanel(new BorderLayout());
	CompoundBorder uniformBorder = new CompoundBorder(new EmptyBorder(3,3,3,3), new EtchedBorder());

	// icon panel
	JPanel iconPanel = new JPanel(new BorderLayout());
	iconPanel.setBorder(new EmptyBorder(0, 15, 0, 0));
	try {
	    // A NullPointerException raised by the resource lookup or the icon construction is caught
	    // below, so the header is built without an icon instead of failing.
	    iconPanel.add(new JLabel(new ImageIcon(ClassLoader.getSystemResource(strMan.getString("DialogBasicPolTemplate.icon")))));
	} catch(NullPointerException e) {
	    System.out.println("Icon not found");
	}
	JPanel headerPanel = new JPanel(new BorderLayout());
	headerPanel.add("West", iconPanel);
	headerPanel.setBorder(uniformBorder);

	// radio buttons "type" and "inst" panel 
	AbstractButton typeRB = new JRadioButton("type", !isInst);
	AbstractButton instRB = new JRadioButton("inst", isInst);
	JPanel radioPanel1 = new JPanel(new BorderLayout());
	JPanel radioBPanel = new JPanel();
	radioBPanel.add(typeRB);
	radioBPanel.add(instRB);
	radioPanel1.add("West", radioBPanel);
	ButtonGroup radioGroup = new ButtonGroup();
	radioGroup.add(typeRB);
	radioGroup.add(instRB);
	RadioListener radioListener = new RadioListener(this);
	typeRB.addActionListener(radioListener);
	instRB.addActionListener(radioListener);

	// params panel
	paramsP = buildParamsPanel();

	// params panel is only shown for type policies
	if (!isInst) {
	    // Type policies take parameters, so the table is only placed when the dialog opens in type
	    // mode; RadioListener adds or removes it later.
	    topFieldsPanel.add(paramsP, "Center");
	}
	// add radio button panel
	JPanel radioPanel2 = new JPanel(new BorderLayout());
	radioPanel2.add("North", radioPanel1);

	// add name and relAuth "fields" panel to top panels
	JPanel NameP = new JPanel(new BorderLayout());
	NameP.setBorder(BorderFactory.createEmptyBorder(0,0,5,5));
	JLabel nameLabel = new JLabel("Name   ");
	nameField = new JTextField(15);
	nameField.setToolTipText("The Name of the Policy");
	NameP.add(nameLabel, "West");
	NameP.add(nameField, "East");

	// relAuth
	relAuthField = new JTextField(15);
	if (polType == 4 || polType == 5) {
	    JPanel relAuthP = new JPanel(new BorderLayout());
	    relAuthP.add(new JLabel("auth+   "), "West");
	    relAuthP.add(relAuthField, "East");
	    NameP.add(relAuthP, "South");
	}

	radioPanel2.add("South", NameP);
	headerPanel.add("East", radioPanel2);
	topFieldsPanel.add("North", headerPanel);

	
	// other fields panel
	JPanel fieldsP = new JPanel();
	fieldsP.setBorder(uniformBorder);
	
	//////////// first column ///////////	
	
	// labels panel
	JPanel labelP = new JPanel();
	// Labels and text fields sit in two single-column grids, so each label must be added in the
	// same position as its field in the second grid, otherwise the rows would not line up.
	labelP.setLayout(new GridLayout(0,1));
	if (polType == 2) labelP.add(new JLabel("on   "));
	if (polType == 4 || polType == 5) labelP.add(new JLabel("grantee   "));
	labelP.add(new JLabel("subject   "));
	labelP.add(new JLabel("target   "));
	if (polType == 2) labelP.add(new JLabel("do   "));
	else	labelP.add(new JLabel("action   "));
	labelP.add(new JLabel("when   "));
	if (polType == 2) labelP.add(new JLabel("catch   "));

	///////////// second column //////////
	// text fields
	eventField = new JTextField(20);
	subjectField = new JTextField(20);
	targetField = new JTextField(20);
	actionField = new JTextField(20);
	whenField = new JTextField(20);
	granteeField = new JTextField(20);
	catchField = new JTextField(20);

	// text fields panel
	JPanel textFieldsP = new JPanel();
	textFieldsP.setLayout(new GridLayout(0,1));
	if (polType == 2) textFieldsP.add(eventField);
	if (polType == 4 || polType == 5) textFieldsP.add(granteeField);
	textFieldsP.add(subjectField);
	textFieldsP.add(targetField);
	textFieldsP.add(actionField);
	textFieldsP.add(whenField);
	if (polType == 2) textFieldsP.add(catchField);

	JPanel labelsContainer = new JPanel();
	labelsContainer.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
	labelsContainer.setLayout(new BorderLayout());
	labelsContainer.add(labelP, "Center");
	labelsContainer.add(textFieldsP, "East");

	// add labels and text fields to the bordered panel
	fieldsP.add(labelsContainer);

	/////////////////////////////////////
	topFieldsPanel.add("South", fieldsP);

    // add 'quick select' listeners to subject and target fields
    PopupListener popup = new PopupListener(this, domainChooser, htDomainChooser, plainDomainChooser);
    // Only these two fields get the listener, which is why PopupListener can cast the event source
    // to a text field.
    subjectField.addMouseListener(popup);
    targetField.addMouseListener(popup);

	return topFieldsPanel;
    }

    public  JPanel buildParamsPanel() {

   	JPanel superParamsP = new JPanel(new BorderLayout());
    JPanel paramsP = new JPanel(new BorderLayout());
	CompoundBorder uniformBorder = new CompoundBorder(new EmptyBorder(3,3,3,3), new EtchedBorder());
    // Twelve blank rows give the fixed parameter grid. actionPerformed reads its rows up to the
    // first one with a blank type.
    tableData = new Object[][] {
		{"",""}, {"",""}, {"",""}, {"",""},
		{"",""}, {"",""}, {"",""}, {"",""},
		{"",""}, {"",""}, {"",""}, {"",""}
    };

    String[] tableHeader = {"type", "name"};
    paramsTable = new JTable(tableData, tableHeader);
    JScrollPane paramsTableScrollPane = new JScrollPane(paramsTable);
    paramsTable.setPreferredScrollableViewportSize(new Dimension(150, 30));

	// Edits in the table are reported to tableChanged, and losing focus triggers focusLost.
	paramsTable.getModel().addTableModelListener(this);
	paramsTable.addFocusListener(this);
    
    paramsP.add(new JLabel("Parameters"), "North");
    paramsP.add(paramsTableScrollPane, "South");
	paramsP.setBorder(new EmptyBorder(5,5,5,5));
	superParamsP.add(paramsP, "South");
	superParamsP.setBorder(uniformBorder);

	return superParamsP;
    }

    /**
     * Both Cancel and Ok arrive here; Cancel disposes and then falls through the remaining steps
     * without inserting anything because the Ok test below fails.
     */
    public  void actionPerformed(ActionEvent event) {

	int x;
	int val1 = 1;
	String result = "";
	// retrieve text field contents
	String name = nameField.getText();
	String subject = subjectField.getText();
	String target = targetField.getText();
	String action = actionField.getText();
	String event2 = eventField.getText();
	String when = whenField.getText();
	String grantee = granteeField.getText();
	String relAuth = relAuthField.getText();
	String tCatch = catchField.getText();
	String params = "";

	// read reply cmd and act accordingly
	String cmd = event.getActionCommand();
	if (cmd.equals("Cancel"))
	    dispose();
	// get table data - for all tables
	if (paramsTable.isEditing()) paramsTable.getCellEditor().stopCellEditing();
	if (!isInst)
	for (x=0; x<paramsTable.getRowCount();x++) {
	    // Row 0 is always appended even if blank, then rows continue until the next type is blank.
	    // Example: rows ("int","a"), ("str","b"), ("","") give "int a, str b"; a fully blank table
	    // gives a single space.
	    params = params + (String)paramsTable.getValueAt(x,0) + " " + (String)paramsTable.getValueAt(x,1);
	    if ( x == paramsTable.getRowCount() - 1 || ((String)paramsTable.getValueAt(x+1,0)).equals("") ) break;
		else params = params + ", ";
	}
	if (cmd.equals("Ok")) {
	    // parse out whens/catchs
	    if (!when.equals("")) when = "\n\twhen " + when + ";";
	    if (!tCatch.equals("")) tCatch = "\n\tcatch " + tCatch + ";";
	    
	    // instantiate everything
	    if (isInst) {
		// For inst auth+, auth-, oblig and refrain the subject and target lines are always
		// written, even when empty.
		if (polType == 0)
		    result = "inst auth+ " + name + " {" +
			"\n\tsubject " + subject + ";" +
			"\n\ttarget " + target + ";" +
			"\n\taction " + action + ";" + when + "\n}\n";
		else
		    if (polType == 1)
			result = "inst auth- " + name + " {" +
			    "\n\tsubject " + subject + ";" +
			    "\n\ttarget " + target + ";" +
			    "\n\taction " + action + ";" + when + "\n}\n";
		    else
			if (polType == 2)
			    result = "inst oblig " + name + " {" +
				"\n\ton " + event2 + ";" +
				"\n\tsubject " + subject + ";" +
				"\n\ttarget " + target + ";" +
				"\n\tdo " + action + ";" + when + tCatch + "\n}\n";
			else
			    if (polType == 3)
				result = "inst refrain " + name + " {" +
				    "\n\tsubject " + subject + ";" +
				    "\n\ttarget " + target + ";" +
				    "\n\taction " + action + ";" + when + "\n}\n";
			    else
				if (polType == 4) {
				    // Delegations wrap subject and target only when they are filled, so empty ones
				    // are left out instead of producing empty clauses.
				    if (!subject.equals("")) subject = "\n\tsubject " + subject + ";" ;
				    if (!target.equals("")) target = "\n\ttarget " + target + ";";
				    result = "inst deleg+ " + name + "(auth+ " + relAuth + ") " +
					" {" + "\n\tgrantee " + grantee + ";" + subject + target +
					"\n\taction " + action + ";" + when + "\n}\n";
				}
				else
				    if (polType == 5) {
					if (!subject.equals("")) subject = "\n\tsubject " + subject + ";" ;
					if (!target.equals("")) target = "\n\ttarget " + target + ";";
					result = "inst deleg- " + name + "(auth+ " + relAuth + ") " +
					    " {" + "\n\tgrantee " + grantee + ";" + subject + target +
					    "\n\taction " + action + ";" + when + "\n}\n";
				    }
	    }
	    else {
		// Type declarations drop any empty subject, target or grantee line; the grantee is only
		// printed for the two delegation kinds.
		if (!subject.equals("")) subject = "\n\tsubject " + subject + ";" ;
		if (!target.equals("")) target = "\n\ttarget " + target + ";";
		if (!grantee.equals("")) grantee = "\n\tgrantee " + grantee + ";";
		if (polType == 0)
		    result = "type auth+ " + name + "(" + params + ") " +
			"{" + subject + target +
			"\n\taction " + action + ";" + when + "\n}\n";
		else
		    if (polType == 1)
			result = "type auth- " + name + "(" + params + ") " +
			    "{" + subject + target +
			    "\n\taction " + action + ";" + when + "\n}\n";
		    else
			if (polType == 2)
			    result = "type oblig " + name + "(" + params + ") " +
				"{" + "\n\ton " + event2 + ";" + subject + target +
				"\n\tdo " + action + ";" + when + tCatch + "\n}\n";
			else
			    if (polType == 3)
				result = "type refrain " + name + "(" + params + ") " +
				    "{" + subject + target +
				    "\n\taction " + action + ";" + when + "\n}\n";
			    else
				if (polType == 4) 
				    result = "type deleg+ " + name + "(auth+ " + relAuth + ") " +
					"(" + params + ") " + "{" + grantee + subject + target +
					"\n\taction " + action + ";" + when + "\n}\n";
				else
				    if (polType == 5) 
					result = "type deleg- " + name + "(auth+ " + relAuth + ") " +
					    "(" + params + ") " + "{" + grantee + subject + target +
					    "\n\taction " + action + ";" + when + "\n}\n";
	    }
	    // insert result into pol editor, close dialog
	    textFrame.insertText(result);
	    dispose();
	}
    }

    /**
     * Reads the changed cell from the model and prints its row, column and value to standard
     * output; it does not alter the table or the generated text.
     */
    public void tableChanged(TableModelEvent ev) {
	int row = ev.getFirstRow();
	int col = ev.getColumn();
	TableModel tM = paramsTable.getModel();
	tM.getColumnName(col);
	Object val = tM.getValueAt(row, col);
	System.out.println(row + " - " + col + " -- " + (String)val);
    }

    public void processFocusEvent(FocusEvent ev) {}
    public void focusGained(FocusEvent ev) {}
    /**
     * Firing an update for row 1, column 1 makes tableChanged run and print that cell whenever the
     * table loses focus.
     */
    public void focusLost(FocusEvent ev) {
	((AbstractTableModel) paramsTable.getModel()).fireTableCellUpdated(1,1);
    }
    /**
     * Closing from the window frame disposes the dialog without inserting text, the same outcome
     * as Cancel.
     */
    public  void windowClosing(WindowEvent ev) { dispose(); }
    public  void windowDeiconified(WindowEvent ev) { }
    public  void windowIconified(WindowEvent ev) { }
    public  void windowActivated(WindowEvent ev) { }
    public  void windowDeactivated(WindowEvent ev) { }
    public  void windowOpened(WindowEvent ev) { }
    public  void windowClosed(WindowEvent ev) { }


    /**
     * Toggles between type and inst form; each switch calls pack so the dialog resizes to fit the
     * parameter panel being added or removed.
     */
    private class RadioListener implements ActionListener {
	private  JDialog d;
	public  RadioListener(JDialog dl) {
	    d = dl;
	}
	public  void actionPerformed(ActionEvent ev) {
	    if (ev.getActionCommand().equals("type")) {
		// put on paramsP
		isInst = false;
		// The panel is added at the center position it occupied when the dialog was first built in
		// type mode.
		fieldsP.add(paramsP, "Center");
		fieldsP.doLayout();
		d.pack();
	    } else {
		// take off paramsP
		isInst = true;
		fieldsP.remove(paramsP);
		fieldsP.doLayout();
		d.pack();
	    }
	}
    }

    /**
     * Opens a domain chooser on the platform popup trigger and appends the selected path to the
     * clicked field.
     */
    static class PopupListener extends MouseAdapter {
      private  BasicPolDialog owner;
      private DomainChooser domainChooser;
      private HtDomainChooser htDomainChooser;
      private PlainDomainChooser plainDomainChooser;

        public PopupListener(BasicPolDialog sh, DomainChooser pdc, HtDomainChooser htpdc, PlainDomainChooser plpdc) {
	    owner = sh;
          domainChooser = pdc;
          htDomainChooser = htpdc;
          plainDomainChooser = plpdc;
        }

        /**
         * The popup trigger can be reported on press or on release depending on the platform, so
         * both events are checked.
         */
        public void mousePressed(MouseEvent e) {
            maybeShowPopup(e);
        }

        public void mouseReleased(MouseEvent e) {
            maybeShowPopup(e);
        }

	// invoke domain chooser
	private void maybeShowPopup(MouseEvent e) {
	    // domain chooser invoked
	    if (e.isPopupTrigger()) {
		 JTextComponent tf = (JTextField)e.getComponent();
           String domain = null;
           // The plain chooser is used only when neither of the other two was supplied; otherwise
           // the DomainChooser wins over the HtDomainChooser. Each time, the chosen instance is
           // refreshed from the TextFrame before it is invoked.
           if (domainChooser == null && htDomainChooser == null) {
             plainDomainChooser = owner.textFrame.updatePlainDomainChooser();
	       domain = plainDomainChooser.invoke();
           } else {
             if (domainChooser != null) {
               domainChooser = owner.textFrame.updateDomainChooser();
               domain = domainChooser.invokeSelectPolicy();
             } else {
               htDomainChooser = owner.textFrame.updateHtDomainChooser();
               domain = htDomainChooser.invokeSelectPolicy();
             }
             // drop the leading path segment
             if (domain != null) {
               // Drops everything before the second slash, for example "/root/a/b" becomes "/a/b"
               // and "/root" becomes "/". The plain chooser's result is not shortened this way.
               domain = domain.indexOf("/", 1) == -1 ? "/" : domain.substring(domain.indexOf("/", 1));
             }
           }
	    // A null result leaves the field unchanged; otherwise the path is appended to what is
	    // already typed, with no separator added.
	    if (domain == null)
		return;
	    else {
		String fT = tf.getText();
		tf.setText(fT + domain);
	    }
	}
	}

    }
}
