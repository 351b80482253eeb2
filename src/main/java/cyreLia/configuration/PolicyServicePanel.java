/*
 * Edits the policy service's server object name and shows the domain service's LDAP host in a
 * read-only field, both backed by a PropertiesManager. The constructor seeds the fields through
 * buildNameHostPanel. reloadProperties re-reads them for Restore, for ConfigsPane and after a
 * domain-service Update, which is how the host field follows the domain settings.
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
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;

public class PolicyServicePanel extends JPanel implements ActionListener
{
	private PropertiesManager		propertiesMan;

	/**
	 * Both are created in buildNameHostPanel, which the constructor calls before anything reads
	 * them.
	 */
	private JTextField					hostField,
															serverNameField;
	
	
	public PolicyServicePanel (PropertiesManager	propertiesMan)	
	{
		super (new BorderLayout ());
		
		JPanel contentPanel = new JPanel (new BorderLayout ());
		this.propertiesMan = propertiesMan;
		
		JPanel	borderPanel = new JPanel (new BorderLayout ()),
		hostPortPanel,
		buttonPanel;
		
		JButton 
	 	updateButton,
	 	restoreButton;
	 	
	 	// A 7-pixel margin around a raised soft bevel frames the field group.
	 	borderPanel.setBorder (
	 							  			new CompoundBorder (new EmptyBorder (7, 7, 7, 7),
	            				 		 							   	new SoftBevelBorder (BevelBorder.RAISED)));
	 								
	 	contentPanel.add ("North", borderPanel);
	 						
	 	hostPortPanel = buildNameHostPanel ();
	 	borderPanel.add ("North", hostPortPanel);	
	 					
	 	buttonPanel = new JPanel ();
	 	// The button text doubles as the action command tested in actionPerformed.
	 	updateButton = new JButton ("Update");
	 	updateButton.addActionListener (this);
	 	buttonPanel.add (updateButton);	
	 								
	 	restoreButton = new JButton ("Restore");
	 	restoreButton.addActionListener (this);
	 	buttonPanel.add (restoreButton);	
	 								
	 	add ("North", contentPanel);
	 	add ("South", buttonPanel);
	}
	
	
	
	/**
	 * Labels form a one-column grid on the west and fields a matching grid in the center, so each
	 * label sits beside its field.
	 */
	public JPanel buildNameHostPanel ()
	{
		JPanel	borderPanel = new JPanel (new BorderLayout ()),
		innerPanel = new JPanel (),
		labelPanel = new JPanel (),
		fieldPanel;
		
		borderPanel.setBorder (
 									new CompoundBorder (new TitledBorder (new EmptyBorder(2, 7, 7, 7), "Policy Server Information"),
 																			  new EtchedBorder ()));
	 					 	
	 	labelPanel.setLayout (new GridLayout (0, 1));
	 	labelPanel.add (new JLabel ("Host Name      "));
	 	labelPanel.add (new JLabel ("Remote Server Object Name    "));
	 									
	 	hostField = new JTextField (20);
	 	// Not editable here; it changes only when the domain panel's host is updated and this
	 	// panel is then reloaded.
	 	hostField.setEditable (false);
	 	// Read from the domain service's LDAP host key, not from a policy-service key.
	 	hostField.setText (propertiesMan.getProperty ("domainService.LDAP.hostName"));
	 	serverNameField = new JTextField (20);
	 	serverNameField.setText (propertiesMan.getProperty ("policyService.serverName"));
	 									
	 	hostField.setToolTipText ("Ther Host on which the LDAP server is running");
	 	serverNameField.setToolTipText ("The Name of the Policy-Service Server object");
	 	
	 	fieldPanel = new JPanel ();
	 	fieldPanel.setLayout (new GridLayout (0, 1));
	 	fieldPanel.add (hostField);
	 	fieldPanel.add (serverNameField);
	 					
	 	innerPanel.setBorder (BorderFactory.createEmptyBorder(10, 10, 10, 10));
	 	innerPanel.setLayout (new BorderLayout ());
	 	innerPanel.add ("West", labelPanel);
	 	innerPanel.add ("Center", fieldPanel);
	 					
	 	borderPanel.add (innerPanel);
	 					
	 	return borderPanel;
 	}
	
	
	
 	/**
 	 * The host comes from the domain key and the server name from the policy key; unsaved edits
 	 * are discarded.
 	 */
 	public void reloadProperties ()
 	{
 		hostField.setText (propertiesMan.getProperty ("domainService.LDAP.hostName"));
	 	serverNameField.setText (propertiesMan.getProperty ("policyService.serverName"));
 	}
	 					
	 				
 	public void actionPerformed (ActionEvent	event)
 	{
 		String actionCmd = event.getActionCommand ();
 						
 		if (actionCmd.equals ("Restore"))
 		{
 			reloadProperties ();
 		}
 		else if (actionCmd.equals ("Update"))
 		{
 			// The displayed host is written under the policy service's own host key; both texts
 			// are stored as typed.
 			propertiesMan.setProperty ("policyService.hostName", hostField.getText ());
 			propertiesMan.setProperty ("policyService.serverName", serverNameField.getText ());
 		}
 	}
}
