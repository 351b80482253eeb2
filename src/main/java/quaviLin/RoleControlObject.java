/*
 * Remote control-object contract that adds a query for the subject domain.
 */
package quaviLin;

import java.rmi.RemoteException;

import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;

public interface RoleControlObject extends ControlObject {
    public SubjectTargetI getSubjectDomain() throws RemoteException;
}
