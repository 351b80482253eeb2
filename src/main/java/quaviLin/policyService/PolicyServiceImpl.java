/*
 * Remote policy service that starts, reuses and stops control objects for basic policies and roles
 * held in a directory. startPolicy and startRole read the entry and reuse the control object named
 * by its controlObjectRef attribute when a lookup for it succeeds. Otherwise they create one and
 * pass it to bindCO, which binds it in the RMI registry, stores a reference in the directory and
 * writes its name back to that attribute. stopPolicy removes both bindings and clears the
 * attribute. getPolicyObject leaves results in two fields that startPolicy reads next, and
 * startPolicy, startRole and stopPolicy are synchronized.
 */
package quaviLin.policyService;

import java.net.InetAddress;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;

import quaviLin.BasicPolControlObject;
import quaviLin.ControlObject;
import quaviLin.ObligControlObjectImpl;
import quaviLin.RefrainControlObjectImpl;
import quaviLin.RoleControlObject;
import quaviLin.RoleControlObjectImpl;
import quaviLin.Utils;
import quaviLin.policyService.gui.MainWindow;

import cyreLia.compiler.codeGen.policyObjects.BasicPolicy;
import cyreLia.compiler.codeGen.policyObjects.Obligation;
import cyreLia.compiler.codeGen.policyObjects.Refrain;
import cyreLia.configuration.PropertiesManager;

