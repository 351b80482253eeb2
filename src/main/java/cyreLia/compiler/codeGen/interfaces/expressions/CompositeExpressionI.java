/*
 * Binary expression node: a left operand and a right operand joined by one ExpressionOpI.
 */
package cyreLia.compiler.codeGen.interfaces.expressions;

public interface CompositeExpressionI extends ExpressionI {

    public ExpressionI getLeftExpression();
    public ExpressionI getRightExpression();
    public ExpressionOpI getExpressionOp();
}
