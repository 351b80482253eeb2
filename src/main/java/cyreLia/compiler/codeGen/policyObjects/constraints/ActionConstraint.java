package cyreLia.compiler.codeGen.policyObjects.constraints;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.constraints.ActionConstraintI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;

/**
 * An ActionConstraint represents a condition on a parameter of an action.
 * It holds the action name, the position of the parameter in that action
 * and the expression which the parameter must satisfy.
 */
public class ActionConstraint extends Constraint implements ActionConstraintI, Serializable {

    /**
     * Specifies the action name
     */
    private String actionName;

    /**
     * Specifies the parameter position
     */
    private int pos;

    /**
     * Specifies the expression
     */
    private ExpressionI expression;

    /**
     * Creates a new ActionConstraint object.
     *
     * @param actionName specifies the name of the action which the parameter must exist in.
     * @param pos specifies the parameter position.
     * @param expression specifies the expression which must evaluate to true.
     *
     */
    public ActionConstraint(String actionName, int pos, ExpressionI expression) {
        // Arguments are stored as given, with no check or copy. A null expression is accepted here
        // but makes getString throw a NullPointerException.
        this.actionName = actionName;
        this.pos = pos;
        this.expression = expression;
    }

    /**
     * Returns the action name that the parameter should exist in.
     *
     * @return the action name that the parameter should exist in.
     */
    public String getActionName() {
        return actionName;
    }

    /**
     * Returns the parameter position to which the constraint is applied.
     *
     * @return the parameter position to which the constraint is applied.
     */
    public int getParameterPos() {
        return pos;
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
        // Code 1004 tells this class apart from the other constraint classes, each of which
        // returns its own value from 1000 to 1006. Reusing one of those would make two constraint
        // kinds report the same type.
        return 1004;
    }

    /**
     * Returns a string representation of this constraint. Used for debugging.
     *
     * @return string representation of the expression.
     */
    public String getString() {
        // For pos 2 in action "send" this yields "ActionConstraint:for param:2 in:send: " followed
        // by the expression's own string.
        return "ActionConstraint:"
                + "for param:" + pos
                + " in:" + actionName + ": "
                + expression.getString();
    }
}
