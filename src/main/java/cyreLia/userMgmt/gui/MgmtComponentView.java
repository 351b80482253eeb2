/*
 * A Swing panel for managing one user's Ponder management components (PMCs): it loads a user
 * profile from the directory, lists that user's PMCs, and creates, deletes, starts and stops them.
 * Select opens a domain chooser through invokeDB, which returns a URD path. getUser then loads the
 * UserProfileObject stored under that path and fills the form and the existing-PMC list. Picking
 * an entry in that list makes ListListener call updatePMCstatus, which reads the PMC's directory
 * entry to show its host and status. Start sends the PMC's stored class name and code to a remote
 * PMCServer over RMI and writes the RMI URL back into the entry; create and delete go through the
 * local policy service and replace the held profile. Every operation needs a user loaded first,
 * and all outcomes are reported through mainWindow.setMessage.
 */
package cyreLia.userMgmt.gui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.rmi.ConnectException;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.util.Enumeration;

import javax.naming.Context;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import quaviLin.UserProfileObject;
import quaviLin.Utils;
import quaviLin.policyService.LocalPolicyService;
import quaviLin.policyService.LocalPolicyServiceI;
import quaviLin.ponderMC.PMCServer;
import quaviLin.ponderMC.PonderMC;

import cyreLia.configuration.PropertiesManager;
import cyreLia.domainBrowser.browserApplication.htv1.HtDomainChooser;
import cyreLia.domainBrowser.browserApplication.v3.DomainChooser;
import cyreLia.domainBrowser.toolkit.tool.HtClipBoard;
import cyreLia.domainBrowser.toolkit.tool.SubtreeClipBoard;
import cyreLia.plainDomainBrowser.PlainDomainChooser;

/**
 * Acts as its own listener for every button and for its own show events, so actionPerformed and
 * componentShown are the entry points for all user actions.
 */
public class MgmtComponentView extends JPanel implements ActionListener, ComponentListener {
    private MainWindow         mainWindow;
    private ResourceStringMan       resourceMan;
    private PropertiesManager  propertiesMan;
    private JPanel             mainViewer;  //Main panel
    /**
     * Performs PMC creation and deletion; both calls take the current profile and return the
     * updated one, which replaces upo.
     */
    private LocalPolicyServiceI localPS;

    //UserInfo Panel
    private JTextField userIdField;
    /**
     * The three user fields are read-only and are filled only by getUser; the operations treat an
     * empty user id as "no user selected".
     */
    private JTextField userNameField;
    private JTextField urdField;
    /**
     * Holds the name typed for a new PMC; createNewPMC refuses to run while it is empty.
     */
    private JTextField pmcNameField;
    /**
     * Editable, so the operator can type the host to start on; updatePMCstatus also overwrites it
     * with the host of a running PMC, or clears it.
     */
    private JTextField pmcHostField;
    /**
     * Shows "Started" or "Stopped" as set by updatePMCstatus; deletePMC reads this text to decide
     * whether deletion is allowed.
     */
    private JTextField pmcStatusField;

    //Lists of PMC's
    private JList existingPmcList;
    /**
     * Holds PMC names padded with spaces, or the single placeholder "No PMC's Existing" when the
     * user has none.
     */
    private DefaultListModel existingPmcListModel;

    private JList newPmcList;
    private DefaultListModel newPmcListModel;

    /**
     * Each listener remembers the last selected entry of its list; the operations read selections
     * from these listeners, not from the JLists.
     */
    private ListListener existingPmcListListener;
    private ListListener newPmcListListener;

    //DomainBrowser Domain Chooser
    //---------directory Manager 
    private String       ldapHost;
	private String       ldapPort;
    private String       ldapDomainName;
    private String       ldapRoot;
	private String       ldapDirManagerName;
    private String       ldapDirManagerCredentials;

	/**
	 * Which of the three choosers is non-null decides how invokeDB browses: domainChooser first,
	 * then htDomainChooser, otherwise plainDomainChooser.
	 */
	private DomainChooser domainChooser;
	private HtDomainChooser htDomainChooser;
	private PlainDomainChooser plainDomainChooser;

    //internal flags
    private UserProfileObject upo;  //handle to the current selected user

