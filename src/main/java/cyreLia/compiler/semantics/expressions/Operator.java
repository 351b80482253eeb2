package cyreLia.compiler.semantics.expressions;

import cyreLia.compiler.semantics.SemanticException;
import cyreLia.compiler.semantics.TokenPosition;

/**
 * Base of the operators the Translator stacks. Each operator evaluates
 * itself over the values popped for it; one of higher precedence is
 * evaluated first.
 */
public class Operator {

    /** Operator symbol */
    protected String opStr;
    /** Operator code */
    protected int op;
    /** Position of the operator in the source */
    protected TokenPosition pos;
    protected int precedence;

    /** Constructor */
    public Operator(String opStr, int op, TokenPosition pos) {
        this.opStr = opStr;
        this.op = op;
        this.pos = pos;
        this.precedence = 0;
    }

    public String getOpStr() {
        return opStr;
    }

    public int getOpCode() {
        return op;
    }

    public TokenPosition getPos() {
        return pos;
    }

    public int getPrecedence() {
        return precedence;
    }

    /** Evaluates a unary operator */
    public ExprValue evaluate(ExprValue val1) {
        throw new SemanticException(pos, "Wrong number of operands for: " + opStr);
    }

    /** Evaluates a binary operator: val1 was pushed last */
    public ExprValue evaluate(ExprValue val1, ExprValue val2) {
        throw new SemanticException(pos, "Wrong number of operands for: " + opStr);
    }

    public String toString() {
        return opStr;
    }
}
