/*
 * Keeps policies, composite policies and per-user records in a JNDI directory, and passes policy
 * and role start and stop requests to a remote policy service found through RMI. Slash-separated
 * domain paths are turned into directory names by Utils before each read or write, and each
 * directory call runs inside a lock on the context that Utils.getInitDirContext returns. User
 * operations take an optional in-memory UserProfileObject; when it is null they load the one bound
 * at "cn=UPO" under the user's URD. They then change it in memory and write it back through
 * updateUPO. The remote stub is kept in a field that is set on the first start call or by an
 * explicit connect.
 */
package quaviLin.policyService;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.rmi.ConnectException;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.util.LinkedList;

import javax.naming.Context;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;

import quaviLin.BasicPolControlObject;
import quaviLin.ControlObject;
import quaviLin.RoleControlObject;
import quaviLin.UserProfileObject;
import quaviLin.Utils;

import cyreLia.configuration.PropertiesManager;

/**
 * Each public policy or user operation gets a fresh context from Utils.getInitDirContext. The only
 * state shared between calls is the remote stub and the two connection properties.
 */
public class LocalPolicyService implements LocalPolicyServiceI
{

	/**
	 * Null until connectToPolicyService succeeds. startPolicy and startRole connect on demand, but
	 * stopPolicy uses it directly, so one of those calls must come first.
	 */
	private PolicyServiceRI policyService;
	private PropertiesManager propertiesMan;
	/**
	 * Host and server name are joined as "//host/server" to form the RMI lookup URL.
	 */
	private String polServiceHost;
	private String polServerName;

	/**
	 * Only reads the connection properties. No directory or RMI connection is opened until a
	 * method needs one.
	 */
	public LocalPolicyService()
	{
		propertiesMan = new PropertiesManager();

		loadProperties();

	}

	/**
	 * getProperties is called before the two keys are read. startPolicy, startRole and the
	 * no-argument connect call this again, but new values only take effect when a new connection
	 * is made.
	 */
	private void loadProperties()
	{
		propertiesMan.getProperties();
		polServiceHost = propertiesMan.getProperty("policyService.hostName");
		polServerName = propertiesMan.getProperty("policyService.serverName");
	}

	/**
	 * Stores a PolicyEntry in the Directory Service under the specified
	 * name and domain.
	 */
	public synchronized void storePolicy(PolicyEntry pol, String name, String domain) throws Exception
	{
		// Binds the serialized policy at "cn=<name>, <ldap domain>", with objectClass values that
		// mark it as a basic policy object, so retrievePolicy can later tell it apart from
		// composite entries.
		System.out.println("Storing policy entry in directory service: " + name + " in domain: " + domain);

		//convert domain to ldap name:
		String domainLdapName = Utils.domainToLdapName(domain);
		System.out.println("ldap domain name : " + domainLdapName);

		DirContext ctx = null;

		try
		{
			ctx = Utils.getInitDirContext();
			System.out.println("Starting now the storing of the object");

			Attributes attrs = new BasicAttributes();
			Attribute objClass = new BasicAttribute("objectClass");

			objClass.add("top");
			objClass.add("javaContainer");
			objClass.add("javaSerializedObject");
			objClass.add("ldapObject");
			objClass.add("managedObject");
			objClass.add("ponderObject");
			objClass.add("basicPolicyObject");
			attrs.put(objClass);

			// Codes 1000, 1001, 1002 and 1003 become "auth+", "auth-", "oblig" and "refrain". Any
			// other code leaves ponderPolicyType as an empty string.
			String polKind = "";

			int type = pol.getType();
			if (type == 1002)
			{
				polKind = "oblig";
			} else
				if (type == 1003)
				{
					polKind = "refrain";
				} else
					if (type == 1000)
					{
						polKind = "auth+";
					} else
						if (type == 1001)
						{
							polKind = "auth-";
						}

			//SET POLICY ATTRIBUTES
			attrs.put(new BasicAttribute("ponderPolicyType", polKind));
			
			// Stored as the string "true" or "false". The role activation methods compare this
			// attribute case-insensitively to reject types and accept only instances.
			if (pol.getIsType())
				attrs.put("policyIsType", "true");
			else
				attrs.put("policyIsType", "false");

			//no control object reference yet
			attrs.put("controlObjectRef", "");

			// The cn attribute repeats the name used in the entry's own "cn=" component, so the
			// attribute and the bound name agree.
			attrs.put("cn", name);

			//////////////////////////
			// Perform the storage
			//////////////////////////

			synchronized (ctx)
			{
				// rebind replaces any entry already bound under this name, so storing a policy a
				// second time overwrites both the object and its attributes.
				ctx.rebind(
					"cn=" + name + ", " + domainLdapName,
					pol,
					attrs);
			}

		} catch (NamingException e)
		{
			System.out.println("Storing procedure failed: " + e);
			e.printStackTrace();
			throw e;
		}

	}

	/**
	 * Retrieves the Policy Source Text using the policy name and domain 
	 */
	public synchronized String retrievePolicy(String policyName, String domain) throws Exception
	{

		System.out.println("Local PS::retrievePolicy: " + policyName + " @ " + domain);

		// Starts as an empty string, so an entry whose objectClass has neither basicPolicyObject
		// nor compositePolicyObject returns "" rather than null.
		Object ret = new String();

		//convert name to ldap name:
		String ldapName = Utils.domainToLdapName(domain + "/" + policyName);

		DirContext ctx = null;

		try
		{
			ctx = Utils.getInitDirContext();

			System.out.println("Starting the searching for: " + ldapName);

			try
			{
				synchronized (ctx)
				{
					// The attributes are read first so that objectClass decides which class the
					// looked-up object is cast to. A missing entry throws here, before any lookup.
					Attributes atrs = ctx.getAttributes(ldapName);

					if (atrs.get("objectClass").contains("basicPolicyObject"))
					{
						ret = ((PolicyEntry) ctx.lookup(ldapName)).getSourceText();

					} else
						if (atrs.get("objectClass").contains("compositePolicyObject"))
						{
							//if we are here it is a composite policy!:
							ret =
								((CompositePolicyEntry) ctx.lookup(ldapName))
									.getSourceText();

						}

				}
			} catch (Exception e)
			{
				// A NamingException is printed here and then printed again by the outer handler
				// before it reaches the caller. Other exceptions, such as a failed cast, pass only
				// through this handler.
				System.out.println("Lookup method failed: ");
				e.printStackTrace();
				throw e;
			}

		} catch (NamingException e)
		{
			System.out.println("Lookup failed: " + e);
			e.printStackTrace();
			throw e;
		}

		return (String) ret;

	}

