/*
 * A composite expression whose constructor accepts only a RelationalOp as operator; it reports
 * RELATIONAL_EXPRESSION and inherits the parenthesised rendering.
 */
package cyreLia.compiler.codeGen.policyObjects.expressions;

import cyreLia.compiler.codeGen.interfaces.expressions.RelationalExpressionI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;

public class RelationalExpression extends CompositeExpression implements RelationalExpressionI {

    public RelationalExpression(ExpressionI leftExpression, ExpressionI rightExpression, RelationalOp operator) {
        super(leftExpression, rightExpression, operator);
    }

    public int getType() {
        return RELATIONAL_EXPRESSION;
    }
}
