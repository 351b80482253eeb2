package cyreLia.compiler.semantics.expressions;

import cyreLia.compiler.semantics.types.NIL;

/**
 * Place marker on the Translator's value stack: the arguments of a method
 * call are the values pushed above it.
 */
public class ExprValueMARKER extends ExprValue {

    public ExprValueMARKER() {
        super(null, new NIL());
    }
}
