/*
 * Primitive expression that names a math method and gives its parameter list.
 */
package cyreLia.compiler.codeGen.interfaces.expressions;

public interface MathExprI extends PrimitiveExpressionI {

    public String getMethodName();
    public ActualParameterListI getParameters();
}
