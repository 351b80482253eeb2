package cyreLia.compiler.codeGen.policyObjects.constraints;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.constraints.EventConstraintI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;

/**
 * An EventConstraint represents a condition on a parameter of an event.
 * It holds the event name, the position of the parameter in that event
 * and the expression which the parameter must satisfy.
 */
public class EventConstraint extends Constraint implements EventConstraintI, Serializable {

    /**
     * Specifies the event name
     */
    private String eventName;

    /**
     * Specifies the parameter position
     */
    private int pos;

    /**
     * Specifies the expression
     */
    private ExpressionI expression;

    /**
     * Creates a new EventConstraint object.
     *
     * @param eventName specifies the name of the event which the parameter must exist in.
     * @param pos specifies the parameter position.
     * @param expression specifies the expression which must evaluate to true.
     *
     */
    public EventConstraint(String eventName, int pos, ExpressionI expression) {
        // Arguments are stored as given, with no check or copy. A null expression is accepted here
        // but makes getString throw a NullPointerException.
        this.eventName = eventName;
        this.pos = pos;
        this.expression = expression;
    }

    /**
     * Returns the event name that the parameter should exist in.
     *
     * @return the event name that the parameter should exist in.
     */
    public String getEventName() {
        return eventName;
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
        // Code 1005 separates this from ActionConstraint, which returns 1004 and has the same
        // shape. The two kinds are told apart only by this value and by class.
        return 1005;
    }

    /**
     * Returns a string representation of this constraint. Used for debugging.
     *
     * @return string representation of the expression.
     */
    public String getString() {
        // For pos 0 in event "alarm" this yields "EventConstraint:for param:0 in:alarm: " followed
        // by the expression's string.
        return "EventConstraint:"
                + "for param:" + pos
                + " in:" + eventName + ": "
                + expression.getString();
    }

}
