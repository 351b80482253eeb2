package cyreLia.compiler.codeGen.policyObjects.dse;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.dse.DseOpI;
import cyreLia.compiler.codeGen.interfaces.expressions.EvaluationStackI;
import cyreLia.compiler.semantics.Utils;

/**
 * Implemenation of the <code>DseOpI</code> interface.
 * Holds the type of Dse operator (+, - or ^).
 */
public class DseOp implements DseOpI, Serializable {

    /**
     * Operator code. The symbol constructor sets 1000, 1001 or 1002, while the int constructor
     * stores any value as given.
     */
    private int operator;

    /**
     * Creates a new this expression with the given operator code.
     *
     * @param operator the operator.
     */
    public DseOp(int operator) {
        this.operator = operator;
    }

    /**
     * Creates a new this expression with the given operator string.
     *
     * @param symbol the operator string.
     */
    public DseOp(String symbol) {
        // The codes chosen here must match those tested in getString: 1000 prints "+" and 1001
        // prints "-". symbol must not be null, since equalsIgnoreCase is called on it.
        if (symbol.equalsIgnoreCase("+")) {
            operator = 1000;
        } else if (symbol.equalsIgnoreCase("-")) {
            operator = 1001;
        } else if (symbol.equalsIgnoreCase("^")) {
            operator = 1002;
        }
    }

    /**
     * Applies operator to evaluation stack. Not implemented yet; only logs a debug message.
     *
     * @param stack Evaluation stack.
     */
    public void apply(EvaluationStackI stack) {
        Utils.debugPrintln("Apply DseOp - Not Implemented yet");
    }

    /**
     * Returns the operator type.
     *
     * @return the operator type.
     */
    public int getOp() {
        return operator;
    }

    /**
     * Returns a string representation of the dse operator. Used for debugging.
     *
     * @return A string representation of the dse operator.
     */
    public String getString() {
        // Only 1000 and 1001 are tested here, so every other code prints as "^".
        return (operator == 1000)
                ? "+"
                : ((operator == 1001)
                ? "-"
                : "^");
    }
}
