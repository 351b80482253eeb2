package quaviLin;

import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;
import cyreLia.compiler.codeGen.interfaces.dse.DomainObjectI;
import cyreLia.compiler.codeGen.interfaces.dse.DomainObjectPathI;
import cyreLia.compiler.codeGen.interfaces.dse.DomainScopeExprI;
import cyreLia.compiler.codeGen.interfaces.dse.SingleDseI;
import cyreLia.compiler.codeGen.policyObjects.SubjectTarget;
import cyreLia.configuration.PropertiesManager;

/**
 *
 * Utils class contains several utility functions for dealing with Domain
 * Scopes and the Domain Service.
 *
 *
*/

public final class Utils {

	/* set up LDAP connection */
	private static PropertiesManager propertiesMan = new PropertiesManager();
	/**
	 * Built once when the class loads. loadProperties rebuilds both from the current configuration
	 * on each lookup.
	 */
	private static String ldapHost = "ldap://" + propertiesMan.getProperty( "domainService.LDAP.hostName" ) + ":" + propertiesMan.getProperty( "domainService.LDAP.port" ) + "/";
	private static String searchBase = "o=" + propertiesMan.getProperty( "domainService.LDAP.domainName" );
	private static String rootDn;
	private static Hashtable env;
	private static DirContext ctx;

	/**
	 * rootDn is assigned only here, so it stays null until the first call. Every name conversion
	 * calls this first.
	 */
	private static final void loadProperties(){

		// Load up the properties file (configuration)
		propertiesMan.getProperties();
		ldapHost = "ldap://" + propertiesMan.getProperty( "domainService.LDAP.hostName" ) + ":" + propertiesMan.getProperty( "domainService.LDAP.port" ) + "/";
		searchBase = "o=" + propertiesMan.getProperty( "domainService.LDAP.domainName" );
		rootDn = propertiesMan.getProperty("domainService.LDAP.rootDN");
}

  /**
    *
    *  This method evaluates a Domain Scope Expression
    *  to return a vector of object names. Object names are built
    *  an "LDAP name" for the domain object within the domain service.
    *  In LDAP name the objects appear in order of most specific to
    *  most general object.
    *
   */
	public static final Vector evaluateSet(SubjectTargetI target){

		loadProperties();
		System.out.println("Utils::evaluateSet");

		Vector domainSubset = new Vector();

		// A failed connection yields an empty vector, while a missing domain or a search error
		// yields null, so callers must handle both.
		if (!connectToDomainService()) {
			return domainSubset;
		}

		// Create the searchcontrols
		String domain = buildLdapName(target);
		System.out.println("Utils::domain=" + domain);
		int found = 0;

		try {
			// Excludes domain and alias entries, leaving only the objects held anywhere beneath
			// the domain.
			String filter = "(&(!(objectclass=domainObject))(!(objectclass=objectAlias)))";

			SearchControls sc = new SearchControls();
			sc.setSearchScope(SearchControls.SUBTREE_SCOPE);

			NamingEnumeration oneSearch = null;
			try {
			   oneSearch = ctx.search(domain, filter, sc);
			} catch (NamingException ne) {
				System.out.println("The domain does not exist");
				ne.printStackTrace();
				return null;
			}
			System.out.println("Results of search operation for finding objects");
			while(null != oneSearch && oneSearch.hasMore()) {
				SearchResult hold = (SearchResult)oneSearch.next();
				String name = hold.getName();

				String dnname = "";
				// Subtree scope also returns the base entry, whose relative name is empty. Other
				// names are relative and get the domain appended, e.g. "cn=a" under "cn=d,o=x"
				// gives "cn=a,cn=d,o=x".
				if (name.equalsIgnoreCase("")) {
					dnname = domain;
				} else {

				dnname = name + "," + domain;
				}

				System.out.println(dnname);

				domainSubset.add(dnname);
				System.out.println("Found one object:" + domainSubset.get(found++));
			}

		} catch (Exception e) {
			System.out.println("Exception in evaluateSet(): ");
			e.printStackTrace();
			return null;
		}

		return domainSubset;

	}

  /**
    *
    *  This method is meant to get a vector of domains for the given
    *  Subject target; it currently returns an empty vector.
   */
	public static final Vector getDomains(SubjectTarget target){

		// Always returns an empty vector; the target is not read.
		Vector v = new Vector();

		return v;

	}

