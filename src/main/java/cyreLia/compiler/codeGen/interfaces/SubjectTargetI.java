/*
 * A policy subject or target given as a type and a domain scope expression; isSubject tells which
 * role it plays.
 */
package cyreLia.compiler.codeGen.interfaces;

import cyreLia.compiler.codeGen.interfaces.dse.DomainScopeExprI;

public interface SubjectTargetI {

    public String getType();
    public DomainScopeExprI getDomainScopeExpression();
    public String getString();
    public boolean isSubject();
}
