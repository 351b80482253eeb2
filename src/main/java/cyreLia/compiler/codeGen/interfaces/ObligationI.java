/*
 * A basic policy that adds a triggering event, an obligation action and an optional exception.
 */
package cyreLia.compiler.codeGen.interfaces;

import cyreLia.compiler.codeGen.interfaces.events.EventI;

public interface ObligationI extends BasicPolicyI {

    public ObligActionI getActions();
    public EventI getEvent();
    public ExceptionI getException(); //can be null
}
