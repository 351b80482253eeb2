/*
 * Pushes a role's policies through a lifecycle on the management components named by the role's
 * subject domain. load sends each policy's class bytes and policy object to every component.
 * enable and disable switch those policies on and off, and unload removes them. An integer status
 * records which stage the role is at. Each lifecycle method re-evaluates the subject set through
 * Utils, lists the role's policy entries, fetches each entry from the local policy service and
 * looks up each component by name through connectToPmc. domainChange and parentChange keep
 * components in step when subjects join or leave, matching the current status.
 */
package quaviLin;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NamingException;

import quaviLin.domainService.LocalDomainService;
import quaviLin.domainService.LocalDomainServiceI;
import quaviLin.policyService.CompositePolicyInst;
import quaviLin.policyService.LocalPolicyService;
import quaviLin.policyService.LocalPolicyServiceI;
import quaviLin.policyService.PolicyEntryInst;
import quaviLin.ponderMC.PonderMC;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;
import cyreLia.compiler.codeGen.interfaces.ObligationI;
import cyreLia.compiler.codeGen.interfaces.RefrainI;
import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;

/**
 * Remote object exported through UnicastRemoteObject, so these methods can be called over RMI.
 * status and subjectSet are shared by every lifecycle and change method, and each method reads or
 * replaces them.
 */
public class RoleControlObjectImpl extends UnicastRemoteObject implements RoleControlObject, ORControlObject {
    /**
     * 1000 means not loaded, 1001 loaded but disabled, 1002 enabled. Lifecycle methods check it
     * first and assign it last, so load must run before enable, and an enabled role must be
     * disabled before it can be unloaded.
     */
    private int status;
    /**
     * Component names, used as directory lookup names, last computed by Utils.evaluateSet.
     * domainChange adds or removes single names in place, and parentChange compares the old
     * contents against a fresh evaluation.
     */
    private Vector subjectSet;
    /**
     * Supplies the subject domain and the name and domain pair. domain + "/" + name is the path
     * both for listing the role's policies and for registering the role with the domain service.
     */
    private CompositePolicyInst role;
    private LocalPolicyServiceI localPS;
    private LocalDomainServiceI localDS;

    /**
     * Starts unloaded with an empty subject set and fresh local policy and domain services. The
     * super() call exports the object and can throw RemoteException.
     */
    public RoleControlObjectImpl(CompositePolicyInst r) throws RemoteException {
        super();
        role = r;
        status = 1000; // not loaded yet
        subjectSet = new Vector();
        localPS = new LocalPolicyService();
        localDS = new LocalDomainService();
    }

    public int getStatus() throws RemoteException {
        return status;
    }

    public void setStatus(int s) throws RemoteException {
        status = s;
    }

