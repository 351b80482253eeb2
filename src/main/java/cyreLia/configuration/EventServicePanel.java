/*
 * Edits the event service's host and server object name, backed by a PropertiesManager under
 * eventService keys. The constructor seeds both fields through buildNameHostPanel and adds Update
 * and Restore buttons, which actionPerformed handles. reloadProperties re-reads the store, both
 * for Restore and when ConfigsPane asks every tab to reload.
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

public class EventServicePanel extends JPanel implements ActionListener
{
	private PropertiesManager		propertiesMan;

	/**
	 * Created in buildNameHostPanel, so both are null until the constructor has called it.
	 */
	private JTextField					hostField,
															serverNameField;
	
	public EventServicePanel (PropertiesManager	propertiesMan)	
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
	 						
	 	// The fields are seeded here; unlike the domain panel, the constructor does not call
	 	// reloadProperties.
	 	hostPortPanel = buildNameHostPanel ();
	 	borderPanel.add ("North", hostPortPanel);	
	 					
	 	buttonPanel = new JPanel ();
	 	// The button text is also the action command matched in actionPerformed.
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
	 * Builds a titled group with a one-column label grid on the west and a matching field grid in
	 * the center, so each label sits beside its field.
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
	 	hostField.setText (propertiesMan.getProperty ("eventService.hostName"));
	 	serverNameField = new JTextField (20);
	 	serverNameField.setText (propertiesMan.getProperty ("eventService.serverName"));
	 									
	 	hostField.setToolTipText ("Ther Host on which the Event Server is running");
	 	serverNameField.setToolTipText ("The Name of the Event-Service Server object");
	 	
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
 	 * Discards unsaved edits by overwriting both fields from the store.
 	 */
 	public void reloadProperties ()
 	{
 		hostField.setText (propertiesMan.getProperty ("eventService.hostName"));
	 	serverNameField.setText (propertiesMan.getProperty ("eventService.serverName"));
 	}
	 					
	 				
 	/**
 	 * "Restore" reloads and "Update" stores both texts; any other command is ignored.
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
 			// There is no trimming or validation; whatever is typed, empty text included, is
 			// stored.
 			propertiesMan.setProperty ("eventService.hostName", hostField.getText ());
 			propertiesMan.setProperty ("eventService.serverName", serverNameField.getText ());
 		}
 	}
}
