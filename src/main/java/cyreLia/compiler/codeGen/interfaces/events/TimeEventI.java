/*
 * Event that wraps one child event together with a time expression.
 */
package cyreLia.compiler.codeGen.interfaces.events;

import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;

public interface TimeEventI extends EventI {

    public ExpressionI getTime();
    public EventI getEvent();
}
