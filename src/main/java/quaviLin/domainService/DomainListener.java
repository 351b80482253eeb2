/*
 * Watches the configured LDAP root for changes to entries of object class domainobject and relays
 * each change to the domain service, logging it in the main window. The constructor loads the root
 * DN, then registers this object for the whole subtree, so the directory calls the handlers below
 * on its own event threads. When an entry is added, the parent's appliedPolicies values are first
 * copied onto it, and then the service is told. Removals and changes go straight to the service,
 * while renames are only logged.
 */
package quaviLin.domainService;

import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.event.EventDirContext;
import javax.naming.event.NamespaceChangeListener;
import javax.naming.event.NamingEvent;
import javax.naming.event.NamingExceptionEvent;
import javax.naming.event.ObjectChangeListener;

import quaviLin.Utils;
import quaviLin.domainService.gui.MainWindow;

import cyreLia.configuration.PropertiesManager;

/**
 * Listen to naming events.
 * 
 * based on javax.naming.event.NamingListener 
 *     and  javax.naming.directory.ObjectChangeListener
 * 
 */
public class DomainListener implements NamespaceChangeListener, ObjectChangeListener {
	private DomainServiceRI domainService;
	private MainWindow mainWin;
	private PropertiesManager propertiesMan;

	private String ldapRootDN;
	
	
	/**
	 * Class constructor that registers for naming events for the Domain synchronization.
	 *
	 */
	public DomainListener(DomainServiceRI domainService, MainWindow mainWin){
		this.domainService = domainService;
		this.mainWin = mainWin;
		propertiesMan = new PropertiesManager();
		// The root DN read here is the target of the registration below, so it has to be loaded
		// first.
		loadProperties();
		this.mainWin.setMessage("Registering Interest in changes to Domain Objects");
		Hashtable ldapEnv = Utils.getLdapEnv();
		try {
			InitialContext ctxLocal = null;
			ctxLocal = new InitialContext(ldapEnv);
			EventDirContext cx = (EventDirContext) ctxLocal.lookup( "" ); 

		    SearchControls cons = new SearchControls();
	     	cons.setSearchScope(SearchControls.SUBTREE_SCOPE);
	     	
	     	synchronized(cx){
	     	    // Subtree scope covers every descendant of the root, and the filter limits events
	     	    // to domainobject entries, so one registration covers both namespace events and
	     	    // attribute changes.
	     	    cx.addNamingListener(ldapRootDN, "(objectclass=domainobject)", cons, this); 
	     	}
		} catch (NamingException e) {
			this.mainWin.setMessage("Naming Exception when trying to register for Naming Events to Ponder-Objects");
			e.printStackTrace();
		}	
	}
	
	private void loadProperties(){
		propertiesMan.getProperties();
		ldapRootDN = propertiesMan.getProperty("domainService.LDAP.rootDN");
	}

	
	/* (non-Javadoc)
     * @see javax.naming.event.NamespaceChangeListener#objectAdded(javax.naming.event.NamingEvent)
     */
    public void objectAdded(NamingEvent ne) {
    	
    	EventDirContext srcDirCtx = (EventDirContext) ne.getEventContext();
    	String addedDN = ne.getNewBinding().getName();
		mainWin.setMessage("Domain Added: "+addedDN);

    	/* copy the appliedPolicies attribute of the parent entry onto the new domain */
    	String cnAddDN = addedDN.substring(addedDN.indexOf("cn", addedDN.indexOf(",")));
    	DirContext ctx;
    	try {
    		ctx = Utils.getInitDirContext();
    		synchronized(ctx){
    			Attributes ats = ctx.getAttributes(cnAddDN);
    			Attribute atsApPol = ats.get("appliedPolicies");
    			if (atsApPol!=null){
    				ModificationItem[] mods = new ModificationItem[1];
    				// REPLACE makes the new entry's appliedPolicies exactly the parent's set; if
    				// the parent has none, the new entry is left unchanged.
    				mods[0]=new ModificationItem(DirContext.REPLACE_ATTRIBUTE, atsApPol);
    				ctx.modifyAttributes(addedDN, mods);

    			}
    		}
    	} catch (Exception e) {
			mainWin.setMessage("Could not update the apliedPolicies for new Domain: "+e);
			e.printStackTrace();
    	}
    	
		// The service is told about the new domain even if copying the policies failed, because
		// this call sits in its own try block.
		try {
			domainService.objectAdded(addedDN);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
    }
    
	/* (non-Javadoc)
	 * @see javax.naming.event.NamespaceChangeListener#objectRemoved(javax.naming.event.NamingEvent)
	 */
	public void objectRemoved(NamingEvent ne) {
	    	
    	EventDirContext srcDirCtx = (EventDirContext) ne.getEventContext(); 
		// Only the old binding carries the name, since the entry no longer exists, and nothing is
		// read from the directory.
		String removedDN = ne.getOldBinding().getName();
		mainWin.setMessage("Domain Removed: "+removedDN);
		try {
			domainService.objectRemoved(removedDN);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	
	/* (non-Javadoc)
     * @see javax.naming.event.NamespaceChangeListener#objectRenamed(javax.naming.event.NamingEvent)
     */
    public void objectRenamed(NamingEvent ne) {
		mainWin.setMessage("Domain Renamed: "+ne.getNewBinding().getName()+" from "+ne.getOldBinding().getName());
    }

    /* (non-Javadoc)
	 * @see javax.naming.event.ObjectChangeListener#objectChanged(javax.naming.event.NamingEvent)
	 */
	public void objectChanged(NamingEvent ne) {
    	EventDirContext srcDirCtx = (EventDirContext) ne.getEventContext(); 
    	String modDN = ne.getNewBinding().getName();
		mainWin.setMessage("Domain Changed "+ne.getNewBinding().getName()+" from "+ne.getOldBinding().getName());
	 	Attributes atts=null;
		try {
			// The entry's current attributes are read in full and passed on whole, because the
			// service replaces the copied entry's attributes with this set.
			synchronized (srcDirCtx){
				atts = srcDirCtx.getAttributes(modDN);
			}
			try {
				domainService.objectChanged(modDN, atts);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	} // end objectChanged

	/*
	 * Error due to bad naming event listener.
	 */
	/* (non-Javadoc)
     * @see javax.naming.event.NamingListener#namingExceptionThrown(javax.naming.event.NamingExceptionEvent)
     */
    public void namingExceptionThrown(NamingExceptionEvent ne) { 
		// Listener errors are only shown and printed.
		mainWin.setMessage("Domains Monitor got an exception: "+ne.getException().toString());
		ne.getException().printStackTrace();
    }
    
        
    /******************************************************
     * Utilities
     ******************************************************/

    private void printAttributes(Attributes obj) throws NamingException{
    	System.out.println("Printing Attributes");
    	
		NamingEnumeration objAtrEnumeration = obj.getAll();
    	while (objAtrEnumeration.hasMore()) {
    		Attribute tmpAtr = (Attribute)objAtrEnumeration.next();
    		System.out.println("attribute: "+tmpAtr.getID());
    		// Entries with this ID get their name printed but not their values.
    		if (tmpAtr.getID().equalsIgnoreCase("javabytecode")) continue;

    		NamingEnumeration objAtrVlesEnumeration = tmpAtr.getAll();
    		while (objAtrVlesEnumeration.hasMore()) {
      			System.out.println("\tvalue = "+objAtrVlesEnumeration.next());
			}
		}
    }
}
