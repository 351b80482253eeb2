/*
 * Builds a Swing panel for loading a user profile from a directory, creating users, and adding or
 * removing the domains a user is assigned to. The constructor lays out three sub-panels (user
 * fields, the two domain lists, the operation buttons) and reads the LDAP settings. Every button
 * is dispatched by its label text in actionPerformed. Picking a user or a domain goes through
 * invokeDB, which rebuilds the supplied domain chooser when the settings have changed and returns
 * a path. getUser fills the fields, both lists and the cached upo; assignToDomain and
 * removeFromDomain read the selections kept by two ListListener objects, call the local policy
 * service and keep the profile it returns.
 */
package cyreLia.userMgmt.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Enumeration;

import javax.naming.Context;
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

import cyreLia.configuration.PropertiesManager;
import cyreLia.domainBrowser.browserApplication.htv1.HtDomainChooser;
import cyreLia.domainBrowser.browserApplication.v3.DomainChooser;
import cyreLia.domainBrowser.toolkit.tool.HtClipBoard;
import cyreLia.domainBrowser.toolkit.tool.SubtreeClipBoard;
import cyreLia.plainDomainBrowser.PlainDomainChooser;

/** Panel to manage users and the domains a user is assigned to.
 */
public class UserMgmtView extends JPanel implements ActionListener, ComponentListener {

  /**
   * Receives every status message through setMessage and is the owner window handed to each domain
   * chooser that invokeDB rebuilds.
   */
  MainWindow mainWindow;
  private ResourceStringMan resourceMan;
  private JPanel mainViewer;
  private PropertiesManager propertiesMan;

  /**
   * Created at the end of the constructor and used for user creation, domain assignment and domain
   * removal.
   */
  LocalPolicyServiceI localPS;

  //User Information Panel
  JTextField userIdField;
  JTextField userNameField;
  /**
   * Holds the user representation domain path; assign and remove treat an empty value or the bare
   * initial text "/URD/" as no user selected.
   */
  JTextField urdField;

  //Domains Assign View Panel
  private JTextField domainField;
  /**
   * Shows the loaded user's assigned domains, padded by updateDomainsList; its selection is what
   * removeFromDomain acts on.
   */
  private JList assignedDomainsList;
  private DefaultListModel assignedDomainsListModel;
  /**
   * Shows the loaded user's PMC entries, padded by updatePMClist; its selection is what
   * assignToDomain assigns.
   */
  private JList pmcList;
  private DefaultListModel pmcListModel;

  /**
   * One listener per list, each remembering that list's last selection so the operation methods
   * can read it later without querying the JList.
   */
  private ListListener assignedDomainsListListener;
  private ListListener pmcListListener;

  /**
   * Last LDAP settings seen; invokeDB compares them with the current properties to decide whether
   * the chooser must be rebuilt, so they must be non-null before the first selection.
   */
  private String ldapHost;
  private String ldapPort;
  private String ldapDomainName;
  private String ldapRoot;
  private String ldapDirManagerName;
  private String ldapDirManagerCredentials;

  /**
   * Only one chooser kind is used: invokeDB prefers domainChooser if non-null, then
   * htDomainChooser, and otherwise the plain chooser.
   */
  private DomainChooser domainChooser;
  private HtDomainChooser htDomainChooser;
  private PlainDomainChooser plainDomainChooser;
  /**
   * Profile of the last loaded user, set by getUser and replaced by whatever the policy service
   * returns from assign and remove; it is passed into those calls, so a user should be loaded
   * first.
   */
  private UserProfileObject upo;

