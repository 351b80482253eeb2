/*
 * Pairs an event with an expression for how many times it must occur; both are stored as given and
 * only read back.
 */
package cyreLia.compiler.codeGen.policyObjects.events;

import cyreLia.compiler.codeGen.interfaces.events.EventI;
import cyreLia.compiler.codeGen.interfaces.events.MultipleEventI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;

/**
 * An event raised when another event has occurred a given number of times.
 */
public class MultipleEvent extends Event implements MultipleEventI {

    private ExpressionI timesValue;
    private EventI event;

    public MultipleEvent(ExpressionI timesValue, EventI event) {
        this.timesValue = timesValue;
        this.event = event;
    }

    public ExpressionI getTimesValue() {
        return timesValue;
    }

    public EventI getEvent() {
        return event;
    }

    public int getType() {
        return MULTIPLE_EVENT;
    }

    /**
     * The count is printed first, so a count expression 3 and an event e give 3 * e.
     */
    public String getString() {
        return timesValue.getString() + " * " + event.getString();
    }
}
