package quaviLin.domainService;

import java.util.Vector;

import quaviLin.ponderMC.PonderMC;

/**
 * Domain Service Interface
 * 
 */
public interface LocalDomainServiceI {


	/**
	 * Return a proxy for the PMC
	 *  Gets a reference to a Ponder MC to invoke the Actions included in the Ponder Policy.
	 * 
	 * 
     * @param pmcName the name of the PMC
     * @param domainDN the domain the PMC is placed in
	 * @return
	 * @throws Exception
	 */
	public abstract PonderMC getPmc(String pmcName, String domainDN) throws Exception;

	/**
	 * Return a proxy for the PMC
	 *  Gets a reference to a Ponder MC to invoke the Actions included in the Ponder Policy.
	 * 
	 * 
     * @param pmcDN the LDAP name of the PMC
	 * @return
	 * @throws Exception
	 */
	public abstract PonderMC getPmc(String pmcDN) throws Exception;

	/**
	 * Bind an ACTIVE policy to a domain.  
	 * The actual policy must already be active (be a PPI) and will be bound to the domain.
	 * There may be more than one PPIs of a policy. Therefore, the number of this ppi is also supplied.
	 * Note: As these operations will be done often, I do not use events to get and update the list
	 * of applied policies I will directly read and update it here.
     * @throws Exception 
	 *
	 */
	public abstract void addPolicyForDomain(String domainDN, String policyDN) throws Exception;
	
	/**
	 * Remove a Policy from a domain.
	 * @throws Exception 
	 *
	 */
	public abstract void removePolicyForDomain(String domainDN, String policyDN) throws Exception;

	/**
	 *  Returns all the PONDER policies applied for all the domains and subdomains of a 
	 * managed object.  
	 * 
	 */
	public abstract Vector getAppliedPolicies(String domainDN) throws Exception;
		
}
