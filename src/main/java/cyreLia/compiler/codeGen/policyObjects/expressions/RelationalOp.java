/*
 * Maps a relational opcode to its comparison symbol, using <> for not-equals. The default branch
 * gives <=, so any opcode outside the five named cases prints that way.
 */
package cyreLia.compiler.codeGen.policyObjects.expressions;

import cyreLia.compiler.codeGen.interfaces.expressions.RelationalOpI;

public class RelationalOp extends ExpressionOp implements RelationalOpI {

    public RelationalOp(int i) {
        super(i);
    }

    public String getString() {
        switch (opCode) {
        case RELATIONAL_OP_EQUALS: return "=";
        case RELATIONAL_OP_NOT_EQUALS: return "<>";
        case RELATIONAL_OP_GREATER_THAN: return ">";
        case RELATIONAL_OP_LESS_THAN: return "<";
        case RELATIONAL_OP_GREATER_THAN_EQUALS: return ">=";
        default: return "<=";
        }
    }
}
