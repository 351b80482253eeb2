/*
 * Remote interface for starting a PonderMC from a class name and domain name, and for stopping one
 * by name.
 */
package quaviLin.ponderMC;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface PMCServer extends Remote {
	public void startPMC(String policyDomain, byte[] classBytes, String directoryName) throws RemoteException;
	public void stopPMC(String dbcsName) throws RemoteException;
}
