/*
 * Event node that joins two child events with an EventOpI operator.
 */
package cyreLia.compiler.codeGen.interfaces.events;

public interface CompositeEventI extends EventI {

    public EventI getLeftEvent();
    public EventI getRightEvent();
    public EventOpI getEventOp();
}
