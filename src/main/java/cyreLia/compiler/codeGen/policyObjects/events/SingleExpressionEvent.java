/*
 * Wraps one expression as an event and prints it in square brackets, so an expression x > 5 prints
 * as [x > 5].
 */
package cyreLia.compiler.codeGen.policyObjects.events;

import cyreLia.compiler.codeGen.interfaces.events.SingleExpressionEventI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;

/**
 * An event raised when an expression becomes true.
 */
public class SingleExpressionEvent extends Event implements SingleExpressionEventI {

    private ExpressionI expression;

    /**
     * The expression is stored as given, and getString calls its getString, so it must be non-null
     * before the event is printed.
     */
    public SingleExpressionEvent(ExpressionI expression) {
        this.expression = expression;
    }

    public ExpressionI getExpression() {
        return expression;
    }

    public int getType() {
        return SINGLE_EXPRESSION_EVENT;
    }

    public String getString() {
        return "[" + expression.getString() + "]";
    }
}