	/**
	 * Retrieves the Policy Entry using the policy name and domain 
	 */
	public synchronized PolicyEntry getPolicyEntry(String policyName, String domain) throws Exception
	{

		System.out.println("Local PS::getPolicyEntry: " + policyName + " @ " + domain);

		PolicyEntry ret = null;

		//convert name to ldap name:
		String ldapName = Utils.domainToLdapName(domain + "/" + policyName);

		DirContext ctx = null;

		try
		{
			ctx = Utils.getInitDirContext();

			System.out.println("Starting the searching for: " + ldapName);

			synchronized (ctx)
			{

				try
				{
					// A ClassCastException is raised if the entry holds something other than a
					// PolicyEntry. It is logged by the inner handler only.
					ret = (PolicyEntry) ctx.lookup(ldapName);
				} catch (Exception e)
				{
					System.out.println("Lookup method failed: ");
					e.printStackTrace();
					throw e;
				}
			}

		} catch (NamingException e)
		{
			System.out.println("Lookup failed: " + e);
			e.printStackTrace();
			throw e;
		}

		return ret;

	}

	/**
	 * Retrieves the Policy Entry using its ldap name, which is converted
	 * to a domain path and split into domain and policy name.
	 */
	public synchronized PolicyEntry getPolicyEntry(String domainPath) throws Exception
	{

		// Turns a directory name back into a slash path and splits it at the last slash. For
		// example, "/a/b/p1" gives domain "/a/b" and name "p1". A path with no slash makes
		// substring(0, -1) throw.
		String domainPathName = Utils.ldapNameToDomainPath(domainPath);

		int index = domainPathName.lastIndexOf("/");

		String domain = domainPathName.substring(0, index);

		String name = domainPathName.substring(index + 1);

		return getPolicyEntry(name, domain);

	}

	/**
	 * Notifies the Policy Service to start the specified policy from
	 * the given domain. This method needs to be synchronized, so as to avoid
	 * multiple calls to the Server.
	 */
	public synchronized BasicPolControlObject startPolicy(String policyName, String domain) throws Exception
	{

		//first reload the properties:
		loadProperties();

		System.out.println("LocalPS::Start Policy " + policyName + " @" + domain);

		// The stub is fetched only once. After that, reloaded host or server values are ignored
		// unless the field is null again.
		if (policyService == null)
		{
			try
			{
				connectToPolicyService("//" + polServiceHost + "/" + polServerName);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw e;
			}
		}

		// An empty name or domain returns null without a remote call, but only after the
		// connection attempt above. A null argument throws on length().
		if (domain.length() == 0 || policyName.length() == 0)
		{

			return null;
		} else
		{

			System.out.println("Calling Policy Service to start a policy instance: " + policyName + " @ " + domain);

			try
			{
				// A RemoteException is printed and rethrown. Any other exception from the remote
				// call propagates without logging.
				return policyService.startPolicy(policyName, domain);
			} catch (RemoteException e)
			{
				e.printStackTrace();
				throw e;
			}
		}

	}

	/**
		* Notifies the Policy Server to activate the specified role from
		* the given domain.
		*/
	public RoleControlObject startRole(String roleName, String domain) throws Exception
	{

		//first reload the properties:
		loadProperties();

		System.out.println("LocalPS::Start Role " + roleName + " @" + domain);

		// Same connect-then-call flow as startPolicy, but it asks the remote service for a role
		// instance. Unlike startPolicy, this method is not synchronized on the instance.
		if (policyService == null)
		{
			try
			{
				connectToPolicyService("//" + polServiceHost + "/" + polServerName);
			} catch (Exception e)
			{
				e.printStackTrace();
				throw e;
			}
		}

		if (domain.length() == 0 || roleName.length() == 0)
		{

			return null;
		} else
		{

			System.out.println("Calling Policy Service to start a role instance: " + roleName + " @ " + domain);

			try
			{
				return policyService.startRole(roleName, domain);
			} catch (RemoteException e)
			{
				e.printStackTrace();
				throw e;
			}
		}

	}

	/**
	 * Returns the Control Object for a policy instance.
	 */
	public ControlObject getControlObject(String instancePath) throws Exception
	{
		//check directory service for ControlObject:
		//property is called ControlObjectRef for non null instances!:
		ControlObject ret = null;

		// instancePath goes to getAttributes unchanged, so it must already be a directory name.
		// The stored reference read below is a slash path and is converted before lookup.
		DirContext ctx = Utils.getInitDirContext();

		synchronized (ctx)
		{

			// Expects the controlObjectRef attribute to be present. storePolicy and
			// createCompPolEntry always write it with an empty value.
			String c = ctx.getAttributes(instancePath).get("controlObjectRef").get().toString();

			// An empty or whitespace-only reference means no control object is recorded, and the
			// method returns null.
			if (!c.trim().equalsIgnoreCase(""))
			{
				//get the policyInstanceObject:
				System.err.println("Trying to get the reference for: " + c);
				ret = (ControlObject) ctx.lookup(Utils.domainToLdapName(c));
			}

		}

		//May be null if the ControlObject ref is ""
		return ret;

	}

