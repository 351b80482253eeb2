package cyreLia.compiler.codeGen.interfaces.dse;

/**
 * This is the interface for all domain scope expressions.
 */

public interface DomainScopeExprI {

	/**
	 * Kinds returned by getType. They start at 1000 like the BasicPolicyI codes, so a value from
	 * one set says nothing about the other.
	 */
	public static final int COMPOSITE_DSE = 1000;
	public static final int SINGLE_DSE = 1001;
	public static final int SINGLE_AT_DSE = 1002;
	public static final int SINGLE_STAR_DSE = 1003;
    public static final int PARAMETER_IDENT_DSE = 1004;
	
	/**
	 * returns the kind of this domain scope expression,
	 * one of the constants above.
	 */

	public int getType();

	
    public String getString();
    
        
}
