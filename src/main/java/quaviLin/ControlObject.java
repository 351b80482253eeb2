package quaviLin;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The remote control object of a policy or composite policy stored in the
 * directory: it loads the policy into the policy management components of its
 * subject domain, enables, disables and unloads it there.
 */
public interface ControlObject extends Remote {

    public void load() throws RemoteException, ControlObjectException;

    public void unload() throws RemoteException, ControlObjectException;

    public void enable() throws RemoteException, ControlObjectException;

    public void disable() throws RemoteException, ControlObjectException;

    public int getStatus() throws RemoteException;

    public void setStatus(int status) throws RemoteException;

    public String getName() throws RemoteException;

    public String getDomainPath() throws RemoteException;

    public String getTypeName() throws RemoteException;

    public String getTypePath() throws RemoteException;
}
