/*
 * Declares the local, non-remote set of policy-service operations: storing and reading policy
 * entries and their source, starting and stopping basic policies and roles through control
 * objects, handling composite policy entries, and changing user profiles. Every user operation
 * returns a UserProfileObject, and all of them except createNewUser also take one. Every method
 * except copyCompPolTypeEntries declares a checked exception.
 */
package quaviLin.policyService;

import javax.naming.NamingException;

import quaviLin.BasicPolControlObject;
import quaviLin.ControlObject;
import quaviLin.RoleControlObject;
import quaviLin.UserProfileObject;

public interface LocalPolicyServiceI {

    public void storePolicy( PolicyEntry poventry, String policyPath, String sourceText) throws Exception;

    public String retrievePolicy( String domain, String name) throws Exception;

    public PolicyEntry getPolicyEntry( String domain, String name) throws Exception;

    /**
     * Looks an entry up by a single name, unlike the overload that takes domain and name
     * separately.
     */
    public PolicyEntry getPolicyEntry( String policyName) throws Exception;

    /**
     * Takes the domain first and the name second, the reverse of PolicyServiceRI.startPolicy,
     * which takes the policy name first.
     */
    public BasicPolControlObject startPolicy( String domain, String name) throws Exception;

    public RoleControlObject startRole( String domain, String name) throws Exception;

    /**
     * Takes a single control-object reference string, the same argument shape as
     * PolicyServiceRI.stopPolicy.
     */
    public void stopPolicy( String controlObjRef) throws Exception;

    public ControlObject getControlObject( String controlObjectRef) throws Exception;

    public void createCompPolEntry( String name, String domain, int type, boolean isType, CompositePolicyEntry sourceText) throws Exception;

    public CompositePolicyEntry getCompPolEntry( String domain, String name) throws Exception;

    public void copyCompPolTypeEntries( String domain, String name, String targetCompType, String policyName);

    public UserProfileObject createNewUser( String domain, String userName, String userPassword) throws Exception;

    public UserProfileObject assignUserToDomain( String domain, String userName, String userPassword, UserProfileObject userProf) throws Exception;

    public UserProfileObject removeUserFromDomain( String domain, String userName, UserProfileObject userProf) throws Exception;

    public UserProfileObject createPMCForUser( String domain, String userName, UserProfileObject userProf) throws Exception;

    public UserProfileObject deletePMCForUser( String domain, String userName, UserProfileObject userProf) throws Exception;

    public UserProfileObject assignRoleForUser( String domain, String roleName, String userName, UserProfileObject userProf) throws NamingException;

    public UserProfileObject removeRoleFromUser( String domain, String roleName, UserProfileObject userProf) throws NamingException, Exception;

    public UserProfileObject activateRoleForUser( String domain, String roleName, UserProfileObject userProf) throws NamingException, Exception;

    public UserProfileObject deactivateRoleForUser( String domain, String roleName, UserProfileObject userProf) throws NamingException, Exception;

    public void connectToPolicyService( String policyServiceHost) throws Exception;

    public void connectToPolicyService() throws Exception;
}
