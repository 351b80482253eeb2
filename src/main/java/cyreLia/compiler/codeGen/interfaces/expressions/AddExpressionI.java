/*
 * Marker for composite expressions of the additive kind; it adds no members.
 */
package cyreLia.compiler.codeGen.interfaces.expressions;

public interface AddExpressionI extends CompositeExpressionI {

}
