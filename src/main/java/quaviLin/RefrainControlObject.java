package quaviLin;

import java.rmi.RemoteException;

import cyreLia.compiler.codeGen.interfaces.RefrainI;

/** 
 * Control object for refrain policies.
 */
public interface RefrainControlObject extends BasicPolControlObject {
    
    /**
       Sets the RefrainI object for
       this controlObject
    */
    public void setPolicyObject(RefrainI refrainPolicyIntrfc) throws RemoteException;
}
