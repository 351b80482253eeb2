/*
 * Constraint whose only content is one expression, tagged as a system constraint.
 */
package cyreLia.compiler.codeGen.interfaces.constraints;

import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;

public interface SystemConstraintI extends ConstraintI {

    public ExpressionI getConstraintExpr();
}
