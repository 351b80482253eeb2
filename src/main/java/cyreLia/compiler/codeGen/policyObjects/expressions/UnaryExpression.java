/*
 * Applies one operator to one operand expression. The text form is the operator's text, a space,
 * then the operand's text, and it adds no parentheses of its own.
 */
package cyreLia.compiler.codeGen.policyObjects.expressions;

import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;
import cyreLia.compiler.codeGen.interfaces.expressions.UnaryExpressionI;
import cyreLia.compiler.codeGen.interfaces.expressions.UnaryOpI;

/**
 * An operator (- or NOT) applied to one expression.
 */
public class UnaryExpression extends Expression implements UnaryExpressionI {

    private ExpressionI expression;
    private UnaryOpI unaryOp;

    public UnaryExpression(ExpressionI expression, UnaryOpI unaryOp) {
        this.expression = expression;
        this.unaryOp = unaryOp;
    }

    public ExpressionI getExpression() {
        return expression;
    }

    public UnaryOpI getUnaryOp() {
        return unaryOp;
    }

    public int getType() {
        return UNARY_EXPRESSION;
    }

    public String getString() {
        // For example, an operator rendering - over a literal 3 gives - 3. A composite operand
        // brings its own parentheses, as in not (a or b).
        return unaryOp.getString() + " " + expression.getString();
    }
}
