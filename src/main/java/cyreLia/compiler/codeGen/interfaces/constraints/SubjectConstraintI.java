/*
 * Constraint whose only content is one expression, tagged as a subject constraint.
 */
package cyreLia.compiler.codeGen.interfaces.constraints;

import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;

public interface SubjectConstraintI extends ConstraintI {

    public ExpressionI getConstraintExpr();
}
