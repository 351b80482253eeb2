/*
 * A Swing panel for browsing policy and role control objects and driving them through their
 * lifecycle. A navigator tree sits on the left of a split pane, and a viewer with read-only
 * fields, a status line and action buttons sits on the right. addPolicy and addRole file each
 * object under its domain path plus name, and addPolicy also writes the policy's bytecode to a
 * .class file. selectedBCO and selectedRCO fill the fields and set controlObj for the Get Status
 * button. The button handlers treat the status field's text (Dormant, Loaded, Enabled) as the
 * current state: they check it before calling the Connector and update it when the call reports
 * success.
 */
package cyreLia.mgmtConsole.gui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.io.File;
import java.io.FileOutputStream;
import java.rmi.RemoteException;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;

import quaviLin.BasicPolControlObject;
import quaviLin.ControlObject;
import quaviLin.RoleControlObject;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;
import cyreLia.compiler.codeGen.interfaces.ObligationI;
import cyreLia.compiler.codeGen.interfaces.RefrainI;
import cyreLia.mgmtConsole.Connector;

//=========================================================================

public class PolicyView extends JPanel implements ActionListener,ComponentListener{

	
	 /**
	  * Receives every message this view reports, and switches to this view's menus whenever the
	  * panel is shown.
	  */
	 private MainWindow mainWindow;

	 /**
	  * The left-hand tree that holds every policy and role added here; it is built with a
	  * reference to this view.
	  */
	 private PolicyNavigator policyNavigator;
	 private JPanel mainViewer;
	 /**
	  * selectedBCO and selectedRCO read and write its divider position.
	  */
	 private JSplitPane splitPane;
	 
	 //BOI Stuff
	 private BasicPolicyI policyObject;
	 /**
	  * Its load, unload, enable, disable and stop calls take no argument, so this view never
	  * passes a policy to them.
	  */
	 private Connector connector;
	 /**
	  * Null until the first selection, so getStatus does nothing before then.
	  */
	 private ControlObject controlObj;

	 //main panels
	 private JPanel policyViewP, polDetailsP, polAttributesP,subjDomainP;


	 //Textfields
	 private JTextField statusField,typeField,nameField,domainField,subjectField,targetField,actionField,constraintField,eventField,subjDomainField;
	 
/**
 * The field-building helpers run inside this constructor, so every text field exists before any
 * add or select method can be called.
 */
public PolicyView(MainWindow mw, Connector con){

		 super(new BorderLayout());
		 mainWindow = mw;
		 connector =con;

		
		 //------------------------------
		 //create basic Nav Panel
		 //-------------------------------
		 policyNavigator =new PolicyNavigator(this);

		 //------------------------------
		 //Create Main Viewer
		 //-------------------------------
		 mainViewer=new JPanel(new BorderLayout());
		 // An outer empty margin of 10 pixels around a lowered bevel frames the whole right-hand
		 // viewer.
		 CompoundBorder cb2=new CompoundBorder(new EmptyBorder(10,10,10,10),
				new SoftBevelBorder(SoftBevelBorder.LOWERED));
		 mainViewer.setBorder(cb2);
		 
		 // Creates all ten text fields and both attribute panels as a side effect, as well as
		 // returning the top panel.
		 JPanel topPanel = buildPolicyViewPanel();
		 JPanel bottomPanel=buildButtonsPanel();
		 
		 // BorderLayout accepts these string constraints in place of the NORTH and SOUTH
		 // constants.
		 mainViewer.add("North",topPanel);
		 mainViewer.add("South",bottomPanel);
		 
		 // Wrapping the viewer lets its fields stay reachable by scrolling when the right side is
		 // narrower than the panel.
		 JScrollPane scrollRight=new JScrollPane(mainViewer);

		 splitPane=
		 new JSplitPane(	JSplitPane.HORIZONTAL_SPLIT,policyNavigator.getPane(),scrollRight);
		 splitPane.setOneTouchExpandable(false);
		 // The navigator starts 200 pixels wide.
		 splitPane.setDividerLocation(200);
		 
		 add(splitPane,BorderLayout.CENTER);
		 
		 //add component listener
		 addComponentListener(this);

	 }

