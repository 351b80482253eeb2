/*
 * Represents an operator that takes a single operand, built from an integer opcode passed to
 * ExpressionOp, and renders that operator as text.
 */
package cyreLia.compiler.codeGen.policyObjects.expressions;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.expressions.EvaluationStackI;
import cyreLia.compiler.codeGen.interfaces.expressions.UnaryOpI;

/**
 * 
 * A class of operations that are applied to a unique operand.
 */
public class UnaryOp extends ExpressionOp implements UnaryOpI, Serializable {

    public UnaryOp(int i) {
        super(i);
    }

    public void apply(EvaluationStackI evaluationstacki) {
    }

    /**
     * Only opcode 5000 maps to "-"; every other opcode, including any unknown one, prints as
     * "NOT".
     */
    public String getString() {
        if (opCode == 5000) {
            return "-";
        } else {
            return "NOT";
        }
    }
}
