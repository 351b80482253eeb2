/*
 * Wraps a constant value together with the semantic type it was evaluated with, so that code
 * generation can read both.
 */
package cyreLia.compiler.codeGen.policyObjects.expressions;

import cyreLia.compiler.codeGen.interfaces.expressions.LiteralExprI;
import cyreLia.compiler.semantics.types.Type;

/**
 * A value of a given type: a number, string, boolean, domain or name.
 */
public class LiteralExpr extends Expression implements LiteralExprI {

    private Object value;
    private Type valueType;

    public LiteralExpr(Object value, Type valueType) {
        this.value = value;
        this.valueType = valueType;
    }

    public Object getValue() {
        return value;
    }

    public Type getValueType() {
        return valueType;
    }

    public int getType() {
        return LITERAL_EXPRESSION;
    }

    public String getString() {
        // The text is String.valueOf of the raw value, so a null value prints as null and an
        // Integer 1 prints as 1.
        return String.valueOf(value);
    }
}