	 public PolicyNavigator getPolicyNavigator(){
	 	return policyNavigator;
	 }


	//---------------------------------------------------------------------
	//
	//			Interface Methods for updating JTree
	//
	//---------------------------------------------------------------------
	public void addPolicy(BasicPolControlObject co){

		// Starts as an empty string so the failure message below can still be built if getName
		// throws.
		String pName=new String();
		
		
		try{

			// The object passed in must also be a ControlObject; otherwise the cast throws and the
			// outer catch reports the failure with an empty name.
			pName=((ControlObject)co).getName();
			
			ClassLoader loader=null;
			// The inner try keeps a failure to read or write the bytecode from stopping the policy
			// being added to the tree.
			try{
				byte [] b = co.getJavaBytecode();

			
				//Wrtiting Class out to a file
				String className=((ControlObject)co).getTypeName();
				//If there is no type name, the name of the policy will be the classname
				if(className.equals(""))
					className=pName;
					
				
				// With type name "Foo" this writes Foo.class in the working directory; with an
				// empty type name a policy named "p1" gives p1.class.
				writeClass(className,b);
			}catch(Exception e){
				e.printStackTrace();
			}

			BasicPolicyI policy=co.getPolicyObject();
			
			
			String domainPath=policy.getDomainPath();
			// For domain path "/a/b" and name "p1", the tree path is "/a/b/p1".
			String path=domainPath+"/"+pName;		
			policyNavigator.addObject(co,path);


		}catch(Exception ex){
			ex.printStackTrace();
			// Any failure in naming or placing the policy ends up here, so the user sees the
			// policy name when it was read.
			mainWindow.setMessage("Could not add policy to Policy Navigator: "+pName);
		}
	}

	/**
	 * The tree path is built the same way as for a policy, but the domain path comes from the
	 * control object itself rather than from a policy object.
	 */
	public void addRole(RoleControlObject rco){
		String path=new String();

		try{
			// If either remote call throws, path stays empty and the message shows no path.
			path=((ControlObject)rco).getDomainPath()+"/"+((ControlObject)rco).getName();
			policyNavigator.addObject(rco,path);
		}catch(Exception ex){
			ex.printStackTrace();
			mainWindow.setMessage("Could not add Role to Policy Navigator: "+path);
		}
	}

	
	/**
	 * Fills the viewer for a policy, so its two calls to the container must swap the role panel
	 * out before the attribute panel goes in.
	 */
	public void selectedBCO(BasicPolControlObject bco){
		// Removing a component that is not a child does nothing, so this works whichever panel was
		// showing before.
		polDetailsP.remove(subjDomainP);
		polDetailsP.add("South", polAttributesP);

	  	int location;

	  	// Writes back the divider's current position, so the split keeps the same width while the
	  	// lower panel is swapped.
	  	location=splitPane.getDividerLocation();
	  	splitPane.setDividerLocation(location);

	  	String type="";
	  	String className="";
	  	String classLocation="";
	  	// controlObj is the selected policy or role, which the Get Status button reads.
	  	controlObj=bco;
	  	
		// If these remote calls fail, the exception is printed and the fields are cleared, so
		// nothing of an earlier selection is shown for this one.
		try{
			policyObject =bco.getPolicyObject();
			className=((ControlObject)bco).getTypeName();
			classLocation=((ControlObject)bco).getTypePath();
		}catch(Exception e){e.printStackTrace(); clearFields(); return;}


		// Type code 1002 is shown as Obligation and 1003 as Refrain; any other code leaves only
		// the class suffix, if any.
		if(policyObject.getType()==1002)
			type="Obligation";
		else
			if(policyObject.getType()==1003)
		   		type="Refrain";

		if(!className.equals("")){
			// With type path "/lib" and class "MyPol", an obligation shows as "Obligation
			// (/lib/MyPol)".
			type=type+" "+"("+classLocation+"/"+className+")";
		}
		typeField.setText(type);
		typeField.repaint();

		// These calls are outside the try, so an exception from them goes to the caller.
		nameField.setText(policyObject.getName());
		nameField.repaint();

		domainField.setText(policyObject.getDomainPath());
		domainField.repaint();

		subjectField.setText(policyObject.getSubject().getString());
		subjectField.repaint();

		targetField.setText(policyObject.getTarget().getString());
		targetField.repaint();
		// The cast to ObligationI or RefrainI is chosen by the same type code, and only
		// obligations have an event.
		if(policyObject.getType()==1002){
			actionField.setText(((ObligationI)policyObject).getActions().getString());
			eventField.setText(((ObligationI)policyObject).getEvent().getString());
		}else
			if(policyObject.getType()==1003){
				actionField.setText(((RefrainI)policyObject).getActions().getString());
				eventField.setText("");//NA to Refrain
		}
		actionField.repaint();
		eventField.repaint();


		// A policy may have no constraint, and that is shown as an empty field.
		if(policyObject.getConstraint()!=null)
			constraintField.setText(policyObject.getConstraint().getString());
		else
			constraintField.setText("");
		constraintField.repaint();


		// Stays 0 if the remote call fails, and 0 matches none of the status codes below.
		int st=0;
		try{
			st=((ControlObject)bco).getStatus();
		}catch(RemoteException re){re.printStackTrace();}
		
		
		// Status 1000 shows as Dormant, 1001 as Loaded and 1002 as Enabled. The button handlers
		// rely on these exact words.
		if(st==1000)
			statusField.setText("Dormant");
		else
			if(st==1001)
				statusField.setText("Loaded");
			else
		   		if(st==1002)
		   			statusField.setText("Enabled");
		statusField.repaint();
	}

