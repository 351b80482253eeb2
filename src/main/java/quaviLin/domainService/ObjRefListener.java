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
public class ObjRefListener implements NamespaceChangeListener, ObjectChangeListener {
	private DomainServiceRI domainService;
	private MainWindow mainWin;
	private PropertiesManager propertiesMan;
	
	/**
	 * ldapRootDN is the subtree watched for events. copyRootDN is ldapRootDN plus "_COPY" and
	 * names the parallel tree that objectRemoved reads from.
	 */
	private String 	ldapRootDN;
	private String	copyRootDN;
	
	private LocalDomainServiceI localDS;
	private LocalPolicyServiceI localPS;
	
	public ObjRefListener (DomainServiceRI _domainService, MainWindow _mainWin) {
		domainService = _domainService;
		mainWin = _mainWin;
		
		propertiesMan = new PropertiesManager();
		loadProperties();
		
		localDS = new LocalDomainService();
		localPS = new LocalPolicyService();
		
		mainWin.setMessage("Registering Interest in changes to ObjectReferences");
		Hashtable env = Utils.getLdapEnv();
		
		// Register for notifications of changes to object references in LDAP
		try {
			// Registration covers every objectReference entry anywhere under ldapRootDN. If it
			// fails, the error is only logged and the object is still built, but it will not
			// receive events from this registration.
			EventDirContext ctx = (EventDirContext)new InitialContext(env).lookup("");
			SearchControls controls = new SearchControls();
			controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
				
			// register for notifications
			String filter = "(" + "objectclass=" + "objectReference" + ")";
			synchronized(ctx) {
				ctx.addNamingListener(ldapRootDN, filter, controls, this);
			}
		} catch (NamingException e) {
			mainWin.setMessage("Naming Exception when trying to register for Naming Events to Ponder-Objects");
			e.printStackTrace();
		}
	}
	
	/**
	 * This re-reads the configuration on every call, so objectRemoved always maps names against
	 * the current root DN.
	 */
	private void loadProperties () {
		propertiesMan.getProperties();
		ldapRootDN = 	propertiesMan.getProperty("domainService.LDAP.rootDN");
		copyRootDN = ldapRootDN + "_COPY";
	}
	