    //------------------------------------------------
    public MgmtComponentView(MainWindow       mainWindow, 
                             ResourceStringMan      resourceMan,
							 DomainChooser    domainChooser,
							 HtDomainChooser htDomainChooser,
							 PlainDomainChooser plainDomainChooser) {
        super (new BorderLayout());

        this.mainWindow  = mainWindow;
        // resourceMan must be assigned before the panels are built, because buildUserInfoPanel
        // reads the icon name from it.
        this.resourceMan = resourceMan;

        //create the primary panel where the rest of the panels will be added to
        mainViewer = new JPanel(new BorderLayout());
        mainViewer.setBorder(new CompoundBorder( new EmptyBorder(10,10,10,10),
												 new SoftBevelBorder (SoftBevelBorder.LOWERED)));

        //build the user properties panel
		JPanel userInfoPanel = buildUserInfoPanel();
		//build the ponder user component list panel
		JPanel pmcViewPanel = buildPmcViewPanel (); 
        //build the buttons panel
		JPanel buttonsPanel  = buildButtonsPanel ();
        //add all panels in the mainViewer
        mainViewer.add(BorderLayout.NORTH, userInfoPanel);
        mainViewer.add(BorderLayout.CENTER, pmcViewPanel);
        mainViewer.add(BorderLayout.SOUTH, buttonsPanel);

        //add the mainViewer to this panel
        this.add(new JScrollPane(mainViewer), BorderLayout.CENTER);

		// Registers for component events so that componentShown can switch the main window's menus
		// whenever this view appears.
		this.addComponentListener(this);

		//allocate space for the PropertiesManager
        propertiesMan = new PropertiesManager ();
		//load the properties
        loadProperties();


		this.domainChooser = domainChooser;
		this.htDomainChooser = htDomainChooser;
		this.plainDomainChooser = plainDomainChooser;

        //get an instance of the local PolicyService
		localPS = new LocalPolicyService();
    }

	//------------------------------------------------
	/**
	 * build the panel with the user information
	 */
	//------------------------
	public JPanel buildUserInfoPanel() {
		//build the basic panel
		JPanel bagPanel = new JPanel(new BorderLayout());
		bagPanel.setBorder(new CompoundBorder( new TitledBorder( new EmptyBorder (3,7,7,7), "User Information" ),
                                                   new EtchedBorder() ) );
		//main sub-panel
        Container   mainPanel   = new JPanel (new BorderLayout());
        Container   userPanel   = new JPanel (new BorderLayout());

        //build the Icon
        JComponent  icon        = new JLabel (new ImageIcon(ClassLoader.getSystemResource(resourceMan.getString("userIcon"))));
        icon.setBorder (new SoftBevelBorder (SoftBevelBorder.RAISED));
        JPanel iconPanel = new JPanel (new BorderLayout());
        iconPanel.setBorder (new EmptyBorder (10,10,10,10));
        iconPanel.add (icon, BorderLayout.CENTER);
        mainPanel.add (iconPanel, BorderLayout.WEST);

        //left panel with items labels
        Container	leftPanel  = new JPanel ();
        leftPanel.setLayout (new GridLayout (0,1));
        leftPanel.add (new JLabel ("User Id                     "));
        leftPanel.add (new JLabel ("User Name                   "));
        leftPanel.add (new JLabel ("User Representation Domain  "));

        userIdField      = new JTextField (30);
        userIdField.setEditable (false);
        userNameField    = new JTextField (30);
        userNameField.setEditable (false);
        urdField         = new JTextField (30);
        urdField.setEditable (false);
        //right panel with fields
        Container   rightPanel = new JPanel ();
        rightPanel.setLayout (new GridLayout (0,1));
        rightPanel.add (userIdField);
        rightPanel.add (userNameField);
        rightPanel.add (urdField);

        //leftPanel and rightPanel separately into one container
	    JPanel allFieldContainer = new JPanel (new BorderLayout());
		allFieldContainer.setBorder (BorderFactory.createEmptyBorder (7,7,7,7));
        allFieldContainer.add (leftPanel, BorderLayout.WEST);
        allFieldContainer.add (rightPanel, BorderLayout.CENTER);
        //add the info fields to the main sub-panel
        mainPanel.add (allFieldContainer, BorderLayout.EAST);

        // The button labels double as action commands, so actionPerformed dispatches on exactly
        // these strings; renaming a button breaks its action.
        JButton selectButton = new JButton ("Select");
        selectButton.addActionListener (this);
        JButton reloadButton = new JButton ("Reload");
        reloadButton.addActionListener (this);
        JPanel panel = new JPanel (new BorderLayout());
        panel.setBorder (new EmptyBorder(10,10,10,10));
        panel.add (reloadButton, BorderLayout.EAST);
        panel.add (selectButton, BorderLayout.CENTER);

        userPanel.add (panel);
		bagPanel.add (mainPanel, BorderLayout.WEST);
		bagPanel.add (userPanel, BorderLayout.EAST);

		return bagPanel;
	}


