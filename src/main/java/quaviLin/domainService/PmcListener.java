package quaviLin.domainService;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Vector;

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

import quaviLin.ControlObject;
import quaviLin.ORControlObject;
import quaviLin.Utils;
import quaviLin.domainService.gui.MainWindow;
import quaviLin.policyService.LocalPolicyService;
import quaviLin.policyService.LocalPolicyServiceI;
import quaviLin.ponderMC.PonderMC;

import cyreLia.configuration.PropertiesManager;

/**
 * This class has the responsibility of being notified of changes in the LDAP 
 * Domain repository, by the LDAP callback mechanism.  These are re-broadcast 
 * to the rest of the system
 * 
 */
public class PmcListener implements NamespaceChangeListener, ObjectChangeListener {
		
	private DomainServiceRI domainService;
	private LocalDomainServiceI localDS;
	private LocalPolicyServiceI localPS;
	private MainWindow mainWin;
	private PropertiesManager propertiesMan;
	
	private String 	ldapRootDN;
	private String	copyRootDN;
	
	public PmcListener (DomainServiceRI _domainService, MainWindow _mainWin) {
		domainService = _domainService;
		mainWin = _mainWin;
		
		propertiesMan = new PropertiesManager();
		loadProperties();
		
		localDS = new LocalDomainService();
		localPS = new LocalPolicyService();
		
		mainWin.setMessage("Registering Interest in changes to PMCs");
		Hashtable env = Utils.getLdapEnv();
		
		// Register for notifications of changes to PMCs in LDAP
		try {
			// Registration covers policyMgmtComponent entries anywhere under ldapRootDN. A failure
			// is only logged, and the object is still built.
			EventDirContext ctx = (EventDirContext)new InitialContext(env).lookup("");
			SearchControls controls = new SearchControls();
			controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
				
			// register for notifications
			String filter = "(" + "objectclass=" + "policyMgmtComponent" + ")";
			synchronized(ctx) {
				ctx.addNamingListener(ldapRootDN, filter, controls, this);
			}
		} catch (NamingException e) {
			mainWin.setMessage("Naming Exception when trying to register for Naming Events to Ponder-Objects");
			e.printStackTrace();
		}
	}
	
