/*
 * Remote server object that pushes one refrain policy out to the managed components in its subject
 * domain and tracks the policy's lifecycle in a status code. load turns the subject into a list of
 * directory paths, looks each one up through connectToPmc, writes the class bytes into it, loads
 * the policy object there, and then records the policy's directory name against each subject
 * domain in a LocalDomainService. enable, disable and unload walk the same stored path list, so
 * they only work after load. Status goes from 1000 to 1001 on load, from 1001 to 1002 on enable
 * and back on disable, and from 1001 to 1000 on unload. domainChange keeps the list and the
 * components in step when a component joins or leaves the subject domain.
 */
package quaviLin;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

import javax.naming.Context;

import quaviLin.domainService.LocalDomainService;
import quaviLin.domainService.LocalDomainServiceI;
import quaviLin.ponderMC.PonderMC;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;
import cyreLia.compiler.codeGen.interfaces.RefrainI;
import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;
import cyreLia.compiler.codeGen.policyObjects.SubjectTarget;

public class RefrainControlObjectImpl extends java.rmi.server.UnicastRemoteObject
    implements RefrainControlObject, ORControlObject { 
    /**
     * Policy object sent to each component by load; its name is the key for every later enable,
     * disable and unload call on a component.
     */
    private RefrainI refrain;
    /**
     * Directory paths (Strings in a raw Vector) of the components that hold the policy: load
     * replaces it, domainChange edits it and unload empties it.
     */
    private java.util.Vector subjectSet;
    /**
     * Written to each component under typeName, or under the policy's own name when typeName is
     * empty, before the policy object is loaded there.
     */
    private byte[] classBytes;
    //1000 = not loaded, 1001 = loaded (disabled), 1002 = enabled
    private int status;
    private String name;
    private String typeName;
    private String typePath;
    /**
     * Per-domain record of which policies apply, updated at the end of load and unload.
     */
    private LocalDomainServiceI localDS;

/**
 * Starts at status 1000 with an empty path list, and nothing reaches a component until load runs.
 * typeName must not be null, because load and domainChange call equals on it.
 */
public RefrainControlObjectImpl(RefrainI aRefrain, byte[] aClassBytes, String aName,
    String typeName, String typePath) throws java.rmi.RemoteException { 
    refrain = aRefrain;
    name = aName;
    classBytes = aClassBytes;
    status = 1000;
    this.typeName = typeName;
    this.typePath = typePath;
    //Create subject domain to store set of PMCs
    subjectSet = new java.util.Vector(); 
    //Local domain service recording which domains this policy applies to
    this.localDS = new LocalDomainService();
}//constructor

public int getStatus()  throws java.rmi.RemoteException { return status; }
/**
 * Sets the code with no range check and no component calls, so it changes which lifecycle calls
 * are allowed without changing what the components hold.
 */
public void setStatus(int aStatus)  throws java.rmi.RemoteException { status = aStatus; }


/**
 * Replaces the policy without telling any component; later calls use the new object's name and
 * domain path.
 */
public void setPolicyObject (RefrainI aRefrain) throws RemoteException { 
	refrain = aRefrain;
}

public void load() throws java.rmi.RemoteException, ControlObjectException { 
    // Load is allowed only from 1000, so a second load throws before anything is sent.
    if(status!=1000) {
        System.out.println("Policy is already Loaded!");
        throw new ControlObjectException("Policy is already Loaded!");
    }//if
    
    // The subject is read from the policy at call time, so it reflects any setPolicyObject made
    // before this call.
    SubjectTargetI subject = refrain.getSubject();

    System.out.println("Subject of RCO: "+subject);

    //Get the set of PMC handles that implement the subject domain of this
    //policy.
    subjectSet = Utils.evaluateSet(subject);
    
    // An empty subject throws here while status is still 1000, so load can be retried.
    if(subjectSet.size() == 0){
    	throw new ControlObjectException("No PMCs in Subject Domain");
    }
    
    if(this.subjectSet==null) {
        throw new java.rmi.RemoteException();
    }//if
    //Load the policy into each managed component
    for(int i=0;i<subjectSet.size();i++) {
        String pmcPath = (String) subjectSet.get(i);
        
        // A failed lookup gives null and that component is skipped. A RemoteException from one
        // component is only printed and the loop goes on, so status still becomes 1001 even if
        // only some components took the policy.
        PonderMC mc = connectToPmc(pmcPath);
        if(mc!=null) {
            System.out.println("Calling pmc.load() @"+pmcPath);
            try { 
            	// With typeName "" and policy name P, the bytes are written as writeClass("P",
            	// bytes).
            	if(!typeName.equals("")){
            		mc.writeClass(typeName,classBytes);
            	} else{
            		mc.writeClass(refrain.getName(),classBytes);
            	}//if
                // This runs after writeClass, and the policy is loaded under its name, the key
                // that enable, disable and unload use later.
                mc.load(refrain.getName(),refrain);
            } catch(java.rmi.RemoteException e) {
                e.printStackTrace();
            }//catch
        }//if
    }//for 
    	//Update info table on domains this policy applies to.
    	String ldapName = Utils.domainToLdapName(refrain.getDomainPath() + "/" + refrain.getName());
    	// The directory name is built from the policy's domain path, a slash and its name, and it
    	// is registered under every domain the subject names.
    	java.util.Vector domains = Utils.getDomains(subject);
    // If a registration fails, status is still set to 1001 because the components already hold the
    // policy, and the exception tells the caller the records are incomplete.
    try {
    	for(int i=0; i<domains.size(); i++){
			String domain=(String)domains.get(i);
			localDS.addPolicyForDomain(domain, ldapName);
		}//for
    }catch(Exception e){
    	e.printStackTrace();
    	status = 1001;
    	throw new ControlObjectException("Policy loaded but not registered for its subject domain: " + e);
    }//catch
    status = 1001;
}//load

public void unload()  throws java.rmi.RemoteException, ControlObjectException { 
    // Unload needs a loaded but disabled policy: an enabled one must be disabled first, and at
    // 1000 there is nothing to remove.
    if(status==1002) {
        System.out.println("Policy is Enabled cannot unload from the pmcs!");
        throw new ControlObjectException("Policy is Enabled cannot unload from the pmcs!");
    }//if
    if(status==1000) {
        System.out.println("Policy is not loaded yet!");
        throw new ControlObjectException("Policy is not loaded yet!");
    }//if
    
    // An empty list only logs here, so the domain records are still cleared and status still goes
    // back to 1000.
    if(subjectSet.size() == 0){
    	System.out.println("No PMCs in Subject Domain");
    }//if
    
    if(subjectSet==null) {
        throw new java.rmi.RemoteException();
    }//if

    //Unload the policy from each managed component
    for(int i=0;i<subjectSet.size();i++) {
        String pmcPath = (String) subjectSet.get(i);
        
        // As in load, components that can't be looked up are skipped and remote errors are only
        // printed.
        PonderMC mc = connectToPmc(pmcPath);
        if(mc!=null) {
            System.out.println("Calling pmc.unload() @"+pmcPath);
            try { 
                mc.unloadRefrain(refrain.getName()); }
            catch(java.rmi.RemoteException e) {
                e.printStackTrace();
            }//catch
        }//if
    }//for

		//Destroy subject domain to remove set of PMCs
    	subjectSet = new java.util.Vector();
		//Remove information on domains this policy is applicable to
    	SubjectTarget subject = (SubjectTarget)refrain.getSubject();
    	
    	// This must build the same name as load did, or removePolicyForDomain will not match the
    	// entry added there.
    	String ldapName = Utils.domainToLdapName(refrain.getDomainPath() + "/" + refrain.getName());
    	
    	java.util.Vector domains = Utils.getDomains(subject);
    	
    // Unlike load, a failure here is only printed and unload still finishes at status 1000.
    try {
    	for(int i=0; i<domains.size(); i++){
			String domain=(String)domains.get(i);
			localDS.removePolicyForDomain(domain, ldapName);
		}//for
    }catch(Exception e){
    	e.printStackTrace();
    }//catch
    
    status = 1000;
}//unload

public void enable() throws java.rmi.RemoteException, ControlObjectException { 
    
    	// Enable is allowed only from 1001.
    	if(status==1000) {
    		System.out.println("Policy Not Loaded - Cannot enable!");
    		throw new ControlObjectException("Policy Not Loaded - Cannot enable!");
    	}//if
    	
        if(status==1002) {
            System.out.println("Policy is already Enabled!");
            throw new ControlObjectException("Policy is already Enabled!");
        }//if
	
		// An empty list throws and status stays 1001.
		if(subjectSet.size() == 0){
    		throw new ControlObjectException("No PMCs in Subject Domain");
    	}//if
		
        if(subjectSet==null) {
            throw new java.rmi.RemoteException();
        }//if
        //Enable the policy in each managed component
        for(int i=0;i<subjectSet.size();i++) {
            String pmcPath = (String) subjectSet.get(i);
            
            // Each reachable component enables the policy by name, and failures are skipped as in
            // load, so status becomes 1002 even if some components failed.
            PonderMC mc = connectToPmc(pmcPath);
            if(mc!=null) {
                System.out.println("Calling pmc.enable() @ "+pmcPath);
                try { mc.enableRefrain(refrain.getName()); }
                catch(java.rmi.RemoteException e) {
                    e.printStackTrace();
                }//catch
          }//if
        }//for

        status = 1002;
}//enable

public void disable() throws java.rmi.RemoteException, ControlObjectException { 

	// Disable is allowed only from 1002, the reverse of enable.
	if(status==1000) {
		System.out.println("Policy Not Loaded - Cannot disable!");
		throw new ControlObjectException("Policy Not Loaded - Cannot disable!");
	}//if   

    if(status==1001) {
        System.out.println("Policy is already Disabled!");
        throw new ControlObjectException("Policy is already Disabled!");
    }//if

	// Unlike enable, an empty list only logs here, and status still drops to 1001.
	if(subjectSet.size() == 0){
		System.out.println("No PMCs in Subject Domain");
	}//if
    
    if(subjectSet==null) {
        throw new java.rmi.RemoteException();
    }//if
    //Disable the policy in each managed component
    for(int i=0;i<subjectSet.size();i++) {
        String pmcPath = (String) subjectSet.get(i);
        
        PonderMC mc = connectToPmc(pmcPath);
        if(mc!=null) {
            System.out.println("Calling pmc.disable() @ "+pmcPath);
            try { mc.disableRefrain(refrain.getName()); }
            catch(java.rmi.RemoteException e) {
                e.printStackTrace();
            }//catch
        }//if
    }//for

 status = 1001;
}//disable

/**
 * Required by ORControlObject; a parent-domain change leaves the path list and the components as
 * they are.
 */
public void parentChange(String parentPath,boolean added) throws java.rmi.RemoteException { 	
	//Does Nothing
}//parentChange
/**
 * The caller passes the component itself, so no directory lookup is needed. An added path is
 * appended even if it is already listed, and the policy is loaded into the component whatever the
 * status.
 */
public void domainChange(PonderMC mc, String domainPath,boolean added) throws java.rmi.RemoteException { 
        System.out.println(">>>>>>RefrainControlObject::domainChange: "
            +added+" : "+domainPath);
        if(added) {
            //Add PMC to the subject domain for this policy
            subjectSet.add(domainPath);
            //Load and enable the policy
            try {
                System.out.println("Calling pmc.load() @ "+domainPath);
                if(!typeName.equals("")){
                	mc.writeClass(typeName,classBytes);
                } else{
                	mc.writeClass(refrain.getName(),classBytes);
                }//if
                mc.load(refrain.getName(),refrain);
                // Only an enabled policy is enabled on the new component, so at 1001 it holds the
                // policy disabled like the others.
                if(status==1002) {
                    System.out.println("Calling pmc.enable() @ "+domainPath);
                    mc.enableRefrain(refrain.getName());
                }//if
              } catch(java.rmi.RemoteException e) {
                e.printStackTrace();
              }//catch
         } else {//remove
            // Vector.remove drops only the first matching path, and it happens even when mc is
            // null, in which case no component call is made.
            subjectSet.remove(domainPath);
            if(mc==null) { return; }
            try { 
                // The policy is disabled before it is unloaded, the same order that unload itself
                // requires.
                if(status==1002) {
                    System.out.println("Calling pmc.disable() @ "+domainPath);
                    mc.disableRefrain(refrain.getName());
                }//if
                System.out.println("Calling pmc.unload() @ "+domainPath);
                mc.unloadRefrain(refrain.getName()); 
            } catch(java.rmi.RemoteException e) {
                e.printStackTrace();
            }//catch
        }//if
    }//domainChange

//BasicPolControlObject implementation

public BasicPolicyI getPolicyObject() throws java.rmi.RemoteException { return refrain; }

public byte[] getJavaBytecode() throws java.rmi.RemoteException { return classBytes; }

public String getName() throws java.rmi.RemoteException { return name; }

/**
 * This is read from the policy object rather than stored, so it follows setPolicyObject.
 */
public String getDomainPath() throws java.rmi.RemoteException { return refrain.getDomainPath(); }


public String getTypeName() throws java.rmi.RemoteException { return typeName; }

public String getTypePath() throws java.rmi.RemoteException { return typePath; }


/**
 * Looks up the component by its directory path in the initial context from Utils and casts the
 * result to PonderMC, holding the context's monitor during the lookup. Any failure, including a
 * failed cast, is printed and gives null, which every caller treats as a reason to skip that
 * component.
 */
public PonderMC connectToPmc (String pmcPath){
    System.out.println("Connect To: "+pmcPath);
    PonderMC theMc=null;
    try { 
        javax.naming.Context ctx = Utils.getInitDirContext();
        System.out.println("Trying to get the reference from Directory");
        synchronized(ctx) {
          theMc = (PonderMC) ctx.lookup(pmcPath);
        }//synchronized
        System.out.println("Got the reference ok from Directory");
      } catch(Exception e) {
        System.out.println("Lookup failed: "+e);
        e.printStackTrace();
      }//catch
      return theMc;
  }//connect
}
