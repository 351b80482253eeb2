/*
 * Constraint tied to a named action and a parameter position, carrying an expression as its
 * condition.
 */
package cyreLia.compiler.codeGen.interfaces.constraints;

import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;

public interface ActionConstraintI extends ConstraintI {

    public String getActionName();
    public int getParameterPos();
    public ExpressionI getConstraintExpr();
}
