/*
 * Renders a multiplicative opcode: MULT_OP_TIMES prints as *, and every other opcode prints as /.
 */
package cyreLia.compiler.codeGen.policyObjects.expressions;

import cyreLia.compiler.codeGen.interfaces.expressions.MultOpI;

public class MultOp extends ExpressionOp implements MultOpI {

    public MultOp(int i) {
        super(i);
    }

    public String getString() {
        switch (opCode) {
        case MULT_OP_TIMES: return "*";
        default: return "/";
        }
    }
}
