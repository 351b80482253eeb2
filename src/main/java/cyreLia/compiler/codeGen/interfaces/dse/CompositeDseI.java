/*
 * Domain scope expression that combines two child expressions with a DseOpI operator.
 */
package cyreLia.compiler.codeGen.interfaces.dse;

public interface CompositeDseI extends DomainScopeExprI {

    public DomainScopeExprI getLeftDse();
    public DomainScopeExprI getRightDse();
    public DseOpI getDseOp();
}
