/*
 * Edits the domain service's LDAP connection, search base, directory manager and server object
 * name as text fields backed by a PropertiesManager. The constructor lays out four titled groups
 * whose builder methods create the fields and seed most of them from the store. It then calls
 * reloadProperties to fill every field, including the password field. Update copies all seven
 * fields back to the store and then has the policy panel re-read, since that panel shows the LDAP
 * host; Restore discards edits by re-reading the store.
 */
package cyreLia.configuration;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;

public class DomainServicePanel extends JPanel implements ActionListener
{
	private PropertiesManager		propertiesMan;
						
	/**
	 * Refreshed after each Update so that its read-only host field follows the LDAP host stored
	 * here.
	 */
	private PolicyServicePanel	policyServiceP;
	
	/**
	 * Each field is created by one builder method; the constructor calls all the builders before
	 * reloadProperties, which dereferences every one of them.
	 */
	private JTextField	 				hostField,
							 								portField,
							 								domainNameField,
							 								serverNameField,
							 								rootDnField,
							 								dirManNameField;
	
	/**
	 * Not seeded by its builder; it first gets its text from the reloadProperties call at the end
	 * of the constructor.
	 */
	private JPasswordField 			dirManCredentialsField;
	
	
	public DomainServicePanel (PropertiesManager	propertiesMan,
													   PolicyServicePanel	policyServiceP) 	
	{
		super (new BorderLayout ());	
		
		this.propertiesMan = propertiesMan;
		this.policyServiceP = policyServiceP;	
		
		JPanel	contentPanel = new JPanel (new BorderLayout ()),
		borderPanel = new JPanel (new BorderLayout ()),
		hostPortPanel,	
		domainServerPanel,
		buttonPanel,
		dirServicePanel;
		
		
		JButton 
	 	updateButton,
	 	restoreButton;
		
		// Outer frame: a 7-pixel margin around a raised soft bevel, holding the host/port group on
		// top and the directory groups below it.
		borderPanel.setBorder (
					new CompoundBorder (new EmptyBorder (7, 7, 7, 7),
	            				  new SoftBevelBorder (BevelBorder.RAISED)));
	 	contentPanel.add ("North", borderPanel);
	 		
		hostPortPanel = buildHostPortPanel ();
		borderPanel.add ("North", hostPortPanel);	
		
		// Stacks the search-base settings above the directory manager settings in one block under
		// the host/port group.
		dirServicePanel = new JPanel (new BorderLayout ());
 		JPanel dirSettingsPanel = buildDirSettingsPanel ();
 		JPanel dirManagerPanel = buildDirManagerPanel ();
 		dirServicePanel.add ("North", dirSettingsPanel);
 		dirServicePanel.add ("South", dirManagerPanel);
		borderPanel.add ("South", dirServicePanel);
		
		// The server-object group sits outside the bevelled frame, at the bottom of the content
		// area.
		domainServerPanel = buildDomainServerPanel ();
		contentPanel.add ("South", domainServerPanel);
		
		buttonPanel = new JPanel ();
		// The button text doubles as the action command that actionPerformed compares against, so
		// renaming a button changes which branch runs.
		updateButton = new JButton ("Update");
		updateButton.addActionListener (this);
	 	buttonPanel.add (updateButton);	
	 								
		restoreButton = new JButton ("Restore");
		restoreButton.addActionListener (this);
	 	buttonPanel.add (restoreButton);	
	 				
	 				
	 	add ("North", contentPanel);
	 	add ("South", buttonPanel);
	 	
	 	// Must come after every builder has run, since it writes into all seven fields; it also
	 	// gives the password field its only initial value.
	 	reloadProperties ();
	}
	

