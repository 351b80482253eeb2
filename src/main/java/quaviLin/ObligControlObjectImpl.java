/*
 * Drives one obligation through the states not loaded, loaded and enabled on the Ponder management
 * components (PMCs) of its subject. load evaluates the subject into a set of PMC paths, calls each
 * PMC and registers the policy under each subject domain. unload undoes both steps, and enable and
 * disable only call the PMCs. Status and subjectSet are shared by these methods and by
 * domainChange, which adds or removes one PMC as it enters or leaves the subject. load must come
 * before enable, and disable before unload. A PMC that cannot be reached is skipped rather than
 * failing the call.
 */
package quaviLin;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

import quaviLin.domainService.LocalDomainService;
import quaviLin.domainService.LocalDomainServiceI;
import quaviLin.ponderMC.PonderMC;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;
import cyreLia.compiler.codeGen.interfaces.ObligationI;

/**
 * Control object of an obligation: it loads the obligation into the PMCs of
 * its subject domain and enables, disables and unloads it there, with the
 * status rules of the refrain's control object (1000 = not loaded, 1001 =
 * loaded (disabled), 1002 = enabled).
 */
public class ObligControlObjectImpl extends UnicastRemoteObject
    implements ObligControlObject, ORControlObject {
    private ObligationI oblig;
    /**
     * PMC paths, which connectToPmc also uses as lookup names. The set is empty until load and
     * emptied again by unload.
     */
    private Vector subjectSet = new Vector();
    private byte[] classBytes;
    private int status = 1000;
    private String name;
    private String typeName;
    private String typePath;
    /**
     * Used only to register and unregister the policy under its subject domains.
     */
    private LocalDomainServiceI localDS = new LocalDomainService();

    public ObligControlObjectImpl(ObligationI anOblig, byte[] aClassBytes, String aName,
        String typeName, String typePath) throws RemoteException {
        oblig = anOblig;
        classBytes = aClassBytes;
        name = aName;
        this.typeName = typeName;
        this.typePath = typePath;
    }

    public int getStatus() throws RemoteException { return status; }

    public void setStatus(int aStatus) throws RemoteException { status = aStatus; }

    public void setPolicyObject(ObligationI anOblig) throws RemoteException { oblig = anOblig; }

    public void load() throws RemoteException, ControlObjectException {
        // Refused unless the status is 1000, so both a loaded and an enabled policy are rejected.
        check(status != 1000, "Policy is already Loaded!");
        subjectSet = Utils.evaluateSet(oblig.getSubject());
        // When the subject holds no PMC, the load is refused and the status stays 1000.
        check(subjectSet.size() == 0, "No PMCs in Subject Domain");
        callPmcs("load");
        Vector domains = Utils.getDomains(oblig.getSubject());
        try {
            for (int i = 0; i < domains.size(); i++) {
                localDS.addPolicyForDomain((String) domains.get(i), ldapName());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The PMCs already hold the obligation, so the status becomes loaded even though the
            // registration failed. The exception reports that partial state, and unload can still
            // undo it.
            status = 1001;
            throw new ControlObjectException("Policy loaded but not registered for its subject domain: " + e);
        }
        status = 1001;
    }

    public void unload() throws RemoteException, ControlObjectException {
        // The enabled check comes first, so an enabled policy gets that message and must be
        // disabled before unloading.
        check(status == 1002, "Policy is Enabled cannot unload from the pmcs!");
        check(status == 1000, "Policy is not loaded yet!");
        // An empty set only prints a message, so unload still unregisters the policy and resets
        // the status.
        if (subjectSet.size() == 0) {
            System.out.println("No PMCs in Subject Domain");
        }
        callPmcs("unload");
        subjectSet = new Vector();
        Vector domains = Utils.getDomains(oblig.getSubject());
        try {
            for (int i = 0; i < domains.size(); i++) {
                localDS.removePolicyForDomain((String) domains.get(i), ldapName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        status = 1000;
    }

    public void enable() throws RemoteException, ControlObjectException {
        check(status == 1000, "Policy Not Loaded - Cannot enable!");
        check(status == 1002, "Policy is already Enabled!");
        // Unlike disable and unload, enable refuses an empty subject set.
        check(subjectSet.size() == 0, "No PMCs in Subject Domain");
        callPmcs("enable");
        status = 1002;
    }

    public void disable() throws RemoteException, ControlObjectException {
        check(status == 1000, "Policy Not Loaded - Cannot disable!");
        check(status == 1001, "Policy is already Disabled!");
        if (subjectSet.size() == 0) {
            System.out.println("No PMCs in Subject Domain");
        }
        callPmcs("disable");
        status = 1001;
    }

    public void parentChange(String parentPath, boolean added) throws RemoteException {
        //Does Nothing
    }

    /**
     * A PMC entered the subject domain: it gets the obligation loaded, and
     * enabled when it is; a PMC that left has it disabled and unloaded.
     */
    public void domainChange(PonderMC mc, String domainPath, boolean added) throws RemoteException {
        System.out.println(">>>>>>ObligControlObject::domainChange: " + added + " : " + domainPath);
        if (added) {
            // The PMC given is called directly, without a lookup. Its path is recorded so that
            // later callPmcs calls reach it by lookup. The load is sent whatever the current
            // status is.
            subjectSet.add(domainPath);
            callPmc(mc, "load", domainPath);
            if (status == 1002) {
                callPmc(mc, "enable", domainPath);
            }
        } else {
            // Vector.remove drops the first equal path; an unknown path leaves the set unchanged.
            subjectSet.remove(domainPath);
            // Disable comes before unload, the same order the public methods require.
            if (status == 1002) {
                callPmc(mc, "disable", domainPath);
            }
            callPmc(mc, "unload", domainPath);
        }
    }

    private void check(boolean refused, String message) throws ControlObjectException {
        if (refused) {
            System.out.println(message);
            throw new ControlObjectException(message);
        }
    }

    /**
     * Calls the operation for this obligation on each PMC of the subject domain.
     */
    private void callPmcs(String operation) {
        for (int i = 0; i < subjectSet.size(); i++) {
            // Each PMC is looked up again by its path for every operation.
            callPmc(connectToPmc((String) subjectSet.get(i)), operation, (String) subjectSet.get(i));
        }
    }

    /**
     * Calls the PMC's operation for this obligation; a PMC that can't be
     * reached is passed over.
     */
    private void callPmc(PonderMC mc, String operation, String pmcPath) {
        if (mc == null) {
            return;
        }
        System.out.println("Calling pmc." + operation + "() @ " + pmcPath);
        try {
            if (operation.equals("load")) {
                // The class bytes are written before the object is loaded. They go under typeName
                // or, when typeName is empty, under the obligation's name.
                mc.writeClass(typeName.equals("") ? oblig.getName() : typeName, classBytes);
                mc.load(oblig.getName(), oblig);
            } else if (operation.equals("enable")) {
                mc.enableOblig(oblig.getName());
            } else if (operation.equals("disable")) {
                mc.disableOblig(oblig.getName());
            } else {
                mc.unloadOblig(oblig.getName());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private String ldapName() {
        // Register and unregister both use this name, so they match. For example, domain "/a/b"
        // and name "p" give the LDAP name of "/a/b/p".
        return Utils.domainToLdapName(oblig.getDomainPath() + "/" + oblig.getName());
    }

    public BasicPolicyI getPolicyObject() throws RemoteException { return oblig; }

    public byte[] getJavaBytecode() throws RemoteException { return classBytes; }

    /**
     * Returns the name given to the constructor, which may differ from the obligation's own name
     * used with the PMCs.
     */
    public String getName() throws RemoteException { return name; }

    public String getDomainPath() throws RemoteException { return oblig.getDomainPath(); }

    public String getTypeName() throws RemoteException { return typeName; }

    public String getTypePath() throws RemoteException { return typePath; }

    public PonderMC connectToPmc(String pmcPath) {
        System.out.println("Connect To: " + pmcPath);
        try {
            javax.naming.Context ctx = Utils.getInitDirContext();
            synchronized (ctx) {
                return (PonderMC) ctx.lookup(pmcPath);
            }
        } catch (Exception e) {
            // Returning null on any failure makes callPmc skip this PMC.
            System.out.println("Lookup failed: " + e);
            return null;
        }
    }
}
