package cyreLia.compiler.codeGen.policyObjects.expressions;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;

/**
 * Base class of the expressions that constraints, events and actions hold.
 * An expression is based on what its value depends on: generic (2000), the
 * subject (2001), the target (2002), an action parameter (2003) or an event
 * parameter (2004); the last two name the action or event and the
 * parameter's position.
 */
public abstract class Expression implements ExpressionI, Serializable {

    private int basedOn = GENERIC_EXPRESSION;
    private String nameBasedOn = "";
    private int posBasedOn = -1;

    public abstract int getType();

    public abstract String getString();

    public int getBasedOn() {
        return basedOn;
    }

    public String getNameBasedOn() {
        return nameBasedOn;
    }

    public int getPosBasedOn() {
        return posBasedOn;
    }

    public void setBasedOn(int basedOn) {
        this.basedOn = basedOn;
    }

    public void setBasedOn(int basedOn, String name, int pos) {
        this.basedOn = basedOn;
        this.nameBasedOn = name;
        this.posBasedOn = pos;
    }
}
