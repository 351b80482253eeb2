/*
 * Marker for logical operators, codes 2000–2003, which composite constraints also use.
 */
package cyreLia.compiler.codeGen.interfaces.expressions;

public interface LogicalOpI extends ExpressionOpI {
	
}
