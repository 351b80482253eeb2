/*
 * Domain object given by an object path plus an attribute code of 1000 or 1001. Those codes
 * overlap the getType codes of DomainObjectI, so the two must not be mixed.
 */
package cyreLia.compiler.codeGen.interfaces.dse;

public interface DomainObjectAttributeI extends DomainObjectI {
	
    public static final int DOMAIN_OBJECT_ATTR_SUBJECT = 1000;
    public static final int DOMAIN_OBJECT_ATTR_TARGET = 1001;
	
    public String getObjectPath();
    public int getAttributeType();
}
