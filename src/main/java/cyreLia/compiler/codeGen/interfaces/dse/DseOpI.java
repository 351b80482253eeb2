/*
 * Operator between domain scope expressions, coded 1000–1002. Its apply returns nothing and works
 * on the evaluation stack it is given, the same stack type that ExpressionOpI uses.
 */
package cyreLia.compiler.codeGen.interfaces.dse;

import cyreLia.compiler.codeGen.interfaces.expressions.EvaluationStackI;

public interface DseOpI {

    public static final int DSE_OP_PLUS = 1000;
    public static final int DSE_OP_MINUS = 1001;
    public static final int DSE_OP_CONCATENATE = 1002;
	
    public void apply(EvaluationStackI evalStack);
    public int getOp();
    public String getString();	
}
