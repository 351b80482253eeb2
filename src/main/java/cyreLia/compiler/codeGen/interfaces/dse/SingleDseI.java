/*
 * Single domain scope expression that wraps one domain object and has no level count.
 */
package cyreLia.compiler.codeGen.interfaces.dse;

public interface SingleDseI extends DomainScopeExprI {

    public DomainObjectI getDomainObject();
}
