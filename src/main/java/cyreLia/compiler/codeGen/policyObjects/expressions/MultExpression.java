/*
 * A composite expression whose constructor accepts only a MultOp as operator; it reports
 * MULTIPLICATIVE_EXPRESSION and inherits the parenthesised rendering.
 */
package cyreLia.compiler.codeGen.policyObjects.expressions;

import cyreLia.compiler.codeGen.interfaces.expressions.MultExpressionI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;

public class MultExpression extends CompositeExpression implements MultExpressionI {

    public MultExpression(ExpressionI leftExpression, ExpressionI rightExpression, MultOp operator) {
        super(leftExpression, rightExpression, operator);
    }

    public int getType() {
        return MULTIPLICATIVE_EXPRESSION;
    }
}
