package quaviLin;

import java.rmi.Remote;
import java.rmi.RemoteException;

import quaviLin.ponderMC.PonderMC;

/**
 * The side of a control object that the domain service's listeners call when
 * the subject domain of its policy changes: a PMC enters or leaves it, or a
 * parent domain of the subject is added or removed.
 */
public interface ORControlObject extends Remote {

    public void domainChange(PonderMC mc, String domainPath, boolean added) throws RemoteException;

    public void parentChange(String parentPath, boolean added) throws RemoteException;
}
