/*
 * Marker for unary operators, codes 5000 and 5001; it adds no members.
 */
package cyreLia.compiler.codeGen.interfaces.expressions;

public interface UnaryOpI extends ExpressionOpI {
	
}
