/*
 * Keeps two parallel LinkedLists, one of expressions and one of their types, so position i in each
 * describes the same argument.
 */
package cyreLia.compiler.codeGen.policyObjects.expressions;

import java.io.Serializable;
import java.util.LinkedList;

import cyreLia.compiler.codeGen.interfaces.expressions.ActualParameterListI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;
import cyreLia.compiler.semantics.types.Type;

/**
 * The actual parameters of a call: expressions with their types, in call
 * order.
 */
public class ActualParameterList implements ActualParameterListI, Serializable {

    private LinkedList expressions;
    private LinkedList types;

    public ActualParameterList() {
        expressions = new LinkedList();
        types = new LinkedList();
    }

    /**
     * The expressions are given without their types.
     */
    public ActualParameterList(LinkedList expressions) {
        // The given list is stored, not copied, and the types list gets one null per expression so
        // both lists have the same length; getTypeAt returns null for these.
        this.expressions = expressions;
        types = new LinkedList();
        for (int i = 0; i < expressions.size(); i++) {
            types.add(null);
        }
    }

    public int getSize() {
        return expressions.size();
    }

    public ExpressionI getParameterAt(int pos) {
        return (ExpressionI) expressions.get(pos);
    }

    public Type getTypeAt(int pos) {
        return (Type) types.get(pos);
    }

    /**
     * Appending to both lists together keeps them the same length; a null type is accepted.
     */
    public void addParameter(ExpressionI expression, Type type) {
        expressions.add(expression);
        types.add(type);
    }

    public String getString() {
        String s = "";
        // Parameters are joined with a comma and a space, with none before the first, so x and y
        // give x, y.
        for (int i = 0; i < expressions.size(); i++) {
            if (i > 0) {
                s = s + ", ";
            }
            s = s + getParameterAt(i).getString();
        }
        return s;
    }
}
