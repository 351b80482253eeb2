package quaviLin.domainService;

import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;

import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;

import quaviLin.Utils;
import quaviLin.domainService.gui.MainWindow;

import cyreLia.configuration.PropertiesManager;

/**
 * Domain Service implementation.
 * 
 */
public class DomainServiceImpl extends UnicastRemoteObject implements DomainServiceRI{
	
	private MainWindow mainWin = null;
	private PropertiesManager propertiesMan;
	
	private DirContext ldapCtx;
	private Hashtable ldapEnv;
	
	private String ldapHost;
	private String domainServiceHost;
	private String domainServerName;
	private String ldapRootDN;
	private String copyRootDN;
	private boolean displayProgress;
	

	/**
	 * Class constructor. Creates the main window, obtains the properties required
	 * for this service, copies the domain structure and registers the listeners.
	 * 
	 */
	public DomainServiceImpl(String windowTitle) throws RemoteException {
		super();

		mainWin = new MainWindow(windowTitle , this);
		mainWin.setVisible(true);
		propertiesMan = new PropertiesManager();
		loadProperties();
		displayProgress=true;
		
		copyDS();
		
	 	new PonderObjListener(this, mainWin);
	    new DomainListener(this, mainWin);
	    new PmcListener(this, mainWin);
	    new TargetObjListener(this, mainWin);
	    new ObjRefListener(this, mainWin);
	}
	
	/*
	 * Method to pick up the LDAP directory information of Domain Service properties
	 * from properties manager.
	 */
	private void loadProperties(){
		propertiesMan.getProperties();
		domainServerName=propertiesMan.getProperty("domainService.serverName");
		domainServiceHost=propertiesMan.getProperty("domainService.hostName");

		ldapHost = propertiesMan.getProperty("domainService.LDAP.hostName");
		ldapRootDN = propertiesMan.getProperty("domainService.LDAP.rootDN");
		copyRootDN= ldapRootDN+"_COPY";
	}
	
	/**
	 * Deletes the copy of the domain structure, unbinds the service and exits.
	 * @throws RemoteException 
	 * 
	 */
	public synchronized void quit() throws RemoteException{
		
		try {
			ldapCtx = Utils.getInitDirContext();
		} catch (Exception e1) {
			System.out.println("Could not connect to LDAP service");
			e1.printStackTrace();
			throw new RemoteException();
		}

		copyRootDN= ldapRootDN+"_COPY";
		mainWin.setMessage("Deleting Copy Domain Structure");
		System.out.println("Deleting Copy Domain Structure");
		
		synchronized(ldapCtx){
			displayProgress=true;
			deleteEntry(copyRootDN, ldapRootDN);
		}
		
		System.out.println("Unbinding DomainService from RMI registry");
		try {
			System.err.println("Unbinding DomainService : //"+domainServiceHost+"/"+domainServerName);
		    Naming.unbind("//"+domainServiceHost+"/"+domainServerName);
			System.exit(0);
		} catch (Exception e) {
			System.out.println("Unbinding DomainService error: " + e.getMessage());
			e.printStackTrace();
			throw new RemoteException("Unbinding DomainService error", e);
		}

	}

	/**
	 * Obtain the host that this service runs on.
     *  
	 * @throws RemoteException
	 */
	public String getHost() throws RemoteException{
		return domainServiceHost;
	}
	public String getServerName() throws RemoteException{
		return domainServerName;
	}
	
	/*
	 * Delete a directory and its underlying tree from the LDAP directory.
	 */
	private void deleteEntry(String targetDN, String searchDN){

    	/* the children are listed under searchDN and deleted recursively under targetDN,
    	 * then the entry itself is deleted.
    	 */

		try {
			NamingEnumeration nm = ldapCtx.list(searchDN);
			if (!nm.hasMore()){
				try {
					if (displayProgress)mainWin.setMessageNoNL(".");
					System.out.println(">>> Deleting: "+targetDN);
					ldapCtx.destroySubcontext(targetDN);
				} catch (NamingException e) {
					e.printStackTrace();
				}
				return;
			}else{
				NamingEnumeration enumerate = ldapCtx.list(searchDN);
		        while (enumerate.hasMore()){
		            NameClassPair ob = (NameClassPair) enumerate.next();
		            deleteEntry(ob.getName()+","+targetDN, ob.getName()+","+searchDN);
		        }
				/*removing the entry itself */
				try {
					if (displayProgress)mainWin.setMessageNoNL(".");
					System.out.println(">>> Deleting: "+targetDN);
					ldapCtx.destroySubcontext(targetDN);
				} catch (NamingException e) {
					e.printStackTrace();
				}				
		        return;
			}
		} catch (Exception e) {
			System.out.println("Lookup method failed: ");
			e.printStackTrace();
		}

	} // end deleteEntry
	
