/*
 * Expression node that applies one unary operator to a single operand.
 */
package cyreLia.compiler.codeGen.interfaces.expressions;

public interface UnaryExpressionI extends ExpressionI {

    public ExpressionI getExpression();
    public UnaryOpI getUnaryOp();
}
