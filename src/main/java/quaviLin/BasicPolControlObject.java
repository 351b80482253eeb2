package quaviLin;

import java.rmi.RemoteException;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;

/**
 * The control object of a basic policy: it holds the policy's class bytes
 * and the policy object.
 */
public interface BasicPolControlObject extends ControlObject {

    public byte[] getJavaBytecode() throws RemoteException;

    public BasicPolicyI getPolicyObject() throws RemoteException;
}
