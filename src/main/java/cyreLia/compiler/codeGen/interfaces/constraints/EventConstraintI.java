/*
 * Constraint tied to a named event and a parameter position, carrying an expression as its
 * condition.
 */
package cyreLia.compiler.codeGen.interfaces.constraints;

import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;

public interface EventConstraintI extends ConstraintI {

    public String getEventName();
    public int getParameterPos();
    public ExpressionI getConstraintExpr();
}
