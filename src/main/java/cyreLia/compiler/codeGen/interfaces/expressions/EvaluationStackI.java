/*
 * Stack of ValueI entries, handed to the operator apply methods during evaluation.
 */
package cyreLia.compiler.codeGen.interfaces.expressions;

public interface EvaluationStackI {

    public ValueI pop();
    public void push(ValueI entry);
    public boolean isEmpty();
}
