package cyreLia.compiler.codeGen.policyObjects.constraints;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.constraints.ConstraintI;

/**
 * A Constraint is generic class for conditional information.
 */
public abstract class Constraint implements ConstraintI, Serializable {

    /**
     * Get the type of this expression.
     *
     * @return the type of this expression.
     */
    public abstract int getType();

    /**
     * Returns a string representation of this constraint. Used for debugging.
     *
     * @return string representation of the expression.
     */
    public abstract String getString();
}
