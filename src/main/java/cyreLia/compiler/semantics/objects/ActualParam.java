package cyreLia.compiler.semantics.objects;

import java.io.Serializable;

import cyreLia.compiler.semantics.types.Type;

/**
 * This class is used to define the actual parameters given to an
 * instantiation. Parameter lists consists of such objects.
 */
public class ActualParam implements Serializable {
    private Object value;
    private Type type;

    public ActualParam(Object value, Type type) {
        this.value = value;
        this.type = type;
    }

    public Object getValue() {return this.value;}
    public Type getType() {return this.type;}
}