	/**
	 * Notifies the Policy Service to stop the specified policy.
	 * This method needs to be synchronized, so as to avoid
	 * multiple calls to the Server.
	 */
	public synchronized void stopPolicy(String policyName) throws Exception
	{

		System.out.println("Stop Policy: " + policyName);

		try
		{
			// Uses the stub without connecting first, so it depends on an earlier start or connect
			// call having set policyService.
			policyService.stopPolicy(policyName);
		} catch (RemoteException e)
		{
			e.printStackTrace();
			throw e;
		}

		return;

	}

	public void createCompPolEntry(String domain, String name, int polType, boolean polFunctType, CompositePolicyEntry obj) throws Exception
	{

		// Unlike storePolicy, the full slash path "domain/name" is converted, and the objectClass
		// list marks the entry as a composite policy.
		System.out.println("Starting now the creation of the Entry: " + domain + "/" + name);

		DirContext ctx = Utils.getInitDirContext();

		//convert name to ldap name:
		String ldapName = Utils.domainToLdapName(domain + "/" + name);

		Attributes attrs = new BasicAttributes();
		Attribute objClass = new BasicAttribute("objectClass");

		objClass.add("top");
		objClass.add("javaContainer");
		objClass.add("javaSerializedObject");
		objClass.add("ldapObject");
		objClass.add("managedObject");
		objClass.add("ponderObject");
		objClass.add("compositePolicyObject");
		attrs.put(objClass);

		//convert ponder type to ldap type:
		String polKind = "";

		// Codes 2000, 2001, 2002 and 2003 become "group", "role", "rel" and "mstruct". Any other
		// code stores an empty ponderPolicyType.
		if (polType == 2001)
		{
			polKind = "role";
		} else
			if (polType == 2002)
			{
				polKind = "rel";
			} else
				if (polType == 2000)
				{
					polKind = "group";
				} else if (polType == 2003)
				{
					polKind = "mstruct";
				}

		//SET POLICY ATTRIBUTES
		attrs.put(new BasicAttribute("ponderPolicyType", polKind));
		
		if (polFunctType)
			attrs.put("policyIsType", "true");
		else
			attrs.put("policyIsType", "false");

		attrs.put("controlObjectRef", "");

		attrs.put("cn", name);

		/////////////////////////////////////////
		// Perform the storage
		/////////////////////////////////////////

		try
		{
			synchronized (ctx)
			{
				// polFunctType chooses both the policyIsType value and the cast. A
				// CompositePolicyType is expected when it is true and a CompositePolicyInst
				// otherwise. A mismatched object throws ClassCastException, which this
				// NamingException handler does not catch.
				if (polFunctType)
				{
					ctx.rebind(
						ldapName,
						(CompositePolicyType) obj,
						attrs);

				} else
				{
					ctx.rebind(
						ldapName,
						(CompositePolicyInst) obj,
						attrs);

				}
			}
		} catch (NamingException e)
		{
			System.out.println("Storing procedure failed: " + e);
			e.printStackTrace();
			throw e;
		}

	}

	public synchronized CompositePolicyEntry getCompPolEntry(String typeName, String domain) throws Exception
	{
		// Same lookup as getPolicyEntry, but the result is cast to CompositePolicyEntry. A plain
		// Context is enough because only lookup is needed.
		System.out.println("Local PS::getCompositePolicyEntry: " + typeName + " @ " + domain);

		CompositePolicyEntry ret = null;

		//convert name to ldap name:
		String ldapName = Utils.domainToLdapName(domain + "/" + typeName);

		Context ctx = null;

		try
		{
			ctx = Utils.getInitDirContext();

			System.out.println("Starting the searching for: " + ldapName);

			synchronized (ctx)
			{
				try
				{
					ret = (CompositePolicyEntry) ctx.lookup(ldapName);
				} catch (Exception e)
				{
					System.out.println("Lookup method failed: ");
					e.printStackTrace();
					throw e;
				}
			}

		} catch (NamingException e)
		{
			System.out.println("Lookup failed: " + e);
			e.printStackTrace();
			throw e;
		}

		return ret;

	}

	public void copyCompPolTypeEntries(String sourceName, String sourceDomain, String targetName, String targetDomain)
	{

		// Copies the whole subtree below the source entry, but not the source entry itself, to the
		// matching place under the target. The target entry must already exist. Every failure here
		// or below is logged and swallowed, so callers always get a normal return.
		DirContext ctx = null;
		try
		{
			ctx = Utils.getInitDirContext();
		} catch (Exception e1)
		{
			System.out.println("Copy Method failed: Could not connect to domain service");
			e1.printStackTrace();
			return;
		}

		String sourceEntry = Utils.domainToLdapName(sourceDomain + "/" + sourceName);
		String targetEntry = Utils.domainToLdapName(targetDomain + "/" + targetName);

		synchronized (ctx)
		{

			try
			{
				NamingEnumeration children = ctx.listBindings(sourceEntry);

				while (children.hasMore())
				{

					NameClassPair ns = (NameClassPair) children.next();

					// Each child's relative name is prefixed to both parents. For example, child
					// "cn=x" is copied from "cn=x,<source>" to "cn=x,<target>".
					copyEntry(
						ns.getName() + "," + sourceEntry,
						ns.getName() + "," + targetEntry,
						ctx);

				}
			} catch (Exception e2)
			{
				System.out.println("Copy method failed: ");
				e2.printStackTrace();
			}

		}

	}
	/**
	 * Depth-first copy: the target entry is created before any of its children, because
	 * createSubcontext needs the parent to exist. Each recursive call catches its own errors, so a
	 * failed subtree does not stop its siblings.
	 */
	private void copyEntry(String sourceName, String targetName, DirContext ctx)
	{

		synchronized (ctx)
		{

			try
			{

				NamingEnumeration children = ctx.listBindings(sourceName);

				//is a leaf:
				if (!children.hasMore())
				{
					createCopyEntry(sourceName, targetName, ctx);
				} else
				{

					//has branches.
					createCopyEntry(sourceName, targetName, ctx);

					// The children are listed again from scratch after the copy entry is created,
					// and each one is copied recursively under the new target.
					children = ctx.listBindings(sourceName);

					while (children.hasMore())
					{

						NameClassPair ns = (NameClassPair) children.next();

						copyEntry(
							ns.getName() + "," + sourceName,
							ns.getName() + "," + targetName,
							ctx);

					}

				}
			} catch (Exception e2)
			{
				System.out.println("Copy method failed: ");
				e2.printStackTrace();
			}

		}

	}

