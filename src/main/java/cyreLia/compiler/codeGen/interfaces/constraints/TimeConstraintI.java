/*
 * Constraint given as a named method plus an actual parameter list, tagged as a time constraint.
 */
package cyreLia.compiler.codeGen.interfaces.constraints;

import cyreLia.compiler.codeGen.interfaces.expressions.ActualParameterListI;

public interface TimeConstraintI extends ConstraintI {

    public String getMethodName();
    public ActualParameterListI getParameters();
}
