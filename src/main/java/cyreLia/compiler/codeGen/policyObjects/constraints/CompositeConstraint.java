package cyreLia.compiler.codeGen.policyObjects.constraints;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.constraints.CompositeConstraintI;
import cyreLia.compiler.codeGen.interfaces.constraints.ConstraintI;
import cyreLia.compiler.codeGen.interfaces.expressions.LogicalOpI;

/**
 * A CompositeConstraint represents a hierarchy of constraints separated by logical operators.
 * The hierarchy of constraints can have any number of linked constraints.
 */
public class CompositeConstraint extends Constraint implements CompositeConstraintI, Serializable {

    /**
     * Left leg of the this constraint
     */
    private ConstraintI leftConstraint;

    /**
     * Right leg of this constraint
     */
    private ConstraintI rightConstraint;

    /**
     * Logical operator between constraints
     */
    private LogicalOpI op;

    /**
     * Creates a new CompositeConstraint object. Hierarchies can be added by continually passing
     * newly created object until the desired number of linked constraints are created.
     *
     * @param leftConstraint the constraint on the left leg of this constraint.
     * @param rightConstraint the constraint on the right leg of this constraint.
     * @param op the logical operator between the two constraints.
     */
    public CompositeConstraint(ConstraintI leftConstraint, ConstraintI rightConstraint, LogicalOpI op) {

        // The legs are stored as given, so a leg may itself be a CompositeConstraint. Nesting them
        // this way is how a chain of more than two constraints is built.
        this.leftConstraint = leftConstraint;
        this.rightConstraint = rightConstraint;
        this.op = op;

    }

    /**
     * Get the left <code>Constraint</code> for this constraint.
     *
     * @return the left constraint.
     */
    public ConstraintI getLeftConstraint() {
        return leftConstraint;
    }

    /**
     * Get the right <code>Constraint</code> for this constraint.
     *
     * @return the right constraint.
     */
    public ConstraintI getRightConstraint() {
        return rightConstraint;
    }

    /**
     * Get the logical operator for this constraint.
     *
     * @return the logical operator.
     */
    public LogicalOpI getLogicalOp() {
        return op;
    }

    /**
     * Get the type of this expression.
     *
     * @return the type of this expression.
     */
    public int getType() {
        // Code 1000 is unique among the constraint classes. CompositeDse also returns 1000, so
        // these codes are only distinct within one family.
        return 1000;
    }

    /**
     * Returns a string representation of this constraint. Used for debugging.
     *
     * @return string representation of the expression.
     */
    public String getString() {
        // Each leg is wrapped in its own parentheses so nesting stays visible. With legs printing
        // A and B, this gives "(A) " then the operator's string, then " (B)". All three parts must
        // be non-null, or this throws.
        return "(" + leftConstraint.getString() + ") "
                + op.getString() + " ("
                + rightConstraint.getString() + ")";
    }
}