	/**
	 * Each builder returns a titled, etched group with a GridLayout(0, 1) column of labels on the
	 * west and a matching column of fields in the center, so row n of the labels lines up with row
	 * n of the fields.
	 */
	public JPanel buildHostPortPanel ()
	{
		JPanel	borderPanel = new JPanel (new BorderLayout ()),
		innerPanel = new JPanel (),
		labelPanel = new JPanel (),
		fieldPanel;
		
		borderPanel.setBorder	(
					new CompoundBorder (new TitledBorder (new EmptyBorder (2, 7, 7, 7), "LDAP Host and Port"),
													new EtchedBorder ()));
		
		// Zero rows with one column lets the grid grow by one row for each added label.
		labelPanel.setLayout (new GridLayout (0, 1));
		labelPanel.add (new JLabel("Host Name      "));
		labelPanel.add (new JLabel("Port           "));
	
		hostField = new JTextField (20);
		// The port is kept as whatever text the store holds; nothing here checks that it is
		// numeric.
		hostField.setText (propertiesMan.getProperty ("domainService.LDAP.hostName"));
		portField = new JTextField (20);
		portField.setText (propertiesMan.getProperty ("domainService.LDAP.port"));
		
		hostField.setToolTipText ("Ther Host on which the LDAP server is running");
		portField.setToolTipText ("The Port on which the LDAP server listens to");
		
		fieldPanel = new JPanel ();
	 	fieldPanel.setLayout (new GridLayout (0, 1));
	 	fieldPanel.add (hostField);
	 	fieldPanel.add (portField);
	 					
	 	innerPanel.setBorder (BorderFactory.createEmptyBorder(10, 10, 10, 10));
	 	innerPanel.setLayout (new BorderLayout ());
	 	innerPanel.add ("West", labelPanel);
	 	innerPanel.add ("Center", fieldPanel);
	 					
	 	borderPanel.add (innerPanel);
	
	 	return borderPanel;
 	}
	
	
	
 	/**
 	 * Same label and field layout as buildHostPortPanel, for the two search-base values.
 	 */
 	public JPanel buildDirSettingsPanel ()
 	{
	 	JPanel	borderPanel = new JPanel (new BorderLayout ()),
	 	innerPanel = new JPanel (),
	 	labelPanel = new JPanel (),
	 	fieldPanel;
	 	
	 	borderPanel.setBorder (
	 				new CompoundBorder (new TitledBorder (new EmptyBorder(2, 7, 7, 7), "LDAP SearchBase"),
	 				new EtchedBorder ()));
		 			
	 	labelPanel.setLayout (new GridLayout (0, 1));
	 	labelPanel.add (new JLabel ("Domain Name    "));
	 	labelPanel.add (new JLabel ("Root Distinguished Name    "));
	 									
	 	domainNameField = new JTextField (20);
	 	domainNameField.setText (propertiesMan.getProperty ("domainService.LDAP.domainName"));
	 	domainNameField.setToolTipText ("Constitutes the search-base for searching the Directory");
	 	rootDnField = new JTextField (20);
	 	rootDnField.setText (propertiesMan.getProperty ("domainService.LDAP.rootDN"));
	 	rootDnField.setToolTipText ("The Distinguished Name for the root of the directory");
	 	
	 	fieldPanel = new JPanel ();
	 	fieldPanel.setLayout (new GridLayout (0, 1));
	 	fieldPanel.add (domainNameField);
	 	fieldPanel.add (rootDnField);
	 					
	 	innerPanel.setBorder (BorderFactory.createEmptyBorder(10, 10, 10, 10));
	 	innerPanel.setLayout (new BorderLayout ());
	 	innerPanel.add ("West", labelPanel);
	 	innerPanel.add ("Center", fieldPanel);
	 					
	 	borderPanel.add (innerPanel);

 		return borderPanel;
	}
	
	
	
 	/**
 	 * Same layout, for the manager's name and a masked credentials field.
 	 */
 	public JPanel buildDirManagerPanel ()
 	{
 		JPanel	borderPanel = new JPanel (new BorderLayout ()),
 		innerPanel = new JPanel (),
 		labelPanel = new JPanel (),
 		fieldPanel;
 		
 		borderPanel.setBorder (
 				new CompoundBorder (new TitledBorder (new EmptyBorder(2, 7, 7, 7), "Directory Manager"),
 									 					   new EtchedBorder ()));
	 									 	
 		labelPanel.setLayout (new GridLayout (0, 1));
 		labelPanel.add (new JLabel ("Name    "));
 		labelPanel.add (new JLabel ("Credentials    "));
	 									 	
 		dirManNameField = new JTextField (20);
 		dirManNameField.setText (propertiesMan.getProperty ("domainService.LDAP.dirManName"));
 		dirManNameField.setToolTipText ("The Distinguished Name for the Directory Manager");
	 	dirManCredentialsField = new JPasswordField (20);
	 	// Every typed character is shown as an asterisk.
	 	dirManCredentialsField.setEchoChar ('*');
	 	dirManCredentialsField.setToolTipText ("The credentials for the Directory Manager");
	 									 	
 		fieldPanel = new JPanel ();
 		fieldPanel.setLayout (new GridLayout (0, 1));
 		fieldPanel.add (dirManNameField);
 		fieldPanel.add (dirManCredentialsField);
	 					
 		innerPanel.setBorder (BorderFactory.createEmptyBorder (10, 10, 10, 10));
 		innerPanel.setLayout (new BorderLayout ());
 		innerPanel.add ("West", labelPanel);
 		innerPanel.add ("Center", fieldPanel);
	 						
 		borderPanel.add (innerPanel);
	 						
 		return borderPanel;
 	}
	 					
	 					
	 					
