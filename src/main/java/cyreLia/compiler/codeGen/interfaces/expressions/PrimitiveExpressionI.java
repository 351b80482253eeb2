/*
 * Marker shared by literal, call, math and attribute expressions; it adds no members.
 */
package cyreLia.compiler.codeGen.interfaces.expressions;

public interface PrimitiveExpressionI extends ExpressionI {

}
