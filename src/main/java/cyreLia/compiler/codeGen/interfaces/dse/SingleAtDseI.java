/*
 * Single domain scope expression over one domain object with a level count.
 */
package cyreLia.compiler.codeGen.interfaces.dse;

public interface SingleAtDseI extends DomainScopeExprI {

    public int getNoOfLevels();
    public DomainObjectI getDomainObject();
}