  public UserMgmtView(MainWindow mainWindow,
               ResourceStringMan rsm,
               DomainChooser dc,
               HtDomainChooser htdc,
               PlainDomainChooser plainDC) {
    // The scroll pane added below goes in CENTER, so the whole view fills this panel.
    super(new BorderLayout());
    this.mainWindow = mainWindow;
    this.resourceMan = rsm;
    domainChooser = dc;
    htDomainChooser = htdc;
    plainDomainChooser = plainDC;

    mainViewer = new JPanel( new BorderLayout());
    CompoundBorder cb = new CompoundBorder(
      new EmptyBorder(10,10,10,10),
      new SoftBevelBorder(SoftBevelBorder.LOWERED)
    );
    mainViewer.setBorder( cb);

    JPanel userInfoPanel = buildUserInfoPanel();
    JPanel domainsAssignViewPanel = buildDomainsAssignViewPanel();
    JPanel buttonsPanel = buildButtonsPanel();

    mainViewer.add( BorderLayout.NORTH, userInfoPanel);
    mainViewer.add( BorderLayout.CENTER, domainsAssignViewPanel);
    mainViewer.add( BorderLayout.SOUTH, buttonsPanel);

    add( new JScrollPane(mainViewer), BorderLayout.CENTER);

    // Registering itself lets componentShown switch the main window menus whenever this view
    // becomes visible.
    addComponentListener( this);

    propertiesMan = new PropertiesManager();
    // Must run before any selection button is used, because invokeDB calls equals on the four
    // stored LDAP fields.
    loadProperties();

    localPS = new LocalPolicyService();
  }

  public JPanel buildUserInfoPanel() {
    JPanel userInfoPanel = new JPanel( new BorderLayout());
    CompoundBorder titledBorder = new CompoundBorder(
      new TitledBorder( new EmptyBorder( 3, 7, 7, 7 ),
      "User Information"),
      new EtchedBorder()
    );
    userInfoPanel.setBorder( titledBorder);

    JPanel infoAndButtons = new JPanel( new BorderLayout());

    JPanel buttonsHolder = new JPanel( new BorderLayout());

    // The icon location comes from the resource string "userIcon" and is resolved through the
    // system class loader.
    JComponent wrapInLabel = new JLabel( new ImageIcon( ClassLoader.getSystemResource(resourceMan.getString("userIcon")) ));
    wrapInLabel.setBorder( new SoftBevelBorder(SoftBevelBorder.RAISED));
    JPanel iconPanel = new JPanel( new BorderLayout());
    iconPanel.setBorder( new EmptyBorder( 10,10,10,10));
    iconPanel.add(wrapInLabel, BorderLayout.CENTER);
    infoAndButtons.add( iconPanel, BorderLayout.WEST);

    JPanel panel2 = new JPanel();
    panel2.setLayout( new GridLayout( 0, 1 ));
    // The trailing spaces widen each label's preferred size, which sets the width of the label
    // column beside the text fields.
    panel2.add( new JLabel( "User Id                     " ));
    panel2.add( new JLabel( "User Name                   " ));
    panel2.add( new JLabel( "User Representation Domain  " ));

    userIdField = new JTextField(30);
    userNameField = new JTextField(30);
    urdField = new JTextField(30);
    // Starting text; the operation methods treat this exact value, after trimming, the same as an
    // empty field.
    urdField.setText("/URD/");

    JPanel panel3 = new JPanel();
    panel3.setLayout( new GridLayout( 0, 1 ));
    panel3.add( userIdField );
    panel3.add( userNameField );
    panel3.add( urdField );

    JPanel allTextFields = new JPanel( new BorderLayout());
    allTextFields.setBorder( BorderFactory.createEmptyBorder( 7, 7, 7, 7 ));
    allTextFields.add(panel2, BorderLayout.WEST);
    allTextFields.add(panel3, BorderLayout.CENTER);

    infoAndButtons.add( allTextFields, BorderLayout.EAST);

    // Button labels double as action commands, so renaming "Select" or "Reload" requires the same
    // change in actionPerformed.
    JButton selUser = new JButton( "Select");
    selUser.addActionListener( this);

    JButton reloadUser = new JButton( "Reload");
    reloadUser.addActionListener( this);

    JPanel reloadAndSelectPanel = new JPanel( new BorderLayout());
    reloadAndSelectPanel.setBorder( new EmptyBorder(10,10,10,10));
    reloadAndSelectPanel.add( reloadUser, BorderLayout.EAST);

    reloadAndSelectPanel.add( selUser, BorderLayout.CENTER);
    buttonsHolder.add(reloadAndSelectPanel);

    userInfoPanel.add( infoAndButtons, BorderLayout.WEST);
    userInfoPanel.add( buttonsHolder, BorderLayout.EAST);

    return userInfoPanel;
  }