	/**
	 * Uses the context from the last connection and does not connect itself. A NamingException
	 * stops the loop and returns the names gathered so far.
	 */
	public static Vector getRmiNames (Vector targets) {
		Vector rmis = new Vector();
		int count = targets.size();
		try {
			for (int i = 0; i < count; i++) {
				Attributes atts = ctx.getAttributes(targets.get(i).toString());
				rmis.add(atts.get("reference").get().toString());
				System.out.println(atts.get("reference").get().toString());
			}
		} catch (NamingException ne) {
			System.out.println("Exception in references for targets: ");
			ne.printStackTrace();
		}

		return rmis;
	}

	/**
	 * Unlike evaluateSet, every failure here returns an empty vector rather than null.
	 */
	public static final Vector getPoliciesFromDomain (String domainPath) {

		loadProperties();
		System.out.println("Utils::getPoliciesFromDomain: " + domainPath);

		Vector domainSubset = new Vector();
		Vector policyNames = new Vector();

		if (!connectToDomainService()) {
			return domainSubset;
		}

		// Create the searchcontrols
		String domain = domainToLdapName(domainPath, false);
		int found = 0;

		try {
			// Selects policy instances only, skipping entries marked as policy types.
			String filter = "(&(objectclass=basicPolicyObject)(policyIsType=false))";

			SearchControls sc = new SearchControls();
			sc.setSearchScope(SearchControls.SUBTREE_SCOPE);

			NamingEnumeration oneSearch = null;
			try {
			   oneSearch = ctx.search(domain, filter, sc);
			} catch (NamingException ne) {
				System.out.println("The domain does not exist");
				ne.printStackTrace();
				return new Vector();
			}
			System.out.println("Results of search operation for finding objects");
			while(null != oneSearch && oneSearch.hasMore()) {
				SearchResult hold = (SearchResult)oneSearch.next();
				String name = hold.getName();

				String dnname = "";
				if (name.equalsIgnoreCase("")) {
					dnname = domain;
				} else {

				dnname = name + "," + domain;
				}

				policyNames.add(dnname);
				System.out.println("Found one object:" + policyNames.get(found++));
			}
		} catch (Exception e) {
			System.out.println("Exception in evaluateSet(): ");
			e.printStackTrace();
			return new Vector();
		}

		return getPoliciesForLdapNames (policyNames);
	}

	/**
	 * Also relies on ctx from an earlier connection. Entries are {cn, domain path} pairs, and a
	 * NamingException returns the pairs built so far.
	 */
	public static Vector getPoliciesForLdapNames(Vector policyPaths){

		System.out.println("getPoliciesForLdapNames");

		Vector policies = new Vector();
		int count = policyPaths.size();

		try {
			for (int i=0; i<count; i++) {
				String cn = ctx.getAttributes( policyPaths.get(i).toString() ).get("cn" ).get().toString();
				String path = policyPaths.get(i).toString();
				// Drops the policy's own cn and keeps its enclosing domain, e.g.
				// "cn=p,cn=d,<rootDn>,..." becomes "/d" after conversion.
				path = path.substring(path.indexOf(",cn="));
				//build the domain path from the ldap
				path = ldapNameToDomainPath(path);
				policies.add(new String[] {cn, path});
				System.out.println(">> " + cn + " - " + path );
			}
		} catch (NamingException ne) {
			System.out.println("Exception in getting attribues for Policies: ");
			ne.printStackTrace();
		}

		return policies;
	}

	/* connect to the domainService
		* @returns true if no error encountered.
		*/
	private static boolean connectToDomainService(){

			System.out.println("Utils::connectToDomainService: ldap=" + ldapHost);
			try{
				// Set up the environment for creating the initial context
				env = new Hashtable(11);
				env.put(Context.INITIAL_CONTEXT_FACTORY,
					"com.sun.jndi.ldap.LdapCtxFactory");
				env.put(Context.PROVIDER_URL, ldapHost);

				// Create the initial context
				try {
					// Each connect replaces the shared ctx that getRmiNames and
					// getPoliciesForLdapNames read.
					if (ctx != null) {
						try {
							ctx.close();
						} catch (NamingException ce) {
							System.out.println("Error closing previous context: " + ce);
						}
					}
					ctx = new InitialDirContext(env);
					System.out.println("Setup is complete @ " + ldapHost);
				} catch (Exception e) {
				    System.out.println("Error connecting: " + e);
				    return false;
				}

					return true;

			}
			catch(Exception nd){
				System.out.println("Exception in connecting to domain service: "+nd);
				return false;
			}
	}

