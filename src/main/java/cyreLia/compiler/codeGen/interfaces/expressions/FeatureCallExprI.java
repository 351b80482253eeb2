/*
 * Call of a named method with parameters on a target expression, with no setter for the target.
 */
package cyreLia.compiler.codeGen.interfaces.expressions;

public interface FeatureCallExprI extends PrimitiveExpressionI {

    public ExpressionI getTargetObject();

    public String getMethodName();
    public ActualParameterListI getParameters();
}
