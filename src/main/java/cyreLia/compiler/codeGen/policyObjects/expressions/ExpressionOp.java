package cyreLia.compiler.codeGen.policyObjects.expressions;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.expressions.EvaluationStackI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionOpI;

/**
 * Base class of the operators of composite and unary expressions; the
 * opcodes are those of ExpressionOpI.
 */
public abstract class ExpressionOp implements ExpressionOpI, Serializable {

    protected int opCode;

    public ExpressionOp(int opCode) {
        this.opCode = opCode;
    }

    public int getOp() {
        return opCode;
    }

    public void apply(EvaluationStackI evaluationstacki) {
    }

    public abstract String getString();
}
