/*
 * Remote interface of a management component that PMCServerImpl creates by reflection.
 * Implementations need a public constructor taking (String, PMCServer). Policies are loaded,
 * enabled, disabled and unloaded by script name, with separate overloads and methods for
 * obligations and refrains.
 */
package quaviLin.ponderMC;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

import quaviLin.ponderMC.actions.PmcAction;

import cyreLia.compiler.codeGen.interfaces.ObligationI;
import cyreLia.compiler.codeGen.interfaces.RefrainI;

public interface PonderMC extends Remote {

    public void load(String script, ObligationI o) throws RemoteException;
    public void load(String script, RefrainI r) throws RemoteException;

    public void unloadOblig(String script) throws RemoteException;
    public void unloadRefrain(String script) throws RemoteException;

    public void enableOblig(String script) throws RemoteException;
    public void enableRefrain(String script) throws RemoteException;

    public void disableOblig(String script) throws RemoteException;
    public void disableRefrain(String script) throws RemoteException;

    public Vector getObligsInfo() throws RemoteException;
    public Vector getRefrainsInfo() throws RemoteException;  		
    
    public void stopMC() throws RemoteException;

    /**
     * PMCServerImpl calls this right after construction with the directory name derived from the
     * domain.
     */
    public void setDirName(String name) throws RemoteException;
    public String getID() throws RemoteException;
    public void loadAction(PmcAction action) throws RemoteException;

    public void writeClass(String className, byte[] byteCode) throws RemoteException;
}