  /** builds an ldap name from the domain component of the subject target
   *  with the domain name suffix and prefixes the CN to form a fully
   *  qualified ldap name.
   *
  */
	public static String buildLdapName(SubjectTargetI target){
		//get the domain component of the subject target

		//extract the string from the object

		//just now only concerned about SingleDSEs for prototype

		String pathName = new String();
		String objectName = new String();
		DomainScopeExprI scope = target.getDomainScopeExpression();


		// 1001: single domain scope expression
		if(scope.getType()==1001){

			SingleDseI singleDse = (SingleDseI)scope;
			DomainObjectI object = singleDse.getDomainObject();

			System.out.print("SingleDse : ");
			// just now we only know about the path (type 1000)
			if(object.getType() == 1000){
				System.out.println("path : " + ((DomainObjectPathI)object).getPath());
				pathName = ((DomainObjectPathI)object).getPath();
			}
		}
		return domainToLdapName(pathName, false);
	}

	/**
	 * Returns an LDAP Name for the domain path supplied, the LDAP Name is either form the root of the
	 * policies structure (if rootOnly is set true) or from the root of the Ponder domain structure.
	 *
	*/

	public static String domainToLdapName(String domainPath, boolean rootOnly){

		// The path must start with "/" since each segment is read after a slash. With rootOnly the
		// base is rootDn alone and parts are joined with ", "; otherwise it is rootDn plus
		// searchBase joined with ",".
		loadProperties();

		String searchbase = new String();
		String temp = new String();
		String ldapName = new String();
		int end = -1;
		int previous = -1;

		//set up the search base which indicates whether to return the ldap of the policies root (rootOnly = true)
		// or the policies root within the ponder domain structure

		if(rootOnly) searchbase = rootDn;
		else searchbase = rootDn + "," + Utils.searchBase;

		// "/" maps to the base itself with no cn added.
		if(domainPath.equals("/")) return searchbase;


		temp = domainPath;
		// at this point temp should have the form /Domain/Domain
		// now take the first Domain string and shorten temp so it is close the target.

		// extract the first domain
		ldapName = searchbase;
		// Each pass prepends the next segment, so the most specific ends first: "/a/b" gives
		// "cn=b,cn=a,base". A trailing slash stops the loop, so "/a/" gives "cn=a,base".
		do{
			int next = temp.indexOf("/");
			end = temp.indexOf("/",next+1);

			String domain = "";
			if(end!=-1){
				domain = temp.substring(next+1,end);
				temp = temp.substring(end);
			}else{
				domain = temp.substring(next+1);
			}
			System.out.println(domain + " - "+ temp);

			if(rootOnly)  ldapName =  "cn=" + domain + ", " + ldapName;
			else ldapName =  "cn=" + domain + "," + ldapName;
		}while(end!=-1&&!temp.equals("/"));
		System.out.println("LDAP NAME: "+ldapName);
		return ldapName;


	}

	public static String ldapNameToDomainPath(String ldapName){

		String searchbase = new String();
		String temp = new String();
		String domainPath = new String();
		int i = -1;
		int previous = -1;

		loadProperties();
		domainPath = "";
		System.out.println(">>>" + ldapName + " rootDn is: " + rootDn);
		// ldapName must contain "," followed by rootDn, otherwise substring throws. Everything
		// from that point on is dropped.
		String LdapNameWithoutRoot = ldapName.substring(0, ldapName.indexOf("," + rootDn) );
		System.out.println(">>>"+LdapNameWithoutRoot);
		int cnIndex;
		do {
			// Taking the last cn first turns the specific-to-general LDAP order into a root-first
			// path.
			cnIndex = LdapNameWithoutRoot.lastIndexOf("cn=");
			if (cnIndex != -1) {
				String cnName = LdapNameWithoutRoot.substring(cnIndex+3);
				domainPath = domainPath + "/" + cnName;
				LdapNameWithoutRoot = LdapNameWithoutRoot.substring(0, Math.max(cnIndex - 1, 0));
			}
			System.out.println(domainPath + " - " + LdapNameWithoutRoot);

		} while (cnIndex != -1);

		System.out.println("DOMAIN PATH: "+ domainPath);
		return domainPath;


	}


} // Utils