  public JPanel buildDomainsAssignViewPanel() {
    JPanel bigPanel = new JPanel( new BorderLayout());
    CompoundBorder bigPanelBorder = new CompoundBorder(
      new TitledBorder( new EmptyBorder( 3, 7, 7, 7 ), "Assign To Domains"),
      new EtchedBorder()
    );
    bigPanel.setBorder( bigPanelBorder);

    JPanel assignedToPanel = new JPanel( new BorderLayout());
    CompoundBorder borderATP = new CompoundBorder(
      new TitledBorder( new EmptyBorder( 3, 7, 7, 7 ), "User Assigned to"),
      new SoftBevelBorder(SoftBevelBorder.RAISED)
    );
    assignedToPanel.setBorder( borderATP);

    JPanel assignedToPanelInner = new JPanel( new BorderLayout());
    assignedToPanelInner.setBorder( new EmptyBorder( 5 , 5 , 5 , 5 ));

    assignedDomainsListModel = new DefaultListModel();
    assignedDomainsList = new JList( assignedDomainsListModel);
    assignedDomainsListListener = new ListListener("assignedDomainsListListener");
    assignedDomainsList.addListSelectionListener( assignedDomainsListListener);
    // Placeholder row; ListListener.getSelectedItem compares against this exact text, including
    // the two trailing spaces, to map it back to an empty selection.
    assignedDomainsListModel.addElement("No Domains Assigned for User  ");
    JScrollPane scrollPane1 = new JScrollPane(assignedDomainsList);

    assignedToPanelInner.add(BorderLayout.CENTER, scrollPane1);
    assignedToPanel.add(BorderLayout.CENTER, assignedToPanelInner);

    JPanel assignSelectedPanel = new JPanel( new BorderLayout());
    CompoundBorder borderASP = new CompoundBorder(
      new TitledBorder( new EmptyBorder( 3, 7, 7, 7 ), "Assign User to Domains"),
      new SoftBevelBorder(SoftBevelBorder.RAISED)
    );
    assignSelectedPanel.setBorder( borderASP);

    JPanel assignSelectedPanelInner = new JPanel( new BorderLayout());
    assignSelectedPanelInner.setBorder( new EmptyBorder( 5 , 5 , 5 , 5 ));

    pmcListModel = new DefaultListModel();
    pmcList = new JList( pmcListModel);
    pmcListListener = new ListListener("pmcListListener");
    pmcList.addListSelectionListener( pmcListListener);
    // Placeholder row that getSelectedItem maps to an empty string, so assignToDomain refuses it
    // as no PMC selected.
    pmcListModel.addElement("No Existing PMC's");

    JScrollPane scrollPane2 = new JScrollPane(pmcList);

    JPanel domainsJpanel = new JPanel( new BorderLayout());
    JLabel domainsJLabel = new JLabel("Domain ");
    domainField = new JTextField(30);
    domainsJpanel.add(BorderLayout.WEST, domainsJLabel);
    domainsJpanel.add(BorderLayout.EAST, domainField);
    // Its label is the command that actionPerformed routes to selectDomain, which writes the
    // chosen path into domainField.
    JButton selectDomain = new JButton( "Select with Domain Browser");
    domainsJpanel.add(BorderLayout.SOUTH, selectDomain);
    selectDomain.addActionListener( this);

    JPanel jp3 = new JPanel( new BorderLayout());
    jp3.setBorder( new EmptyBorder( 5 , 10 , 5 , 5 ));
    jp3.add( BorderLayout.NORTH, domainsJpanel);

    assignSelectedPanelInner.add(BorderLayout.CENTER, scrollPane2);
    assignSelectedPanelInner.add(BorderLayout.EAST, jp3);
    assignSelectedPanel.add(BorderLayout.CENTER, assignSelectedPanelInner);

    bigPanel.add( BorderLayout.WEST, assignedToPanel);
    bigPanel.add( BorderLayout.CENTER, assignSelectedPanel);

    return bigPanel;
  }

