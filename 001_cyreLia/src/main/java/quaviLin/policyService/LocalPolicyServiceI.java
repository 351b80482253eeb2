package quaviLin.policyService;

/**
 * Contract for storing, retrieving, replacing and deleting a named policy entry within a domain;
 * only store and retrieve declare exceptions.
 */
public interface LocalPolicyServiceI {
    
    public void storePolicy(PolicyEntry pe, String polName, String mosDomain) throws Exception;
    
    public String retrievePolicy(String polName, String mosDomain) throws Exception;

    public void replacePolicy(String mosDomain, String polName, PolicyEntry pe);
    
    public void deletePolicy(String mosDomain, String polName);
    
}
