package cyreLia.compiler.codeGen.policyObjects.dse;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.dse.DomainScopeExprI;

/**
 * Base class for domain scope expressions.
 */
public abstract class DomainScopeExpr implements DomainScopeExprI, Serializable {

    /**
     * Get the type of this expression.
     *
     * @return the type of this expression.
     */
    public abstract int getType();

    /**
     * Returns a string representation of the DSE. Used for debugging.
     *
     * @return A string representation of the DSE.
     */
    public abstract String getString();
}