  public JPanel buildButtonsPanel() {
    JPanel bigOne = new JPanel( new BorderLayout());
    CompoundBorder cb1 = new CompoundBorder(
      new TitledBorder( new EmptyBorder( 7, 7, 7, 7), "Operations"),
      new EtchedBorder()
    );
    bigOne.setBorder(cb1);

    JPanel buttonsPanel = new JPanel();
    buttonsPanel.setLayout( new GridLayout(1,0));

    JButton createUser = new JButton( "Create New User");
    createUser.addActionListener( this);

    JButton deleteUser = new JButton( "Delete User");
    deleteUser.addActionListener( this);
    // Disabled, and actionPerformed has no branch for this label, so the button does nothing.
    deleteUser.setEnabled(false);

    JButton assignToDomain = new JButton( "Assign to Domain");
    assignToDomain.addActionListener( this);

    JButton removeFromDomain = new JButton( "Remove from Domain");
    removeFromDomain.addActionListener( this);

    buttonsPanel.add( createUser);
    buttonsPanel.add( deleteUser);
    buttonsPanel.add( assignToDomain);
    buttonsPanel.add( removeFromDomain);

    JPanel jp = new JPanel( new BorderLayout());
    jp.setBorder( new EmptyBorder( 10 , 10 , 10 , 10 ));
    jp.add( BorderLayout.CENTER, buttonsPanel);

    bigOne.add( jp);

    return bigOne;
  }

  /**
   * Remembers the last value selected in one list; the name is used only in the console log.
   */
  public class ListListener implements ListSelectionListener {
    private String listenerName;
    private String selectedItem ;

    public ListListener(String name) {
      listenerName = name;
      // Starts empty so getSelectedItem returns "" before any selection instead of failing on
      // null.
      selectedItem = new String();
    }

    /**
     * Maps both placeholder rows to "" and otherwise trims the padding added by the update
     * methods, e.g. "/a/b" padded to 30 characters comes back as "/a/b".
     */
    public String getSelectedItem() {
      if( selectedItem.equals("No Domains Assigned for User  "))
        return "";
      else if( selectedItem.equals("No Existing PMC's"))
        return "";
      else
        return selectedItem.trim();
    }

    public void valueChanged( ListSelectionEvent e) {
      // Skips the intermediate events fired while a selection is still being dragged, recording
      // only the final value.
      if( e.getValueIsAdjusting())
        return;

      System.out.println("List changed: "+listenerName);
      JList theList = (JList) e.getSource();
      int index = theList.getSelectedIndex();
      // Takes the first selected value; it is null when the selection is cleared, for example when
      // removeAllElements empties the model, and that case becomes "".
      selectedItem = (String) theList.getSelectedValue();
      if( selectedItem == null)
        selectedItem = "";
    }
  }

  /**
   * Replaces the whole assigned-domains model; an empty enumeration leaves only the placeholder
   * row, so the list never appears blank.
   */
  private void updateDomainsList( Enumeration domainsEnum) {
    String domain = new String();
    if( !domainsEnum.hasMoreElements()) {
      assignedDomainsListModel.removeAllElements();
      assignedDomainsListModel.addElement("No Domains Assigned for User  ");
    }
    else {
      assignedDomainsListModel.removeAllElements();
      while( domainsEnum.hasMoreElements()) {
        domain = (String) domainsEnum.nextElement();
        int size = domain.length();
        // pad entries to a common width
        for(int i=size; i<30; i++)
        	domain = domain + " ";
        // Example: a 10-character domain gains 20 spaces to reach 30; a domain of 30 or more
        // characters is added unchanged.
        assignedDomainsListModel.addElement(domain);
      }
    }

  }

