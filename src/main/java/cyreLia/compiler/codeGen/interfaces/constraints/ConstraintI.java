/*
 * Root of the constraint node types, with codes 1000–1006 each matching one sub-interface in this
 * package. The same numbers are reused by other node families here, such as domain scope
 * expressions and events, so a code only has meaning together with its interface.
 */
package cyreLia.compiler.codeGen.interfaces.constraints;

public interface ConstraintI {
	
    public static final int COMPOSITE_CONSTRAINT = 1000;
    public static final int TIME_CONSTRAINT = 1001;
    public static final int SUBJECT_CONSTRAINT = 1002;
    public static final int TARGET_CONSTRAINT = 1003;
    public static final int ACTION_CONSTRAINT = 1004;
    public static final int EVENT_CONSTRAINT = 1005;
    public static final int SYSTEM_CONSTRAINT = 1006;
	
    public int getType();
	
    public String getString();
}
