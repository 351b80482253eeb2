/*
 * Entry held by the evaluation stack: a raw object paired with its Type.
 */
package cyreLia.compiler.codeGen.interfaces.expressions;

import cyreLia.compiler.semantics.types.Type;

public interface ValueI {

    public Object getValue();
    public Type getType();
}