	/**
	 * Mirrors selectedBCO for a role: the subject-domain panel replaces the policy attributes and
	 * the type reads "Role".
	 */
	public void selectedRCO(RoleControlObject rco){
		polDetailsP.remove(polAttributesP);
		polDetailsP.add("South", subjDomainP);

		int location;
	  	location=splitPane.getDividerLocation();
	  	splitPane.setDividerLocation(location);


	  	String type="Role";
	  	controlObj=(ControlObject)rco;
	  	int st=0;
	  	String className="";
	  	String classLocation="";

		// All the remote reads share one try, so a failure part way leaves the earlier fields
		// filled and the later ones unchanged.
		try{

			st=((ControlObject)rco).getStatus();
			className=((ControlObject)rco).getTypeName();
			classLocation=((ControlObject)rco).getTypePath();

			nameField.setText(((ControlObject)rco).getName());
			nameField.repaint();

			domainField.setText(((ControlObject)rco).getDomainPath());
			domainField.repaint();

			subjDomainField.setText(rco.getSubjectDomain().getString());
			subjDomainField.repaint();

		}catch(Exception e){e.printStackTrace();}

		if(!className.equals("")){
			// With type path "/lib" and class "R1", this shows "Role (/lib/R1)".
			type = type+" "+"("+classLocation+"/"+className+")";
		}
		typeField.setText(type);
		typeField.repaint();
		
		
		if(st==1000)
			statusField.setText("Dormant");
		else
			if(st==1001)
				statusField.setText("Loaded");
			else
		   		if(st==1002)
		   			statusField.setText("Enabled");
		statusField.repaint();

	}

	/**
	 * Empties all ten fields but leaves controlObj set. With an empty status, each of the load,
	 * unload, enable and disable checks reports that nothing is selected.
	 */
	public void clearFields(){
		typeField.setText("");
		typeField.repaint();

		nameField.setText("");
		nameField.repaint();

		domainField.setText("");
		domainField.repaint();

		subjectField.setText("");
		subjectField.repaint();

		targetField.setText("");
		targetField.repaint();

		actionField.setText("");
		actionField.repaint();

		eventField.setText("");
		eventField.repaint();


		constraintField.setText("");
		constraintField.repaint();


		statusField.setText("");
		statusField.repaint();

		subjDomainField.setText("");
		subjDomainField.repaint();
	}

	public ControlObject getSelectedCO(){
		return policyNavigator.getSelectedCO();
	}

	public void removePolicy(ControlObject co){
		policyNavigator.removeObject(co);
	}

	//---------------------------------------------------------------------
	//
	//	      		private  methods for build the Panels
	//
	//-----------------------------------------------------------------------
	
