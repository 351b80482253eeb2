/*
 * Names an attribute that is read from an object expression, keeping the object as a full
 * expression so it can itself be a chain.
 */
package cyreLia.compiler.codeGen.policyObjects.expressions;

import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;
import cyreLia.compiler.codeGen.interfaces.expressions.ObjAttributeExprI;

/**
 * An attribute of an object: target.attribute.
 */
public class ObjAttributeExpr extends Expression implements ObjAttributeExprI {

    private ExpressionI targetObject;
    private String attributeName;

    public ObjAttributeExpr(ExpressionI targetObject, String attributeName) {
        this.targetObject = targetObject;
        this.attributeName = attributeName;
    }

    public ExpressionI getTargetObject() {
        return targetObject;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public int getType() {
        return OBJECT_ATTRIBUTE_EXPRESSION;
    }

    public String getString() {
        // The target is rendered recursively. For example, a target that is itself an attribute
        // expression a.b, read with attribute c, gives a.b.c.
        return targetObject.getString() + "." + attributeName;
    }
}