	/*
	 * Create a copy of LDAP tree (the one we need to synchronize).
	 */
	private void copyDS(){
		mainWin.setMessage("Creating Copy Domain Structure");
		
		try {
			ldapCtx = Utils.getInitDirContext();
		} catch (Exception e) {
			System.out.println("Could not connect to domain service");
			e.printStackTrace();
			return;
		}
		copyRootDN= ldapRootDN+"_COPY";
		String aux = copyRootDN.substring(copyRootDN.indexOf("cn=")+3);


		synchronized(ldapCtx){
	    	try {
				ldapCtx.lookup(copyRootDN);
				mainWin.setMessage("Copy Root already exists. Deleting");
				deleteEntry(copyRootDN, ldapRootDN);
				mainWin.setMessageNoNL("\n");
			} catch (NamingException e) {
			}
			mainWin.setMessage("Copying");

			copyEntry(ldapRootDN, copyRootDN);
			mainWin.setMessageNoNL("\n");

		}	

	}

	/*
	 * Copy a Ponder Object entry and its underlying tree to a container in
	 * the LDAP directory tree.
	 */
	private void copyEntry(String targetDN, String copyDN){

		try {
			NamingEnumeration nm = ldapCtx.list(targetDN);
			if (!nm.hasMore()){
				createCopyEntry( targetDN,  copyDN);
				return;
			}else{
				createCopyEntry( targetDN,  copyDN);
				NamingEnumeration enumerate = ldapCtx.list(targetDN);
		        while (enumerate.hasMore()){
		            NameClassPair ob = (NameClassPair) enumerate.next();
		            copyEntry(ob.getName()+","+targetDN, ob.getName()+","+copyDN);
		        }
		        return;
			}
		} catch (Exception e) {
			System.out.println("Lookup method failed: ");
			e.printStackTrace();
		}
	} // end copyEntry

	/*
	 * Method utilised by copyEntry to perform an individual copy.
	 */
	private void createCopyEntry(String targetDN, String copyDN) throws NamingException{
		if (displayProgress)mainWin.setMessageNoNL(".");
		System.out.println(">>> Copying: "+targetDN);
		Attributes ats = ldapCtx.getAttributes(targetDN);
		Attributes newAttrs = new BasicAttributes(true);
		NamingEnumeration n = ats.getAll();
		
		NamingEnumeration objAtrEnumeration = ats.getAll();
		while (objAtrEnumeration.hasMore()) {
			Attribute attr = (Attribute)objAtrEnumeration.next();
			Attribute thisAttr = new BasicAttribute(attr.getID());
			if (attr.getID().equalsIgnoreCase("javaserializeddata") 
					|| attr.getID().equalsIgnoreCase("javabytecode")) thisAttr.add(""); // serialized data is not copied, only an empty value
			else{
	    		NamingEnumeration thisAttrEnumeration = attr.getAll();
	    		while (thisAttrEnumeration.hasMore()) {	    		
	    			thisAttr.add(thisAttrEnumeration.next());
	    		}
			}
    		newAttrs.put(thisAttr);
		}
		ldapCtx.createSubcontext(copyDN, newAttrs);
	}
	
	/********************************************************************
	 * Handle Events
	 ********************************************************************/