public class PolicyServiceImpl	extends UnicastRemoteObject
                            	implements PolicyServiceRI {

    /**
     * Console window that receives every status message; it is created and shown in the
     * constructor with a reference back to this service.
     */
    private MainWindow  mainWin = null;
    /**
     * Holds the host and server names; the constructor writes the resolved local host name into
     * it.
     */
    private PropertiesManager propertiesMan;
    private String polServiceHost;
	/**
	 * Filled only by getServerName and used by quit to build the registry name to unbind, so
	 * getServerName has to have been called before quit.
	 */
	private String polServerName;
	/**
	 * Results of the latest getPolicyObject call, which startPolicy reads right after it; both are
	 * reset at the start of each call.
	 */
	private PolicyEntry policyEntry;
	private String controlObjectRef;

    public PolicyServiceImpl( String appTitle) throws RemoteException {
        mainWin = new MainWindow( appTitle, this);
        mainWin.setVisible( true);
        propertiesMan = new PropertiesManager();
        // If the host name cannot be resolved or the properties cannot be written, the host name
        // already stored under policyService.hostName is used instead.
        try {
            polServiceHost = InetAddress.getLocalHost().getHostName();
		    propertiesMan.setProperty( "policyService.hostName", polServiceHost);
            propertiesMan.writeProperties();
        } catch( Exception exc) {
			exc.printStackTrace();
			System.out.println( "PolicyService Error - Unknown host: " + exc.getMessage());
            polServiceHost = propertiesMan.getProperty( "policyService.hostName");
        }
    }

	public String getHost() {
		return polServiceHost;
	}

	public String getServerName() {
		propertiesMan.getProperties();
		this.polServerName = propertiesMan.getProperty( "policyService.serverName");
		return this.polServerName;
	}

    public void quit() throws RemoteException {
        System.out.println( "Unbinding PolicyService from RMI registry");
        try {
			System.err.println( "Unbinding PolicyService : //" + polServiceHost +
                                "/" + this.polServerName);
	        // System.exit runs only after the unbind succeeds; if the unbind fails, the error is
	        // printed and the service keeps running.
	        Naming.unbind( "//" + polServiceHost + "/" +
                           this.polServerName);
            System.exit( 0);

        } catch( Exception exc) {
            System.out.println( "Unbinding DomainService error: " + exc.getMessage());
            exc.printStackTrace();
        }
    }

    /**
	 * The control object used to manage the state of a policy is a singleton.
	 * This means that if there is one control object for a policy,
	 * and if the user tries to instantiate a new control object for that policy
	 * then the existing control object is returned and being a remote reference
	 * more than one local control objects will modify the state of the policy.
	 */
    public synchronized BasicPolControlObject startPolicy( String policyName, String domainName)
                                                        throws RemoteException {
        Context initDirCtx;
        String controlObjectUrl;
        String controlObjectLdapName;
        BasicPolControlObject pcobject = null;
        BasicPolicy policyObj;
        boolean coAlreadyStarted = false;

        mainWin.setMessage( "startPolicy " + policyName + " @" + domainName);

        // Retrieve the policy from its source and use it to instantiate a
        // control object
        policyObj  = getPolicyObject( policyName, domainName);
        // getPolicyObject returns null on any lookup or instantiation failure, and the caller then
        // gets only a bare RemoteException.
        if (policyObj == null)
            throw new RemoteException();

        // The root domain is special-cased to avoid a double slash: domain "/a" with policy "p"
        // gives "/a/p", while domain "/" gives "/p", not "//p".
        String domainPath = domainName + "/" + policyName;
        if (domainName.equals("/"))
            domainPath = domainName + policyName;

        // The path goes to an LDAP name and back; the result is what the registry URL, the "_CO"
        // directory name and the stored controlObjectRef are all built from, and the URL uses it
        // lower-cased.
        String ldapName = Utils.domainToLdapName( domainPath);
        String domainPathName = Utils.ldapNameToDomainPath( ldapName);
		controlObjectUrl = "//" + polServiceHost + "/CO_" + domainPathName.toLowerCase();
        System.out.println( ">>>controlObjectRef= " + controlObjectRef );
        // A non-empty controlObjectRef, read from the directory by getPolicyObject, means a
        // control object was bound earlier. It is looked up under the path plus "_CO", and if that
        // lookup fails a new one is created below instead of failing the call.
        if( !controlObjectRef.trim().equals( "")) {
            // Control Object already exists. Look it up into the directory
            try {
                initDirCtx = Utils.getInitDirContext();
				controlObjectLdapName = Utils.domainToLdapName( domainPathName + "_CO");

                mainWin.setMessage( "Control Object already exists for this policy");
				mainWin.setMessage( "Trying to get the reference for: " + domainPathName + "_CO");
				synchronized( initDirCtx) {
		            pcobject = (BasicPolControlObject) initDirCtx.lookup( controlObjectLdapName);
					coAlreadyStarted = true;
				}
            } catch( Exception exc) {
                System.err.println( "Lookup failed");
                exc.printStackTrace();
                coAlreadyStarted = false;
            }
        }

        // Reached both when no control object existed and when the lookup of an existing one
        // failed. The new object is registered by bindCO, whose failures surface as an unchecked
        // IllegalStateException, not a RemoteException.
        if( !coAlreadyStarted) {

            byte [] javaBytes = policyEntry.getJavaBytes();
			// The stored entry is expected to be a PolicyEntryInst; any other PolicyEntry subclass
			// makes this cast throw ClassCastException.
			String typeName = ((PolicyEntryInst)policyEntry).getTypeName();
			String typePath = ((PolicyEntryInst)policyEntry).getTypePath();
			try {
                // Start the policy: 1002 is an obligation, 1003 a refrain
                if( policyObj.getType() == 1002) {
					pcobject = new ObligControlObjectImpl( (Obligation) policyObj, javaBytes, policyObj.getName(),
													typeName, typePath);
                } else {
                    // For a type code other than these two, no control object is constructed and
                    // pcobject stays null.
                    if( policyObj.getType() == 1003)
                        pcobject = new RefrainControlObjectImpl( (Refrain) policyObj, javaBytes, policyObj.getName(),
                                                                typeName, typePath);
                }
            } catch( RemoteException exc) {
                mainWin.setMessage( "Error instantiating the ControlObject");
                exc.printStackTrace();
                throw exc;
            }
            // Store the control object reference in the repository
			// and the control object itself in the rmi-registry
            bindCO( (ControlObject) pcobject, controlObjectUrl, domainPathName + "_CO", domainPathName);
		}
		return pcobject;
    }
    
    /**
     * Role counterpart of startPolicy. It reads the role's directory entry itself instead of going
     * through getPolicyObject, so it works on local variables and leaves the policyEntry and
     * controlObjectRef fields untouched.
     */
    public synchronized RoleControlObject startRole( String roleName, String domainName) throws RemoteException {
        DirContext initDirCtx;
        String controlObjectUrl;
        String controlObjectLdapName;
        String roleControlObjectRef;
        boolean coAlreadyStarted = false;
		RoleControlObject pcobject = null;
        CompositePolicyInst roleObj = null;
        
        System.out.println( "startRole " + roleName + " @" + domainName);
        mainWin.setMessage( "startRole " + roleName + " @" + domainName);
        
        String domainPath = domainName + "/" + roleName;
        if (domainName.equals("/"))
            domainPath = domainName + roleName;
        
        String dn = Utils.domainToLdapName( domainPath);
        
        mainWin.setMessage( "Starting the searching for: " + dn);
        
        // Connect with the domain service and search for the policy/role
        try {
            initDirCtx = Utils.getInitDirContext();
            synchronized( initDirCtx) {
                // Search for the policy entry to get the controlObjectRef for the role
                Attributes matchAttrs = initDirCtx.getAttributes( dn);
                // Attributes.get returns null for an absent attribute. The resulting
                // NullPointerException, like every other failure in this block, is turned into a
                // bare RemoteException by the catch below.
                roleControlObjectRef = matchAttrs.get( "controlObjectRef").get().toString();
                
                // Retrieve policy entry. It could be a basic policy or a role/user/...
                String policyType = matchAttrs.get( "ponderPolicyType").get().toString();
                // Only entries whose ponderPolicyType is "role" in any letter case, and whose
                // policyIsType is not "true", are accepted, so a role type is rejected and only
                // role instances start.
                if( !policyType.equalsIgnoreCase( "role")) {
                    mainWin.setMessage( "Object is not a role");
                    throw new RemoteException();
                }
                
                String isType = matchAttrs.get( "policyIsType").get().toString();
                if( isType.equalsIgnoreCase( "true")) {
                    mainWin.setMessage( "Object is not an inst");
                    throw new RemoteException();
                }
                // The bound object must be a CompositePolicyInst, and it is the only input
                // RoleControlObjectImpl receives.
                roleObj = (CompositePolicyInst) initDirCtx.lookup( dn);
            }
        } catch( Exception exc) {
            mainWin.setMessage( "Lookup failed");
            System.out.println( "Lookup method failed: ");
            exc.printStackTrace();
            throw new RemoteException();
        }
            
        // The path here comes from converting dn back rather than from domainPath. The same "_CO"
        // naming as startPolicy follows, so stopPolicy finds role control objects the same way.
        String domainPathName = Utils.ldapNameToDomainPath( dn);
		controlObjectUrl = "//" + polServiceHost + "/CO_" + domainPathName.toLowerCase();
        System.out.println( ">>>controlObjectRef= " + roleControlObjectRef );
        if( !roleControlObjectRef.trim().equals( "")) {
            // Control Object already exists. Look it up into the directory
            try {
                controlObjectLdapName = Utils.domainToLdapName( domainPathName + "_CO");
                
                mainWin.setMessage( "Control Object already exists for this Role");
                mainWin.setMessage( "Trying to get the reference for: " + domainPathName + "_CO");
                
                System.err.println( "Trying to get the reference for: " + domainPathName + "_CO");
                // initDirCtx is always assigned at this point, because the earlier try either
                // completed or threw out of the method.
                synchronized( initDirCtx) {
                    pcobject = (RoleControlObject) initDirCtx.lookup( controlObjectLdapName);
                    coAlreadyStarted = true;
                }
            } catch( Exception exc) {
                System.err.println( "Lookup failed");
                exc.printStackTrace();
                coAlreadyStarted = false;
            }
        }

        if( !coAlreadyStarted) {
            try {
                // Start the policy
                pcobject = new RoleControlObjectImpl( roleObj);
            } catch( RemoteException exc) {
                mainWin.setMessage( "Error instantiating the ControlObject");
                exc.printStackTrace();
                throw exc;
            }
            // Store the control object reference in the repository
			// and the control object itself in the rmi-registry
            bindCO( (ControlObject) pcobject, controlObjectUrl, domainPathName + "_CO", domainPathName);
		}
		return pcobject;
	}

    public synchronized void stopPolicy( String controlObjectRef) throws RemoteException {
        mainWin.setMessage( "Stop Policy: " + controlObjectRef);
		String controlObjectLdapName = Utils.domainToLdapName( controlObjectRef + "_CO");
		String controlObjectUrl = "rmi://" + polServiceHost + "/CO_" +
			controlObjectRef.toLowerCase();
		// Unbind the control object from the registry
		try {
            DirContext initDirCtx = Utils.getInitDirContext();
			synchronized( initDirCtx) {
				// Both unbinds run before the attribute is cleared. If either fails,
				// controlObjectRef keeps its old value and the caller gets a RemoteException.
				initDirCtx.unbind( controlObjectUrl);
				initDirCtx.unbind( controlObjectLdapName);
				String dn = Utils.domainToLdapName( controlObjectRef);

				initDirCtx.getAttributes( dn);
				ModificationItem [] mods = new ModificationItem[1];

				// Clearing controlObjectRef to an empty string is what makes the next startPolicy
				// or startRole create a new control object instead of looking one up.
				mods[0] = new ModificationItem( DirContext.REPLACE_ATTRIBUTE,
												new BasicAttribute( "controlObjectRef", "") );

				initDirCtx.modifyAttributes( dn, mods);
			}
		} catch( Exception exc) {
            System.out.println( "Unbinding ControlObject error: " + exc.getMessage());
            exc.printStackTrace();
			throw new RemoteException();
        }
    }

    /**
     * Fills policyEntry and controlObjectRef as side effects and returns the instantiated policy,
     * or null when the lookup or the instantiation fails.
     */
    private BasicPolicy getPolicyObject( String policyName, String domainName) {
        BasicPolicy rc = null;
        DirContext initDirCtx;
        Attributes matchAttrs;
        // Reset first so that a failed call cannot leave an earlier policy's entry or reference
        // for startPolicy to use.
        policyEntry = null;
		controlObjectRef = "";

        String domainPath = domainName + "/" + policyName;
        if (domainName.equals("/"))
            domainPath = domainName + policyName;
        
        String dn = Utils.domainToLdapName( domainPath);

        try {
            initDirCtx = Utils.getInitDirContext();
            mainWin.setMessage( "Starting the searching for: " + dn);

            try {
				synchronized( initDirCtx) {
					policyEntry = (PolicyEntry) initDirCtx.lookup( dn);
					// The policy object is built before the attributes are read. If reading
					// controlObjectRef then fails, rc is still returned while controlObjectRef
					// stays empty, so startPolicy creates a new control object.
					rc = (BasicPolicy) policyEntry.getPolicyObject();
					matchAttrs = initDirCtx.getAttributes( dn);
					controlObjectRef = matchAttrs.get("controlObjectRef").get().toString();
				}

            } catch( NamingException nexc) {
                mainWin.setMessage( "Lookup failed");
                System.out.println( "Lookup method failed: ");
                nexc.printStackTrace();
            }
        } catch( Exception exc) {
            mainWin.setMessage( "Could not connect to domain service");
            exc.printStackTrace();
        }
        return rc;
    }

    /**
     * Registers a new control object: controlObjectRef is the path plus "_CO" naming its directory
     * entry, and domainName is the path of the policy or role entry whose controlObjectRef
     * attribute is updated.
     */
    private void bindCO( ControlObject pc, String controlObjectUrl, 
                            String controlObjectRef, String domainName) {
        try {
            DirContext initDirCtx = Utils.getInitDirContext();
			// Bind the control object in the rmi-registry
            mainWin.setMessage( "Initialising Control Object: please wait");
			// controlObjectUrl arrives as "//host/CO_..." and gets the rmi: scheme here, so the
			// same string serves as the reference's address and as the name pc is bound under.
			controlObjectUrl = "rmi:" + controlObjectUrl;
			// The directory gets only a Reference carrying that URL, with the javaNamingReference
			// object classes, not the control object itself.
			Reference coref = new Reference( "ControlObject", 
											 new StringRefAddr( "URL",controlObjectUrl));
			Attributes cors = new BasicAttributes();
			Attribute oc = new BasicAttribute( "objectClass");
			oc.add( "top");
			oc.add( "javaObject");
			oc.add( "javaContainer");
			oc.add( "javaNamingReference");
			cors.put( oc);
			String controlObjectLdapName = Utils.domainToLdapName( controlObjectRef);

			// Bind the control object name in the directory	and the control object
			// itself in the RMI registry
			synchronized( initDirCtx) {
				// The reference is bound first, then the object at its URL, then the owning
				// entry's controlObjectRef is set. rebind replaces any earlier binding under
				// either name.
				initDirCtx.rebind( controlObjectLdapName, coref, cors);
				initDirCtx.rebind( controlObjectUrl, pc);
				mainWin.setMessage( "The Control Object is up and running");

				String dn = Utils.domainToLdapName( domainName);

				initDirCtx.getAttributes( dn);
				ModificationItem [] mods = new ModificationItem[1];

				mods[0] = new ModificationItem( DirContext.REPLACE_ATTRIBUTE,
												new BasicAttribute( "controlObjectRef",
																	controlObjectRef));

				initDirCtx.modifyAttributes( dn, mods);
			}
        } catch( Exception exc) {
            mainWin.setMessage( "Control Object error: " + exc.getMessage());
            exc.printStackTrace();
            // Any failure, even after part of the binding has succeeded, becomes an unchecked
            // IllegalStateException that carries the cause and passes out of startPolicy and
            // startRole.
            throw new IllegalStateException( "Control Object could not be registered", exc);
        }
    }
}
