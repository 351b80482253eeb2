package quaviLin.domainService;

import java.rmi.ConnectException;
import java.rmi.Naming;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;

import quaviLin.Utils;
import quaviLin.ponderMC.PonderMC;

import cyreLia.configuration.PropertiesManager;

/**
 * Domain Service Interface
 * 
 */

public class LocalDomainService implements LocalDomainServiceI{
	private DomainServiceRI domainService;
	private PropertiesManager propertiesMan;
 	private String domainServerName;
 	private String ldapHost;
 	private String ldapPort;
 	private String ldapDomainName;
 	private String ldapDirManagerName;
 	private String ldapDirManagerCredentials;
 	
 	/**
 	 * Class constructor.
 	 */
	public LocalDomainService(){
		propertiesMan = new PropertiesManager();
		loadProperties();
	}
	
	/*
	 * Method to pick up the LDAP directory information of Domain Service properties
	 * from properties manager.
	 */
	private void loadProperties(){
		propertiesMan.getProperties();
		domainServerName=propertiesMan.getProperty("domainService.serverName");
		ldapHost = propertiesMan.getProperty("domainService.LDAP.hostName");
		ldapPort = propertiesMan.getProperty("domainService.LDAP.port");
		ldapDomainName = propertiesMan.getProperty("domainService.LDAP.domainName");
		ldapDirManagerCredentials = propertiesMan.getProperty("domainService.LDAP.dirManCredentials");
		ldapDirManagerName = propertiesMan.getProperty("domainService.LDAP.dirManName");
	}





	/**
	 * Gets a reference to a Ponder MC to invoke the Actions included in the Ponder Policy.
	 * 
	 * 
     * @param name the name of the PMC
     * @param domainDN the domain the PMC is placed in
	 * @return
	 * @throws Exception
	 */
	public PonderMC getPmc(String name, String domainDN) throws Exception {
		
		/*
		 * - form the DN for the PMC passing the DN where the managed object was placed.
		 * - get the reference for it from service.
		 * */
		System.out.println("Getting reference to PMC: "+name+" in domain: "+domainDN);
		name=domainDN+"/"+name;

		// create the name for the PMC in the LDAP server tree, from the name in the domain
		String pmcDN=Utils.domainToLdapName(name);
		System.out.println("ldap name for PMC: "+pmcDN);
		return getPmc(pmcDN);
	}
	public PonderMC getPmc(String pmcDN) throws Exception {
		PonderMC pmc = null;
		
		Context ldapCtx = Utils.getInitDirContext();

		synchronized(ldapCtx){
			// getting referece to the PMC stored in the LDAP directory
			System.out.println("Trying to get the reference for PMC from Directory: "+pmcDN);

			pmc=(PonderMC) ldapCtx.lookup(pmcDN);
			System.out.println("Got the reference ok from Directory");
		}
		
		return pmc;
	}


	/**
	 * Bind an ACTIVE policy to a domain.  
	 * The actual policy must already be active (be a PPI) and will be bound to the domain.
	 * There may be more than one PPIs of a policy. Therefore, the number of this ppi is also supplied.
	 * Note: As these operations will be done often, I do not use events to get and update the list
	 * of applied policies I will directly read and update it here.
     * @throws Exception 
	 *
	 */
	public void addPolicyForDomain(String ldapDomainDN, String ppiDN) throws Exception {

		System.out.println("***********AddingPolicyForDomain: "+ldapDomainDN+" - "+ppiDN);

		DirContext ctx;
		ctx = Utils.getInitDirContext();
    	synchronized(ctx){
			Attributes atsDom=ctx.getAttributes(ldapDomainDN);
			Attribute atsApPol = atsDom.get("appliedPolicies");
			if(atsApPol==null){
				//Try to add the value for this attribute if it has not been created by default yet
		             // Create the attributes and add their values
				Attribute newApPol = new BasicAttribute( "appliedPolicies", ppiDN);
				ModificationItem[] mods = new ModificationItem[1];
		         mods[0] = new ModificationItem(DirContext.ADD_ATTRIBUTE, newApPol);
		         ctx.modifyAttributes(ldapDomainDN, mods);
			}else if(!atsApPol.contains(ppiDN)){
				// Only modify if the policy DN is not already included in the atribute
				atsApPol.add(ppiDN);
				ModificationItem[] mods = new ModificationItem[1];
				mods[0]=new ModificationItem(DirContext.REPLACE_ATTRIBUTE, atsApPol);
				ctx.modifyAttributes(ldapDomainDN, mods);
			}
    	}

	}

	/**
	 * Remove a Policy from a domain.
	 * @throws Exception 
	 *
	 */
	public void removePolicyForDomain(String ldapDomainDN, String ldapPolicyDN) throws Exception {

		DirContext ctx;
		ctx = Utils.getInitDirContext();
    	synchronized(ctx){
    		Attributes ats = ctx.getAttributes(ldapDomainDN);
			Attribute atsApPol = ats.get("appliedPolicies");
			if (atsApPol==null) return;

			atsApPol.remove(ldapPolicyDN);
			ModificationItem[] mods = new ModificationItem[1];
			mods[0]=new ModificationItem(DirContext.REPLACE_ATTRIBUTE, atsApPol);
			ctx.modifyAttributes(ldapDomainDN, mods);
    	}
	}
	/**
	 *  Returns all the PONDER policies applied for all the domains and subdomains of a 
	 * managed object.  
	 * 
	 */
	public Vector getAppliedPolicies(String domainDN) throws Exception {
		DirContext ctx;
		ctx = Utils.getInitDirContext();
		Attributes ats;
		synchronized(ctx){
			ats = ctx.getAttributes(domainDN);
		}
		Attribute atsApPol = ats.get("appliedPolicies");
		Vector pols = new Vector();
		if (atsApPol==null)return pols;
        NamingEnumeration polNames = atsApPol.getAll();
		while (polNames.hasMore()) {
			Object polName = polNames.next();
			if (!polName.toString().trim().equals("")) pols.add(polName.toString());
		}
        return pols;

	}
	
	/**
	 * Look up the Domain Service at the given RMI url.
	 * 
	 */

	public void connectToDomainService(String url){
		try {
	    	System.err.println("Trying to connect to Domain Service");

			domainService = (DomainServiceRI) Naming.lookup(url);
	    	System.err.println("Connection Successful");
		} catch (ConnectException e){
	    	System.err.println("Connection to Domain Service failed...");
		} catch (Exception e) {
	    	System.err.println("Failed miserably!...");
			e.printStackTrace();
		}
	}
	

	

	/**
	 * Look up the Domain Service using the configured host and server name.
	 */
	public void connectToDomainService() {
		loadProperties();
		connectToDomainService( "//" + ldapHost+"/"+domainServerName );
	}

	
}
