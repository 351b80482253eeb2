/*
 * An additive composite expression: the operands and the AdditiveOp are passed to
 * CompositeExpression, and only the type code is given here.
 */
package cyreLia.compiler.codeGen.policyObjects.expressions;

import cyreLia.compiler.codeGen.interfaces.expressions.AddExpressionI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;

public class AddExpression extends CompositeExpression implements AddExpressionI {

    public AddExpression(ExpressionI leftExpression, ExpressionI rightExpression, AdditiveOp operator) {
        super(leftExpression, rightExpression, operator);
    }

    public int getType() {
        return ADDITIVE_EXPRESSION;
    }
}
