/*
 * Leaf event described by a named method and its actual parameter list.
 */
package cyreLia.compiler.codeGen.interfaces.events;

import cyreLia.compiler.codeGen.interfaces.expressions.ActualParameterListI;

public interface SingleTimerEventI extends EventI {

    public String getMethodName();
    public ActualParameterListI getParameters();
}