	/**
	 * Copies only attributes. The source's attribute values are read and a new entry is created at
	 * targetName with the same values. A target that already exists makes createSubcontext throw,
	 * and copyEntry logs that.
	 */
	private void createCopyEntry(String sourceName, String targetName, DirContext ctx) throws NamingException
	{

		System.out.println(">>> Copying: " + sourceName);

		synchronized (ctx)
		{

			Attributes attrs = ctx.getAttributes(sourceName);

			// true makes the attribute IDs case-insensitive.
			Attributes newAttrs = new BasicAttributes(true);
			NamingEnumeration e = attrs.getAll();

			e = attrs.getAll();

			while (e.hasMore())
			{
				Attribute at = (Attribute) e.next();

				// Each attribute is rebuilt value by value under the same ID rather than reused
				// from the source set.
				Attribute attr = new BasicAttribute(at.getID());

				NamingEnumeration e2 = at.getAll();

				while (e2.hasMore())
				{
					Object o = e2.next();
					attr.add(o);
				}
				newAttrs.put(attr);
			}

			ctx.createSubcontext(targetName, newAttrs);

		}
	}

	public UserProfileObject createNewUser(String urd, String userId, String startingRole) throws java.lang.Exception
	{

		// The URD entry is created first because the UPO is bound beneath it. If the URD already
		// exists or cannot be created, no profile is written.
		Object o = null;

		//FIRST CREATE THE URD:
		createURD(urd);

		//THEN CREATE UPO:
		return createUPO(urd, userId, startingRole);

	}
	private void createURD(String urd) throws Exception
	{

		System.out.println("Creating URD: " + urd);

		//get name:
		int index = urd.lastIndexOf("/");
		// For example, urd "/users/u1" gives dirName "/users" and newDirName "u1". Only newDirName
		// is stored, as the cn. A urd with no slash makes substring(0, -1) throw.
		String dirName = urd.substring(0, index);
		String newDirName = urd.substring(index + 1, urd.length());
		System.out.println("Create in: " + dirName + " - urd Name: " + newDirName);

		//convert domain to ldap name:
		String urdLdapName = Utils.domainToLdapName(urd);
		System.out.println("ldap domain name : " + urdLdapName);

		DirContext ctx = null;

		try
		{

			ctx = Utils.getInitDirContext();

			Attributes attrs = new BasicAttributes();
			Attribute objClass = new BasicAttribute("objectClass");

			objClass.add("top");
			objClass.add("ldapObject");
			objClass.add("managedObject");
			objClass.add("domainObject");

			attrs.put(objClass);

			//ADD MANAGED OBJECT ATTRIBUTES
			attrs.put(new BasicAttribute("appliedPolicies", ""));

			attrs.put("cn", newDirName);

			//////////////////////////
			// Perform the storage
			//////////////////////////

			synchronized (ctx)
			{
				// createSubcontext fails if the URD entry already exists. The new entry starts
				// with an empty appliedPolicies attribute.
				ctx.createSubcontext(urdLdapName, attrs);
			}

		} catch (NamingException e)
		{
			System.out.println("Storing procedure failed: " + e);
			e.printStackTrace();
			// The NamingException is printed and then replaced by an Exception with no message or
			// cause.
			throw new Exception();
		}

	}

	/**
	 * Creates a UPO for a newly registered user under the specified URD.
	 */
	private UserProfileObject createUPO(String urd, String userId, String startingRole) throws java.lang.Exception
	{

		Object o = null;

		System.out.println("Creating UPO in: " + urd);

		//get name:
		int index = urd.lastIndexOf("/");
		String dirName = urd.substring(0, index);
		String newDirName = urd.substring(index + 1, urd.length());
		System.out.println("Create in: " + dirName + " - urd Name: " + newDirName);

		//convert domain to ldap name:
		String ldapName = Utils.domainToLdapName(urd);
		System.out.println("ldap domain name : " + ldapName);

		// The profile is built in memory from userId and startingRole, bound beside its
		// attributes, and that same object is returned to the caller.
		DirContext ctx = null;

		try
		{

			ctx = Utils.getInitDirContext();

			Attributes attrs = new BasicAttributes();
			Attribute objClass = new BasicAttribute("objectClass");

			objClass.add("top");
			objClass.add("javaContainer");
			objClass.add("javaSerializedObject");
			objClass.add("ldapObject");
			objClass.add("managedObject");
			objClass.add("userProfileObject");

			attrs.put(objClass);

			//ADD USER PROFILE OBJECT ATTRIBUTES
			attrs.put(new BasicAttribute("userId", userId));

			//UPO always under fixed CN  (only one UPO per URD!)

			//CREATE UPO OBJECT:
			UserProfileObject upoObj = new UserProfileObject(userId, startingRole);

			//////////////////////////
			// Perform the storage
			//////////////////////////

			synchronized (ctx)
			{
				// Every URD holds its profile at the fixed name "cn=UPO". updateUPO writes and
				// getUPO reads this same name, and rebind overwrites any profile already there.
				ctx.rebind("cn=UPO, " + ldapName, upoObj, attrs);
			}

			return upoObj;

		} catch (NamingException e)
		{
			System.out.println("Storing procedure failed: " + e);
			e.printStackTrace();
			throw new Exception();
		}
	}

