/*
 * Operator on expressions, identified by an integer code and applied to an evaluation stack. The
 * additive, logical, relational, multiplicative and unary sub-interfaces add no members, so the
 * code alone tells operators apart.
 */
package cyreLia.compiler.codeGen.interfaces.expressions;

public interface ExpressionOpI {
	
    /**
     * Codes are grouped in thousands by family, so integer division by 1000 gives the family: for
     * example, 3004 / 1000 = 3, which is relational.
     */
    public static final int ADDITIVE_OP_PLUS = 1000;
    public static final int ADDITIVE_OP_MINUS = 1001;
	
    public static final int LOGICAL_OP_AND = 2000;
    public static final int LOGICAL_OP_OR = 2001;
    public static final int LOGICAL_OP_XOR = 2002;
    public static final int LOGICAL_OP_IMPLIES = 2003;
	
    public static final int RELATIONAL_OP_EQUALS = 3000;
    public static final int RELATIONAL_OP_NOT_EQUALS = 3001;
    public static final int RELATIONAL_OP_GREATER_THAN = 3002;
    public static final int RELATIONAL_OP_LESS_THAN = 3003;
    public static final int RELATIONAL_OP_GREATER_THAN_EQUALS = 3004;
    public static final int RELATIONAL_OP_LESS_THAN_EQUALS = 3005;
	
    public static final int MULT_OP_TIMES = 4000;
    public static final int MULT_OP_DIV = 4001;
	
    public static final int UNARY_OP_MINUS = 5000;
    public static final int UNARY_OP_NOT = 5001;
	
    /**
     * Returns nothing and works only through the stack it is given.
     */
    public void apply(EvaluationStackI evalStack);
    public int getOp();
    public String getString();
}
