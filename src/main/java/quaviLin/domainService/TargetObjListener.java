/*
 * Watches the LDAP directory for target objects and forwards their additions, removals and changes
 * to the domain service, also logging each in the main window. The constructor reads the root DN,
 * opens a context from the shared LDAP environment and registers this object on the whole subtree
 * below that DN. JNDI then calls the listener methods on its event thread. Remote failures are
 * printed and swallowed, so one failed call does not stop later events.
 */
package quaviLin.domainService;

import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.event.EventDirContext;
import javax.naming.event.NamespaceChangeListener;
import javax.naming.event.NamingEvent;
import javax.naming.event.NamingExceptionEvent;
import javax.naming.event.ObjectChangeListener;

import quaviLin.Utils;
import quaviLin.domainService.gui.MainWindow;

import cyreLia.configuration.PropertiesManager;

public class TargetObjListener implements NamespaceChangeListener, ObjectChangeListener
{
	private DomainServiceRI domainService;
	private MainWindow mainWin;
	private PropertiesManager propertiesMan;
	private String ldapRootDN;
	
	public TargetObjListener(DomainServiceRI sService, MainWindow win)
	{
		domainService = sService;
		mainWin = win;
		propertiesMan = new PropertiesManager();
		// The root DN has to be loaded before registration, since it names the subtree being
		// watched.
		loadProperties();
		mainWin.setMessage("Registering Interest in changes to Target Objects");
		Hashtable env = Utils.getLdapEnv();
		try
		{
			Context ctx = new InitialContext(env);
			EventDirContext eventDirContext = (EventDirContext)ctx.lookup("");
			SearchControls controls= new SearchControls();
			controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
			// The nested ANDs require all four tests to pass: an entry with objectclass
			// managedObject and ponderObject is excluded even though it is managed.
			String filter = "(&(&(&(objectclass=managedObject)(!(objectclass=ponderObject)))(!(objectclass=domainObject)))(!(objectclass=enforcementComponent)))"; //get events for all Target Objects, not related to ponder objects or configuration objects.
			synchronized(eventDirContext)
			{
				// If registration fails, the catch below reports it and the object is built with
				// no active listener.
				eventDirContext.addNamingListener(ldapRootDN, filter, controls, this);
			}
		}
		catch(NamingException ne)
		{
			mainWin.setMessage("Naming Exception when trying to register for Naming Events to Ponder-Objects");
			ne.printStackTrace();
		}
	}	
	
	private void loadProperties()
	{
		propertiesMan.getProperties();
		ldapRootDN = propertiesMan.getProperty("domainService.LDAP.rootDN");
	}
	
	public void objectAdded(NamingEvent evt) 
	{
		EventDirContext context = (EventDirContext)evt.getEventContext();
		// The name is relative to the event context, and it is passed on to the domain service in
		// that form.
		String name = evt.getNewBinding().getName();
		mainWin.setMessage("Target Object Added: "+name);
		try
		{
			//inform target object addition to remote domain service
			domainService.objectAdded(name);
		}
		catch(RemoteException re){re.printStackTrace();}
	}

	public void objectRemoved(NamingEvent evt)
	{
		EventDirContext context = (EventDirContext)evt.getEventContext();
		String name = evt.getOldBinding().getName();
		mainWin.setMessage("Target Object Removed: "+name);
		
		try
		{
			//inform target object removal to remote domain service
			domainService.objectRemoved(name);
		}
		catch(RemoteException re){re.printStackTrace();}
	}

	public void objectRenamed(NamingEvent ne) 
	{
		// Renames are only logged; the domain service is not told of them.
		mainWin.setMessage("Target Object Renamed: " + ne.getNewBinding().getName() + " from " + ne.getOldBinding().getName());
	}

	public void objectChanged(NamingEvent evt)
	{
		EventDirContext context = (EventDirContext)evt.getEventContext();
		String name = evt.getNewBinding().getName();
		// Calling getOldBinding here expects the event to carry the previous binding as well as
		// the new one.
		mainWin.setMessage("Target Object Changed " + evt.getNewBinding().getName() + " from " + evt.getOldBinding().getName());
		try
		{
			Attributes attrs;
			// The attribute read and print share one lock so the event thread does not use the
			// context while others do.
			synchronized(context)
			{
				attrs = context.getAttributes(name);
				printAttributes(attrs);
			}
			try
			{
				// The remote call runs after the lock is released, so a slow domain service does
				// not hold the context.
				domainService.objectChanged(name, attrs);
			}
			catch(RemoteException re){re.printStackTrace();}
		}
		catch(Exception e){e.printStackTrace();}
	}

	public void namingExceptionThrown(NamingExceptionEvent evt) 
	{
		// After this event JNDI drops the listener, so target changes stop being forwarded until a
		// new listener registers.
		mainWin.setMessage("Target Object Monitor got an exception: " + evt.getException().toString());
		evt.getException().printStackTrace();
	}
	
	/**
	 * Prints every attribute ID and each of its values on a tab-indented line, but skips the
	 * values of any attribute named javabytecode, matched ignoring case.
	 */
	private void printAttributes(Attributes attribs) throws NamingException
	{
		System.out.println("Printing Attributes");
		for(NamingEnumeration nEnum = attribs.getAll();nEnum.hasMore();)
		{
			Attribute temp = (Attribute)nEnum.next();
			System.out.println("attribute: "+temp.getID());
			if(temp.getID().equalsIgnoreCase("javabytecode"))
			{
				continue;
			}
			for(NamingEnumeration nEnumaltv = temp.getAll();nEnumaltv.hasMore();)
			{
				System.out.println("\tvalue = "+nEnumaltv.next());
			}
		}
	}
}
