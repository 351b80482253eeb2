package quaviLin.domainService;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.naming.directory.Attributes;

/**
 * Domain Service Remote Interface
 *
 */
public interface DomainServiceRI extends Remote {

	/**
	 * Stop the service
	 */
	public void quit() throws RemoteException;

	/**
	 * Obtain host that this DS runs
	 */
	public String getHost() throws RemoteException;

	/**
	 * Obtain the name of the DS
	 */
	public String getServerName() throws RemoteException;
	
	// Event handlers.
	/**
     * Domain added handler.  This starts the copying procedure
     *
     * @param newDomainDN   - the DN of the object that was added
     * @throws RemoteException
     */
    public void objectAdded(String newDomainDN) throws RemoteException;

    /**
     * Domain removed handler.
     *
     * @param oldDomainDN   - the DN of the object that was removed
     * @throws RemoteException
     */
    public void objectRemoved(String oldDomainDN) throws RemoteException;

    /**
     * Domain modified handler.  This starts the copying procedure
     *
     * @param newDomainDN   - the DN of the object that changed
     * @param modDomainInf  - the info for the object that changed
     * @throws RemoteException
     */
    public void objectChanged(String newDomainDN, Attributes modDomainInf) throws RemoteException;

}
