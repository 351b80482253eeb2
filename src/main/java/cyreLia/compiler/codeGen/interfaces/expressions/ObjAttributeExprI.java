/*
 * Primitive expression that pairs a target object expression with an attribute name.
 */
package cyreLia.compiler.codeGen.interfaces.expressions;

public interface ObjAttributeExprI extends PrimitiveExpressionI {

    public ExpressionI getTargetObject();

    public String getAttributeName();

}
