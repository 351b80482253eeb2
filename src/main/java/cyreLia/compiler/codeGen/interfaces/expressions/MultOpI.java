/*
 * Marker for multiplicative operators, codes 4000 and 4001; it adds no members.
 */
package cyreLia.compiler.codeGen.interfaces.expressions;

public interface MultOpI extends ExpressionOpI {
	
}
