/*
 * Common type for domain scope expression nodes, tagged by the integer codes below, one code for
 * each of the four sub-interfaces in this package.
 */
package cyreLia.compiler.codeGen.interfaces.dse;

public interface DomainScopeExprI {
	
    public static final int COMPOSITE_DSE = 1000;
    public static final int SINGLE_DSE = 1001;
    public static final int SINGLE_AT_DSE = 1002;
    public static final int SINGLE_STAR_DSE = 1003;
	
    public int getType();
    public String getString();
}
