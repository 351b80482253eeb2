/*
 * Domain object formed by a named method call on a domain path, with an actual parameter list.
 */
package cyreLia.compiler.codeGen.interfaces.dse;

import cyreLia.compiler.codeGen.interfaces.expressions.ActualParameterListI;

public interface DomainObjectCallI extends DomainObjectI {

    public String getDomainPath();
    public String getMethodName();
    public ActualParameterListI getParameters();
}
