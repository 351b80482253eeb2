package cyreLia.compiler.semantics.objects;

import cyreLia.compiler.semantics.types.Type;

/**
 * This class is used to define formal parameters for managed objects that
 * are declared in policies. Parameter lists consists of such objects.
 *
 */
public class FormalParam {

    /* Parameter Types */
    public final static int NORMAL_PARAMETER = 0;
    /**
     * The kinds are spaced 100 apart, and NORMAL_PARAMETER is 0.
     */
    public final static int SUBJECT_PARAMETER = 100;
    public final static int TARGET_PARAMETER = 200;
    public final static int GRANTEE_PARAMETER = 300;

    /* Data */
    private String name;
    private Type type;
    /**
     * Neither the constructor nor the setter checks this value against the constants, so any int
     * is accepted.
     */
    private int attributeType;        // see above constants

    /**
     * This creates a normal formal parameter with the given name and type.
     */
    public FormalParam(String name, Type type) {
        this.name = name;
        this.type = type;
        this.attributeType = NORMAL_PARAMETER;
    }

    /**
     * This creates a formal parameter with the given name, type and attribute
     * type.
     */
    public FormalParam(String name, Type type, int attributeType) {
        this.name = name;
        this.type = type;
        this.attributeType = attributeType;
    }

    public void setName(String name) {this.name = name;}

    public String getName() {return this.name;}

    public void setType(Type type) {this.type = type;}

    public Type getType() {return this.type;}

    /**
     * Accepts any int, including values that match no constant.
     */
    public void setAttributeType(int attributeType) {
        this.attributeType = attributeType;
    }

    public int getAttributeType() {
        return this.attributeType;
    }
}