    /**
     * Only status 1000 is accepted. An empty subject set or an empty policy list throws before any
     * component is contacted, so status stays 1000 and load can be retried.
     */
    public void load() throws RemoteException, ControlObjectException {
        if (status != 1000) {
            System.out.println("Role is already Loaded!");
            throw new ControlObjectException("Role is already Loaded!");
        }

        SubjectTargetI subject = role.getSubjectDomain();
        System.out.println("Subject of RCO: "+subject.getString());
        //evaluate all the Subject Domains
        subjectSet = Utils.evaluateSet(subject);
        // An empty subject set aborts here. unload and disable only print a message in the same
        // situation.
        if (subjectSet.size() == 0) {
            throw new ControlObjectException("No PMCs in Subject Domain");
        }
        if (subjectSet == null)
            throw new RemoteException();

        //place policies in Subject PMCs
        Vector policySet = Utils.getPoliciesFromDomain(role.getDomain() + "/" + role.getName());
        // A role with no policy entries cannot be loaded; the same check appears in unload, enable
        // and disable.
        if (policySet.size() == 0) {
            throw new ControlObjectException("No policy instances found in Role!: " + role.getName());
        }
        for (int i = 0; i < policySet.size(); ++i) {
            // Each policySet element is a String array holding the policy name at index 0 and its
            // domain at index 1. For example, domain "/a" and name "p" are joined into "/a/p"
            // before conversion to an LDAP name for the policy service lookup.
            String pName = ((String[]) policySet.get(i))[0];
            String pDomain= ((String[]) policySet.get(i))[1];
            String ldapName = Utils.domainToLdapName(pDomain + "/" + pName);
            try {
                // The entry is fetched once per policy and reused for every component in the inner
                // loop.
                PolicyEntryInst pEntry = (PolicyEntryInst) localPS.getPolicyEntry(ldapName);
                BasicPolicyI policy = pEntry.getPolicyObject();
                //send policy to pmcs

                for (int j = 0; j < subjectSet.size(); ++j) {
                    //connect to pmc
                    String pmc_name = (String) subjectSet.get(j);
                    // connectToPmc returns null when the lookup fails. That component is then
                    // skipped without error, and the remaining components still receive the
                    // policy.
                    PonderMC pmc = connectToPmc(pmc_name);

                    if (pmc != null) { //load policy
                        System.out.println("Calling pmc.load() @" + pmc_name);
                        try {
                            // The class bytes are written under the entry's type name when it is
                            // non-empty, otherwise under the policy's own name. For each component
                            // writeClass runs before load, so the class bytes are sent before the
                            // policy object.
                            if (!pEntry.getTypeName().equals(""))
                                pmc.writeClass(pEntry.getTypeName(), pEntry.getJavaBytes());
                            else
                                pmc.writeClass(policy.getName(), pEntry.getJavaBytes());
                            // Any policy that is not an ObligationI is cast to RefrainI. A policy
                            // of another kind raises ClassCastException, which the outer handler
                            // catches.
                            if (policy instanceof ObligationI)
                                pmc.load(policy.getName(), (ObligationI) policy);
                            else
                                pmc.load(policy.getName(), (RefrainI) policy);
                        } catch (RemoteException e) {
                            // A RemoteException from one component is printed and the loop
                            // continues with the next component, so some components may hold the
                            // policy while others do not.
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception ex) {
                // Any other failure ends the policy loop; later policies are not sent. The method
                // still goes on to registration and sets status 1001.
                ex.printStackTrace();
                break;
            }
        } //for
        //register this RCO with LocalDS in all subject domains
        String ldapN= Utils.domainToLdapName(role.getDomain() + "/" + role.getName());
        Vector dom = Utils.getDomains(subject); //get all domains subject belongs to
        try {
            for (int i=0; i < dom.size(); ++i) {
                String s = (String)dom.get(i);
                localDS.addPolicyForDomain(s, ldapN);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Status is set to 1001 before throwing, so a role whose policies went out but whose
            // registration failed counts as loaded and can still be enabled or unloaded.
            status = 1001;
            throw new ControlObjectException("Role loaded but not registered for its subject domain: " + ex);
        }
        // Loaded roles start disabled; enable must be called separately to activate the policies
        // on the components.
        status = 1001; //after load, RCO is disabled
    }

    /**
     * Only status 1001 passes both checks. An enabled role has to go through disable first, and an
     * unloaded role has nothing to remove.
     */
    public void unload() throws RemoteException, ControlObjectException {
        if (status == 1002) {
            System.out.println("Role is Enabled cannot unload from the pmcs!");
            throw new ControlObjectException("Role is Enabled cannot unload from the pmcs!");
        }
        if (status == 1000) {
            System.out.println("Role is not loaded yet!");
            throw new ControlObjectException("Role is not loaded yet!");
        }

        SubjectTargetI subject = role.getSubjectDomain();
        System.out.println("Subject of RCO: "+subject.getString());
        // The set is evaluated again, not taken from load, so components that joined since loading
        // are also asked to unload.
        subjectSet = Utils.evaluateSet(subject); // re-evaluate

        // Unlike load, an empty subject set only prints a message. The policy loop then contacts
        // nobody, but deregistration still runs and status returns to 1000.
        if (subjectSet.size() == 0) {
            System.out.println("No PMCs in Subject Domain");
        }
        if (subjectSet == null)
            throw new RemoteException();

        Vector policySet = Utils.getPoliciesFromDomain(role.getDomain() + "/" + role.getName());
        if (policySet.size() == 0) {
            throw new ControlObjectException("No policy instances found in Role!: " + role.getName());
        }
        for (int i = 0; i < policySet.size(); ++i) {
            String pName = ((String[]) policySet.get(i))[0];
            String pDomain= ((String[]) policySet.get(i))[1];
            String ldapName = Utils.domainToLdapName(pDomain + "/" + pName);
            try {
                PolicyEntryInst pEntry = (PolicyEntryInst) localPS.getPolicyEntry(ldapName);
                BasicPolicyI policy = pEntry.getPolicyObject();

                for (int j = 0; j < subjectSet.size(); ++j) {
                    //connect to pmc
                    String pmc_name = (String) subjectSet.get(j);
                    PonderMC pmc = connectToPmc(pmc_name);

                    if (pmc != null) {
                        System.out.println("Calling pmc.unload() @" + pmc_name);
                        try {
                            // Policies that are neither obligations nor refrains are skipped
                            // rather than cast.
                            if (policy instanceof ObligationI)
                                pmc.unloadOblig(policy.getName());
                            else if (policy instanceof RefrainI)
                                pmc.unloadRefrain(policy.getName());
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception ex) {
                // A failure to fetch or read a policy entry stops unloading further policies, but
                // deregistration and the status reset still follow.
                ex.printStackTrace();
                break;
            }
        } //for
        //remove this RCO from LocalDS in all subject domains
        String ldapN= Utils.domainToLdapName(role.getDomain() + "/" + role.getName());
        // Deregistration mirrors the registration in load, removing the role's LDAP name from each
        // of the subject's domains.
        Vector dom = Utils.getDomains(subject); //get all domains subject belongs to
        try {
            for (int i=0; i < dom.size(); ++i) {
                String s = (String)dom.get(i);
                localDS.removePolicyForDomain(s, ldapN);
            }
        } catch (Exception ex) {
            // Deregistration failures are only printed; the status reset below still happens.
            ex.printStackTrace();
        }
        // Back to not loaded, which lets load be called again.
        status = 1000;
    }

    /**
     * Only status 1001 passes: not loaded and already enabled are both rejected with
     * ControlObjectException.
     */
    public void enable() throws RemoteException, ControlObjectException {
        if (status == 1000) {
            System.out.println("Role Not Loaded - Cannot enable!");
            throw new ControlObjectException("Role Not Loaded - Cannot enable!");
        }
        if (status == 1002) {
            System.out.println("Role is already Enabled!");
            throw new ControlObjectException("Role is already Enabled!");
        }
        SubjectTargetI subject = role.getSubjectDomain();
        System.out.println("Subject of RCO: "+subject.getString());
        subjectSet = Utils.evaluateSet(subject); // re-evaluate
        // An empty subject set throws here and leaves status at 1001.
        if (subjectSet.size() == 0) {
            throw new ControlObjectException("No PMCs in Subject Domain");
        }
        if (subjectSet == null)
            throw new RemoteException();

        Vector policySet = Utils.getPoliciesFromDomain(role.getDomain() + "/" + role.getName());
        if (policySet.size() == 0) {
            throw new ControlObjectException("No policy instances found in Role!: " + role.getName());
        }
        for (int i = 0; i < policySet.size(); ++i) {
            String pName = ((String[]) policySet.get(i))[0];
            String pDomain= ((String[]) policySet.get(i))[1];
            String ldapName = Utils.domainToLdapName(pDomain + "/" + pName);
            try {
                PolicyEntryInst pEntry = (PolicyEntryInst) localPS.getPolicyEntry(ldapName);
                BasicPolicyI policy = pEntry.getPolicyObject();

                for (int j = 0; j < subjectSet.size(); ++j) {
                    //connect to pmc
                    String pmc_name = (String) subjectSet.get(j);
                    PonderMC pmc = connectToPmc(pmc_name);

                    if (pmc != null) {
                        System.out.println("Calling pmc.enable() @" + pmc_name);
                        try {
                            // Each component receives an enable call per policy, choosing the
                            // obligation or refrain call by the policy's runtime type.
                            if (policy instanceof ObligationI)
                                pmc.enableOblig(policy.getName());
                            else if (policy instanceof RefrainI)
                                pmc.enableRefrain(policy.getName());
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                break;
            }
        } //for
        // Status becomes 1002 even when some components failed or the policy loop ended early.
        status = 1002;
    }

    /**
     * Only status 1002 passes. disable is the required step between enable and unload.
     */
    public void disable() throws RemoteException, ControlObjectException {
        if (status == 1000) {
            System.out.println("Role Not Loaded - Cannot disable!");
            throw new ControlObjectException("Role not Loaded - Cannot disable!");
        }
        if (status == 1001) {
            System.out.println("Role is already Disabled!");
            throw new ControlObjectException("Role is already Disabled!");
        }
        SubjectTargetI subject = role.getSubjectDomain();
        System.out.println("Subject of RCO: "+subject.getString());
        subjectSet = Utils.evaluateSet(subject); // re-evaluate
        // An empty subject set only prints a message, so disabling still completes and status
        // becomes 1001.
        if (subjectSet.size() == 0) {
            System.out.println("No PMCs in Subject Domain");
        }
        if (subjectSet == null)
            throw new RemoteException();

        Vector policySet = Utils.getPoliciesFromDomain(role.getDomain() + "/" + role.getName());
        if (policySet.size() == 0) {
            throw new ControlObjectException("No policy instances found in Role!: " + role.getName());
        }
        for (int i = 0; i < policySet.size(); ++i) {
            String pName = ((String[]) policySet.get(i))[0];
            String pDomain= ((String[]) policySet.get(i))[1];
            String ldapName = Utils.domainToLdapName(pDomain + "/" + pName);
            try {
                PolicyEntryInst pEntry = (PolicyEntryInst) localPS.getPolicyEntry(ldapName);
                BasicPolicyI policy = pEntry.getPolicyObject();

                for (int j = 0; j < subjectSet.size(); ++j) {
                    //connect to pmc
                    String pmc_name = (String) subjectSet.get(j);
                    PonderMC pmc = connectToPmc(pmc_name);

                    if (pmc != null) {
                        System.out.println("Calling pmc.disable() @" + pmc_name);
                        try {
                            if (policy instanceof ObligationI)
                                pmc.disableOblig(policy.getName());
                            else if (policy instanceof RefrainI)
                                pmc.disableRefrain(policy.getName());
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                break;
            }
        } //for
        // Status becomes 1001 regardless of individual component failures, which allows unload
        // next.
        status = 1001;
    }

    /**
     * Handles a single subject joining or leaving. The caller passes the component reference
     * directly, so no directory lookup is made. With no policies in the role, the method returns
     * before subjectSet is updated.
     */
    public void domainChange(PonderMC pmc, String subject, boolean entering) throws RemoteException {
        System.out.println(">>>>>>RoleControlObject::domainChange: " + entering + " : " + subject);

        Vector policySet = Utils.getPoliciesFromDomain(role.getDomain() + "/" + role.getName());
        if (policySet.size()==0) return;

        if (entering) { // install policies related this RCO
            // Vector.add appends even when the name is already present.
            subjectSet.add(subject); //update subject set!
            for (int i = 0; i < policySet.size(); ++i) {
                String pName = ((String[]) policySet.get(i))[0];
                String pDomain= ((String[]) policySet.get(i))[1];
                String ldapName = Utils.domainToLdapName(pDomain + "/" + pName);
                try {
                    PolicyEntryInst pEntry = (PolicyEntryInst) localPS.getPolicyEntry(ldapName);
                    BasicPolicyI policy = pEntry.getPolicyObject();
                    //send policy to pmc

                    System.out.println("Calling pmc.load() @" + subject);
                    // Same class-then-policy sequence as load. Any exception, remote or not, is
                    // caught below and stops the remaining policies for this component.
                    if (!pEntry.getTypeName().equals(""))
                        pmc.writeClass(pEntry.getTypeName(), pEntry.getJavaBytes());
                    else
                        pmc.writeClass(policy.getName(), pEntry.getJavaBytes());
                    if (policy instanceof ObligationI)
                        pmc.load(policy.getName(), (ObligationI) policy);
                    else
                        pmc.load(policy.getName(), (RefrainI) policy);

                    // A subject joining an enabled role also has each policy enabled, so it
                    // matches the components loaded earlier.
                    if (status == 1002) { //RCO is enabled
                        System.out.println("Calling pmc.enable() @ " + subject);
                        if (policy instanceof ObligationI)
                            pmc.enableOblig(policy.getName());
                        else
                            pmc.enableRefrain(policy.getName());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    break;
                }
            } //for
        }
        else { //remove policies related to this RCO
            // Vector.remove drops the first matching name. The set is updated before the null
            // check, so a leaving subject is forgotten even without a component reference.
            subjectSet.remove(subject); //update subject set!
            if (pmc==null) return;
            for (int i = 0; i < policySet.size(); ++i) {
                String pName = ((String[]) policySet.get(i))[0];
                String pDomain= ((String[]) policySet.get(i))[1];
                String ldapName = Utils.domainToLdapName(pDomain + "/" + pName);
                try {
                    PolicyEntryInst pEntry = (PolicyEntryInst) localPS.getPolicyEntry(ldapName);
                    BasicPolicyI policy = pEntry.getPolicyObject();

                    if (pmc!=null) {
                        // For an enabled role, each policy is disabled before being unloaded,
                        // following the same order that disable and unload impose on the whole
                        // role.
                        if (status == 1002) {
                            //disable policy@pmc
                            System.out.println("Calling pmc.disable() @" + subject);
                            if (policy instanceof ObligationI)
                                pmc.disableOblig(policy.getName());
                            else if (policy instanceof RefrainI)
                                pmc.disableRefrain(policy.getName());
                        }
                        //unload policy@pmc
                        System.out.println("Calling pmc.unload() @" + subject);
                        if (policy instanceof ObligationI)
                            pmc.unloadOblig(policy.getName());
                        else if (policy instanceof RefrainI)
                            pmc.unloadRefrain(policy.getName());
                    }
                } catch (Exception ex) {
                    // A failure stops handling later policies for this subject. subjectSet has
                    // already been updated.
                    ex.printStackTrace();
                    break;
                }
            } //for
        }
    }

    /**
     * Recomputes the subject set and applies only the difference. For example, old {A,B} and new
     * {B,C} give tmp1 = {C}, which receives load (and enable if status is 1002), and tmp2 = {A},
     * which receives disable if enabled and then unload. B is untouched.
     */
    public void parentChange(String parentName, boolean added) throws RemoteException {
        SubjectTargetI subject = role.getSubjectDomain();
        // A copy is taken before subjectSet is replaced, because the old contents are needed for
        // the difference.
        Vector oldSubjects = new Vector(subjectSet);
        subjectSet = Utils.evaluateSet(subject); // re-evaluate and get the new subjectSet
        Vector tmp1 = new Vector(subjectSet);
        Vector tmp2= new Vector(oldSubjects);
        tmp1.removeAll(oldSubjects); // tmp1 keeps the new elements
        tmp2.removeAll(subjectSet); // tmp2 keeps the elements to be removed

        Vector policySet = Utils.getPoliciesFromDomain(role.getDomain() + "/" + role.getName());
        // With no policies, the method returns after subjectSet has already been replaced, so the
        // stored set still reflects the new membership.
        if (policySet.size()==0) return;

        for (int i = 0; i < policySet.size(); ++i) {
            String pName = ((String[]) policySet.get(i))[0];
            String pDomain= ((String[]) policySet.get(i))[1];
            String ldapName = Utils.domainToLdapName(pDomain + "/" + pName);
            try {
                PolicyEntryInst pEntry = (PolicyEntryInst) localPS.getPolicyEntry(ldapName);
                BasicPolicyI policy = pEntry.getPolicyObject();

                // First pass: install every policy on each newly added component.
                for (int j = 0; j < tmp1.size(); ++j) {
                    //connect to pmc
                    String pmc_name = (String) tmp1.get(j);
                    PonderMC pmc = connectToPmc(pmc_name);

                    if (pmc != null) {
                        System.out.println("Calling pmc.load() @" + pmc_name);
                        try {
                            if (!pEntry.getTypeName().equals(""))
                                pmc.writeClass(pEntry.getTypeName(), pEntry.getJavaBytes());
                            else
                                pmc.writeClass(policy.getName(), pEntry.getJavaBytes());
                            if (policy instanceof ObligationI)
                                pmc.load(policy.getName(), (ObligationI) policy);
                            else
                                pmc.load(policy.getName(), (RefrainI) policy);
                            // New components of an enabled role are enabled right after loading so
                            // they match the existing ones.
                            if (status == 1002) {
                                //enable policy@pmc
                                System.out.println("Calling pmc.enable() @ " + pmc_name);
                                if (policy instanceof ObligationI)
                                    pmc.enableOblig(policy.getName());
                                else
                                    pmc.enableRefrain(policy.getName());
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                break;
            }
        }

        // Second pass, separate from the first, fetches each entry again and removes the policies
        // from the components that left.
        for (int i = 0; i < policySet.size(); ++i) {
            String pName = ((String[]) policySet.get(i))[0];
            String pDomain= ((String[]) policySet.get(i))[1];
            String ldapName = Utils.domainToLdapName(pDomain + "/" + pName);
            try {
                PolicyEntryInst pEntry = (PolicyEntryInst) localPS.getPolicyEntry(ldapName);
                BasicPolicyI policy = pEntry.getPolicyObject();

                for (int j = 0; j < tmp2.size(); ++j) {
                    //connect to pmc
                    String pmc_name = (String) tmp2.get(j);
                    PonderMC pmc = connectToPmc(pmc_name);

                    if (pmc != null) {
                        try {
                            // Disabling only happens when the role is enabled, as in
                            // domainChange's removal branch.
                            if (status == 1002) {
                                //disable policy@pmc
                                System.out.println("Calling pmc.disable() @" + pmc_name);
                                if (policy instanceof ObligationI)
                                    pmc.disableOblig(policy.getName());
                                else if (policy instanceof RefrainI)
                                    pmc.disableRefrain(policy.getName());
                            }
                            //unload policy@pmc
                            System.out.println("Calling pmc.unload() @" + pmc_name);
                            if (policy instanceof ObligationI)
                                pmc.unloadOblig(policy.getName());
                            else if (policy instanceof RefrainI)
                                pmc.unloadRefrain(policy.getName());
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                break;
            }
        }
        // Registration changes only when added is true. parentName is then registered if it
        // appears among the subject's current domains, and otherwise deregistered.
        if (added) {
            String ldapN= Utils.domainToLdapName(role.getDomain() + "/" + role.getName());
            Vector dom = Utils.getDomains(subject); //get all domains subject belongs to
            try {
                if (dom.contains(parentName)) localDS.addPolicyForDomain(parentName, ldapN);
                else localDS.removePolicyForDomain(parentName, ldapN);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * These getters only delegate to the role's instance data and do not depend on status.
     */
    public String getName() throws RemoteException {
        return role.getName();
    }

    public String getDomainPath() throws RemoteException {
        return role.getDomain();
    }

    public String getTypeName() throws RemoteException {
        return role.getTypeName();
    }

    public String getTypePath() throws RemoteException {
        return role.getTypePath();
    }

    public SubjectTargetI getSubjectDomain() throws RemoteException {
        return role.getSubjectDomain();
    }

    /**
     * Looks up the name in the directory context from Utils and returns the stub cast to PonderMC.
     * It returns null on a lookup failure or any other exception, which every caller treats as a
     * component to skip.
     */
    public PonderMC connectToPmc(String pmc_name) {
        System.out.println("Connect To: " + pmc_name);
        PonderMC pmc = null;
        try {
            Context ctx = Utils.getInitDirContext();
            // The context's monitor is held during the lookup, so lookups on the same context
            // object from different threads run one at a time.
            synchronized (ctx) {
                try {
                    System.out.println("Trying to get the reference from Directory");
                    // A bound object of another type throws ClassCastException here. The outer
                    // handler catches it, prints the domain service message, and the method
                    // returns null.
                    pmc = (PonderMC) ctx.lookup(pmc_name);
                    System.out.println("Got the reference ok from Directory");
                } catch (NamingException e) {
                    // A NamingException is reported here, and pmc stays null.
                    System.out.println("Lookup failed: " + e);
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Failures from obtaining the context, or any non-naming exception, end up here, and
            // the method still returns null instead of throwing.
            System.out.println("Could not connect to Domain Service");
            e.printStackTrace();
        }
        return pmc;
    }
}