  /**
   * Same replace-or-placeholder logic as updateDomainsList, padding each PMC to 17 characters,
   * e.g. "pmc1" gains 13 spaces.
   */
  public void updatePMClist( Enumeration pmcEnum) {
    String pmc = new String();
    if( !pmcEnum.hasMoreElements()) {
      pmcListModel.removeAllElements();
      pmcListModel.addElement("No Existing PMC's");
    }
    else {
      pmcListModel.removeAllElements();
      while( pmcEnum.hasMoreElements()) {
        pmc = (String) pmcEnum.nextElement();
        int size = pmc.length();
        for(int i=size; i<17; i++)
        	pmc = pmc + " ";
        pmcListModel.addElement(pmc);
      }
    }

  }

  /**
   * Logs the three fields and creates the user on a background thread so the directory call does
   * not block the event thread.
   */
  public void createNewUser() {
    System.out.println("Create New User");
    System.out.println("User Id: "+userIdField.getText());
    System.out.println("User Name: "+userNameField.getText());
    System.out.println("URD: "+urdField.getText());

    Thread createUserThread = new Thread(){
        public void run(){
          try {
            mainWindow.setMessage("Please wait...");
            // The text fields are read when the thread runs, not when the button was pressed; any
            // exception from the service produces one generic failure message.
            localPS.createNewUser( urdField.getText(), userIdField.getText(), userNameField.getText());
            mainWindow.setMessage("URD and UPO for User Created Ok");
          }
          catch( Exception e) {
            mainWindow.setMessage("Could not Create URD/UPO");
          }

        }
    };
    createUserThread.start();
  }

  /**
   * Uses the path returned by the chooser as the URD and loads that user; a null result means
   * nothing was chosen and nothing changes.
   */
  public void selectUser() {
    System.out.println("Select User with the DomainChooser");
    String urd = invokeDB();
    if( urd == null)
      return;
    System.out.println("Selected URD: "+urd);
    getUser( urd);
  }

  /**
   * Only fills domainField; nothing is assigned until "Assign to Domain" is pressed.
   */
  private void selectDomain() {
    System.out.println("Select Domain with the DomainChooser");
    String domain = invokeDB();
    if( domain == null)
      return;

    domainField.setText(domain);
    System.out.println("Selected Domain: "+domain);
  }

