/*
 * Event built from exactly three child events: first, second and third.
 */
package cyreLia.compiler.codeGen.interfaces.events;

public interface NoInterleaveEventI extends EventI {

    public EventI getFirstEvent();
    public EventI getSecondEvent();
    public EventI getThirdEvent();
}