	/**
	 * Domain-changes handler.
	 * Copies the new entry into the copy structure, or recreates the whole copy
	 * if the LDAP settings have changed.
	 * 
	 * @param newDomainDN the DN of the object created
	 * @throws RemoteException
	 */
	public synchronized void objectAdded(String newDomainDN) throws RemoteException {

		// previous settings, to detect changes and delete the old copy
		String lbkLdapRootDN = ldapRootDN;
		String lbkLdapHost = ldapHost;
		String lbkCopyRootDN = copyRootDN;
		
		loadProperties();	
		
		try {
			ldapCtx = Utils.getInitDirContext();
		} catch (Exception e1) {
			System.out.println("Could not connect to domain service");
			e1.printStackTrace();
			throw new RemoteException();
		}

		if (lbkLdapRootDN.equals(ldapRootDN)&&lbkLdapHost.equals(ldapHost)){
			String sourceEntryDN="";
			int startRDN = newDomainDN.indexOf(ldapRootDN);
			sourceEntryDN = newDomainDN.substring(0, startRDN);
			sourceEntryDN+=copyRootDN;
			
			displayProgress=false;
			copyEntry(newDomainDN, sourceEntryDN);
		}else{
			synchronized(ldapCtx){
				displayProgress=true;
				deleteEntry(lbkCopyRootDN, lbkLdapRootDN);
				copyDS();
			}
		}
	}	

	/**
	 * Domain-changes handler.
	 * Deletes the entry from the copy structure, or recreates the whole copy
	 * if the LDAP settings have changed.
	 * 
	 * @param newDomainDN the DN of the object removed
	 * @throws RemoteException
	 */
	public synchronized void objectRemoved(String newDomainDN) throws RemoteException {

		// previous settings, to detect changes and delete the old copy
		String lbkLdapRootDN = ldapRootDN;
		String lbkLdapHost = ldapHost;
		String lbkCopyRootDN = copyRootDN;
		
		loadProperties();	
		
		try {
			ldapCtx = Utils.getInitDirContext();
		} catch (Exception e1) {
			System.out.println("Could not connect to domain service");
			e1.printStackTrace();
			throw new RemoteException();
		}
		
		if (lbkLdapRootDN.equals(ldapRootDN)&&lbkLdapHost.equals(ldapHost)){
			String sourceEntryDN="";
			int startRDN = newDomainDN.indexOf(ldapRootDN);
			sourceEntryDN = newDomainDN.substring(0, startRDN);
			sourceEntryDN+=copyRootDN;
			
			displayProgress=false;
			deleteEntry(sourceEntryDN, sourceEntryDN);
		}else{
			synchronized(ldapCtx){
				displayProgress=true;
				deleteEntry(lbkCopyRootDN, lbkLdapRootDN);
				copyDS();
			}
		}
	}	

	/**
	 * Domain-changes handler.
	 * Replaces the attributes of the entry in the copy structure, or recreates
	 * the whole copy if the LDAP settings have changed.
	 * 
	 * @param theDN the DN of the object that changed
	 * @param infoChanged the info for the object that changed
	 * @throws RemoteException
	 */
	public synchronized void objectChanged(String theDN, Attributes infoChanged) throws RemoteException {

		// previous settings, to detect changes and delete the old copy
		String lbkLdapRootDN = ldapRootDN;
		String lbkLdapHost = ldapHost;
		String lbkCopyRootDN = copyRootDN;
		
		loadProperties();	

		try {
			ldapCtx = Utils.getInitDirContext();
		} catch (Exception e1) {
			System.out.println("Could not connect to domain service");
			e1.printStackTrace();
			throw new RemoteException();
		}
		
		if (lbkLdapRootDN.equals(ldapRootDN)&&lbkLdapHost.equals(ldapHost)){
			String sourceEntryDN="";
			int startRDN = theDN.indexOf(ldapRootDN);
			sourceEntryDN = theDN.substring(0, startRDN);
			sourceEntryDN+=copyRootDN;
			
			synchronized (ldapCtx){
				try {
					System.out.println("Modifying Attributes for: "+sourceEntryDN);
					ldapCtx.modifyAttributes(sourceEntryDN, DirContext.REPLACE_ATTRIBUTE, infoChanged);
				} catch (NamingException e) {
					e.printStackTrace();
				}
			}
		}else{
			synchronized(ldapCtx){
				displayProgress=true;
				deleteEntry(lbkCopyRootDN, lbkLdapRootDN);
				copyDS();
			}
		}
	}	
 }
