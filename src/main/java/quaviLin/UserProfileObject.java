package quaviLin;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Vector;

/**
 * The profile of a user, stored as cn=UPO under the user's URD: the user's id and name, the domains
 * the user is assigned to with the policy management component (PMC) that
 * serves each, the user's PMCs, and the roles assigned to the user with the
 * domain of each and whether it is activated.
 */
public class UserProfileObject implements Serializable {

    private String userId;
    private String userName;
    private Hashtable domains;     // domain -> PMC name
    private Vector pmcs;           // PMC names
    private Hashtable roles;       // role -> domain
    private Vector activeRoles;    // activated role names

    public UserProfileObject(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
        domains = new Hashtable();
        pmcs = new Vector();
        roles = new Hashtable();
        activeRoles = new Vector();
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The domains the user is assigned to.
     */
    public Enumeration getAssignedDomains() {
        return domains.keys();
    }

    public void addNewDomain(String domain, String pmcName) {
        domains.put(domain, pmcName);
    }

    public void removeDomain(String domain) {
        domains.remove(domain);
    }

    public String getPMCforDomain(String domain) {
        return (String) domains.get(domain);
    }

    /**
     * The domains served by the given PMC.
     */
    public LinkedList getDomainsForPMC(String pmcName) {
        LinkedList list = new LinkedList();
        Enumeration keys = domains.keys();
        while (keys.hasMoreElements()) {
            String domain = (String) keys.nextElement();
            if (pmcName.equals(domains.get(domain))) {
                list.add(domain);
            }
        }
        return list;
    }

    public void addNewPMC(String pmcName) {
        pmcs.addElement(pmcName);
    }

    public void removePMC(String pmcName) {
        pmcs.removeElement(pmcName);
    }

    public Enumeration getPMClist() {
        return pmcs.elements();
    }

    public void addNewRole(String roleName, String domain) {
        roles.put(roleName, domain);
    }

    /**
     * The roles assigned to the user.
     */
    public Enumeration getAssignedRoles() {
        return roles.keys();
    }

    public void removeRole(String roleName) {
        roles.remove(roleName);
        activeRoles.removeElement(roleName);
    }

    /**
     * The PMC that serves the domain the role was assigned in.
     */
    public String getPMCforRole(String roleName) {
        String domain = (String) roles.get(roleName);
        if (domain == null) {
            return null;
        }
        return getPMCforDomain(domain);
    }

    public void activateRole(String roleName) {
        if (!activeRoles.contains(roleName)) {
            activeRoles.addElement(roleName);
        }
    }

    public void deactivateRole(String roleName) {
        activeRoles.removeElement(roleName);
    }

    public boolean isRoleActivated(String roleName) {
        return activeRoles.contains(roleName);
    }
}
