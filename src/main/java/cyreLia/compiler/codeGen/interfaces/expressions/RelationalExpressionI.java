/*
 * Marker for composite expressions of the relational kind; it adds no members.
 */
package cyreLia.compiler.codeGen.interfaces.expressions;

public interface RelationalExpressionI  extends CompositeExpressionI {

}