	private void loadProperties () {
		propertiesMan.getProperties();
		ldapRootDN = 	propertiesMan.getProperty("domainService.LDAP.rootDN");
		copyRootDN = ldapRootDN + "_COPY";
	}
	
	
	/**
	 * This method is called when a PonderMC is added to the domain repository
	 */
	public void objectAdded(NamingEvent evt) {
		EventDirContext context = (EventDirContext)evt.getEventContext();
		String pmcDN = evt.getNewBinding().getName();
				
		mainWin.setMessage("PMC Added: " + pmcDN);
		
		// The enclosing domain is pmcDN minus its first RDN: "cn=pmc1,cn=lab,o=root" gives
		// "cn=lab,o=root". This is outside any try, so a DN with no "cn" after its comma throws
		// out of the listener.
		String domain = pmcDN.substring(pmcDN.indexOf("cn",pmcDN.indexOf(",")));

		try {
			// This waits one second before reading the entry back. An interrupt only cuts the wait
			// short, and processing continues.
			System.out.println("************** wait a second! to enable the entry to be updated ok in LDAP");
			Thread.sleep(1000);
			System.out.println("************** ok go on");
		} catch (InterruptedException ex1) {
			ex1.printStackTrace();
		}
		
		try {
			// Every policy applied to the enclosing domain gets domainChange with true. The PMC is
			// fetched once per policy, and never if no policy applies. One failure stops the rest
			// of the loop and is only logged.
			Vector appliedPolicies = localDS.getAppliedPolicies(domain);
			for (int i=0; i<appliedPolicies.size(); i++) {
				ControlObject pcObj = localPS.getControlObject((String)appliedPolicies.get(i));

				PonderMC pmc = localDS.getPmc(pmcDN);
				
				if (pcObj != null) {
					((ORControlObject)pcObj).domainChange(pmc, pmcDN, true);
				}
			}
		} catch (Exception e) {
			mainWin.setMessage("Failed to notify Control Policy Objects: " + e);
			e.printStackTrace();
		}	
		
		// pass the event of to any registered domain service listeners
		try {
			domainService.objectAdded(pmcDN);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	
	}
	
	
	/**
	 * This method is called when a PonderMC is removed from the domain repository
	 */
	public void objectRemoved(NamingEvent evt) {
		EventDirContext context = (EventDirContext)evt.getEventContext();
		String pmcDN = evt.getOldBinding().getName();
		
		mainWin.setMessage("PMC Removed: " + pmcDN);
		
		// because a copy of the pmc is stored in the '_COPY' tree it
		// is possible to retrieve the copy of deleted children
		loadProperties();
		int index = pmcDN.indexOf(ldapRootDN);
		// This is the same copy-tree mapping as in ObjRefListener. pmcDN must contain ldapRootDN,
		// or substring throws here outside any try.
		String pmcDNBak = pmcDN.substring(0,index) + copyRootDN;
		
		String domain = pmcDN.substring(pmcDN.indexOf("cn",pmcDN.indexOf(",")));
		
		try {
			Vector appliedPolicies = localDS.getAppliedPolicies(domain);
			for (int i=0; i<appliedPolicies.size(); i++) {
				ControlObject pcObj = localPS.getControlObject((String)appliedPolicies.get(i));
				
				PonderMC pmc = null;
				// A missing copy is ignored, so policies are still told of the removal, but with a
				// null PMC. domainChange receives the original DN, not the copy's.
				try {
					pmc = localDS.getPmc(pmcDNBak);
				} catch (Exception ex) {
					//ignore
				}
				
				if (pcObj != null) {
					((ORControlObject)pcObj).domainChange(pmc, pmcDN, false);
				}
			}
		} catch (Exception e) {
			mainWin.setMessage("Failed to notify Control Policy Objects: " + e);
			e.printStackTrace();
		}	
		
		
		// pass the event of to any registered domain service listeners
		try {
			domainService.objectRemoved(pmcDN);
		} catch (RemoteException e) {
			e.printStackTrace();
		}	
	}
	
	
	/**
	 * This method is called when a PonderMC is renamed in the domain repository
	 */
	public void objectRenamed(NamingEvent evt) {
		mainWin.setMessage("PMC Renamed: " + 
							evt.getNewBinding().getName() +
							" from " + 
							evt.getOldBinding().getName());
	}
	
	
	/**
	 * This method is called when a PonderMC in the domain repository is changed in 
	 * the domain repository
	 */
	public void objectChanged(NamingEvent evt) {
		DirContext context = (EventDirContext)evt.getEventContext();
		String pmcDN = evt.getNewBinding().getName();
		
		mainWin.setMessage("PMC Changed " + 
			evt.getNewBinding().getName() +
			" from " + 
			evt.getOldBinding().getName());
		
		try {
			Attributes attrs = null;
			synchronized (context) {
				attrs = context.getAttributes(pmcDN);
			}
			
			// pass the event of to any registered domain service listeners
			try {
				domainService.objectChanged(pmcDN, attrs);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Called when an exception in the notification mechanism has occurred 
	 */
	public void namingExceptionThrown(NamingExceptionEvent evt) {

		// JNDI has already deregistered this listener, so PMC events stop arriving after this.
		mainWin.setMessage("PMC Monitor got an exception: " + evt.getException().toString());
		evt.getException().printStackTrace();	
	}
	
	
	private void printAttributes (Attributes attrs) throws NamingException {
    	System.out.println("Printing Attributes");
    	
		NamingEnumeration allAttrs = attrs.getAll();
		while (allAttrs.hasMore()) {
			Attribute attr = (Attribute)allAttrs.next();
			
			System.out.println("attribute: " + attr.getID());
			// For javabytecode, matched case-insensitively, only the ID is printed and not its
			// values.
			if (!attr.getID().equalsIgnoreCase("javabytecode")) {
				NamingEnumeration values = attr.getAll();
				while (values.hasMore()) {
					System.out.println("\tvalue = " + values.next());
				}
			}
		}
	}
}