  /**
   * Returns a domain path picked with whichever chooser is in use, or null when the tree chooser
   * returns nothing. The four LDAP properties are read again on every call, so settings edited
   * elsewhere take effect at the next selection.
   */
  private String invokeDB() {
      propertiesMan.getProperties();
      String hostName =  propertiesMan.getProperty("domainService.LDAP.hostName");
      String port =  propertiesMan.getProperty("domainService.LDAP.port");
      String domainName =  propertiesMan.getProperty("domainService.LDAP.domainName");
      String rootDN =  propertiesMan.getProperty("domainService.LDAP.rootDN");

      // rebuild the chooser when the directory settings changed
      if( (!ldapHost.equals(hostName)) ||
          (!ldapPort.equals(port)) ||
          (!ldapDomainName.equals(domainName)) ||
          (!ldapRoot.equals(rootDN)))
      {
        // Storing the new values before rebuilding means the next call sees no change and reuses
        // this chooser.
        ldapHost = hostName;
        ldapPort = port;
        ldapDomainName = domainName;
        ldapRoot = rootDN;
        // The non-null field decides which kind is rebuilt, so the chooser kind fixed at
        // construction is kept; with both tree choosers null the plain one is recreated.
        if( domainChooser != null){
          domainChooser = new DomainChooser( mainWindow,
                                   new SubtreeClipBoard(),
                                   ldapHost+":"+ldapPort,
                                   ldapDomainName,
                                   ldapRoot,
                                   "",
                                   "");
          domainChooser.setSize(600, 500);
        }
        else if( htDomainChooser != null){
          htDomainChooser = new HtDomainChooser( mainWindow,
                                   new HtClipBoard(),
                                   ldapHost+":"+ldapPort,
                                   ldapDomainName,
                                   ldapRoot,
                                   "",
                                   "");
          htDomainChooser.setSize(600, 500);
        }
        else {
          plainDomainChooser = new PlainDomainChooser( mainWindow,
                                         ldapHost,
                                         ldapPort,
                                         ldapDomainName,
                                         ldapRoot);
        }
      }

      int retCode = -1;

      String selectedObjectName;
      String newDomainName = null;
      String slashFound = null;
      int slashIndex = -1;

      // The plain chooser's result is returned as it is, including null; slashFound stays null, so
      // none of the path stripping below applies.
      if( (domainChooser == null) && (htDomainChooser == null)) {
        newDomainName = plainDomainChooser.invoke();
      }
      else {
        if( domainChooser != null)
          selectedObjectName = domainChooser.invokeSelectPolicy();
        else
          selectedObjectName = htDomainChooser.invokeSelectPolicy();

        if( selectedObjectName == null) {
          return null;
        }

        // strip the leading path component
        slashIndex = selectedObjectName.indexOf( "/",1);
        // Example: "/URD/alice" has its second slash at index 4, giving "/alice"; "/URD" has no
        // second slash and gives "/".
        if( slashIndex == -1)
          slashFound = "/";
        else
          slashFound = selectedObjectName.substring( slashIndex);
        if( slashFound.equals(""))
          slashFound = "/";
      }

      if( slashFound != null)
        newDomainName = slashFound;
      return newDomainName;
  }

  /**
   * Looks up the object named "cn=UPO," plus the LDAP form of the URD path and, on success,
   * refreshes the text fields and both lists from it.
   */
  private void getUser( String urd) {
    String upoObjName = "cn=UPO,"+Utils.domainToLdapName(urd);
    Context dirContext = null;

    try {
      dirContext = Utils.getInitDirContext();
      // The lookup holds the context's monitor, so other code that locks the same context object
      // cannot use it at the same time.
      synchronized( dirContext) {
        upo = (UserProfileObject)dirContext.lookup( upoObjName );
          // Performs a second lookup of the same name purely for the console log.
          System.out.println("====>"+dirContext.lookup( upoObjName ));
      }
      // The fields and lists change only after both lookups succeed; any exception, including a
      // failed cast, is reported as the profile not being found.
      urdField.setText(urd);
      userIdField.setText( upo.getUserId());
      userNameField.setText( upo.getUserName());
      updateDomainsList( upo.getAssignedDomains());
      updatePMClist( upo.getPMClist());
    }
    catch(Exception notFound) {
      mainWindow.setMessage("Could not find UPO in URD: "+urd);
      System.out.println("Could not find UPO in URD");
      notFound.printStackTrace();
    }
  }