	/**
	 * Assigns the user's PMC to a domain.
	 * Under the specified domain an object reference to the PMC
	 * "urd/pmcName" is created, named after the URD and the PMC.
	 */
	public UserProfileObject assignUserToDomain(String urd, String pmcName, String domain, UserProfileObject userprof)
		throws Exception
	{

		//If no UserProf is Given with the method call then we must retrieve it from URD
		//else use the one given. This way we only reconnect to the Directory Service
		//in the case we haven't got one .
		if (userprof == null)
		{
			// A profile that cannot be loaded makes the call fail with a plain Exception before
			// anything is written.
			userprof = getUPO(urd);
			if (userprof == null)
			{
				throw new Exception();
			}
		}

		System.out.println("Assign User to Domain");
		System.out.println("Domain:" + domain);
		System.out.println("URD:" + urd);
		System.out.println("PMC:" + pmcName);

		// Slash path of the user's PMC entry, as created by createPMCForUser under the URD.
		String actualObjectRef = urd + "/" + pmcName;

		//FIRST CREATE THE NAME of the new reference:     
		String newRef = domain + "/" + urd.replace('/', '_') + "_" + pmcName;

		// The reference is named from the URD with slashes turned into underscores. For example,
		// urd "/users/u1", pmcName "pmc1" and domain "/d" give "/d/_users_u1_pmc1", pointing at
		// "/users/u1/pmc1".
		String actualObjectRef_ldap = Utils.domainToLdapName(actualObjectRef);
		String newRef_ldap = Utils.domainToLdapName(newRef);

		System.out.println("copyPmcLdapName: " + newRef_ldap);

		DirContext ctx = null;

		try
		{

			ctx = Utils.getInitDirContext();

			Attributes attrs = new BasicAttributes();
			Attribute objClass = new BasicAttribute("objectClass");

			objClass.add("top");
			objClass.add("ldapObject");
			objClass.add("objectReference");

			attrs.put(objClass);

			//ADD OBJECT REFERENCE ATTRIBUTES:
			attrs.put(new BasicAttribute("actualObjectReference", actualObjectRef_ldap));

			//////////////////////////
			// Perform the storage
			//////////////////////////

			synchronized (ctx)
			{
				// The reference is created before the profile changes, so a duplicate name throws
				// here and leaves the profile untouched. If updateUPO fails afterwards, the
				// reference and the in-memory change remain.
				ctx.createSubcontext(newRef_ldap, attrs);
			}

			//UPDATE UPO IN MEMORY
			userprof.addNewDomain(domain, pmcName);

			//UPDATE UPO IN DIRECTORY
			updateUPO(urd, userprof);

			return userprof;

		} catch (NamingException e)
		{
			System.out.println("Could not assign PMC: " + pmcName + " to: " + domain);
			e.printStackTrace();
			throw e;
		}

	}

	public UserProfileObject removeUserFromDomain(String urd, String domain, UserProfileObject userprof)
		throws Exception
	{

		if (userprof == null)
		{
			userprof = getUPO(urd);
		}

		System.out.println("Remove User From Domain");
		System.out.println("Domain:" + domain);
		System.out.println("URD:" + urd);

		//PMC Name:
		String pmcName = userprof.getPMCforDomain(domain);

		//Construct the name of the PMC reference to be removed:
		String copyPmcLdapName = Utils.domainToLdapNameNoRef(domain + "/" + urd.replace('/', '_') + "_" + pmcName);

		System.out.println("copyPmcLdapName: " + copyPmcLdapName);

		DirContext ctx = null;

		try
		{

			ctx = Utils.getInitDirContext();

			synchronized (ctx)
			{
				// Removes the reference whose slash path is rebuilt as in assignUserToDomain from
				// the PMC the profile records for this domain. That path is converted with
				// domainToLdapNameNoRef rather than domainToLdapName.
				ctx.unbind(copyPmcLdapName);
			}

			//UPDATE UPO IN MEMORY
			userprof.removeDomain(domain);

			//UPDATE UPO IN DIRECTORY
			updateUPO(urd, userprof);

			return userprof;

		} catch (NamingException e)
		{
			System.out.println("Could not remove  PMC: " + pmcName + " from: " + domain);
			e.printStackTrace();
			throw e;
		}

	}

