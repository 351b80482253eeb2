/*
 * Leaf event defined entirely by one expression.
 */
package cyreLia.compiler.codeGen.interfaces.events;

import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;

public interface SingleExpressionEventI extends EventI {

    public ExpressionI getExpression();
}
