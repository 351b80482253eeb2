package cyreLia.compiler.codeGen.policyObjects.constraints;

import java.io.Serializable;
import java.util.LinkedList;

import cyreLia.compiler.codeGen.interfaces.constraints.TimeConstraintI;
import cyreLia.compiler.codeGen.interfaces.expressions.ActualParameterListI;
import cyreLia.compiler.codeGen.policyObjects.expressions.ActualParameterList;

/**
 * Implements the TimeConstraintI interface.
 */
public class TimeConstraint extends Constraint implements TimeConstraintI, Serializable {

    /**
     * Method name for a Time constraint.
     */
    private String methodName;

    /**
     * Actual parameter list for this time constraint.
     */
    private ActualParameterListI parameters;

    /**
     * Creates a new TimeConstraint object.
     */
    public TimeConstraint() {
        // Both fields start non-null, unlike the default constructors of the other constraint
        // classes. As a result, getString does not meet a null field on a fresh object.
        methodName = "";
        parameters = new ActualParameterList();
    }

    /**
     * Creates a new TimeConstraint object.
     *
     * @param methodName method name for the constraint.
     * @param expressions list of parameter expressions.
     */
    public TimeConstraint(String methodName, LinkedList expressions) {
        this.methodName = methodName;
        // The raw list is handed to ActualParameterList. Its elements are meant to be the
        // parameter expressions, in call order.
        parameters = new ActualParameterList(expressions);
    }

    /**
     * Set the method name for the time constraint.
     *
     * @param methodName method name of the constraint.
     */
    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    /**
     * Set the parameter list for this time constraint.
     *
     * @param parameters paramter list for the constraint.
     */
    public void setParameters(ActualParameterListI parameters) {
        // This replaces the whole list. Passing null makes getString throw a NullPointerException.
        this.parameters = parameters;
    }

    /**
     * Returns the method name for this constraint.
     *
     * @return the method name for this time constraint.
     */
    public String getMethodName() {
        return methodName;
    }

    /**
     * Returns the parameter list for this constraint.
     *
     * @return the parameter list for this time constraint.
     */
    public ActualParameterListI getParameters() {
        return parameters;
    }

    /**
     * Get the type of this expression.
     *
     * @return the type of this expression.
     */
    public int getType() {
        // Code 1001 must stay distinct from the other constraint classes, which use the other
        // values from 1000 to 1006.
        return 1001;
    }

    /**
     * Returns a string representation of this constraint. Used for debugging.
     *
     * @return string representation of the expression.
     */
    public String getString() {
        // With method "between" and parameters printing "a, b", this yields "Time.between(a, b)".
        return "Time." + methodName + "(" + parameters.getString() + ")";
    }
}
