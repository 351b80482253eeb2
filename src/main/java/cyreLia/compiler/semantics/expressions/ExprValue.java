package cyreLia.compiler.semantics.expressions;

import cyreLia.compiler.semantics.types.Type;

/**
 * Pairs a value with its type, as the Translator stacks them.
 */
public class ExprValue {

    private Object value;
    private Type type;

    public ExprValue(Object value, Type type) {
        this.value = value;
        this.type = type;
    }

    /**
     * @return Returns the type.
     */
    public Type getType() {
        return type;
    }

    /**
     * @return Returns the value.
     */
    public Object getValue() {
        return value;
    }
}
