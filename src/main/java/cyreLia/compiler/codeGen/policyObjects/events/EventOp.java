/*
 * Wraps an integer operator code and maps it to the symbol used when composite events are printed.
 */
package cyreLia.compiler.codeGen.policyObjects.events;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.events.EventOpI;

/**
 * The operator of a composite event.
 */
public class EventOp implements EventOpI, Serializable {

    private int op;

    public EventOp(int op) {
        this.op = op;
    }

    public int getOp() {
        return op;
    }

    public String getString() {
        // Any code other than the arrow and bar constants prints as &&, not only the and-code.
        if (op == ARROW_EVENT_OP) {
            return "->";
        } else if (op == BAR_EVENT_OP) {
            return "|";
        } else {
            return "&&";
        }
    }
}