	public UserProfileObject createPMCForUser(String urd, String pmcName, UserProfileObject userprof)
		throws Exception
	{

		if (userprof == null)
		{
			userprof = getUPO(urd);
			if (userprof == null)
			{
				throw new Exception();
			}
		}

		System.out.println("Create New PMC for user");
		System.out.println("PMC Name: " + pmcName);
		System.out.println("In URD: " + urd);

		// The PMC entry is bound directly under the URD as "cn=<pmcName>, <urd ldap name>", which
		// is the path assignUserToDomain later refers to as "urd/pmcName".
		String urdLdapName = Utils.domainToLdapName(urd);

		String ldapName = "cn=" + pmcName + ", " + urdLdapName;
		System.out.println("ldapName: " + ldapName);

		DirContext ctx = null;

		try
		{
			// Obtain a reference to the naming context
			ctx = Utils.getInitDirContext();

			/////////////////////////////////////////////////////
			//create the Object reference.
			/////////////////////////////////////////////////////
			String codebase = "";
			// The implementation class name is joined from literal pieces. It is stored as the
			// Reference class name, with an empty "URL" address.
			String className =
				"quaviLin.ponderMC."
					+ "PonderMC"
					+ "impl";

			// The reference's URL address is the empty codebase.
			Reference ref = new Reference(className, new StringRefAddr("URL", codebase));

			///////////////////////////////////////////////////
			//create a ponder directory attribute set
			///////////////////////////////////////////////////

			Attributes attrs = new BasicAttributes();
			Attribute objClass = new BasicAttribute("objectClass");

			objClass.add("top");
			objClass.add("javaObject");
			objClass.add("javaContainer");
			objClass.add("javaNamingReference");
			objClass.add("ldapObject");
			objClass.add("managedObject");
			objClass.add("enforcementComponent");
			objClass.add("policyMgmtComponent");

			attrs.put(objClass);

			ClassLoader cl = ClassLoader.getSystemClassLoader();

			// Dots become slashes and ".class" is appended, so a name "a.b.C" is looked up as the
			// resource "a/b/C.class" on the system class loader.
			String classPath = className.replace('.', '/') + ".class";

			System.out.println("Try to Read bytes for: " + classPath);
			//get an input stream of the class bytes to be stored  .. .class
			InputStream classbytes = cl.getResourceAsStream(classPath);

			//check if class reference is correct...
			if (classbytes == null)
			{

				// If the class file is not on the system class path, a plain Exception is thrown
				// before anything is bound.
				System.out.println("Could Not Read Class-Bytes for: " + className);
				throw new Exception();

			} else
			{

				BufferedInputStream bstream = new BufferedInputStream(classbytes);

				//read the bytes in chunks into a growing byte[]

				byte b[] = new byte[4096];
				byte b1[] = new byte[1024];
				int resLen = 0;
				int len = 0;
				b1[0] = 0;

				try
				{

					while (bstream.available() > 0)
					{
						len = bstream.read(b1, 0, b1.length);

						if (len == -1)
							System.err.println("System error");

						System.arraycopy(b1, 0, b, resLen, len);
						resLen += len;

						// The buffer doubles once more than half of it is used. Each read adds at
						// most 1024 bytes, so the next chunk always fits. For example, three
						// 1024-byte reads reach 3072, which is more than 2048, so b grows from
						// 4096 to 8192.
						if (resLen > (b.length / 2))
						{
							byte[] b2 = new byte[b.length * 2];
							System.arraycopy(b, 0, b2, 0, resLen);
							b = b2;
						}
					}

					bstream.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
				System.err.println("#result = " + b.length + " ## = " + resLen);
				// The bytes are cut to the exact length read, turned into a String with the
				// platform default charset, and stored as the javaByteCode attribute.
				byte[] b3 = new byte[resLen];
				System.arraycopy(b, 0, b3, 0, resLen);
				//convert byte[] to String:
				String fileValue = new String(b3);

				//add the .class as the byte representation of the Class:
				attrs.put("javaByteCode", fileValue);

				System.err.println("javaByteCode = " + b3 + " size = " + b3.length);

			}

			///////////////////////////////////////////////////
			//BIND OBJECTS:
			///////////////////////////////////////////////////

			synchronized (ctx)
			{
				// bind, unlike rebind, fails if a PMC with this name already exists, and in that
				// case the profile is not updated.
				ctx.bind(ldapName, ref, attrs);
			}

			//UPDATE UPO IN MEMORY
			userprof.addNewPMC(pmcName);

			//UPDATE UPO IN DIRECTORY
			updateUPO(urd, userprof);

			return userprof;

		} catch (NamingException e)
		{
			System.out.println("Could not create new PMC: " + pmcName);
			e.printStackTrace();
			throw e;
		}

	}

	public UserProfileObject deletePMCForUser(String urd, String pmcName, UserProfileObject userprof)
		throws Exception
	{

		if (userprof == null)
		{
			userprof = getUPO(urd);
		}

		System.out.println("Delete PMC for User");

		LinkedList list = null;

		String pmcLdapName = "";
		String pmcNameNew = urd + "/" + pmcName;

		String copyPmcLdapName = "";

		String oldRef = "";

		//name of the PMC references in the domains the user is assigned to
		String copyPmcName = urd.replace('/', '_') + "_" + pmcName;

		// Domains the profile lists for this PMC. Each holds a reference named "<domain>/<urd with
		// underscores>_<pmcName>", the same form assignUserToDomain creates.
		list = userprof.getDomainsForPMC(pmcName);

		DirContext ctx = null;

		try
		{

			ctx = Utils.getInitDirContext();

			//REMOVE PMC FROM DIRECTORY
			pmcLdapName = Utils.domainToLdapName(pmcNameNew);
			System.out.println("Unbind PMC: " + pmcNameNew);

			synchronized (ctx)
			{
				// The PMC entry is removed first, and then each domain reference. If an unbind
				// throws partway, the earlier removals stay done while the stored profile is not
				// rewritten.
				ctx.unbind(pmcLdapName);

				//DELETE ALL DOMAIN REFERENCES TO PMC:
				System.out.println("--> Domains size = " + list.size());

				for (int i = 0; i < list.size(); i++)
				{

					System.out.println("Unbind PMC objectReference in domain: " + (String) list.get(i));
					oldRef = (String) list.get(i) + "/" + copyPmcName;

					copyPmcLdapName = Utils.domainToLdapNameNoRef(oldRef);
					System.out.println("Unbinding : " + copyPmcLdapName);
					ctx.unbind(copyPmcLdapName);

					// Each domain is also dropped from the in-memory profile as its reference is
					// removed, before the PMC itself is removed from the profile.
					userprof.removeDomain((String) list.get(i));

				}

			}

			//REMOVE PMC FROM UPO:        

			//UPDATE UPO IN MEMORY
			userprof.removePMC(pmcName);

			//UPDATE UPO IN DIRECTORY
			updateUPO(urd, userprof);

			return userprof;

		} catch (NamingException e)
		{
			System.out.println("Could not remove PMC: " + oldRef);
			e.printStackTrace();
			throw e;
		}

	}

	public UserProfileObject assignRoleForUser(String urd, String roleName, String domain, UserProfileObject userprof)
		throws NamingException
	{

		if (userprof == null)
		{
			userprof = getUPO(urd);
		}

		System.out.println("Assign Role: " + roleName + " for: " + userprof.getUserId());

		//ADD NEW ROLE IN UPO:
		userprof.addNewRole(roleName, domain);

		try
		{
			// Only the stored profile changes when a role is assigned. No directory entry is
			// created for the role until activateRoleForUser.
			updateUPO(urd, userprof);
		} catch (NamingException e)
		{
			throw e;
		}

		return userprof;

	}

	public UserProfileObject removeRoleFromUser(String urd, String roleName, UserProfileObject userprof)
		throws NamingException, Exception
	{

		if (userprof == null)
		{
			userprof = getUPO(urd);
		}

		System.out.println("Remove Role: " + roleName + " from: " + userprof.getUserId());

		//FIRST CHECK IF ROLE IS ACTIVATED!!!
		if (userprof.isRoleActivated(roleName))
		{
			// An activated role must be deactivated first. Otherwise a plain Exception is thrown
			// before the profile is changed.
			System.out.println("Role is activated cannot remove");
			throw new Exception();
		}

		//REMOVE ROLE FROM UPO:
		userprof.removeRole(roleName);

		try
		{
			updateUPO(urd, userprof);
		} catch (NamingException e)
		{
			throw e;
		}

		return userprof;
	}

	public UserProfileObject activateRoleForUser(String urd, String roleName, UserProfileObject userprof)
		throws NamingException, Exception
	{

		if (userprof == null)
		{
			userprof = getUPO(urd);
		}

		System.out.println("Activate Role: " + roleName + " for: " + userprof.getUserId());

		DirContext ctx = Utils.getInitDirContext();

		// roleName is converted as a full slash path, so it must name the role instance's entry,
		// not just the role.
		String ldapName = Utils.domainToLdapName(roleName);

		System.out.println("Starting the searching for role: " + ldapName);

		CompositePolicyInst roleObj = null;

		try
		{
			synchronized (ctx)
			{

				Attributes atrs = ctx.getAttributes(ldapName);

				// The entry must be of type "role" and must not be a type (policyIsType "true").
				// Either failure throws a plain Exception, which the NamingException handler does
				// not log.
				if (atrs.get("ponderPolicyType").get().toString().equalsIgnoreCase("role"))
				{
					//check if it is a type or instance:
					if (atrs.get("policyIsType").get().toString().equalsIgnoreCase("true"))
					{
						throw new Exception();
					} else
					{
						roleObj = (CompositePolicyInst) ctx.lookup(ldapName);

					}
				} else
				{
					throw new Exception();
				}

			}

		} catch (NamingException e)
		{
			System.out.println("Lookup method failed: ");
			e.printStackTrace();
			throw e;
		}

		//Get Subject Domain from Role:
		String subjectDomain = ((String) Utils.getDomains(roleObj.getSubjectDomain()).get(0));
		// Only the first domain that Utils.getDomains returns from the role's subject domain is
		// used.
		String subjectDomainPath = Utils.ldapNameToDomainPath(subjectDomain);

		System.out.println("*********SubjectDomain of Role =  " + subjectDomain);

		///////////////////////////////////////////////////
		///////////////////////////////////////////////////

		//MAKE OBJECT REFERENCE IN SUBJECT DOMAIN:

		String pmcName = urd + "/" + userprof.getPMCforRole(roleName);
		System.out.println("PmcName: " + pmcName);

		// For example, urd "/users/u1", the role's PMC "pmc1" and subject domain "/staff" give
		// "/staff/_users_u1_pmc1", a reference that points at "/users/u1/pmc1".
		String pmcCopyName = subjectDomainPath + "/" + urd.replace('/', '_') + "_" + userprof.getPMCforRole(roleName);
		System.out.println("CopyPmcName: " + pmcCopyName);

		String pmcLdapName = Utils.domainToLdapName(pmcName);
		String copyPmcLdapName = Utils.domainToLdapNameNoRef(pmcCopyName);

		System.out.println("copyPmcLdapName: " + copyPmcLdapName);

		try
		{

			//TODO: FIRST CHECK IF REFERENCE DOES NOT ALREADY EXIST!!! 

			synchronized (ctx)
			{

				// The reference, the in-memory activation and the profile rewrite all run under
				// one lock on ctx. If the reference already exists, createSubcontext throws and
				// the role stays inactive.
				Attributes attrs = new BasicAttributes();
				Attribute objClass = new BasicAttribute("objectClass");

				objClass.add("top");
				objClass.add("ldapObject");
				objClass.add("objectReference");

				attrs.put(objClass);

				//ADD OBJECT REFERENCE ATTRIBUTES:
				attrs.put(new BasicAttribute("actualObjectReference", pmcLdapName));

				//////////////////////////
				// Perform the storage
				//////////////////////////

				ctx.createSubcontext(copyPmcLdapName, attrs);

				//////////////////////////////////

				//UPDATE UPO IN MEMORY
				userprof.activateRole(roleName);

				//UPDATE UPO IN DIRECTORY
				updateUPO(urd, userprof);

			}

			return userprof;

		} catch (NamingException e)
		{
			e.printStackTrace();
			throw e;
		}

	}

	public UserProfileObject deactivateRoleForUser(String urd, String roleName, UserProfileObject userprof)
		throws NamingException, Exception
	{

		if (userprof == null)
		{
			userprof = getUPO(urd);
		}

		System.out.println("Deactivate Role: " + roleName + " for: " + userprof.getUserId());

		DirContext ctx = Utils.getInitDirContext();

		// Applies the same role and instance checks as activateRoleForUser, so only a role
		// instance can be deactivated.
		String ldapName = Utils.domainToLdapName(roleName);

		System.out.println("Starting the searching for role: " + ldapName);

		CompositePolicyInst roleObj = null;

		try
		{
			synchronized (ctx)
			{

				Attributes atrs = ctx.getAttributes(ldapName);

				if (atrs.get("ponderPolicyType").get().toString().equalsIgnoreCase("role"))
				{

					//check if it is a type or instance:
					if (atrs.get("policyIsType").get().toString().equalsIgnoreCase("true"))
					{
						throw new Exception();
					} else
					{
						roleObj = (CompositePolicyInst) ctx.lookup(ldapName);

					}
				} else
				{
					throw new Exception();
				}

			}
		} catch (NamingException e)
		{
			System.out.println("Lookup method failed: ");
			e.printStackTrace();
			throw e;
		}

		//Get Subject Domain from Role:
		String subjectDomain = ((String) Utils.getDomains(roleObj.getSubjectDomain()).get(0));
		String subjectDomainPath = Utils.ldapNameToDomainPath(subjectDomain);

		System.out.println("*********SubjectDomain of Role =  " + subjectDomain);

		///////////////////////////////////////////////////
		///////////////////////////////////////////////////

		//NAME OF OBJECT REFERENCE IN SUBJECT DOMAIN:
		String pmcName = urd + "/" + userprof.getPMCforRole(roleName);
		System.out.println("PmcName: " + pmcName);

		String pmcCopyName = subjectDomainPath + "/" + urd.replace('/', '_') + "_" + userprof.getPMCforRole(roleName);
		System.out.println("CopyPmcName: " + pmcCopyName);

		String pmcLdapName = Utils.domainToLdapName(pmcName);
		String copyPmcLdapName = Utils.domainToLdapNameNoRef(pmcCopyName);

		System.out.println("copyPmcLdapName: " + copyPmcLdapName);

		// Unbinds the subject-domain reference built the same way as in activation, then marks the
		// role inactive and rewrites the profile, all under the lock on ctx.
		try
		{
			//delete the reference in the subject domain:

			synchronized (ctx)
			{

				///////////////////////////////////
				ctx.unbind(copyPmcLdapName);
				///////////////////////////////////

				//UPDATE UPO IN MEMORY
				userprof.deactivateRole(roleName);

				//UPDATE UPO IN DIRECTORY
				updateUPO(urd, userprof);
			}

			return userprof;

		} catch (NamingException e)
		{
			e.printStackTrace();
			throw e;
		}

	}
	/**
	 * Every profile-changing method finishes here. The profile's attributes are rebuilt as in
	 * createUPO and the object is rebound at "cn=UPO" under the URD, replacing the stored copy.
	 */
	private void updateUPO(String urd, UserProfileObject userprof) throws NamingException
	{

		System.out.println("Update UPO in: " + urd);

		String userId = userprof.getUserId();

		//convert name to ldap name:
		String ldapName = Utils.domainToLdapName(urd);

		DirContext ctx = null;

		try
		{
			// A failure to get a context is logged and turned into a NamingException with no
			// message, matching the declared throws clause.
			ctx = Utils.getInitDirContext();
		} catch (Exception e1)
		{
			System.out.println("Update UPO Method failed: Could not connect to domain service");
			e1.printStackTrace();
			throw new NamingException();
		}

		try
		{
			///////////////////////////////////////////////////
			// create a user profile attribute set
			///////////////////////////////////////////////////
			Attributes attrs = new BasicAttributes();
			Attribute objClass = new BasicAttribute("objectClass");

			objClass.add("top");
			objClass.add("javaContainer");
			objClass.add("javaSerializedObject");
			objClass.add("ldapObject");
			objClass.add("managedObject");
			objClass.add("userProfileObject");

			attrs.put(objClass);

			//ADD USER PROFILE OBJECT ATTRIBUTES:
			attrs.put(new BasicAttribute("userId", userId));

			//////////////////////////
			// Perform the storage
			//////////////////////////

			synchronized (ctx)
			{
				ctx.rebind("cn=UPO, " + ldapName, userprof, attrs);
			}

		} catch (NamingException e)
		{
			System.out.println("Storing procedure failed: " + e);
			e.printStackTrace();
			throw e;
		}

	}

	/**
	 * Any failure, such as a missing entry, an unreachable directory or an object of another
	 * class, is logged and returns null. assignUserToDomain and createPMCForUser turn that null
	 * into an Exception.
	 */
	private UserProfileObject getUPO(String urd)
	{

		//convert name to ldap name:
		String ldapName = Utils.domainToLdapName(urd);

		// Names the same entry that createUPO and updateUPO write, without the space after the
		// comma.
		String name = "cn=UPO," + ldapName;

		System.out.println("Starting the searching for: " + name);

		try
		{
			Context ctx = Utils.getInitDirContext();

			synchronized (ctx)
			{
				return (UserProfileObject) ctx.lookup(name);
			}

		} catch (Exception e)
		{

			System.out.println("Could not find UPO in URD");
			e.printStackTrace();

		}

		return null;

	}

	public synchronized void connectToPolicyService(String policyServ) throws Exception
	{

		try
		{
			System.err.println("Trying to connect to Policy Service");
			// The argument is an RMI URL such as "//host/server". If the lookup throws,
			// policyService keeps its previous value.
			policyService = (PolicyServiceRI) Naming.lookup(policyServ);
			System.err.println("Connection Successful");
		} catch (ConnectException e)
		{
			// ConnectException is the RemoteException raised when the connection to the host is
			// refused. It is reported without a stack trace, and both failure paths throw an
			// Exception with no message.
			System.err.println("Connection to Policy Service failed...");
			throw new Exception();

		} catch (Exception e)
		{
			System.err.println("Failed miserably!...");
			e.printStackTrace();
			throw new Exception();
		}
	}

	public synchronized void connectToPolicyService() throws Exception
	{

		loadProperties();

		try
		{
			System.out.println("connect to policyService: //" + polServiceHost + "/" + polServerName);
			// The properties are reloaded and a lookup is always made, even when a stub is already
			// held, so this call replaces the current connection.
			connectToPolicyService("//" + polServiceHost + "/" + polServerName);
		} catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}

		return;

	}

}
