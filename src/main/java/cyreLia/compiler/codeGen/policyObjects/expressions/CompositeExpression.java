/*
 * Holds one binary node of an expression tree: a left operand, an operator and a right operand,
 * all reached through their interfaces, with text output that wraps the whole node in parentheses.
 * The three subclasses that follow add only getType.
 */
package cyreLia.compiler.codeGen.policyObjects.expressions;

import cyreLia.compiler.codeGen.interfaces.expressions.CompositeExpressionI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionOpI;

/**
 * Two expressions joined by an operator.
 */
public abstract class CompositeExpression extends Expression implements CompositeExpressionI {

    private ExpressionI leftExpression;
    private ExpressionI rightExpression;
    private ExpressionOpI expressionOp;

    public CompositeExpression(ExpressionI leftExpression, ExpressionI rightExpression, ExpressionOpI expressionOp) {
        this.leftExpression = leftExpression;
        this.rightExpression = rightExpression;
        this.expressionOp = expressionOp;
    }

    public ExpressionI getLeftExpression() {
        return leftExpression;
    }

    public ExpressionI getRightExpression() {
        return rightExpression;
    }

    public ExpressionOpI getExpressionOp() {
        return expressionOp;
    }

    public String getString() {
        // For example, a left side rendering x, an operator rendering and, and a right side
        // rendering y give (x and y). Each nesting level adds its own pair of parentheses, so
        // grouping is explicit in the text.
        return "(" + leftExpression.getString() + " " + expressionOp.getString() + " " + rightExpression.getString() + ")";
    }
}
