/*
 * This event is built empty and filled through setters: the method name starts as an empty string
 * and the parameter list as null until they are set.
 */
package cyreLia.compiler.codeGen.policyObjects.events;

import cyreLia.compiler.codeGen.interfaces.events.SingleTimerEventI;
import cyreLia.compiler.codeGen.interfaces.expressions.ActualParameterListI;

/**
 * An event raised by a Timer library method (at, every, ...) with its
 * arguments.
 */
public class SingleTimerEvent extends Event implements SingleTimerEventI {

    private String methodName;
    private ActualParameterListI parameters;

    public SingleTimerEvent() {
        methodName = "";
        parameters = null;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setParameters(ActualParameterListI parameters) {
        this.parameters = parameters;
    }

    public ActualParameterListI getParameters() {
        return parameters;
    }

    public int getType() {
        return SINGLE_TIMER_EVENT;
    }

    /**
     * A null parameter list prints as empty parentheses, so before any setter runs the text is
     * Timer.(); with name every and a single parameter 5 it reads Timer.every(5).
     */
    public String getString() {
        return "Timer." + methodName + "(" + (parameters == null ? "" : parameters.getString()) + ")";
    }
}