	//----------------------------------------
    /**
     *  Build the panel listing the existing PMC's and the PMC types to create
     */
    //------------------------
    public JPanel   buildPmcViewPanel () {
        //build the basic pmcViewPanel
        JPanel mainPanel = new JPanel(new BorderLayout());
        mainPanel.setBorder(new CompoundBorder( new TitledBorder( new EmptyBorder (3,7,7,7), "Ponder Management Component" ),
                                                   new EtchedBorder() ) );
		//Existing PMC's Panel
		JPanel existingPmcPanel = new JPanel (new BorderLayout ());
		existingPmcPanel.setBorder(new CompoundBorder( new TitledBorder( new EmptyBorder (3,7,7,7), "Existing PMC's" ),
                                                   new SoftBevelBorder (SoftBevelBorder.RAISED)));
		//add the list of existing components
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(new EmptyBorder (5,5,5,5));

        existingPmcListModel = new DefaultListModel ();
        existingPmcList = new JList (existingPmcListModel);
		existingPmcListListener = new ListListener ("existingPmcListListener");
        // The list starts with the placeholder entry; ListListener.getSelectedItem reports it as
        // an empty selection.
        existingPmcList.addListSelectionListener (existingPmcListListener);
		//set default text to empty the list
		existingPmcListModel.addElement("No PMC's Existing");

        JScrollPane scrollList = new JScrollPane(existingPmcList);

        //--------------
        Container   rowContainer = new JPanel (new BorderLayout());
        //--------------
        Container   leftRowPanel   = new JPanel (new GridLayout (0,1));
        leftRowPanel.add (new JLabel ("Start on Host "));
        leftRowPanel.add (new JLabel ("Status"));
        //------------------
        pmcHostField     = new JTextField (20);
        pmcStatusField   = new JTextField (10);
        // Only the status field is read-only; the host field stays editable for startPMC input.
        pmcStatusField.setEditable (false);

        //------------------
        Container   rightRowPanel   = new JPanel (new GridLayout (0,1));
        rightRowPanel.add (pmcHostField);
        //------------------
        rightRowPanel.add (pmcStatusField);
        //------------------

		rowContainer.add (BorderLayout.WEST, leftRowPanel);
		rowContainer.add (BorderLayout.EAST, rightRowPanel);

		//host and status fields
        JPanel buttonContainer = new JPanel (new BorderLayout());
        buttonContainer.setBorder (new EmptyBorder (5,10,5,5));
        buttonContainer.add(BorderLayout.NORTH, rowContainer);

        //--------------
        panel.add (BorderLayout.CENTER, scrollList);
        panel.add (BorderLayout.EAST, buttonContainer);

        existingPmcPanel.add (BorderLayout.CENTER, panel);
        //---
        JPanel newPmcPanel = new JPanel (new BorderLayout ());
		newPmcPanel.setBorder(new CompoundBorder( new TitledBorder( new EmptyBorder (3,7,7,7), "Create New PMC" ),
                                                   new SoftBevelBorder (SoftBevelBorder.RAISED)));

        //add the list of known components
        JPanel panel2 = new JPanel(new BorderLayout());
        panel2.setBorder(new EmptyBorder (5,5,5,5));

        newPmcListModel = new DefaultListModel ();
        newPmcList = new JList (newPmcListModel);
		newPmcListListener = new ListListener ("newPmcListListener");
        newPmcList.addListSelectionListener (newPmcListListener);

		// The only PMC type offered; createNewPMC only requires that some entry be selected here
		// and does not pass the type on.
		newPmcListModel.addElement ("Default PMC");

        JScrollPane scrollList2 = new JScrollPane(newPmcList);

        //name field panel
        Container nameField = new JPanel (new BorderLayout());
		JLabel label = new JLabel ("New PMC Name ");
        pmcNameField = new JTextField (15);
		nameField.add ("West", label);
		nameField.add ("East", pmcNameField);

		//name field container
        JPanel buttonContainer2 = new JPanel (new BorderLayout());
        buttonContainer2.setBorder (new EmptyBorder (5,10,5,5));
        buttonContainer2.add(BorderLayout.NORTH, nameField);
		//--------------
        panel2.add (BorderLayout.CENTER, scrollList2);
        panel2.add (BorderLayout.EAST, buttonContainer2);
        //--------------
        newPmcPanel.add (BorderLayout.CENTER, panel2);

		mainPanel.add (BorderLayout.WEST, existingPmcPanel);
		mainPanel.add (BorderLayout.CENTER, newPmcPanel);

        return mainPanel;
    }

