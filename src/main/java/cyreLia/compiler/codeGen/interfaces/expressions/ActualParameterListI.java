/*
 * Argument list that keeps an expression and a Type for each position. Both are supplied together
 * through addParameter and read back by index.
 */
package cyreLia.compiler.codeGen.interfaces.expressions;

import cyreLia.compiler.semantics.types.Type;

public interface ActualParameterListI {
	
    public int getSize();
    public ExpressionI getParameterAt(int pos);
    public Type getTypeAt(int pos);
    public void addParameter(ExpressionI expression, Type type);
    public String getString();
}