	private JPanel buildPolicyViewPanel(){
		// Both attribute panels are built here, so a selection only swaps them in and out of
		// polDetailsP.
		policyViewP =new JPanel(new BorderLayout());

		CompoundBorder cb=new CompoundBorder(
		new TitledBorder(new EmptyBorder(3,7,7,7),
		"Policy Object Information"),
		new EtchedBorder()
	);	
		policyViewP.setBorder(cb);


	  	JPanel unitSpecsP=new JPanel();
		Container leftPanel=new JPanel();
		// GridLayout(0,1) makes one column with as many rows as are added, so each label lines up
		// with the field added in the same position on the right.
		leftPanel.setLayout(new GridLayout(0,1));
		leftPanel.add(new JLabel("Type      "));
		leftPanel.add(new JLabel("Name      "));
		leftPanel.add(new JLabel("Domain    "));
		typeField = new JTextField(25);
		typeField.setEditable(false);
		nameField=new JTextField(25); 	
		nameField.setEditable(false);
		domainField=new JTextField(25);
		domainField.setEditable(false);


		Container rightPanel=new JPanel();
		rightPanel.setLayout(new GridLayout(0,1));
		rightPanel.add(typeField);
		rightPanel.add(nameField);
		rightPanel.add(domainField);

	
		JPanel unitTextP=new JPanel(new BorderLayout());
	  	unitTextP.setBorder(BorderFactory.createEmptyBorder(7,7,7,7));
		unitTextP.add(leftPanel,BorderLayout.WEST);
		unitTextP.add(rightPanel,BorderLayout.CENTER);


		unitSpecsP.setLayout(new BorderLayout());
		CompoundBorder cb1=new CompoundBorder(new EmptyBorder(10,10,10,10),
			new SoftBevelBorder(SoftBevelBorder.RAISED));
		unitSpecsP.setBorder(cb1);
		unitSpecsP.add(unitTextP);

		// Holds subject, target, actions, event and constraint, and is shown only while a policy
		// is selected.
		polAttributesP=new JPanel();
		Container lp=new JPanel();
		lp.setLayout(new GridLayout(0,1));
		lp.add(new JLabel("Subject      "));
		lp.add(new JLabel("Target       "));
		lp.add(new JLabel("Action(s)    "));
		lp.add(new JLabel("Event        "));
		lp.add(new JLabel("Constraint   "));
		subjectField = new JTextField(25);
		subjectField.setEditable(false);
		targetField=new JTextField(25); 	
		targetField.setEditable(false);
		actionField=new JTextField(25);
		actionField.setEditable(false);
		eventField=new JTextField(25);
		eventField.setEditable(false);
		constraintField=new JTextField(25);
		constraintField.setEditable(false);

		Container rp=new JPanel();
		rp.setLayout(new GridLayout(0,1));
		rp.add(subjectField);
		rp.add(targetField);
		rp.add(actionField);
		rp.add(eventField);
		rp.add(constraintField);

		polAttributesP.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
		polAttributesP.setLayout(new BorderLayout());
		polAttributesP.add(lp,BorderLayout.WEST);
		polAttributesP.add(rp,BorderLayout.CENTER);


		// Holds the subject domain, and is shown only while a role is selected.
		subjDomainP=new JPanel();
		Container lspl=new JPanel();
		lspl.setLayout(new GridLayout(0,1));
		lspl.add(new JLabel("Subject Domain     "));

		subjDomainField = new JTextField(25);
		subjDomainField.setEditable(false);

		Container rspl=new JPanel();
		rspl.setLayout(new GridLayout(0,1));
		rspl.add(subjDomainField);

		subjDomainP.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
		subjDomainP.setLayout(new BorderLayout());
		subjDomainP.add(lspl,BorderLayout.WEST);
		subjDomainP.add(rspl,BorderLayout.CENTER);

		JPanel statusP=new JPanel();
		statusP.add(new JLabel("Status      "));
		statusField = new JTextField(15);
		statusField.setEditable(false);
		statusP.add(statusField);

		// The button's label is its action command, and actionPerformed matches it as "Get
		// Status".
		JButton getStatusBtn=new JButton("Get Status");
		getStatusBtn.addActionListener(this);
		statusP.add(getStatusBtn);

		CompoundBorder cb3=new CompoundBorder(new EmptyBorder(10,10,10,10),
			new SoftBevelBorder(SoftBevelBorder.RAISED));
		statusP.setBorder(cb1);

		// Its South slot holds one attribute panel at a time, starting with the policy attributes.
		polDetailsP=new JPanel(new BorderLayout());
		polDetailsP.setBorder(BorderFactory.createEmptyBorder(7,7,7,7));
		polDetailsP.add(unitSpecsP,BorderLayout.NORTH);
		polDetailsP.add(polAttributesP,BorderLayout.SOUTH);

		policyViewP.add(polDetailsP,BorderLayout.NORTH);
		policyViewP.add(statusP,BorderLayout.SOUTH);
		return policyViewP;
	}

