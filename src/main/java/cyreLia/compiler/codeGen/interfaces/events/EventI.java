/*
 * Root of the event nodes, whose getType codes 1000–1006 each match one sub-interface in this
 * package. Composite, time, multiple and no-interleave events wrap further EventI nodes, so events
 * form trees.
 */
package cyreLia.compiler.codeGen.interfaces.events;

public interface EventI {
	
    public static final int COMPOSITE_EVENT = 1000;
    public static final int TIME_EVENT = 1001;
    public static final int MULTIPLE_EVENT = 1002;
    public static final int NO_INTERLEAVE_EVENT = 1003;
    public static final int SINGLE_TIMER_EVENT = 1004;
    public static final int SINGLE_NAMED_EVENT = 1005;
    public static final int SINGLE_EXPRESSION_EVENT = 1006;
	
    public int getType();
    public String getString();
}
