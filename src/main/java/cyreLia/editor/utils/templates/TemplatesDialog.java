package cyreLia.editor.utils.templates;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;

import cyreLia.domainBrowser.browserApplication.htv1.HtDomainChooser;
import cyreLia.domainBrowser.browserApplication.v3.DomainChooser;
import cyreLia.editor.ResourceStringMan;
import cyreLia.editor.TextFrame;
import cyreLia.plainDomainBrowser.PlainDomainChooser;

/**
* A dialog that allows the insertion of Policy templates into a Text Frame.
*
*/
public class TemplatesDialog extends JDialog
	implements WindowListener, ActionListener{

	private TextFrame parent;
	private JButton button;
	private ResourceStringMan strMan;
	private ButtonGroup basicPolTypeInstBg, //type/inst button group for basic policies
	                        compPolTypeInstBg,  //type/inst button group for composite policies
	                        metaPolTypeInstBg;  //type/inst button group for meta policies
	private JComboBox noOfBasicPolsBox, //combo box for number of each basic policy to add
						noOfCompPolsBox, //combo box for number of each composite policy to add
						noOfMetaPolsBox; //combo box for the number of meta policies to add
	private int noOfBasicPols, //number of basic policies specified by the user
				noOfCompPols, //number of composite policies specified by the user
				noOfMetaPols; //number of meta policies specified by the user
	/**
	 * Shared by all three combo boxes. Every item is a single digit, so the listeners' integer
	 * parse cannot fail and each count stays between 1 and 9.
	 */
	private String[] noOfPols = {"1", "2", "3", "4", "5", "6", "7", "8", "9"};//strings for number of policies combo boxes
	/**
	 * Each index matches one of the element constants below, from AUTH_PLUS = 0 to META = 10, so
	 * the length of 11 must grow with them. CheckBoxListener writes these slots by literal index
	 * and actionPerformed reads them the same way, so all three must be kept in step when a type
	 * is added or reordered. Every slot starts at 0 because every check box starts unticked.
	 */
	private int[] selectedTypes = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}; //array indicating which element types
													//have been selected by the user; each element is either "1"
													//which means selected or "0" mean unselected
	private boolean basicIsInst, //true if the template for basic policy is an instance
                    compIsInst, //true if the template for composite policy is an instance
                    metaIsInst; //true if the template for meta policy is an instance

	private JCheckBox authPlusB, //"auth+" check box
		               authMinusB, //"auth-" check box
		               obligB, //"oblig" check box
		               refrainB, //"refrain" check box
		               delegPlusB, //"deleg+" check box
		               delegMinusB, //"deleg-" check box
		               authFilterB; //"auth filter check box" check box
	private JCheckBox groupB, //"group" check box
		              roleB,  //"role" check box
		              relB, //"rel" check box
		              mstructB; //"mstruct" check box
	private JCheckBox metaB; //"meta policy" check box

	//placeholder for the template text being built
	private String templateTxt;

	//final constants to describe elements' type
	public final static int AUTH_PLUS = 0,
	                    AUTH_MINUS = 1,
					    OBLIG = 2,
					    REFRAIN = 3,
						DELEG_PLUS = 4,
						DELEG_MINUS = 5,
						GROUP = 6,
						ROLE = 7,
						REL = 8,
						MSTRUCT = 9,
						META = 10;

	private DomainChooser domainChooser; //object to represent an open/parse tree domain browser/chooser
	private HtDomainChooser htDomainChooser; //object to represent a hierarchy/table domain browser/chooser
	private PlainDomainChooser plainDomainChooser; //object to represent a plain domain browser/chooser


    /**
    * Builds the templates dialog
    */
	public TemplatesDialog(TextFrame parent, ResourceStringMan strMan, DomainChooser domainChooser,
						  HtDomainChooser htDomainChooser, PlainDomainChooser plainDomainChooser){

		// Modal, so a caller's show() does not return until the dialog is disposed.
		super(parent, "Policy Templates", true);

		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(new CompoundBorder(new EmptyBorder(7, 7, 7, 7),
		               new SoftBevelBorder(BevelBorder.RAISED)));

		this.parent = parent;
		this.strMan = strMan;
		this.domainChooser = domainChooser;
		this.htDomainChooser = htDomainChooser;
		this.plainDomainChooser = plainDomainChooser;
		// These defaults must match the initial widgets: the "inst" radio buttons start selected
		// and each combo box starts on "1", and neither fires an event until the user changes it.
		// Without them the first Insert would use the type form and repeat each block zero times.
		this.basicIsInst = true;
		this.compIsInst = true;
		this.metaIsInst = true;
		this.noOfBasicPols = 1;
		this.noOfCompPols = 1;
		this.noOfMetaPols = 1;
		this.templateTxt = "";

		getContentPane().add(panel);
		panel.add("North", buildBasicPolsPanel());
		panel.add("Center", buildCompPolsPanel());
		panel.add("South", buildOtherPanel());

		Container container = new JPanel();
		//Build "Fill In" button
		this.button = new JButton("Fill in");
		this.button.addActionListener(this);
		container.add(this.button);
		//Build "Insert" button
		this.button = new JButton("Insert");
		this.button.addActionListener(this);
		container.add(this.button);
		//Build "Cancel" button
		this.button = new JButton("Cancel");
		this.button.addActionListener(this);
		container.add(this.button);
		getContentPane().add("South", container);

		setResizable(false); //this dialog is not resizable
		pack(); //dialog packs components
		// Size is read after pack() so the parent places the dialog by its final packed size; read
		// earlier it would be zero.
		Dimension frameSize = this.getSize(); // obtain the size of the dialog
		setLocation(this.parent.getPlace(frameSize)); // place the dialog
		addWindowListener(this);   //listen for window events
	}

    /** Builds and returns panel containing groups of components for basic
    *  policies
    */
	public JPanel buildBasicPolsPanel(){

		// Sets basicPolTypeInstBg, noOfBasicPolsBox and the six basic check boxes as a side
		// effect, so it runs once per dialog, as the constructor does. Calling it again would
		// replace the fields that actionPerformed and CheckBoxListener compare against.
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(new CompoundBorder(new TitledBorder(new EmptyBorder(2, 7, 7, 7),
		               "Basic Policies"), new EtchedBorder()));

		AbstractButton typeButton = new JRadioButton("type");
		AbstractButton instButton = new JRadioButton("inst", true);

		//panel containing type/inst radio buttons and "Number of Policies" combo box
		Container subpanel = new JPanel(new BorderLayout());
		//another subpanel to contains the radio buttons
		Container subsubpanel = new JPanel();
		subpanel.add("West", subsubpanel);
		subsubpanel.add(typeButton);
		subsubpanel.add(instButton);

		//create an action listener to listen type/inst radio buttons
		RadioListener radioListener = new RadioListener("Basic");
		typeButton.addActionListener(radioListener);
		instButton.addActionListener(radioListener);

 		//create combo box to set the number of basic policies
		Container panel3 = new JPanel();
        this.noOfBasicPolsBox = new JComboBox(this.noOfPols);
		this.noOfBasicPolsBox.setSize(20, 20);
 		this.noOfBasicPolsBox.addActionListener(new ActionListener(){
			//implements ActionPerformed method in ActionListener to handle basic
			//policy combo box's actions
			public void actionPerformed(ActionEvent e){
				JComboBox cb = (JComboBox)e.getSource();
				String item = (String)cb.getSelectedItem(); //retrieve the item selected
				//update the number of basic policies
				noOfBasicPols = (new Integer(item)).intValue();
			}
 		});

		panel3.add(this.noOfBasicPolsBox);
		subpanel.add("East", panel3);
		panel.add("North", subpanel);

		//create button groups for basic policies--to toggle between one type
		//and one instance of basic policies
		this.basicPolTypeInstBg = new ButtonGroup();
		this.basicPolTypeInstBg.add(typeButton);
		this.basicPolTypeInstBg.add(instButton);

		//create check boxes for the six basic policies
		this.authPlusB = new JCheckBox("auth+");
		this.authMinusB = new JCheckBox("auth-");
		this.obligB = new JCheckBox("oblig");
		this.refrainB = new JCheckBox("refrain");
		this.delegPlusB = new JCheckBox("deleg+");
		this.delegMinusB = new JCheckBox("deleg-");

		//panel containing six check boxes
		JPanel panel2 = new JPanel();
		panel2.add(this.authPlusB);
		panel2.add(this.authMinusB);
		panel2.add(this.obligB);
		panel2.add(this.refrainB);
		panel2.add(this.delegPlusB);
		panel2.add(this.delegMinusB);
		//to set border around the panel
		panel2.setBorder(new CompoundBorder(new EmptyBorder(3, 3, 3, 3),
		               new SoftBevelBorder(BevelBorder.RAISED)));

		//create a listener to listen for the check boxes' events
		CheckBoxListener checkBoxListener = new CheckBoxListener();

		this.authPlusB.addItemListener(checkBoxListener);
		this.authMinusB.addItemListener(checkBoxListener);
		this.obligB.addItemListener(checkBoxListener);
		this.refrainB.addItemListener(checkBoxListener);
		this.delegPlusB.addItemListener(checkBoxListener);
		this.delegMinusB.addItemListener(checkBoxListener);

		//add check boxes panel to south of panel
		panel.add("South", panel2);

		return panel;
	}

    /** Builds and returns panel  containing groups of components for composite
    *  policies.
    */
	public JPanel buildCompPolsPanel(){

		// Like the basic panel, this assigns the composite button group, combo box and four check
		// box fields, so it must run before any composite event is handled.
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(new CompoundBorder(new TitledBorder(new EmptyBorder(2, 7, 7, 7),
		               "Composite Policies"), new EtchedBorder()));

		AbstractButton typeButton = new JRadioButton("type");
		AbstractButton instButton = new JRadioButton("inst", true);

		//panel containing type/inst radio buttons and "Number of Policies" combo box
		JPanel subpanel = new JPanel(new BorderLayout());
		//another subpanel to contains the radio buttons
		Container subsubpanel = new JPanel();
		subpanel.add("West", subsubpanel);
		subsubpanel.add(typeButton);
		subsubpanel.add(instButton);

		//create an action listener to listen type/inst radio buttons
		RadioListener radioListener = new RadioListener("Composite");
		typeButton.addActionListener(radioListener);
		instButton.addActionListener(radioListener);

 		//create combo box to set the number of composite policies
		JPanel panel3 = new JPanel();
        this.noOfCompPolsBox = new JComboBox(this.noOfPols);
 		this.noOfCompPolsBox.addActionListener(new ActionListener(){
			//implements ActionPerformed method in ActionListener to handle composite
			//policy combo box's actions
			public void actionPerformed(ActionEvent e){
				JComboBox cb = (JComboBox)e.getSource();
				String item = (String)cb.getSelectedItem(); //retrieve the item selected
				//update the number of composite policies
				noOfCompPols = (new Integer(item)).intValue();
			}
 		});

		this.noOfCompPolsBox.setSize(20, 20);
		panel3.add(this.noOfCompPolsBox);
		subpanel.add("East", panel3);
		panel.add("North", subpanel);

		//create button groups for composite policies--to toggle between one type
		//and one instance of composite policies
		this.compPolTypeInstBg = new ButtonGroup();
		this.compPolTypeInstBg.add(typeButton);
		this.compPolTypeInstBg.add(instButton);

		//create check boxes for the four composite policies
		this.groupB = new JCheckBox("group");
		this.roleB = new JCheckBox("role");
		this.relB = new JCheckBox("rel");
		this.mstructB = new JCheckBox("mstruct");

		//panel containing four check boxes
		JPanel panel2 = new JPanel();
		panel2.add(this.groupB);
		panel2.add(this.roleB);
		panel2.add(this.relB);
		panel2.add(this.mstructB);

		//create a listener to listen for the check boxes' events
		CheckBoxListener checkBoxListener = new CheckBoxListener();
		this.groupB.addItemListener(checkBoxListener);
		this.roleB.addItemListener(checkBoxListener);
		this.relB.addItemListener(checkBoxListener);
		this.mstructB.addItemListener(checkBoxListener);

		JPanel subpanel2 = new JPanel(new BorderLayout());
		subpanel2.add("West", panel2);
		panel.add("South", subpanel2);

		return panel;
	}

    /** Builds and returns panel  containing groups of components for meta
    * policies.
    */
	public JPanel buildOtherPanel(){

		// Assigns the meta button group, combo box and metaB, which CheckBoxListener compares
		// against by identity.
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(new CompoundBorder(new TitledBorder(new EmptyBorder(2, 7, 7, 7),
		               "Other Policies/Elements"), new EtchedBorder()));

		AbstractButton typeButton = new JRadioButton("type");
		AbstractButton instButton = new JRadioButton("inst", true);

		//panel containing type/inst radio buttons and "Number of Policies" combo box
		JPanel subpanel = new JPanel(new BorderLayout());
		//another subpanel to contains the radio buttons
		Container subsubpanel = new JPanel();
		subpanel.add("West", subsubpanel);
		subsubpanel.add(typeButton);
		subsubpanel.add(instButton);

		//create an action listener to listen type/inst radio buttons
		RadioListener radioListener = new RadioListener("Meta");
		typeButton.addActionListener(radioListener);
		instButton.addActionListener(radioListener);

 		//create combo box to set the number of meta policies
		JPanel panel3 = new JPanel();
        this.noOfMetaPolsBox = new JComboBox(this.noOfPols);
 		this.noOfMetaPolsBox.addActionListener(new ActionListener(){
			//implements ActionPerformed method in ActionListener to handle meta
			//policy combo box's actions
			public void actionPerformed(ActionEvent e){
				JComboBox cb = (JComboBox)e.getSource();
				String item = (String)cb.getSelectedItem(); //retrieve the item selected
				//update the number of meta policies
				noOfMetaPols = (new Integer(item)).intValue();
			}
 		});

		this.noOfMetaPolsBox.setSize(20, 20);
		panel3.add(this.noOfMetaPolsBox);
		subpanel.add("East", panel3);
		panel.add("North", subpanel);

		//create button groups for meta policies--to toggle between one type
		//and one instance of meta policies
		this.metaPolTypeInstBg = new ButtonGroup();
		this.metaPolTypeInstBg.add(typeButton);
		this.metaPolTypeInstBg.add(instButton);

		//create check box for the meta policy
		this.metaB = new JCheckBox("meta Policy");

		//panel containing one check box
		JPanel panel2 = new JPanel();
		panel2.add(this.metaB);

		//create a listener to listen for the check box's events
		CheckBoxListener checkBoxListener = new CheckBoxListener();
		this.metaB.addItemListener(checkBoxListener);

		//add check box panel to south of panel
		JPanel subpanel2 = new JPanel(new BorderLayout());
		subpanel2.add("West", panel2);
		panel.add("South", subpanel2);

		return panel;
	}

	/**
	* Implementation of the actionPerformed method in ActionListener
	*/
	public void actionPerformed(ActionEvent evt){
		// Buttons are told apart only by their action command, which defaults to the label text,
		// so renaming "Fill in", "Insert" or "Cancel" in the constructor needs the same change
		// here. Any other command falls through all three tests and does nothing.
		String cmd = evt.getActionCommand();
		String basicTxt = "";
		String compTxt = "";
		String metaTxt = "";
		// Cleared on every event so text built by an earlier Insert cannot leak into this one.
		this.templateTxt = "";

		if (cmd.equals("Cancel")) //close the dialog when cancel button is clicked
			dispose();

		// Fill in opens one BasicPolDialog per ticked basic type, in constant order, all sharing
		// the basic type/inst choice. Ticked composite and meta boxes and all three counts play no
		// part here. This dialog is disposed first, so it is no longer showing while those dialogs
		// run.
		if (cmd.equals("Fill in")){ //fill in data
			dispose();
			if (this.selectedTypes[0] == 1) //auth+ template
				new BasicPolDialog(this.parent, this.strMan,
				               TemplatesDialog.AUTH_PLUS, "auth+", this.basicIsInst,
			                   domainChooser, htDomainChooser, plainDomainChooser).show();
			if (this.selectedTypes[1] == 1) //auth- template
				new BasicPolDialog(this.parent, this.strMan,
				               TemplatesDialog.AUTH_MINUS, "auth-", this.basicIsInst,
			                   domainChooser, htDomainChooser, plainDomainChooser).show();
			if (this.selectedTypes[2] == 1) //oblig template
				new BasicPolDialog(this.parent, this.strMan,
				               TemplatesDialog.OBLIG, "oblig", this.basicIsInst,
			                   domainChooser, htDomainChooser, plainDomainChooser).show();
			if (this.selectedTypes[3] == 1) //refrain template
				new BasicPolDialog(this.parent, this.strMan,
				               TemplatesDialog.REFRAIN, "refrain", this.basicIsInst,
			                   domainChooser, htDomainChooser, plainDomainChooser).show();
			if (this.selectedTypes[4] == 1) //deleg+ template
				new BasicPolDialog(this.parent, this.strMan,
				               TemplatesDialog.DELEG_PLUS, "deleg+", this.basicIsInst,
			                   domainChooser, htDomainChooser, plainDomainChooser).show();
			if (this.selectedTypes[5] == 1) //deleg- template
				new BasicPolDialog(this.parent, this.strMan,
				               TemplatesDialog.DELEG_MINUS, "deleg-", this.basicIsInst,
			                   domainChooser, htDomainChooser, plainDomainChooser).show();
		}
		if (cmd.equals("Insert")){ //insert templates

			//set the text for insertion to text frame
			if (this.basicIsInst == true){//the basic template is an instance
				// In both the inst and type branches, ticked templates are joined in the fixed
				// order auth+, auth-, oblig, refrain, deleg+, deleg-, and the whole block is then
				// repeated noOfBasicPols times. With auth+ and oblig ticked and a count of 2 the
				// output is auth+, oblig, auth+, oblig, not two of each in a row. With nothing
				// ticked the block is empty, so the count adds nothing.
				if (this.selectedTypes[0] == 1) //auth+ template
					this.templateTxt = this.templateTxt + "inst auth+ <name> {\n"
                         + "\tsubject <s>;\n" + "\ttarget <t>;\n" + "\taction <actions>;\n"
					     + "\twhen <condition>;\n" + "}\n";
				if (this.selectedTypes[1] == 1) //auth- template
					this.templateTxt = this.templateTxt + "inst auth- <name> {\n"
                         + "\tsubject <s>;\n" + "\ttarget <t>;\n" + "\taction <actions>;\n"
					     + "\twhen <condition>;\n" + "}\n";
				if (this.selectedTypes[2] == 1) //oblig template
					this.templateTxt = this.templateTxt + "inst oblig <name> {\n"
                         + "\ton <event>;\n" + "\tsubject <s>;\n" + "\ttarget <t>;\n"
					     + "\tdo <actions>;\n" + "\twhen <condition>;\n" + "}\n";
				if (this.selectedTypes[3] == 1) //refrain template
					this.templateTxt = this.templateTxt + "inst refrain <name> {\n"
                         + "\tsubject <s>;\n" + "\ttarget <t>;\n" + "\taction <actions>;\n"
					     + "\twhen <condition>;\n" + "}\n";
				if (this.selectedTypes[4] == 1) //deleg+ template
					this.templateTxt = this.templateTxt + "inst deleg+ <name> "
					         + "(auth+ <policy name>) {\n"
                         + "\tgrantee <g>;\n" + "\taction <actions>;\n"
					     + "\twhen <condition>;\n" + "}\n";
				if (this.selectedTypes[5] == 1) //deleg- template
					this.templateTxt = this.templateTxt + "inst deleg- <name> "
					         + "(auth+ <policy name>) {\n"
					     + "\tgrantee <g>;\n" + "\taction <actions>;\n"
					     + "\twhen <condition>;\n" + "}\n";
				//add basic policies' templates to "basicTxt"
				for (int i = 0; i < this.noOfBasicPols; i++)
					basicTxt = basicTxt + this.templateTxt;
			}
			else{ //the basic template is a type
				// The type form differs from the inst form by "(<parameters>)" after the name; for
				// deleg+ and deleg- it follows the auth+ reference.
				if (this.selectedTypes[0] == 1) //auth+ template
					this.templateTxt = this.templateTxt + "type auth+ <name> (<parameters>) {\n"
                         + "\tsubject <s>;\n" + "\ttarget <t>;\n" + "\taction <actions>;\n"
					     + "\twhen <condition>;\n" + "}\n";
				if (this.selectedTypes[1] == 1) //auth- template
					this.templateTxt = this.templateTxt + "type auth- <name> (<parameters>) {\n"
                         + "\tsubject <s>;\n" + "\ttarget <t>;\n" + "\taction <actions>;\n"
					     + "\twhen <condition>;\n" + "}\n";
				if (this.selectedTypes[2] == 1) //oblig template
					this.templateTxt = this.templateTxt + "type oblig <name> (<parameters>) {\n"
                         + "\ton <event>;\n" + "\tsubject <s>;\n" + "\ttarget <t>;\n"
					     + "\tdo <actions>;\n" + "\twhen <condition>;\n" + "}\n";
				if (this.selectedTypes[3] == 1) //refrain template
					this.templateTxt = this.templateTxt + "type refrain <name> (<parameters>) {\n"
                         + "\tsubject <s>;\n" +"\ttarget <t>;\n" + "\taction <actions>;\n"
					     + "\twhen <condition>;\n" + "}\n";
				if (this.selectedTypes[4] == 1) //deleg+ template
					this.templateTxt = this.templateTxt + "type deleg+ <name> "
					         + "(auth+ <auth+ policy>) (<parameters>) {\n"
                         + "\tgrantee <t>;\n" + "\taction <actions>;\n"
					     + "\twhen <condition>;\n" + "}\n";
				if (this.selectedTypes[5] == 1) //deleg- template
					this.templateTxt = this.templateTxt + "type deleg- <name> "
					         + "(auth+ <auth+ policy>) (<parameters>) {\n"
				         + "\tgrantee <t>;\n" + "\taction <actions>;\n"
					     + "\twhen <condition>;\n" + "}\n";

				//add basic policies' templates to "basicTxt"
				for (int i = 0; i < this.noOfBasicPols; i++)
					basicTxt = basicTxt + this.templateTxt;
			}
			// Reset between groups; otherwise the basic templates would be carried into the
			// composite block and repeated noOfCompPols times more.
			this.templateTxt = "";

			// Composite templates have an empty body; role adds "@<path>" after the closing brace.
			// Type variants add "(<parameters>)" after the name.
			if (this.compIsInst == true){//the composite template is an instance
				if (this.selectedTypes[6] == 1) //group template
					this.templateTxt = this.templateTxt
					                        + "inst group <name> {\n\n}\n";
				if (this.selectedTypes[7] == 1) //role template
					this.templateTxt = this.templateTxt
					                        + "inst role <name> {\n\n}@<path>\n";
				if (this.selectedTypes[8] == 1) //rel template
					this.templateTxt = this.templateTxt
					                        + "inst rel <name> {\n\n}\n";
				if (this.selectedTypes[9] == 1) //mstruct template
					this.templateTxt = this.templateTxt + "inst mstruct <name> {\n\n}\n";
				//add composite policies' templates to "compTxt"
				for (int i = 0; i < this.noOfCompPols; i++)
					compTxt = compTxt + this.templateTxt;
			}
			else{ //the composite template is a type
				if (this.selectedTypes[6] == 1) //group template
					this.templateTxt = this.templateTxt + "type group <name> "
					              + "(<parameters>) {\n\n}\n";
				if (this.selectedTypes[7] == 1) //role template
					this.templateTxt = this.templateTxt + "type role <name> "
					              + "(<parameters>) {\n\n}@<path>\n";
				if (this.selectedTypes[8] == 1) //rel template
					this.templateTxt = this.templateTxt + "type rel <name> "
					              + "(<parameters>) {\n\n}\n";
				if (this.selectedTypes[9] == 1) //mstruct template
					this.templateTxt = this.templateTxt + "type mstruct <name> "
					              + "(<parameters>) {\n\n}\n";

				//add composite policies' templates to "compTxt"
				for (int i = 0; i < this.noOfCompPols; i++)
					compTxt = compTxt + this.templateTxt;
			}
			// Reset again so composite templates are not repeated into the meta block.
			this.templateTxt = "";

			// With a single meta box the block is at most one template, repeated noOfMetaPols
			// times; with the box unticked the count has no effect.
			if (this.metaIsInst == true){//the meta template is an instance
				if (this.selectedTypes[10] == 1){ //meta template
					this.templateTxt = this.templateTxt + "inst meta <name> raises <exception> {\n"
					            + "\t<OCL-expression>;\n" + "}\n";
				}
				//add meta policies' templates to "metaTxt"
				for (int i = 0; i < this.noOfMetaPols; i++)
					metaTxt = metaTxt + this.templateTxt;
			}
			else{ //the meta template is a type
				if (this.selectedTypes[10] == 1){ //meta template
					this.templateTxt = this.templateTxt + "type meta <name> (<parameters>) raises <exception> {\n"
					                + "\t<OCL-expression>;\n" + "}\n";
				}

				//add meta policies' templates to "metaTxt"
				for (int i = 0; i < this.noOfMetaPols; i++)
					metaTxt = metaTxt + this.templateTxt;
			}

			// After closing, basicTxt, compTxt and metaTxt are joined in that order. When no box
			// is ticked all three are empty and the frame is left untouched.
			dispose(); //close the dialog

			//append basic, composite and meta policies together
			this.templateTxt = basicTxt + compTxt + metaTxt;

			//append the template text to text frame
			if (this.templateTxt.equals("") == false)
				parent.insertText(this.templateTxt);
		}

	}

	/**
	* Handles windowClosing event
	*/
	public void windowClosing(WindowEvent evt){
		// A JDialog only hides on close by default; disposing here matches what Cancel does.
		dispose();
	}

	/**
	* Handles windowDeiconified, windowIconified, windowActivated, windowDeactivated
	* windowOpened, windowClosed events
	*/
	public void windowDeiconified(WindowEvent evt){
	}
	public void windowIconified(WindowEvent evt){
	}
	public void windowActivated(WindowEvent evt){
	}
	public void windowDeactivated(WindowEvent evt){
	}
	public void windowOpened(WindowEvent evt){
    	}
	public void windowClosed(WindowEvent evt){
	}


	/** A button listener for the type/inst button groups */
    //==============================================================
    class RadioListener implements ActionListener{
		private String listenerFor;

		public RadioListener(String listenerFor){
			this.listenerFor = listenerFor;
    	}

		public void actionPerformed(ActionEvent e){
			String cmd = e.getActionCommand();

			// listenerFor must equal one of the literals "Basic", "Composite" or "Meta" given by
			// the build methods; any other value changes nothing. Within a group, any command
			// other than "type" means instance.
			if (this.listenerFor.equals("Basic")){
				if (cmd.equals("type")){
					basicIsInst = false;
				}
				else
					basicIsInst = true;
			}
			else if (this.listenerFor.equals("Composite")){
				if (cmd.equals("type")){
					compIsInst = false;
				}
				else
					compIsInst = true;
			}
			else if (this.listenerFor.equals("Meta")){
				if (cmd.equals("type")){
					metaIsInst = false;
				}
				else
					metaIsInst = true;
			}
		}
    }

	/** A CheckBoxListener to listen for check box events on the panel */
    //==============================================================
    class CheckBoxListener implements ItemListener{

		public CheckBoxListener(){
		}

		public void itemStateChanged(ItemEvent evt){
			ItemSelectable source = evt.getItemSelectable();

			// Sources are matched by identity against the check box fields, so each field must be
			// assigned before its listener is added. One listener class serves all three panels
			// because the fields, not the listener instance, pick the slot. A source that matches
			// no field is ignored. setSelected called from code also passes through here, so the
			// array follows the boxes either way.
			if(evt.getStateChange() == ItemEvent.SELECTED){	//when a item has been selected
				//check for the basic policies check boxes
				if (source == authPlusB)
					selectedTypes[0] = 1;
				else if (source == authMinusB)
					selectedTypes[1] = 1;
				else if (source == obligB)
					selectedTypes[2] = 1;
				else if (source == refrainB)
					selectedTypes[3] = 1;
				else if (source == delegPlusB)
					selectedTypes[4] = 1;
				else if (source == delegMinusB)
					selectedTypes[5] = 1;

				//check for the composite policies check boxes
				else if (source == groupB)
					selectedTypes[6] = 1;
				else if (source == roleB)
					selectedTypes[7] = 1;
				else if (source == relB)
					selectedTypes[8] = 1;
				else if (source == mstructB)
					selectedTypes[9] = 1;

				//check for the meta check box
				else if (source == metaB)
					selectedTypes[10] = 1;

			}

			if (evt.getStateChange() == ItemEvent.DESELECTED){	//when an item has been deselected
				//check for the basicPol check boxes
				if (source == authPlusB)
					selectedTypes[0] = 0;
				else if (source == authMinusB)
					selectedTypes[1] = 0;
				else if (source == obligB)
					selectedTypes[2] = 0;
				else if (source == refrainB)
					selectedTypes[3] = 0;
				else if (source == delegPlusB)
					selectedTypes[4] = 0;
				else if (source == delegMinusB)
					selectedTypes[5] = 0;

				//check for the composite policies check boxes
				else if (source == groupB)
					selectedTypes[6] = 0;
				else if (source == roleB)
					selectedTypes[7] = 0;
				else if (source == relB)
					selectedTypes[8] = 0;
				else if (source == mstructB)
					selectedTypes[9] = 0;

				//check for the meta check box
				else if (source == metaB)
					selectedTypes[10] = 0;

			}
		}
    }
}
