/*
 * Turns an additive operator code into its symbol.
 */
package cyreLia.compiler.codeGen.policyObjects.expressions;

import cyreLia.compiler.codeGen.interfaces.expressions.AdditiveOpI;

public class AdditiveOp extends ExpressionOp implements AdditiveOpI {

    public AdditiveOp(int i) {
        super(i);
    }

    public String getString() {
        // Only the plus code gives +; every other code, unknown ones included, prints as -.
        switch (opCode) {
        case ADDITIVE_OP_PLUS: return "+";
        default: return "-";
        }
    }
}
