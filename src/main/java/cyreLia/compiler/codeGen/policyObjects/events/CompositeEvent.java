/*
 * Stores a left event, a right event and the operator joining them, and prints the three as a
 * parenthesised infix string.
 */
package cyreLia.compiler.codeGen.policyObjects.events;

import cyreLia.compiler.codeGen.interfaces.events.CompositeEventI;
import cyreLia.compiler.codeGen.interfaces.events.EventI;
import cyreLia.compiler.codeGen.interfaces.events.EventOpI;

/**
 * Two events joined by an event operator (->, | or &&).
 */
public class CompositeEvent extends Event implements CompositeEventI {

    private EventI leftEvent;
    private EventI rightEvent;
    private EventOpI eventOp;

    public CompositeEvent(EventI leftEvent, EventI rightEvent, EventOpI eventOp) {
        this.leftEvent = leftEvent;
        this.rightEvent = rightEvent;
        this.eventOp = eventOp;
    }

    public EventI getLeftEvent() {
        return leftEvent;
    }

    public EventI getRightEvent() {
        return rightEvent;
    }

    public EventOpI getEventOp() {
        return eventOp;
    }

    public int getType() {
        return COMPOSITE_EVENT;
    }

    /**
     * Each composite adds its own parentheses, so a composite on the left of another prints as,
     * for example, ((a -> b) | c); the operator text comes from the operator object's getString.
     */
    public String getString() {
        return "(" + leftEvent.getString() + " " + eventOp.getString() + " " + rightEvent.getString() + ")";
    }
}
