/*
 * Constant expression that holds a raw value and its Type.
 */
package cyreLia.compiler.codeGen.interfaces.expressions;

import cyreLia.compiler.semantics.types.Type;

public interface LiteralExprI extends PrimitiveExpressionI {

    public Object getValue();
    public Type getValueType();
}
