/*
 * Watches the LDAP directory for ponder objects that are not policy types and reports each event
 * in the main window's message list. The constructor reads the root DN, opens a context from the
 * shared LDAP environment and registers this object as listener on the whole subtree below that
 * DN. JNDI then calls the listener methods on its own event thread. Added objects have their
 * attributes read and printed to standard output, changed objects have theirs read and passed to
 * the domain service, and removals and renames are only reported.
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
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.event.EventDirContext;
import javax.naming.event.NamespaceChangeListener;
import javax.naming.event.NamingEvent;
import javax.naming.event.NamingExceptionEvent;
import javax.naming.event.ObjectChangeListener;

import quaviLin.Utils;
import quaviLin.domainService.gui.MainWindow;
import quaviLin.policyService.LocalPolicyService;
import quaviLin.policyService.LocalPolicyServiceI;

import cyreLia.configuration.PropertiesManager;

public class PonderObjListener implements NamespaceChangeListener, ObjectChangeListener 
{
	private DomainServiceRI domainService;
	private MainWindow mainWin;
	private PropertiesManager propertiesMan;
	private String ldapRootDN;
	private LocalPolicyServiceI localPolicyService;
	
	public PonderObjListener(DomainServiceRI sService, MainWindow win)
	{
		domainService = sService;
		mainWin = win;
		propertiesMan = new PropertiesManager();
		// This must run before registration, because ldapRootDN is the target name for
		// addNamingListener.
		loadProperties();
		mainWin.setMessage("Registering Interest in changes to PonderObjects");
		Hashtable env = Utils.getLdapEnv();
		try
		{
			Context ctx = new InitialContext(env);
			// Looking up the empty name gives the provider's root context; the cast needs that
			// context to implement EventDirContext.
			EventDirContext eventDirContext = (EventDirContext)ctx.lookup("");
			SearchControls controls= new SearchControls();
			// Subtree scope delivers events for matching entries at any depth below the root DN,
			// not only its direct children.
			controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
			String filter = "(&(objectclass=ponderobject)(policyistype=false))"; //get events for all ponder objects, excluding those representing policy-types.
			synchronized(eventDirContext) //MAY NEED TO TREAT AS A SEARCH CALL WITH TIME,SIZELIMIT PARAMETERS
			{
				// A NamingException here is only reported, so construction still finishes and no
				// events arrive.
				eventDirContext.addNamingListener(ldapRootDN, filter, controls, this);
			}
		}
		catch(NamingException ne)
		{
			mainWin.setMessage("Naming Exception when trying to register for Naming Events to Ponder-Objects");
			ne.printStackTrace();
		}
		
		localPolicyService = new LocalPolicyService();
	}
	
	private void loadProperties()
	{
		propertiesMan.getProperties();
		ldapRootDN = propertiesMan.getProperty("domainService.LDAP.rootDN");
	}

	public void objectAdded(NamingEvent evt) 
	{
		// The binding name is relative to this event context, which is why it is used for the
		// attribute read below.
		final DirContext context = (DirContext)((EventDirContext)evt.getEventContext());
		final String name = evt.getNewBinding().getName();
		mainWin.setMessage("Ponder Object Added: "+name);
		try
		{
			Attributes attrs;
			// Locking the shared context keeps the event thread and other users from calling it at
			// the same time.
			synchronized(context) //MAY NEED TO TREAT AS A SEARCH CALL WITH TIME,SIZELIMIT PARAMETERS
			{
				attrs = context.getAttributes(name);
				printAttributes(attrs);
			}
		}
		catch(Exception e)
		{
			mainWin.setMessage("Exception: Could not access added policy object");
			e.printStackTrace();
		}
	}

	public void objectRemoved(NamingEvent evt)
	{
		final EventDirContext context = ((EventDirContext)evt.getEventContext());
		String name = evt.getOldBinding().getName();
		mainWin.setMessage("Ponder Object Removed: "+name);
	}

	public void objectRenamed(NamingEvent ne) 
	{
		mainWin.setMessage("Ponder Object Renamed: " + ne.getNewBinding().getName() + " from " + ne.getOldBinding().getName());
	}

	public void objectChanged(NamingEvent evt)
	{
		Attributes attrs;
		final DirContext context = ((EventDirContext)evt.getEventContext());
		final String name = evt.getNewBinding().getName();
		mainWin.setMessage("Ponder Object Changed " + evt.getNewBinding().getName() + " from " + evt.getOldBinding().getName());
		try
		{
			synchronized(context)
			{
				// Only the attribute read holds the context lock; the remote call below runs after
				// the lock is released.
				attrs = context.getAttributes(name);
			}
			try
			{
				// RemoteException is printed and dropped here; any other failure, including a
				// failed attribute read, reaches the outer catch.
				domainService.objectChanged(name, attrs);
			}
			catch(RemoteException re){re.printStackTrace();}
		}
		catch(Exception e){e.printStackTrace();}
	}

	public void namingExceptionThrown(NamingExceptionEvent evt) 
	{
		// By the JNDI event rules the listener is deregistered once this event fires, so no later
		// events reach this object.
		mainWin.setMessage("Ponder Objects' Monitor got an exception: " + evt.getException().toString());
		evt.getException().printStackTrace();
	}
	
	/**
	 * For each attribute this prints its ID, then each value on a tab-indented line; for example,
	 * an attribute cn with values a and b prints three lines. An attribute named javabytecode in
	 * any letter case gets only its ID line.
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
