/*
 * Renders a logical opcode as its keyword. Any opcode other than AND, OR or XOR falls to the
 * default branch and prints as implies.
 */
package cyreLia.compiler.codeGen.policyObjects.expressions;

import cyreLia.compiler.codeGen.interfaces.expressions.LogicalOpI;

public class LogicalOp extends ExpressionOp implements LogicalOpI {

    public LogicalOp(int i) {
        super(i);
    }

    public String getString() {
        switch (opCode) {
        case LOGICAL_OP_AND: return "and";
        case LOGICAL_OP_OR: return "or";
        case LOGICAL_OP_XOR: return "xor";
        default: return "implies";
        }
    }
}
