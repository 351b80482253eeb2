/*
 * Shows a login dialog whose Ok button always reports "Invalid Login!" and publishes an Elvin
 * notification with eventName loginFailure and the typed user name as parameter1. The constructor
 * lays out the form and buttons, with buildFieldsPanel creating the input and message fields that
 * actionPerformed later reads and writes. Each Ok click reads the host from the properties, opens
 * a Producer, sends one notification and closes the Producer; Cancel exits the process.
 */
package quaviLin.eventService.producers;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;

import org.elvin.je4.ElvinURL;
import org.elvin.je4.Notification;
import org.elvin.je4.Producer;

import cyreLia.configuration.PropertiesManager;

public class LoginDialog extends JDialog implements WindowListener, ActionListener 
{

	/**
	 * Reused for both buttons, so after construction it refers to Cancel; actionPerformed tells
	 * the buttons apart by their action command, which defaults to the button text.
	 */
	private JButton button;
	private JTextField userNameField;
	private JPasswordField passwordField;
	private JTextField msgField;
	private JPanel fieldsP;

	public LoginDialog() 
	{
		setTitle("Login...");

		JPanel form = new JPanel(new BorderLayout());
		form.setBorder(new CompoundBorder(new EmptyBorder(7,7,7,7), new SoftBevelBorder(SoftBevelBorder.RAISED)));
        
      	getContentPane().add("North", form);
      	
      	fieldsP = buildFieldsPanel( );
      		
      	form.add("North", fieldsP);

		Container jp = new JPanel();
		
		button = new JButton("Ok");
		button.addActionListener(this);
		jp.add(button);
		
		button = new JButton("Cancel");
		button.addActionListener(this);
		jp.add(button);
		
		getContentPane().add("South",jp);

		setResizable(false);

		pack();
		
		this.getSize();
		this.setLocation(200,200);

		addWindowListener(this);
	}
	
	public JPanel buildFieldsPanel( ) 
	{
		JPanel fieldsPanel = new JPanel(new BorderLayout());		
		
		CompoundBorder b1 = new CompoundBorder(new EmptyBorder(3,3,3,3), new EtchedBorder());

		JPanel usernamePanel = new JPanel( new BorderLayout( ) );
		
		usernamePanel.setBorder(b1);
		
		JPanel lblPanel = new JPanel(  );
		JPanel entryPanel = new JPanel(  );
		
		lblPanel.setLayout( new GridLayout( 0, 1 ) );
		lblPanel.add( new JLabel( "User Name   " ) );
		lblPanel.add( new JLabel( "Password   " ) );
		
		userNameField = new JTextField( 20 );
		passwordField = new JPasswordField( 20 );
		// Shows each typed character as an asterisk.
		passwordField.setEchoChar('*');
		
		entryPanel.setLayout( new GridLayout( 0, 1 ) );
		entryPanel.add( userNameField );
		entryPanel.add( passwordField );
		
		JPanel centerPanel = new JPanel(  );
		
		centerPanel.setBorder(BorderFactory.createEmptyBorder(2,2,2,2));
		
		centerPanel.setLayout( new BorderLayout( ) );
		centerPanel.add( lblPanel, BorderLayout.CENTER );
		centerPanel.add( entryPanel, BorderLayout.EAST );
       
		usernamePanel.add( centerPanel );
		
		fieldsPanel.add( BorderLayout.NORTH, usernamePanel);	
		
		JPanel msgFieldP = new JPanel( new BorderLayout() );
		
		EmptyBorder b2 = new EmptyBorder(10,10,10,10);
        
        // Read-only status line, written only by actionPerformed.
        msgField = new JTextField(20);
        msgField.setEditable(false);
        msgField.setBackground(Color.lightGray);
        msgField.setForeground(Color.red);
               
        msgFieldP.add(msgField);
        msgFieldP.setBorder(b2);	
       
        fieldsPanel.add(BorderLayout.SOUTH,msgFieldP);	
        
        return fieldsPanel;    
	}
	
	
	public void actionPerformed(ActionEvent evt) 
	{
		String vCmd = evt.getActionCommand();
		
		// Cancel ends the whole JVM, not just the dialog, unlike closing the window.
		if (vCmd.equals("Cancel"))
		{
			dispose();
			System.exit(0);	
		}
		
		if (vCmd.equals("Ok"))
		{
			// The user name is captured first; the "Invalid Login!" text set next is shown
			// whatever happens in the network steps.
			String userName1 = userNameField.getText();
		
			//Send login failed notification
			msgField.setText("Invalid Login!");
			
			PropertiesManager p = new PropertiesManager();
			p.getProperties();
		
			String hostN = p.getProperty("eventService.hostName"); 
		
			Producer producer;
			
			try 
			{
				// If the server cannot be reached, the click ends here having sent nothing.
				producer  = new Producer(new ElvinURL("elvin://" + hostN));
			}
			catch (IOException e) 
			{
				e.printStackTrace();
				return;			  
			}
		
			Notification loginMsg = new Notification();
			loginMsg.put("eventName", new String("loginFailure"));
			// An empty user name field is still sent, as an empty parameter1.
			loginMsg.put("parameter1", new String(userName1));					
			
			try
			{	
				producer.notify(loginMsg);
			}
			catch (IOException e) 
			{
				e.printStackTrace();		  
				return;
			}
			finally
			{
				// Runs whether notify succeeds or throws, so each click's connection is closed; it
				// is only reached once the Producer was created.
				producer.close();
			}
		
			// Only reached when notify succeeded, since the catch returns.
			System.out.println("Sent event: " + loginMsg);
	 	}
	}
	
	/**
	 * Closing the window disposes the dialog without System.exit, unlike Cancel.
	 */
	public void windowClosing(WindowEvent e) {
		dispose();
	}
	
	public void windowDeiconified(WindowEvent e) {
	}
	
	public void windowIconified(WindowEvent e) {
	}
	
	public void windowActivated(WindowEvent e) {
	}
	
	public void windowDeactivated(WindowEvent e) {
	}
	
	public void windowOpened(WindowEvent e) {
	}
	
	public void windowClosed(WindowEvent e) {
	}
	
	public static void main(String s[]) 
	{
  		new LoginDialog().show();
  	}	
}