	//----------------------------
	//build the basic button panel
    public JPanel buildButtonsPanel () {
		JPanel buttonPanel = new JPanel(new BorderLayout());
		buttonPanel.setBorder(new CompoundBorder( new TitledBorder( new EmptyBorder (7,7,7,7), "Operations" ),
												   new EtchedBorder() ) );
		//build the list of the buttons 
		Container 	buttonsContainer = new JPanel ();
		buttonsContainer.setLayout (new GridLayout (1,0));

		// Button labels must match the strings tested in actionPerformed.
		JButton createButton = new JButton ("Create New PMC");
		createButton.addActionListener (this);
		JButton deleteButton = new JButton ("Delete PMC");
		deleteButton.addActionListener (this);
		JButton startButton = new JButton ("Start PMC");
		startButton.addActionListener (this);
		JButton stopButton = new JButton ("Stop PMC");
		stopButton.addActionListener (this);

		buttonsContainer.add (createButton);
		buttonsContainer.add (deleteButton);
		buttonsContainer.add (startButton);
		buttonsContainer.add (stopButton);

		JPanel panel2 = new JPanel (new BorderLayout ());
		panel2.setBorder (new EmptyBorder(10,10,10,10));
		panel2.add (BorderLayout.CENTER, buttonsContainer);

		buttonPanel.add (panel2);
	
		return buttonPanel;

	}
    //----------------------------------------
    /**
     *  Update Existing PMC list
     */          
    //------------------------
    public void	updateExistingPMClist (Enumeration pmcList) {
		// An empty enumeration shows the placeholder instead of an empty list, so the existing-PMC
		// list always shows at least one entry.
		if (!pmcList.hasMoreElements()) {
			existingPmcListModel.removeAllElements();
			existingPmcListModel.addElement ("No PMC's Existing");
			return;
		}

		// Clearing the model also clears the selection, which ListListener turns into an empty
		// selected item.
		existingPmcListModel.removeAllElements();
		while (pmcList.hasMoreElements()) {
			String pmcName = (String) pmcList.nextElement();
			System.out.println("["+pmcName+"]");
			//add spaces to the name
			int i=pmcName.length();
			// Pads each name with spaces to at least 17 characters, e.g. "pmc1" (4 chars) gets 13
			// spaces; names of 17 or more are left unchanged, and getSelectedItem trims the
			// padding off again.
			while (i<17) {
				pmcName = pmcName + " ";
				i++;
			}
			existingPmcListModel.addElement (pmcName);
		}
	}

	//----------------------------------------
    /**
     *  Create a new Ponder Management Component for the selected user
     */          
    //------------------------
	public void createNewPMC () {

		// getUser sets the user id only after the profile lookup succeeds, so a non-empty id means
		// a profile has been loaded into upo.
		if (userIdField.getText().equals(""))  {
			mainWindow.setMessage ("Select a User first");
			return;
		}

		//get the selected PMC name
		if (pmcNameField.getText().equals("")) {
			mainWindow.setMessage ("Enter a Name for the PMC first");
			return;
		}
		//get the selected PMC-Type
		String pmcType = newPmcListListener.getSelectedItem();
		// newPmcListListener returns an empty string until an entry of the type list is selected.
		if (pmcType.equals("")) {
			mainWindow.setMessage ("Select PMC Type to create");
			return;
		}
		System.out.println ("PMCType : "+pmcType);

		System.out.println ("Create New PMC");
		System.out.println ("PMC Name: ".concat (pmcNameField.getText()));
		System.out.println ("In URD: ".concat (urdField.getText()));

		//Create the PMC for the selected user
		try {
			// Creates the PMC in the shown URD and keeps the returned profile, whose PMC list then
			// refreshes the existing-PMC list.
			this.upo = localPS.createPMCForUser (this.urdField.getText(), this.pmcNameField.getText(), this.upo);
			mainWindow.setMessage ("New PMC: ".concat(pmcNameField.getText()).concat(" created Ok"));
			updateExistingPMClist (upo.getPMClist());
		}
		catch (Exception e) {
			// Any failure from the policy service leaves upo and the list unchanged and only
			// reports the PMC name.
			mainWindow.setMessage ("Could not create new PMC: ".concat(pmcNameField.getText()));
			e.printStackTrace();
		}

	}
	