	/**
	 * This method is called when an ObjectReference is added to the domain repository
	 */
	public void objectAdded(NamingEvent evt) {
		// Order matters here. Policies are notified using the applied-policy lists as they were
		// before the change, and only afterwards is a referenced domain given its parent's
		// policies. Each block has its own catch, so a failure in one still lets the later steps
		// and the forwarding run.
		EventDirContext context = (EventDirContext)evt.getEventContext();
		String objDN = evt.getNewBinding().getName();
		
		mainWin.setMessage("Object Reference Added: " + objDN);
		
		// get the objectClass of the actualObjectReference
		boolean isDomain = false;
		boolean isPMC = false;
		String actualObjRef = null;
		
		try {
			// This reads the reference to find its target, then reads the target's objectClass. A
			// target can be both a domain and a PMC, and step 2 then takes the PMC branch. Any
			// lookup failure abandons the event before anything is notified or forwarded.
			DirContext dirContext = Utils.getInitDirContext();
			
			synchronized(dirContext) {					
				Attributes attrs = dirContext.getAttributes(objDN);
				actualObjRef = attrs.get("actualObjectReference").get().toString();
				
				Attributes attrs1 = dirContext.getAttributes(actualObjRef);
				Attribute objectClass = attrs1.get("objectClass");
				
				if (objectClass.contains("domainObject")) {
					isDomain = true;
				}
					
				if (objectClass.contains("policyMgmtComponent")) {
					isPMC = true;
				}
			} 			
		} catch (Exception e) {
			e.printStackTrace();
			mainWin.setMessage("Failed to notify Control Policy Objects: " + e);
			return;
		}
		
		Vector targetAppliedPolicies = new Vector();
		String domain;
		
		if (isDomain) {
			domain = actualObjRef;
		} else {
			// A non-domain target's enclosing domain is its DN minus the first RDN, found as the
			// first "cn" after the first comma: "cn=printer,cn=lab,o=root" gives "cn=lab,o=root".
			// This is outside any try, so a DN with no "cn" after its comma throws out of the
			// listener.
			domain = actualObjRef.substring(actualObjRef.indexOf("cn",actualObjRef.indexOf(",")));
		}
		
		Vector parentAppliedPolicies = new Vector();
		// The parent is the domain holding the reference itself, derived from objDN in the same
		// way.
		String parentDomain = objDN.substring(objDN.indexOf("cn",objDN.indexOf(",")));
		
		// If the first lookup fails, both vectors stay empty. If only the second fails, the target
		// list is kept. The steps below run on whatever was obtained.
		try {
			targetAppliedPolicies = localDS.getAppliedPolicies(domain);
			parentAppliedPolicies = localDS.getAppliedPolicies(parentDomain);
		} catch (Exception e) {
			e.printStackTrace();
			mainWin.setMessage("Failed to notify Control Policy Objects: " + e);
		}	

		System.out.println ("**************** Applied Policies to Parent Domain: " + parentDomain);
		for (int i=0; i<parentAppliedPolicies.size();i++) {
			System.out.println(">>>>>>>>>>>>>>>"+parentAppliedPolicies.get(i));
		}
					
		System.out.println ("**************** Applied Policies to Target Domain: " + domain);
		for (int i=0; i<targetAppliedPolicies.size();i++) {
			System.out.println(">>>>>>>>>>>>>>>"+targetAppliedPolicies.get(i));
		}
		
		// 1. Notify policies which where already applied in target
		mainWin.setMessageNoNL("--------------- Inform Policy ControlObjects Changes\n");
		try {
			// The try surrounds the whole loop, so one failing policy stops notification of the
			// remaining ones.
			for (int i=0; i<targetAppliedPolicies.size(); i++) {
				ControlObject pcObj = localPS.getControlObject((String)targetAppliedPolicies.get(i));
				mainWin.setMessage("parentChange call on: " + 
						 		   targetAppliedPolicies.get(i) + 
						 		   " - " + 
						 		   actualObjRef +
						 		   " - " +
						 		   isDomain);
				if (pcObj != null)
					((ORControlObject)pcObj).parentChange(actualObjRef, isDomain);
			}
		} catch (Exception e) {
			e.printStackTrace();
			mainWin.setMessage("Failed to notify Control Policy Objects: " + e);
		}
		
		
		// The set difference gives each policy only one notification: parent {P1,P2} and target
		// {P2} give {P1}. Working on a copy leaves parentAppliedPolicies whole for the update
		// below.
		Vector extraParentAppliedPolicies = new Vector(parentAppliedPolicies);
		extraParentAppliedPolicies.removeAll(targetAppliedPolicies);
		
		// 2. Inform the policies applied only to the parent of the domain 'change'
		try {
			for (int i=0; i<extraParentAppliedPolicies.size(); i++) {
				ControlObject pcObj = localPS.getControlObject((String)extraParentAppliedPolicies.get(i));
				
				// A PMC target gets domainChange with true for an addition, and a domain target
				// gets parentChange. A target that is neither receives nothing here.
				if ((pcObj != null) && (isPMC)) {
					mainWin.setMessage("domainChange call on: " + 
								 		extraParentAppliedPolicies.get(i) + 
								 		" - " + 
								 		actualObjRef);
					PonderMC pmc = localDS.getPmc(actualObjRef);
					((ORControlObject)pcObj).domainChange(pmc, actualObjRef, true);
				} else if ((pcObj != null) && (isDomain)) {
					mainWin.setMessage("parentChange call on: " + 
								 		extraParentAppliedPolicies.get(i) + 
								 		" - " + 
								 		actualObjRef +
								 		" - " +
								 		isDomain);
					((ORControlObject)pcObj).parentChange(actualObjRef, isDomain);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			mainWin.setMessage("Failed to notify Control Policy Objects: " + e);
		}	
		mainWin.setMessageNoNL("--------------- Done\n");
		
		// if this reference is an object reference for a domain then update 
		// its appliedPolicies field
		if (isDomain) {
			try {					
				// Every parent policy is added to the referenced domain, so it takes on what
				// applies where the reference sits.
				for (int i=0; i<parentAppliedPolicies.size(); i++) {
					localDS.addPolicyForDomain(domain, (String)parentAppliedPolicies.get(i));
				}
			} catch (Exception  e) {
				mainWin.setMessage("Could not update the apliedPolicies for Domain pointed to by Reference: " + e);
				e.printStackTrace();
			}
		} 
		
		// pass the event of to any registered domain service listeners
		try {
			// This runs even when the notification steps above failed. A RemoteException is only
			// printed.
			domainService.objectAdded(objDN);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * This method is called when an ObjectReference is removed from the domain repository
	 */
	public void objectRemoved(NamingEvent evt) {
		EventDirContext context = (EventDirContext)evt.getEventContext();
		String objDN = evt.getOldBinding().getName();
						
		mainWin.setMessage("Object Reference Removed: " + objDN);
		
		// because a copy of the objectRef is stored in the '_COPY' tree it
		// is possible to retrieve the copy of deleted children
		loadProperties();
		// objDN must contain ldapRootDN, or substring(0,-1) throws outside any try. Everything
		// from the root onward is replaced: "cn=r,cn=lab,o=root" with root "o=root" gives
		// "cn=r,cn=lab,o=root_COPY".
		int index = objDN.indexOf(ldapRootDN);
		String objRefDN = objDN.substring(0,index) + copyRootDN;

		// get the objectClass of the objectReference
		boolean isDomain = false;
		boolean isPMC = false;
		String actualObjRef = null;
				
		try {
			DirContext dirContext = Utils.getInitDirContext();
			synchronized(dirContext) {					
				// The reference is read from the copy because the live entry is gone. Its target
				// is still read live, so a target that was also deleted abandons the event here.
				Attributes attrs = dirContext.getAttributes(objRefDN);
				actualObjRef = attrs.get("actualObjectReference").get().toString();
				
				Attributes attrs1 = dirContext.getAttributes(actualObjRef);
				Attribute objectClass = attrs1.get("objectClass");
					
				if (objectClass.contains("domainObject")) {
					isDomain = true;
				}
				
				if (objectClass.contains("policyMgmtComponent")) {
					isPMC = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			mainWin.setMessage("Failed to notify Control Policy Objects: " + e);
			return;
		}
		
		Vector targetAppliedPolicies = new Vector();
		String domain;
		
		if (isDomain) {
			domain = actualObjRef;
		} else {
			domain = actualObjRef.substring(actualObjRef.indexOf("cn",actualObjRef.indexOf(",")));
		}
		
		Vector parentAppliedPolicies = new Vector();
		// This names the domain the reference was removed from.
		String parentDomain = objDN.substring(objDN.indexOf("cn",objDN.indexOf(",")));
						
		try {
			// get the set of applied policies for the target domain (deleted child)
			targetAppliedPolicies = localDS.getAppliedPolicies(domain);
			parentAppliedPolicies = localDS.getAppliedPolicies(parentDomain);
		} catch (Exception e) {
			e.printStackTrace();
			mainWin.setMessage("Failed to notify Control Policy Objects: " + e);
		}
		
		System.out.println ("**************** Applied Policies to Parent Domain: " + parentDomain);
		for (int i=0; i<parentAppliedPolicies.size();i++) {
			System.out.println(">>>>>>>>>>>>>>>"+parentAppliedPolicies.get(i));
		}
							
		System.out.println ("**************** Applied Policies to Target Domain: " + domain);
		for (int i=0; i<targetAppliedPolicies.size();i++) {
			System.out.println(">>>>>>>>>>>>>>>"+targetAppliedPolicies.get(i));
		}
			
		// 1. Notify policies which where already applied in the target
		mainWin.setMessageNoNL("--------------- Inform Policy ControlObjects Changes\n");
		try {
			for (int i=0; i<targetAppliedPolicies.size(); i++) {
				ControlObject pcObj = localPS.getControlObject((String)targetAppliedPolicies.get(i));

				mainWin.setMessage("parentChange call on: " + 
						 		   targetAppliedPolicies.get(i) + 
						 		   " - " + 
						 		   actualObjRef +
						 		   " - " +
						 		   isDomain);
				if (pcObj != null)
					((ORControlObject)pcObj).parentChange(actualObjRef, isDomain);
			}
		} catch (Exception e) {
			e.printStackTrace();
			mainWin.setMessage("Failed to notify Control Policy Objects: " + e);
		}
			
		Vector extraParentAppliedPolicies = new Vector(parentAppliedPolicies);
		extraParentAppliedPolicies.removeAll(targetAppliedPolicies);
		
		// 2. Inform the policies applied only to the parent of the domain 'change'
		try {
			// The split matches objectAdded, but domainChange gets false for a removal.
			for (int i=0; i<extraParentAppliedPolicies.size(); i++) {
				ControlObject pcObj = localPS.getControlObject((String)extraParentAppliedPolicies.get(i));
				
				if ((pcObj != null) && (isPMC)) {
					mainWin.setMessage("domainChange call on: " + 
								 		extraParentAppliedPolicies.get(i) + 
								 		" - " + 
								 		actualObjRef);
					PonderMC pmc = localDS.getPmc(actualObjRef);
					((ORControlObject)pcObj).domainChange(pmc, actualObjRef, false);
				} else if ((pcObj != null) && (isDomain)) {
					mainWin.setMessage("parentChange call on: " + 
								 		extraParentAppliedPolicies.get(i) + 
								 		" - " + 
								 		actualObjRef +
								 		" - " +
								 		isDomain);
					((ORControlObject)pcObj).parentChange(actualObjRef, isDomain);
				} 
			}
		} catch (Exception e) {
			e.printStackTrace();
			mainWin.setMessage("Failed to notify Control Policy Objects: " + e);
		}	
		mainWin.setMessageNoNL("--------------- Done\n");
		
		// if this reference is an object reference for a domain then update 
		// its appliedPolicies field
		if (isDomain) {			
			try {
				// Every parent policy is withdrawn from the referenced domain, mirroring
				// objectAdded. This runs after the notifications, so they saw the lists as they
				// were before removal.
				for (int i=0; i<parentAppliedPolicies.size(); i++) {
					localDS.removePolicyForDomain (domain, (String)parentAppliedPolicies.get(i));
				}					
			} catch (Exception e) {
				mainWin.setMessage("Could not update the apliedPolicies for Domain pointed to by Reference: " + e);
				e.printStackTrace();
			}
		}	
		
		// pass the event of to any registered domain service listeners
		try {
			domainService.objectRemoved(objDN);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}		

	
	/**
	 * This method is called when an ObjectReference is renamed in the domain repository
	 */
	public void objectRenamed(NamingEvent evt) {
		// Renames are only logged and are neither notified nor forwarded.
		mainWin.setMessage("Object Reference Renamed: " + 
			evt.getNewBinding().getName() +
			" from " + 
			evt.getOldBinding().getName());
	}
	
	
	/**
	 * This method is called when an ObjectReference in the Domain repository is changed in 
	 * the domain repository
	 */
	public void objectChanged(NamingEvent evt) {
		// The entry's current attributes are re-read and forwarded.
		DirContext context = (EventDirContext)evt.getEventContext();
		String orDN = evt.getNewBinding().getName();
		
		mainWin.setMessage("Object Reference Changed " + 
			evt.getNewBinding().getName() +
			" from " + 
			evt.getOldBinding().getName());
		
		try {
			Attributes attrs = null;
			synchronized (context) {
				attrs = context.getAttributes(orDN);
			}
			
			// pass the event of to any registered domain service listeners
			try {
				domainService.objectChanged(orDN, attrs);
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

		// JNDI deregisters the listener before calling this, and nothing here registers it again,
		// so no further events arrive.
		mainWin.setMessage("Object Reference Monitor got an exception: " + evt.getException().toString());		evt.getException().printStackTrace();	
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
