/*
 * Marker for additive operators, codes 1000 and 1001; it adds no members.
 */
package cyreLia.compiler.codeGen.interfaces.expressions;

public interface AdditiveOpI extends ExpressionOpI {
	
}