	//----------------------------------------
    /**
     *  Select a user from the domainChooser
     */          
    //------------------------
    public void selectUser () {
        System.out.println ("Select User with the DomainChooser");
	    // invokeDB returns a URD path such as "/users/alice", or null when the chooser yields
	    // nothing.
	    String selectedURD = invokeDB();

		// A null selection leaves the form and the loaded user as they were.
		if (selectedURD == null) return;

	    System.out.println("Selected URD: "+selectedURD);
	    getUser (selectedURD);
         
	}

	//----------------------------------------
    /**
     *  Invoke the domain browser to select a policy, user, etc
     */   
    //------------------------
	private String invokeDB () {
		//invoke the policy chooser
		String policyUrd = null;
		// Re-reads the properties on every call, so changes to the directory settings made while
		// the view is open take effect at the next selection.
		propertiesMan.getProperties();

        String changeLdapHost = propertiesMan.getProperty ("domainService.LDAP.hostName");
        String changeLdapPort = propertiesMan.getProperty ("domainService.LDAP.port");
        String changeLdapDomainName = propertiesMan.getProperty ("domainService.LDAP.domainName");
        String changeLdapRoot = propertiesMan.getProperty ("domainService.LDAP.rootDN");

		//check if directory properties have changed
		if (!ldapHost.equals(changeLdapHost)
		  ||!ldapPort.equals(changeLdapPort)
		  ||!ldapDomainName.equals(changeLdapDomainName)
		  ||!ldapRoot.equals(changeLdapRoot)) {

			//update internal variables
			ldapHost = changeLdapHost;
			// Store the new values so that the next call only rebuilds the chooser if the settings
			// change again.
			ldapPort = changeLdapPort;
			ldapDomainName = changeLdapDomainName;
			ldapRoot = changeLdapRoot;

			//create a new one with the changed properties

			if (domainChooser != null) {

				// A new chooser is built for the updated host, port, domain name and root,
				// replacing the one passed to the constructor; the same kind of chooser is kept.
				this.domainChooser = new DomainChooser 
									  ( 
									  this.mainWindow, new SubtreeClipBoard(),  ldapHost+":"+ldapPort,
									  ldapDomainName, ldapRoot, "", ""
									  );
				this.domainChooser.setSize (600, 500);


			}
			else if (htDomainChooser != null) {
				this.htDomainChooser = 
						new HtDomainChooser  (this.mainWindow,
							new HtClipBoard(),
							ldapHost+":"+ldapPort, 
							ldapDomainName,
							ldapRoot,
							"", "");
				this.htDomainChooser.setSize (600,500);

			}
			else {
				this.plainDomainChooser = 
										new PlainDomainChooser (this.mainWindow,
										ldapHost, 
										ldapPort, 
										ldapDomainName,
										ldapRoot );
			}
            
		}

		// The plain chooser is used only when neither of the other two exists, and its result is
		// returned as is.
		if (this.domainChooser==null && this.htDomainChooser==null) {
			policyUrd = this.plainDomainChooser.invoke();
		}
		else {
            String objSelected = null;
            
		if (this.domainChooser!=null) 
            objSelected = this.domainChooser.invokeSelectPolicy();
		else 
            objSelected = this.htDomainChooser.invokeSelectPolicy();

		// A null result from the domain chooser ends the selection with null.
		if (objSelected == null) return null;
        
		// Strips the first path segment: for "/root/users/alice" the second "/" is at index 5,
		// giving "/users/alice"; with no second "/", as in "/root", the result is "/".
		int sep_1 = objSelected.indexOf("/",1);
		if (sep_1==-1) policyUrd = "/";
		else policyUrd =  objSelected.substring(sep_1);

		// Guards against an empty path so the caller always gets at least "/".
		if (policyUrd.equals("")) policyUrd ="/";
        }

		return policyUrd;
	}

	
	//----------------------------------------
    /**
     *  Load the User Profile Object stored in the given URD
     */         
    //------------------------
    private void getUser (String urd) {
		// The profile is expected as an entry named "cn=UPO" directly under the URD's LDAP name.
		String urdLdapName = Utils.domainToLdapName (urd);
		String upoLdapName = "cn=UPO,".concat (urdLdapName);
        
		try {
            Context ctx = Utils.getInitDirContext();
		    // Directory access synchronizes on the returned context, as every directory operation
		    // in this class does.
		    synchronized (ctx) {
				upo = (UserProfileObject) ctx.lookup (upoLdapName);
				System.out.println("====>".concat(""+ctx.lookup(upoLdapName)));
			}
			//update the form with this information
			urdField.setText (urd);
			userIdField.setText (upo.getUserId());
			userNameField.setText(upo.getUserName());
			updateExistingPMClist(upo.getPMClist());

		}
		catch (Exception e) {
			mainWindow.setMessage("Could not find UPO in URD: ".concat(urd));
			System.out.println("Could not find UPO in URD");
			e.printStackTrace ();
		}
    }

