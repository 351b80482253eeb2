/*
 * Root of the three domain object forms (path, method call and attribute), which getType codes
 * 1000–1002 tell apart, one per sub-interface.
 */
package cyreLia.compiler.codeGen.interfaces.dse;

public interface DomainObjectI {
	
    public static final int DOMAIN_OBJECT_PATH = 1000;
    public static final int DOMAIN_OBJECT_METHOD_CALL = 1001;
    public static final int DOMAIN_OBJECT_ATTRIBUTE = 1002;

    public int getType();
    public String getString();
}
