/*
 * Root of all expression nodes. The 1000-range constants name node kinds reported by getType,
 * while the 2000-range constants name what an expression is based on.
 */
package cyreLia.compiler.codeGen.interfaces.expressions;

public interface ExpressionI {
	
    /**
     * Node-kind codes run from 1000 to 1009, and several of them match composite and primitive
     * sub-interfaces in this package.
     */
    public static final int UNARY_EXPRESSION = 1000;
    public static final int LOGICAL_EXPRESSION = 1001;
    public static final int RELATIONAL_EXPRESSION = 1002;
    public static final int ADDITIVE_EXPRESSION = 1003;
    public static final int MULTIPLICATIVE_EXPRESSION = 1004;
    public static final int LITERAL_EXPRESSION = 1005;
    public static final int ACTION_CALL_EXPRESSION = 1006;
    public static final int OBJECT_ATTRIBUTE_EXPRESSION = 1007;
    public static final int FEATURE_CALL_EXPRESSION = 1008;
    public static final int MATH_EXPRESSION = 1009;
   
    /**
     * Based-on codes start at 2000, so they never collide with the node-kind codes in this
     * interface.
     */
    public static final int GENERIC_EXPRESSION = 2000;
    public static final int SUBJECT_BASED_EXPRESSION = 2001;
    public static final int TARGET_BASED_EXPRESSION = 2002;
    public static final int ACTION_BASED_EXPRESSION = 2003;
    public static final int EVENT_BASED_EXPRESSION = 2004;
    
    public int getType();
    public int getBasedOn();
    public String getNameBasedOn();
    public int getPosBasedOn();
    
    public void setBasedOn(int basedOn);
    /**
     * This overload also carries a name and a position, matching what getNameBasedOn and
     * getPosBasedOn expose.
     */
    public void setBasedOn(int basedOn, String name, int pos);
    
    public String getString();
}