	//----------------------------------------
    /**
     *  Start the selected PMC
     */          
    //------------------------
    public void startPMC () {

		// Assigned from connectToPMCServer, which throws rather than returning null when the
		// lookup fails.
		PMCServer          pmcServer;

        //test if a user has been selected first
		System.out.println("Start Selected PMC");

		// Same three preconditions in order: loaded user, selected PMC, non-empty host.
		if (userIdField.getText().equals(""))  {
			mainWindow.setMessage ("Select a User first");
			return;
		}
        
        //get the selected PMC
		String pmcName = existingPmcListListener.getSelectedItem();

		if (pmcName.equals("")) {
			mainWindow.setMessage ("Select PMC to start");
			return;
		}

		//get the hostname
		if (pmcHostField.getText().equals("")) {
			mainWindow.setMessage ("Select Host to start PMC on");
			return;
		}

		//get the pmc Url 
		String pmcPath = urdField.getText().concat("/").concat(pmcName);
		String pmcUrl = "rmi://".concat(pmcHostField.getText()).concat("/").concat(urdField.getText().replace('/','_')).concat("_").concat(pmcName);
		System.out.println("RMI-URL: ".concat(pmcUrl));

		//convert the PMC path to LDAP
		String pmcLdapName = Utils.domainToLdapName (pmcPath);
		System.out.println ("Look for LdapName: ".concat (pmcLdapName));
		try {
            DirContext ctx = Utils.getInitDirContext();

            //get a reference to the PMC Server
			pmcServer = connectToPMCServer ("//"+pmcHostField.getText()+"/PMCServer");

			synchronized (ctx) {
				Attributes pmcAttributes = ctx.getAttributes(pmcLdapName);
				//javaByteCode
				String javaByteCode = pmcAttributes.get("javaByteCode").get().toString();
				System.out.println("+++++++++++++ "+javaByteCode.getBytes().length);
				byte[] buffer2 = javaByteCode.getBytes();
				String pmcClassName = pmcAttributes.get("javaclassname").get().toString();
				System.out.println("pmcClassName: " + pmcClassName);
				System.out.println("byteCode - length: " + buffer2.length);
				try {
					mainWindow.setMessage("Calling PMC Server on: ".concat(pmcHostField.getText()).concat(" to start PMC"));
					// The server receives the class name, code and RMI URL under which the started
					// PMC is to be bound.
					pmcServer.startPMC (pmcClassName, buffer2, pmcUrl);

				}
				catch (RemoteException serverErr) {
					mainWindow.setMessage("Server error in creating PMC instance");
					serverErr.printStackTrace();
					// Returns before touching the directory, so a failed start leaves the entry's
					// reference address and the shown status unchanged.
					return;
				}


				//update the javaRemoteReference entry in the policy object
                //	with the pmcUrl
			    ModificationItem[] itemsToModify = new ModificationItem[1];
				itemsToModify[0] = new ModificationItem (DirContext.REPLACE_ATTRIBUTE, 
                                    new BasicAttribute ("javareferenceaddress","#0#URL#"+pmcUrl));
                ctx.modifyAttributes (pmcLdapName, itemsToModify);
			}
			//update the PMC Status Field
			updatePMCstatus (pmcName);
			mainWindow.setMessage("PMC Started");

		}
		catch (Exception ce) {
			mainWindow.setMessage("Could not start PMC ".concat(pmcName));
			ce.printStackTrace();
		}
	}	
	//----------------------------------------
	/**
     *  Stop the selected PMC
     */          
    //------------------------
	public void stopPMC () {

        //test if a user has been selected first
		System.out.println("Stop Selected PMC");

		if (userIdField.getText().equals(""))  {
			mainWindow.setMessage ("Select a User first");
			return;
		}
        
        //test if a PMC has been selected
		String pmcName = existingPmcListListener.getSelectedItem();

		if (pmcName.equals("")) {
			mainWindow.setMessage ("Select PMC to stop");
			return;
		}
		String pmcPath = urdField.getText().concat("/").concat(pmcName);
		//convert the PMC path to LDAP
		String pmcLdapName = Utils.domainToLdapName (pmcPath);

		try {
            Context ctx = Utils.getInitDirContext();
			synchronized (ctx) {
				// The PMC is fetched as a PonderMC object by looking up its directory entry.
				PonderMC ponderMCobject = (PonderMC) ctx.lookup (pmcLdapName);
				try {
					ponderMCobject.stopMC();
				    // Refreshes status and host only after stopMC returned without error.
				    updatePMCstatus (pmcName);
				}
				catch (RemoteException re) {
					re.printStackTrace();
					mainWindow.setMessage("Error in stopping PMC");
                }
			}
		}
		catch (Exception ce) {
			// Covers failures of the context, the lookup or the cast; the remote stop error has
			// its own handler above.
			System.out.println("Unbinding Ponder management-Component error: " + ce.getMessage());
			mainWindow.setMessage("Error in stopping PMC");
			ce.printStackTrace();
		}
	}	

