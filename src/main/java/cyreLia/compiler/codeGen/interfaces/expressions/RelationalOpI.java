/*
 * Marker for relational operators, codes 3000–3005; it adds no members.
 */
package cyreLia.compiler.codeGen.interfaces.expressions;

public interface RelationalOpI extends ExpressionOpI {
	
}
