package testTargets;

import java.net.InetAddress;
import java.rmi.RMISecurityManager;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.InitialDirContext;

import quaviLin.Utils;

import cyreLia.configuration.PropertiesManager;

public class Starter {

	private TargetTypeAImpl target1;
	private String target1RmiName;

	/**
	 * Main TestTargets object constructor
	 */
	public Starter(String target1RmiName, String target1ParentDomain, String status) {
		
		//assume that a security manager has already been specified
		//if it hasn't then specify one now
	    if (System.getSecurityManager() == null) {
	    	// Installs an RMI security manager only if none is set, so one given at startup is
	    	// kept.
	    	System.setSecurityManager(new RMISecurityManager());
	    }

		//create a properties manager to get properties 
		//needed to lookup Domain Service
		PropertiesManager propsManager = new PropertiesManager();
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
		// Any failure here is printed and then swallowed, so the constructor still returns
		// normally.
		InitialDirContext ctx = null;
		try{
		    ctx = new InitialDirContext(env);

			System.err.println("Initialising Test Target Object: please wait");
			
			//Find the hostname of the local host
			InetAddress hostObject = InetAddress.getLocalHost();
			String hostName= hostObject.getHostName();
			
			//Construct RMI target1 URL
			String target1RmiURL = "rmi://"+hostName+"/"+target1RmiName;
			 
			//create a JNDI Reference to the Target at this URL (to be used when storing the target
			//reference & info in the Domain Server
			Reference target1Ref= new Reference(
								   								"TargetTypeA", 
								   								new StringRefAddr("URL", target1RmiURL));
								   	
			//create empty attribute set for the target
			Attributes targetAttribs= new BasicAttributes();
			// These objectClass values let the LDAP entry hold the JNDI Reference that points to
			// the RMI URL.
			Attribute objClassAttrib= new BasicAttribute("objectClass");
			objClassAttrib.add("top");
			objClassAttrib.add("javaObject");
			objClassAttrib.add("javaContainer");
			objClassAttrib.add("javaNamingReference");
			objClassAttrib.add("ldapObject");
			objClassAttrib.add("managedObject");

			targetAttribs.put(objClassAttrib);
	    
			//generate the LDAP bind name
	    	String target1LdapName= Utils.domainToLdapName(target1ParentDomain+"/"+target1RmiName);
			// The parent domain and RMI name are joined with "/" before being converted to an LDAP
			// name.
			System.out.println("ldapName= "+target1LdapName);
				
			//register the reference and some associated objectclasses with the
			//Domain service
			ctx.rebind(target1LdapName, target1Ref, targetAttribs);
			
			// The LDAP entry is written before the target exists. Creating the target exports it
			// and opens its window, and only after that is it bound under its RMI URL.
			target1 = new TargetTypeAImpl(target1RmiName, target1LdapName, target1RmiURL, status);

			//rebind the target1 object to the RMI registry
			ctx.rebind(target1RmiURL, target1);

			System.err.println("The Test Target Object is up and running");
					
			// Closing the context does not unexport the target, which stays reachable through RMI.
			ctx.close();
	
		} catch (Exception e) {
		   	 System.out.println("Target Object error: "+e.getMessage());
	    	 e.printStackTrace();
		} finally {
			if (ctx != null) {
				try {
					ctx.close();
				} catch (NamingException ne) {
					ne.printStackTrace();
				}
			}
		}
		
	}


	/**
	 * Main method
	 *
	 * @param args RMI name, parent domain and status of the target
	 */
	public static void main(String args[]) {
		
		// Expects exactly the RMI name, parent domain and status, in that order. Fewer arguments
		// throw ArrayIndexOutOfBoundsException.
		String target1RmiName= args[0];
		String target1ParentDomain= args[1];
		String target1Status= args[2];
		
		new Starter(target1RmiName, target1ParentDomain, target1Status);
		
	}
}
