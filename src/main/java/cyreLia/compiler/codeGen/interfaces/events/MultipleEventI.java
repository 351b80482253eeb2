/*
 * Event that wraps one child event together with a times-value expression.
 */
package cyreLia.compiler.codeGen.interfaces.events;

import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;

public interface MultipleEventI extends EventI {

    public ExpressionI getTimesValue();
    public EventI getEvent();
}
