package cyreLia.compiler.codeGen.policyObjects.events;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.events.EventI;

/**
 * Base class of the events that trigger an obligation policy.
 */
public abstract class Event implements EventI, Serializable {

    public abstract int getType();

    public abstract String getString();
}