	private JPanel buildButtonsPanel(){
		JPanel mainPanel=new JPanel(new BorderLayout());
		mainPanel.setBorder(new EtchedBorder());

	  	Container buttonPanel=new JPanel();
		// GridLayout(1,0) puts the five buttons in a single row of equal widths.
		buttonPanel.setLayout(new GridLayout(1,0));

		// Each label also serves as the action command that actionPerformed compares, so renaming
		// a button means changing that string too.
		AbstractButton loadButton = new JButton("Load");
		loadButton.addActionListener(this);
		AbstractButton unLoadButton = new JButton("Unload");
		unLoadButton.addActionListener(this);
		AbstractButton enableButton = new JButton("Enable");
		enableButton.addActionListener(this);
		AbstractButton disableButton = new JButton("Disable");
		disableButton.addActionListener(this);
		AbstractButton stopButton = new JButton("Stop");
		stopButton.addActionListener(this);
		
		buttonPanel.add(loadButton);
		buttonPanel.add(unLoadButton);
		buttonPanel.add(enableButton);
		buttonPanel.add(disableButton);
		buttonPanel.add(stopButton);



		JPanel buttonsP=new JPanel(new BorderLayout());
		buttonsP.setBorder(new EmptyBorder(10,10,10,10));
		buttonsP.add("Center",buttonPanel);

		mainPanel.add(buttonsP);

		return mainPanel;
	}

	//---------------------------------------------------------------------------------
	//							Connection Management Methods
	// --------------------------------------------------------------------------------
	public void actionPerformed(ActionEvent e){
		// The command is the clicked button's label, and a command matching none of the labels is
		// ignored.
		String command=e.getActionCommand();

		if(command.equals("Load"))
			loadPolicy();
		else
			if(command.equals("Unload"))
				unloadPolicy();
			else
				if(command.equals("Enable"))
					enablePolicy();
				else
					if(command.equals("Disable"))
						disablePolicy();
					else
						if(command.equals("Stop"))
							stopPolicy();

						else
							if(command.equals("Get Status"))
								getStatus();
	}

	/**
	 * Loads only when the status reads Dormant. An empty status means nothing is selected, and a
	 * false result from the connector leaves the status unchanged.
	 */
	public void loadPolicy(){
		//Should check if policy has been selected or not
		if(statusField.getText().equals("")){
			mainWindow.setMessage("Control Object for a Policy not selected");
			return;
		}else{
			if(!statusField.getText().equals("Dormant")){
				mainWindow.setMessage("Policy Already loaded!");
				return;
			}
		}


		boolean result = connector.loadPolicy();
		if(result){
			statusField.setText("Loaded");
			statusField.repaint();
		}
	}

	/**
	 * Unloads only a Loaded policy; Dormant and Enabled are both refused with a message.
	 */
	public void unloadPolicy(){

		//Should check if policy has been selected or not
		if(statusField.getText().equals("")){
			mainWindow.setMessage("Control Object for a Policy not selected");
			return;
		}else{
			if(statusField.getText().equals("Dormant")){
				mainWindow.setMessage("Policy not loaded yet!");
				return;
			}else
				if(statusField.getText().equals("Enabled")){
					mainWindow.setMessage("Policy is Enabled. Cannot Unload");
					return;
				}
		}


		boolean result = connector.unloadPolicy();
		if(result){
			statusField.setText("Dormant");
			statusField.repaint();
		}
	}

