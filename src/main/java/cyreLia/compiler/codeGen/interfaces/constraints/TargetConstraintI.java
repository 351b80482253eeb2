/*
 * Constraint whose only content is one expression, tagged as a target constraint.
 */
package cyreLia.compiler.codeGen.interfaces.constraints;

import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;

public interface TargetConstraintI extends ConstraintI {

    public ExpressionI getConstraintExpr();
}
