/*
 * Operator that joins two events in a composite event, coded 1000–1002. Unlike expression
 * operators, it has no apply method.
 */
package cyreLia.compiler.codeGen.interfaces.events;

public interface EventOpI {

    public static final int ARROW_EVENT_OP = 1000;
    public static final int BAR_EVENT_OP = 1001;
    public static final int AMPER_AMPER_EVENT_OP = 1002;
	
    public int getOp();
    public String getString();
}