  /**
   * Checks the URD, then the domain field, then the PMC selection, and stops with a message at the
   * first one that is empty.
   */
  public void assignToDomain() {
    System.out.println("Assign to Domain");
    String domainToAssign = domainField.getText().trim();
    String pmcToAssign = pmcListListener.getSelectedItem().trim();
    String URD = urdField.getText().trim();

    System.out.println("Domain:"+domainToAssign);
    System.out.println("URD:"+URD);
    System.out.println("PMC:"+pmcToAssign);

    if( URD.equals("") || URD.equals("/URD/")) {
        mainWindow.setMessage( "Select a User first");
        return;
    }

    if( domainToAssign.equals("")) {
        mainWindow.setMessage( "Select a domain to assign user to");
        return;
    }

    if( pmcToAssign.equals("")) {
        mainWindow.setMessage( "Select a PMC to assign to domain");
        return;
    }

    try {
      // The cached profile is sent in and replaced by the returned one; only the assigned-domains
      // list is refreshed, the PMC list is left as it is.
      upo = localPS.assignUserToDomain( URD, pmcToAssign, domainToAssign, upo);
      mainWindow.setMessage("PMC: "+pmcToAssign+" assigned to domain: "+domainToAssign);
      updateDomainsList( upo.getAssignedDomains());
    }
    catch ( Exception e) {
      mainWindow.setMessage("Could not assign PMC: "+pmcToAssign+" to: "+domainToAssign);
      e.printStackTrace();
      return;
    }
  }

  /**
   * Removes the domain selected in the assigned list from the loaded user, after the same URD
   * check as assignToDomain.
   */
  public void removeFromDomain() {
    System.out.println("Remove From Domain");
    String domainToRemove = assignedDomainsListListener.getSelectedItem().trim();
    String URD = urdField.getText().trim();

    System.out.println("Domain:"+domainToRemove);
    System.out.println("URD:"+URD);

    if( URD.equals("") || URD.equals("/URD/")) {
        mainWindow.setMessage( "Select a User first");
        return;
    }

    if( domainToRemove.equals("")) {
        mainWindow.setMessage( "Select a domain to remove first");
        return;
    }

    try {
      // The PMC is read from the profile before removal so the success message can name it.
      String pmc = upo.getPMCforDomain( domainToRemove);
      upo = localPS.removeUserFromDomain( URD, domainToRemove, upo);
      mainWindow.setMessage("PMC: "+pmc+" removed from domain: "+domainToRemove);
      updateDomainsList( upo.getAssignedDomains());
    }
    catch ( Exception e) {
      mainWindow.setMessage("Could not remove  user: "+URD+" from: "+domainToRemove);
      e.printStackTrace();
      return;
    }
  }


  /**
   * Dispatches on the action command, which for these buttons is their label text; "Reload"
   * reloads whatever URD is currently typed in urdField.
   */
  public void actionPerformed(ActionEvent e) {
    String actionCommand = e.getActionCommand();

    if( actionCommand.equals("Create New User"))
      createNewUser();
    else if( actionCommand.equals("Select"))
      selectUser();
    else if( actionCommand.equals("Reload"))
      getUser( urdField.getText().trim());
    else if( actionCommand.equals("Assign to Domain"))
      assignToDomain();
    else if( actionCommand.equals("Remove from Domain"))
      removeFromDomain();
    else if( actionCommand.equals("Select with Domain Browser"))
      selectDomain();
  }


  /**
   * Fired each time this panel becomes visible, so the main window shows this view's menus.
   */
  public void componentShown(ComponentEvent e) {
    mainWindow.setUserMgmtViewMenus();
  }
  public void componentHidden(ComponentEvent e) {
  }
  public void componentResized(ComponentEvent e) {
  }
  public void componentMoved(ComponentEvent e) {
  }

  /**
   * Reads all six LDAP properties once at construction; invokeDB later re-reads only the four
   * connection values.
   */
  public void loadProperties() {
      propertiesMan.getProperties();
      ldapHost =  propertiesMan.getProperty("domainService.LDAP.hostName");
      ldapPort =  propertiesMan.getProperty("domainService.LDAP.port");
      ldapDomainName =  propertiesMan.getProperty("domainService.LDAP.domainName");
      ldapRoot =  propertiesMan.getProperty("domainService.LDAP.rootDN");
      ldapDirManagerCredentials =  propertiesMan.getProperty("domainService.LDAP.dirManCredentials");
      ldapDirManagerName =  propertiesMan.getProperty("domainService.LDAP.dirManName");
  }


}
