/*
 * Remote interface of the policy service, implemented by PolicyServiceImpl. Callers start a basic
 * policy or a role and get its control object back, stop one by reference, and shut the service
 * down.
 */
package quaviLin.policyService;

import java.rmi.Remote;
import java.rmi.RemoteException;

import quaviLin.BasicPolControlObject;
import quaviLin.RoleControlObject;

public interface PolicyServiceRI extends Remote {

    public BasicPolControlObject startPolicy( String policyName, String domainName) throws RemoteException;

    public RoleControlObject startRole( String roleName, String domainName) throws RemoteException;
    
    public void stopPolicy( String controlObjectRef) throws RemoteException;

    public void quit() throws RemoteException;
}
