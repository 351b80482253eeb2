/*
 * Holds the three events of the no-interleave form and rebuilds that form as text from them.
 */
package cyreLia.compiler.codeGen.policyObjects.events;

import cyreLia.compiler.codeGen.interfaces.events.EventI;
import cyreLia.compiler.codeGen.interfaces.events.NoInterleaveEventI;

/**
 * {first; second} ! third: the first event followed by the second with no
 * occurrence of the third in between.
 */
public class NoInterleaveEvent extends Event implements NoInterleaveEventI {

    /**
     * The field order matters: the first two events form the sequence inside the braces, and the
     * third is the one printed after the ! sign.
     */
    private EventI firstEvent;
    private EventI secondEvent;
    private EventI thirdEvent;

    public NoInterleaveEvent(EventI firstEvent, EventI secondEvent, EventI thirdEvent) {
        this.firstEvent = firstEvent;
        this.secondEvent = secondEvent;
        this.thirdEvent = thirdEvent;
    }

    public EventI getFirstEvent() {
        return firstEvent;
    }

    public EventI getSecondEvent() {
        return secondEvent;
    }

    public EventI getThirdEvent() {
        return thirdEvent;
    }

    public int getType() {
        return NO_INTERLEAVE_EVENT;
    }

    /**
     * With events a, b and c this yields {a; b} ! c.
     */
    public String getString() {
        return "{" + firstEvent.getString() + "; " + secondEvent.getString() + "} ! " + thirdEvent.getString();
    }
}