	/**
	 * Passes the checks for any status other than empty, Dormant or Enabled, which among the texts
	 * set here means Loaded.
	 */
	public void enablePolicy(){

		//Should check if policy has been selected or not
		if(statusField.getText().equals("")){
			mainWindow.setMessage("Control Object for a Policy not selected");
			return;
		}else{
			if(statusField.getText().equals("Dormant")){
				mainWindow.setMessage("Policy not loaded yet!");
				return;
			}else{
				if(statusField.getText().equals("Enabled")){
					mainWindow.setMessage("Policy is already Enabled!");
					return;
				}
			}
		}
		boolean result = connector.enablePolicy();
		if(result){
			statusField.setText("Enabled");
			statusField.repaint();
		}
	}

	/**
	 * Moves an Enabled policy back to Loaded; a Dormant or already Loaded status is refused.
	 */
	public void disablePolicy(){

		//Should check if policy has been selected or not
		if(statusField.getText().equals("")){
			mainWindow.setMessage("Control Object for a Policy not selected");
			return;
		}else{
			if(statusField.getText().equals("Dormant")){
				mainWindow.setMessage("Policy not loaded yet!");
				return;
			}else
				if(statusField.getText().equals("Loaded")){
					mainWindow.setMessage("Policy is Disabled already!");
					return;
				}
		}
		boolean result = connector.disablePolicy();
		if(result){
			statusField.setText("Loaded");
			statusField.repaint();
		}
	}


	/**
	 * Makes no status check and leaves the status field unchanged.
	 */
	public void stopPolicy(){
		connector.stopPolicy();
	}

	/**
	 * Re-reads the status of the most recently selected object from the object itself rather than
	 * from the status field.
	 */
	private void getStatus(){
		// Does nothing until a policy or role has been selected.
		if(controlObj!=null){

			int st=0;
			try{
	
				// On a RemoteException st stays 0, so none of the branches below change the field
				// and it keeps its earlier text.
				st=controlObj.getStatus();
	
			}catch(RemoteException re){mainWindow.setMessage("Error in accessing control object");}
	
			if(st==1000)
				statusField.setText("Dormant");
			else if(st==1001)
					 statusField.setText("Loaded");
			else if(st==1002)
		   			statusField.setText("Enabled");
			statusField.repaint();
		}
	}

    /**
     * Writes the bytes to "<className>.class", a path relative to the working directory, replacing
     * any file already there.
     */
    public void writeClass(String className, byte [] b){


		File outFile;
		FileOutputStream classFile = null;    // Stream to write to the File.

		className=className+".class";

		outFile = new File(className);

		try{
			classFile = new FileOutputStream(outFile);
		}
		catch(Exception e){ System.out.println("File Write Exception");e.printStackTrace();}


		// Opening the stream has already truncated the file, so this prints its length after
		// truncation, followed by the byte count.
		System.out.println(outFile.length());

		System.out.println(b.length);

		int i=0;
		// Writes one byte at a time and stops at the first write error, which can leave a partly
		// written file.
		while(i<b.length){
			try{
		   		classFile.write(b[i]);
		   		i=i+1;
		   	}catch(Exception ioe){
		     	System.out.println("Error Writing byte ");ioe.printStackTrace(); break;
		   	}

		}//end while
		try{
			classFile.close();
		}catch(Exception e){ System.out.println("File Close Exception");e.printStackTrace();}

	}//end method

   //----------------------------------------------------------------------------------------------------------------------------------------------
   //						  Component Listener
   //----------------------------------------------------------------------------------------------------------------------------------------------

   public void componentShown(ComponentEvent e) {

	  	// Runs each time this panel becomes visible, so the main window's menus match this view.
	  	mainWindow.setPolicyViewMenus();


	}

	/** Invoked when the component has been made invisible. */
	public void componentHidden(ComponentEvent e) {
		//empty
	}

	/** Invoked when the component's size changes. */
	public void componentResized(ComponentEvent e) {
		//empty
	}

	/** Invoked when the component's position changes. */
	public void componentMoved(ComponentEvent e) {
		//empty
	}




}//end class
