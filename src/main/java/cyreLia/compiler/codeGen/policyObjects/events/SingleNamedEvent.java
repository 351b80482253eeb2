package cyreLia.compiler.codeGen.policyObjects.events;

import cyreLia.compiler.codeGen.interfaces.events.SingleNamedEventI;

/**
 * An event known by its name, as the event service notifies it.
 */
public class SingleNamedEvent extends Event implements SingleNamedEventI {

    private String name;

    public SingleNamedEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return SINGLE_NAMED_EVENT;
    }

    public String getString() {
        return name;
    }
}
