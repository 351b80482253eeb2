/*
 * Models a method call by name and argument list, with an optional target expression that starts
 * as null and is attached later through setTargetObject.
 */
package cyreLia.compiler.codeGen.policyObjects.expressions;

import cyreLia.compiler.codeGen.interfaces.expressions.ActionCallExprI;
import cyreLia.compiler.codeGen.interfaces.expressions.ActualParameterListI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;

/**
 * A call of a method on a target object; the target is set when the call
 * is applied to one with '.'.
 */
public class ActionCallExpr extends Expression implements ActionCallExprI {

    private ExpressionI targetObject;
    private String methodName;
    private ActualParameterListI parameters;

    public ActionCallExpr(String methodName, ActualParameterListI parameters) {
        this.methodName = methodName;
        this.parameters = parameters;
        this.targetObject = null;
    }

    public ExpressionI getTargetObject() {
        return targetObject;
    }

    /**
     * A later call replaces the earlier target; a target that is itself a call prints in front, so
     * a.f() as target of g(x) gives a.f().g(x).
     */
    public void setTargetObject(ExpressionI targetObject) {
        this.targetObject = targetObject;
    }

    public String getMethodName() {
        return methodName;
    }

    public ActualParameterListI getParameters() {
        return parameters;
    }

    public int getType() {
        return ACTION_CALL_EXPRESSION;
    }

    /**
     * Without a target only name(args) is printed; parameters must be non-null, since its
     * getString is called in every case.
     */
    public String getString() {
        String target = "";
        if (targetObject != null) {
            target = targetObject.getString() + ".";
        }
        return target + methodName + "(" + parameters.getString() + ")";
    }
}
