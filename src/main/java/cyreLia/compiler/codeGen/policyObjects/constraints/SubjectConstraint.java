package cyreLia.compiler.codeGen.policyObjects.constraints;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.constraints.SubjectConstraintI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;

/**
 * Implements the SubjectConstraintI interface.
 */
public class SubjectConstraint extends Constraint implements SubjectConstraintI, Serializable {

    /**
     * Expression for the constraint.
     */
    private ExpressionI expression;

    /**
     * Creates a new SubjectConstraint object.
     */
    public SubjectConstraint() {
        // Leaves the expression unset. setExpression must be called before getString, because
        // getString dereferences it.
        expression = null;
    }

    /**
     * Creates a new SubjectConstraint object with the specified expression.
     *
     * @param expression expression defining the constraint.
     */
    public SubjectConstraint(ExpressionI expression) {
        this.expression = expression;
    }

    /**
     * Set the expression for the subject constraint.
     *
     * @param expression expression defining the constraint.
     */
    public void setExpression(ExpressionI expression) {
        this.expression = expression;
    }

    /**
     * Get the expression associated with this constraint.
     *
     * @return the constraints expression.
     */
    public ExpressionI getConstraintExpr() {
        return expression;
    }

    /**
     * Get the type of this expression.
     *
     * @return the type of this expression.
     */
    public int getType() {
        // Code 1002 must stay distinct from the other constraint classes, which use the other
        // values from 1000 to 1006.
        return 1002;
    }

    /**
     * Returns a string representation of this constraint. Used for debugging.
     *
     * @return string representation of the expression.
     */
    public String getString() {
        // Throws a NullPointerException if no expression was given to the constructor or to
        // setExpression.
        return "SubjectConstraint:" + expression.getString();
    }
}
