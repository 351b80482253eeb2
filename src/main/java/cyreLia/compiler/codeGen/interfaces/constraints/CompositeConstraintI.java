/*
 * Constraint node that joins two child constraints with a logical operator, so constraints can
 * nest into a binary tree.
 */
package cyreLia.compiler.codeGen.interfaces.constraints;

import cyreLia.compiler.codeGen.interfaces.expressions.LogicalOpI;

public interface CompositeConstraintI extends ConstraintI {

    public ConstraintI getLeftConstraint();
    public ConstraintI getRightConstraint();
    public LogicalOpI getLogicalOp();
}
