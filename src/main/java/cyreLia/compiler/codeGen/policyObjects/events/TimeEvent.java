/*
 * Pairs an event with a time expression that offsets it, and prints them as the event plus the
 * time.
 */
package cyreLia.compiler.codeGen.policyObjects.events;

import cyreLia.compiler.codeGen.interfaces.events.EventI;
import cyreLia.compiler.codeGen.interfaces.events.TimeEventI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;

/**
 * An event raised a given time after another event.
 */
public class TimeEvent extends Event implements TimeEventI {

    private ExpressionI time;
    private EventI event;

    public TimeEvent(ExpressionI time, EventI event) {
        this.time = time;
        this.event = event;
    }

    public ExpressionI getTime() {
        return time;
    }

    public EventI getEvent() {
        return event;
    }

    public int getType() {
        return TIME_EVENT;
    }

    /**
     * The event is printed before the time, although the constructor takes the time first, so time
     * t and event e give e + t.
     */
    public String getString() {
        return event.getString() + " + " + time.getString();
    }
}