	//----------------------------------------
    /**
     * Delete the PMC
     */            
    //------------------------
	public void deletePMC () {

        //test if a user has been selected first
		System.out.println("Delete Selected PMC");

		if (userIdField.getText().equals(""))  {
			mainWindow.setMessage ("Select a User first");
			return;
		}
        
        //test if a PMC has been selected
		String pmcName = existingPmcListListener.getSelectedItem();

		if (pmcName.equals("")) {
			mainWindow.setMessage ("Select PMC to stop");
			return;
		}
		///check that the pmc state is "stop"
		if (!this.pmcStatusField.getText().trim().equals("Stopped")) {
			mainWindow.setMessage ("The PMC is started. Cannot delete");
			return;
		}

		//Delete the PMC from this particular domain and update the current user
		try {
			// Removes the PMC through the policy service and keeps the returned profile, whose
			// list then refreshes the existing-PMC list.
			this.upo = localPS.deletePMCForUser (this.urdField.getText(), pmcName, this.upo);
			mainWindow.setMessage ("PMC: ".concat(pmcName).concat(" deleted from: ").concat(urdField.getText()));
			updateExistingPMClist (upo.getPMClist());
		}
		catch (Exception e) {
			mainWindow.setMessage ("Could not create new PMC: ".concat(pmcNameField.getText()));
			e.printStackTrace();
		}



	}

    //---------------------------------------------------------------------
    /**
     * Event handler for ActionEvents
     *
     */
    //-------------------------------------
    public void actionPerformed(ActionEvent ev) {
        // For these buttons the action command is the button label, since no other command is set.
        String cmd = ev.getActionCommand();
        if (cmd.equals ("Create New PMC"))  {
            createNewPMC ();
        }
		else if (cmd.equals("Select")) {
		    selectUser ();
		}
		else if (cmd.equals("Reload")) {
		    // Reload reloads the profile of the URD already shown, refreshing the user fields and
		    // the PMC list.
		    getUser (urdField.getText().trim());
		}
		else if (cmd.equals ("Start PMC"))  {
            startPMC ();
        }
      	else if (cmd.equals ("Stop PMC"))  {
            stopPMC ();
        }
      	else if (cmd.equals ("Delete PMC"))  {
            deletePMC ();
        }
    }                

    //---------------------------------------------------------------------
    /**
     * Event handler for ComponentEvents
     *
     */
    //-------------------------------------
    public void componentShown (ComponentEvent ev) {
		//set the menus
          mainWindow.setMgmtComponentViewMenus();
    }                

    public void componentHidden (ComponentEvent ev) {


    }

    public void componentResized (ComponentEvent ev) {
    }

