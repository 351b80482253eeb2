/*
 * Same shape as the at form, a domain object with a level count, but tagged as the star kind.
 */
package cyreLia.compiler.codeGen.interfaces.dse;

public interface SingleStarDseI extends DomainScopeExprI {

    public int getNoOfLevels();
    public DomainObjectI getDomainObject();
}
