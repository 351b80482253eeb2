package cyreLia.compiler.semantics.expressions;

import cyreLia.compiler.semantics.TokenPosition;

/**
 * Place marker on the Translator's operator stack: an expression's
 * operators are the ones pushed above it.
 */
public class MARKER extends Operator {

    public MARKER() {
        super("MARKER", 0, new TokenPosition());
        // Never outranks an operator, so reductions stop at the marker.
        this.precedence = Integer.MIN_VALUE;
    }
}
