package quaviLin;

import java.rmi.RemoteException;

import cyreLia.compiler.codeGen.interfaces.ObligationI;

/** 
 * Control object for obligation policies.
 */
public interface ObligControlObject extends BasicPolControlObject {
    
    /**
       Sets the ObligationI object for
       this controlObject
    */
    public void setPolicyObject(ObligationI obligPolicyIntrfc) throws RemoteException;
}