 	/**
 	 * A one-row group for the server object name, placed by the constructor outside the bevelled
 	 * frame.
 	 */
 	public JPanel buildDomainServerPanel ()
 	{
 		JPanel	borderPanel = new JPanel (new BorderLayout ()),
 		innerPanel = new JPanel (),
 		labelPanel = new JPanel (),
 		fieldPanel;
 		
 		borderPanel.setBorder (
	 				new CompoundBorder (new TitledBorder (new EmptyBorder(2, 7, 7, 7), "Domain Server Information"),
								 			 							 new EtchedBorder ()));
	 									 	
	 											 	
	 	labelPanel.setLayout (new GridLayout (0, 1));
 		labelPanel.add (new JLabel ("Remote Server Object Name    "));
	 	
 		serverNameField = new JTextField (20);
 		serverNameField.setText (propertiesMan.getProperty ("domainService.serverName"));
 		serverNameField.setToolTipText ("The Name of the Domain-Service Server object");
	 	
 		fieldPanel = new JPanel ();
 		fieldPanel.setLayout (new GridLayout (0, 1));
 		fieldPanel.add (serverNameField);
	 								
 		innerPanel.setBorder (BorderFactory.createEmptyBorder (10, 10, 10, 10));
 		innerPanel.setLayout (new BorderLayout ());
 		innerPanel.add ("West", labelPanel);
 		innerPanel.add ("Center", fieldPanel);
	 						
 		borderPanel.add (innerPanel);
 		
 		return borderPanel;
 	}
	 					
	 					
 	/**
 	 * Overwrites every field with its stored value, discarding unsaved edits; ConfigsPane and the
 	 * Restore button both call it.
 	 */
 	public void reloadProperties ()
 	{
 		hostField.setText (propertiesMan.getProperty ("domainService.LDAP.hostName"));
	 	portField.setText (propertiesMan.getProperty ("domainService.LDAP.port"));
	 	domainNameField.setText (propertiesMan.getProperty ("domainService.LDAP.domainName"));
	 	rootDnField.setText (propertiesMan.getProperty ("domainService.LDAP.rootDN"));
	 	dirManNameField.setText (propertiesMan.getProperty ("domainService.LDAP.dirManName"));
	 	dirManCredentialsField.setText (propertiesMan.getProperty ("domainService.LDAP.dirManCredentials"));
	 	serverNameField.setText (propertiesMan.getProperty ("domainService.serverName"));
 	}
	 					
	 					
	 				
 	/**
 	 * Dispatches on the button text: "Restore" re-reads the store, "Update" writes all fields
 	 * back, and any other command does nothing.
 	 */
 	public void actionPerformed (ActionEvent	event)
 	{
 		String actionCmd = event.getActionCommand ();
 						
 		if (actionCmd.equals ("Restore"))
 		{
 			reloadProperties ();
 		}
 		else if (actionCmd.equals ("Update"))
 		{
 			// Each text is stored as typed, with no trimming or checks, so an empty field is
 			// stored as empty text.
 			propertiesMan.setProperty ("domainService.LDAP.hostName", hostField.getText ());
 			propertiesMan.setProperty ("domainService.LDAP.port", portField.getText ());
 			propertiesMan.setProperty ("domainService.LDAP.domainName", domainNameField.getText ());
 			propertiesMan.setProperty ("domainService.LDAP.rootDN", rootDnField.getText ());
 			propertiesMan.setProperty ("domainService.LDAP.dirManName", dirManNameField.getText ());
 			// getPassword returns a char array, so it is turned into a String before it is stored.
 			propertiesMan.setProperty ("domainService.LDAP.dirManCredentials", 
	 								   								new String (dirManCredentialsField.getPassword ()));
 			propertiesMan.setProperty ("domainService.serverName", serverNameField.getText ());
 			
 			// the Host settings also affect the Policy Service settings
 			policyServiceP.reloadProperties ();
 		}
 	}
}
