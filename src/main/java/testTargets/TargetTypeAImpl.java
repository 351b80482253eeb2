package testTargets;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.InitialDirContext;

import quaviLin.Utils;

import cyreLia.configuration.PropertiesManager;

public class TargetTypeAImpl extends UnicastRemoteObject implements TargetTypeA {

	private MainWindow mainWin= null;
	private String ldapName;
	private String rmiurl;
	private String status; //status is returned by the getStatus method
	
	/*
	 * constructs Target Object and shows its window
	 */
	public TargetTypeAImpl(String theRmiName, String theLdapName, String theRmiUrl, String theStatus) throws java.rmi.RemoteException{
		ldapName= theLdapName;
		rmiurl= theRmiUrl;
		status= theStatus;
		// Create main window
		mainWin = new MainWindow(theRmiName+" stored as: "+ldapName, this);
		// The window appears as soon as the target is constructed, before Starter binds it in RMI.
		mainWin.setVisible(true);
	}


	/**
	 * Sends an email to a recepient.
	 * param msgText - the message to send
	 * param subject - the subject
	 * param sendTo - the recepient
	 */
	public void mail(String msgText, String subject, String sendTo) throws  java.rmi.RemoteException {
		// Like the other actions, this only logs to stdout and to the window; no mail is sent.
		System.out.println("Called mail");
		mainWin.setMessage("Send mail msg: " +msgText+" "+subject+ " to: " + sendTo);
	}

	
	/**
	 * print a test page
	 */
	public void printTestPage() throws  java.rmi.RemoteException {
		System.out.println("Called printTestPage");
		mainWin.setMessage("Print a Test page ");
	}
	
	
	/**
	 * reset the printer
	 */
	public void reset() throws  java.rmi.RemoteException {
		System.out.println("Called reset");
		mainWin.setMessage("Reset Printer");
	}
	

	/**
	 * disable a user account
	 */
	public void disableUser(String userID) throws  java.rmi.RemoteException {
		System.out.println("Called disableUser with param: "+userID);
		mainWin.setMessage("Disable user with id: "+userID);
	}

	
	/**
	 * Returns status variable.
	 */
	public String getStatus() throws  java.rmi.RemoteException {
		mainWin.setMessage("Returning Status");
		// Returns a copy of the status. A null status makes this throw NullPointerException.
		return new String(status);
	}

	/*
	 * unbinds itself from the domain service and then quits
	 */	
	public void quit() throws java.rmi.RemoteException{
		
		//create a properties manager to get properties 
		//needed to lookup Domain Service
		PropertiesManager propsManager = new PropertiesManager();
		// Rebuilds the same LDAP environment that Starter uses, from the same properties.
		propsManager.getProperties();
		//get an LDAP Domain server Hostname and port
		String serverName= propsManager.getProperty("domainService.LDAP.hostName");
		String serverPort= propsManager.getProperty("domainService.LDAP.port");
		String ldapDomainName= propsManager.getProperty("domainService.LDAP.domainName");
	
		//create Hashtable object
		Hashtable env = new Hashtable(Utils.getLdapEnv());
	
		//specify the Context Factory
		//this example is only specific to Sun's LDAP context factory
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		
		//specify the LDAP server host name and port and LDAP domain
		env.put(Context.PROVIDER_URL,"ldap://" + serverName + ":" + serverPort +
										"/" + ldapDomainName);
		try{
		    // The RMI binding is removed first and the LDAP entry second. If the first unbind
		    // fails, the second is skipped and the process does not exit.
		    System.err.println("Unbinding Target Object: "+rmiurl);
		    System.out.println("LdapName for Target: "+ldapName);
		    Context ctx = new InitialDirContext(env);
			try {

			//unbind the target1 object from the RMI registry
			ctx.unbind(rmiurl);

			//unbind the ldap object
			ctx.unbind(ldapName);

			} finally {
			// The process exits right after this, and only when both unbinds have succeeded.
			ctx.close();
			}
	
		} catch (NamingException nEx) {
		   	 System.out.println("Unbinding Target error: "+nEx.getMessage());
	    	 nEx.printStackTrace();
	    	 // The thrown RemoteException carries no message or cause, so the details exist only
	    	 // in the printed trace.
	    	 throw new java.rmi.RemoteException();
		}

		//quit the system
		System.exit(0);
	}
}
