/*
 * Stores and fetches policy entries in an LDAP directory through JNDI, with connection settings
 * re-read from a PropertiesManager at construction and at the start of each store or retrieve.
 * storePolicy binds the serialized entry as cn=<policy name> under the domain's directory name,
 * with object classes and policy attributes. retrievePolicy looks that name up, prints its
 * attributes and returns the entry's source text.
 */
package quaviLin.policyService;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import quaviLin.Utils;

import cyreLia.configuration.PropertiesManager;

public class LocalPolicyService implements LocalPolicyServiceI {

	private PropertiesManager propertiesMan = new PropertiesManager();

	private String polServiceHost;
	private String polServerName;
	private String ldapHost;
	private String ldapPort;
	private String ldapRoot;
	private String ldapDirManagerName;
	private String ldapDirManagerCredentials;
	
	public LocalPolicyService() {
	
		loadProperties();
		
	}	

	private void loadProperties() {

		propertiesMan.getProperties();
		polServiceHost = propertiesMan.getProperty("policyService.hostName");
		polServerName = propertiesMan.getProperty("policyService.serverName");
		ldapHost = propertiesMan.getProperty("domainService.LDAP.hostName");
		ldapPort = propertiesMan.getProperty("domainService.LDAP.port");
		ldapRoot = propertiesMan.getProperty("domainService.LDAP.domainName");
		ldapDirManagerCredentials = propertiesMan.getProperty("domainService.LDAP.dirManCredentials");
		ldapDirManagerName = propertiesMan.getProperty("domainService.LDAP.dirManName");

	}

	public void storePolicy(PolicyEntry pe, String polName, String mosDomain) throws Exception {

		loadProperties();

		System.out.println("Storing policy entry in directory service: " + polName + " in domain: " + mosDomain);

		System.out.println("Ldap server: " + ldapHost + 
			 " -  ldapRoot: " + ldapRoot + " -  polServiceHost: " + polServiceHost);
		
		// convert the domain name to ldap name
		String ldapDomainName = Utils.domainToLdapName(mosDomain, true);
		System.out.println("ldap domain name : " + ldapDomainName);
		Hashtable env = new Hashtable(11);

		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		// The URL carries o=<ldapRoot> as its base, so the name bound below is resolved relative
		// to that entry.
		env.put(Context.PROVIDER_URL, "ldap://" + ldapHost + ":" + ldapPort + "/" + "o=" + ldapRoot);
		// An empty credential string leaves authentication unset, so the bind is made without a
		// principal.
		if(!ldapDirManagerCredentials.equals("")){
			env.put(Context.SECURITY_AUTHENTICATION, "simple");
			env.put(Context.SECURITY_PRINCIPAL, ldapDirManagerName);
			env.put(Context.SECURITY_CREDENTIALS, ldapDirManagerCredentials);
		}


		try {

			// Create the initial directory context
			DirContext ctx = new InitialDirContext(env);

			System.out.println("Starting now the storing of the object");

			// Create attributes to be associated with the policy
			Attributes matchAttrs = new BasicAttributes();
			// The objectClass values, including javaSerializedObject, let the entry hold the
			// serialized policy object alongside its attributes.
			Attribute objattr = new BasicAttribute("objectClass");
			objattr.add("top");
			objattr.add("javaContainer");
			objattr.add("javaSerializedObject");
			objattr.add("ldapObject");			
			objattr.add("managedObject");
			objattr.add("ponderObject");
			objattr.add("basicPolicyObject");
			matchAttrs.put(objattr);
			// Type codes map to policy kinds: 1000 auth+, 1001 auth-, 1002 oblig, 1003 refrain;
			// any other code stores an empty ponderPolicyType.
			String policyType = "";
			int type = pe.getType();
			if (type == 1002)
				policyType = "oblig";
			else if (type == 1003)
				policyType = "refrain";
			else if (type == 1000) {
				policyType = "auth+";
			} else if (type == 1001) {
				policyType = "auth-";
			}
			Attribute atr = new BasicAttribute("ponderPolicyType", policyType);
			matchAttrs.put(atr);
			if (pe.getIsType()) {
				matchAttrs.put("policyIsType", "true");
			} else {
				matchAttrs.put("policyIsType", "false");
			}
			matchAttrs.put("controlObjectRef", "");

			// add the policy to the domain
			matchAttrs.put("cn", polName);
			try {
				// rebind overwrites any existing entry with this name, so a repeated store
				// replaces the policy rather than failing.
				ctx.rebind("cn=" + polName + ", " + ldapDomainName, pe, matchAttrs);
			} finally {
				// and close the context.
				ctx.close();
			}
		} catch (NamingException e) {
			System.out.println("Storing procedure failed: " + e);
			e.printStackTrace();
			// The NamingException is only printed; callers get a plain Exception with no message
			// or cause.
			throw (new Exception());
		}
	}

	public void replacePolicy(String mosDomain, String polName, PolicyEntry pe) {
	}

	public void deletePolicy(String mosDomain, String polName) {
	}

	public String retrievePolicy(String polName, String mosDomain) throws Exception {

		loadProperties();

		System.out.println("Local PS::retrievePolicy: " + polName + " @ " + mosDomain);
		
		String policySourceCode = new String();
		
		// Create our initial directory context.
		DirContext ctx = null;

		// set the environment variables
		Hashtable env = new Hashtable(11);
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		// No base DN here, so the search string must be a full name from the directory root, and
		// the bind is anonymous.
		env.put(Context.PROVIDER_URL, "ldap://" + ldapHost + ":" + ldapPort);

		// convert the domain name to ldap name
		String ldapDomainName = Utils.domainToLdapName(mosDomain, false);
		String searchString = "cn=" + polName + "," + ldapDomainName;
		try {

			// Create the initial directory context
			ctx = new InitialDirContext(env);

			System.out.println("Starting the searching for: " + searchString);

			PolicyEntry pol;
			try {
				// lookup deserializes the stored entry; the cast fails if the name holds something
				// other than a PolicyEntry, which the catch below turns into a plain Exception.
				pol = (PolicyEntry) ctx.lookup(searchString);
				System.out.println("====>" + ctx.lookup(searchString));
			    // The attribute reads and prints that follow are diagnostic only and do not affect
			    // the returned value.
			    Attributes attributes = ctx.getAttributes(searchString);
				System.out.println(attributes);
				System.out.println(attributes.size());
				NamingEnumeration ne= attributes.getAll();
				System.out.println(ne.hasMore());
				NamingEnumeration total = attributes.getAll();			
				while (total.hasMore()) {
					Attribute attribute = (Attribute) total.next();
					System.out.println("attribute: " + attribute.getID());
					NamingEnumeration values = attribute.getAll();
					while (values.hasMore()) {
						System.out.println("value: " + values.next());
					}
				}
				// Returns whatever source text was set on the entry before it was stored, which is
				// null if setSourceText was never called.
				policySourceCode =pol.getSourceText();
			} catch (Exception e) {
				System.out.println("Lookup method failed: ");
				e.printStackTrace();
				// Closed here because the throw skips the later close; the plain Exception also
				// passes through the outer NamingException catch.
				ctx.close();
				throw (new Exception());
			}

			// and close the context.
			ctx.close();

			// return the policy source text
			return policySourceCode;

			// handle exception encountered during searching
		} catch (NamingException e) {
			// Reached for failures creating or closing the context; the cause is printed and
			// replaced by a plain Exception.
			System.out.println("Lookup failed: " + e);
			e.printStackTrace();
			throw (new Exception());
		}

	}

        }