    public void componentMoved (ComponentEvent ev) {
    }    
	//---------------------------------
	public void	loadProperties () {
        // Reads the properties file and stores the directory settings in the fields; invokeDB
        // relies on the four connection fields being set here before it first runs.
        propertiesMan.getProperties();
        ldapHost = propertiesMan.getProperty ("domainService.LDAP.hostName");
        ldapPort = propertiesMan.getProperty ("domainService.LDAP.port");
        ldapDomainName = propertiesMan.getProperty ("domainService.LDAP.domainName");
        ldapRoot = propertiesMan.getProperty ("domainService.LDAP.rootDN");
        ldapDirManagerCredentials = propertiesMan.getProperty ("domainService.LDAP.dirManCredentials");
        ldapDirManagerName = propertiesMan.getProperty ("domainService.LDAP.dirManName");
    }
	//---------------------------------
	public void updatePMCstatus (String pmcName) {

		System.out.println("Updating the Status of PMC: ".concat(pmcName));
		// Starts empty, so when the directory read fails the parsing below finds no URL and
		// reports "Stopped".
		String pmcJavaRef = new String();
        String pmcLdapName = Utils.domainToLdapName (urdField.getText().concat("/").concat(pmcName));

		try {
            DirContext ctx = Utils.getInitDirContext();
			synchronized (ctx) {
		//get the javaRemoteReference attribute of the PMC in the selected PMC Entry
			pmcJavaRef = ctx.getAttributes(pmcLdapName).get("javareferenceaddress").toString();
		    }
		} catch (Exception e) {
			mainWindow.setMessage ("Could not get Information for PMC: ".concat (pmcName));
			e.printStackTrace();
		}

        //get the PMC host name
		int pmc_pos = pmcJavaRef.indexOf ("rmi://");
		int host = pmcJavaRef.indexOf ("/_");
		if (pmc_pos>0) {
			String hostName =  pmcJavaRef.substring (pmc_pos+6, host);
			pmcStatusField.setText("Started");
			pmcHostField.setText (hostName);
		}
		else {
		    pmcHostField.setText ("");
			pmcStatusField.setText ("Stopped");
		}
		pmcHostField.repaint();
		pmcStatusField.repaint();

	}

	//---------------------------------
	//---------
	public PMCServer  connectToPMCServer (String serverUrl) throws RemoteException{

		PMCServer pmcServer = null;

	    try {
		    System.err.println ("Trying to connect to PMCServer");
		    // Naming.lookup resolves the RMI URL, e.g. "//h1/PMCServer", to the remote server
		    // object.
		    pmcServer = (PMCServer)Naming.lookup (serverUrl);
		    System.err.println ("Connection Successful");
	    }
		catch (ConnectException ce) {
			mainWindow.setMessage("Connection to PMCServer failed: ".concat(serverUrl));
			System.err.println ("Connection to PMCServer failed...");
			// Both failure paths throw a new RemoteException without the original cause, so
			// callers get only this type and the message already shown in the main window.
			throw new RemoteException();
		}
	    catch (Exception e) {
		    mainWindow.setMessage("Connection to PMCServer failed...");
			System.err.println ("Connection to PMCServer failed: ".concat(serverUrl));
			e.printStackTrace ();
			throw new RemoteException();
        }

        return pmcServer;

	}
	//----------------------------------------------------
    /**
     *  Listener for the JLists in this view
     */          
    //----------------
    public class ListListener implements ListSelectionListener {
        /**
         * Compared with "existingPmcListListener" in valueChanged to decide whether a selection
         * should refresh the PMC status.
         */
        private String  listenerName;
        /**
         * Never null: starts as an empty string and is reset to one whenever the selection is
         * cleared.
         */
        private String  selectedItem;

        //----------------------------
        public ListListener (String listenerName) {
            this.listenerName = listenerName;
            this.selectedItem = new String ();
        }
        
		//----------------------------
        public String getSelectedItem () {
			// Maps the placeholder entry to an empty string and trims the padding added by
			// updateExistingPMClist, so callers get the bare PMC name or "".
			if (selectedItem.equals("No PMC's Existing")) return "";
			else return selectedItem.trim();
		}

		//----------------------------
        public void valueChanged (ListSelectionEvent e) {
            // Ignores intermediate events while the selection is still changing, so each completed
            // selection is handled once.
            if (e.getValueIsAdjusting()) {
                return;
            }
            System.out.println ("List changed: "+listenerName);

            JList    theList = (JList) e.getSource();
            theList.getSelectedIndex();

            selectedItem = (String) theList.getSelectedValue();
            //the selection is cleared when the list is emptied
            if (selectedItem == null) {
                selectedItem = new String ();
                return;
            }

			//if existing component get the info from the server
			if (listenerName.equals("existingPmcListListener") 
				&& !selectedItem.equals("No PMC's Existing")) updatePMCstatus (selectedItem.trim());

        }
    }

} // MgmtComponentView
