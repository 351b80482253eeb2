/*
 * Call of a named action with parameters on a target expression. Unlike the other call forms here,
 * its target can be replaced after construction.
 */
package cyreLia.compiler.codeGen.interfaces.expressions;

public interface ActionCallExprI extends PrimitiveExpressionI {

    public ExpressionI getTargetObject();
    public void setTargetObject(ExpressionI targetObject);

    public String getMethodName();
    public ActualParameterListI getParameters();

}
