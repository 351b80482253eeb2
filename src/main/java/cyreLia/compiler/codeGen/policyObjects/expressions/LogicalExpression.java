/*
 * A composite expression whose constructor accepts only a LogicalOp as operator; it reports
 * LOGICAL_EXPRESSION and inherits the parenthesised rendering.
 */
package cyreLia.compiler.codeGen.policyObjects.expressions;

import cyreLia.compiler.codeGen.interfaces.expressions.LogicalExpressionI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;

public class LogicalExpression extends CompositeExpression implements LogicalExpressionI {

    public LogicalExpression(ExpressionI leftExpression, ExpressionI rightExpression, LogicalOp operator) {
        super(leftExpression, rightExpression, operator);
    }

    public int getType() {
        return LOGICAL_EXPRESSION;
    }
}
