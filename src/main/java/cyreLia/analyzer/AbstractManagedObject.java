/*
 * Base for objects taken from the domain directory. The constructor builds a display description
 * from a distinguished name and loads the object types stored under the given tag through
 * Domain_util. toString appends the shared context's full namespace name, or returns the bare
 * description if that lookup fails. Subclasses supply member lookup.
 */
package cyreLia.analyzer;

import java.util.Set;
import java.util.Vector;

import javax.naming.NamingException;

public  abstract class AbstractManagedObject  {
	public String description;
	public Vector objtypes;
	
	
	public AbstractManagedObject(String dn,String domTag)  {
		//create description for toString
		if (dn.trim().equals(Domain_util.root)) { //if this instance of domain represents the root
			description=new String(Domain_util.root);
		} else {
			// Non-root names go through Domain_util.clean_blanks twice, first with ',' and then
			// with '='.
			description=Domain_util.clean_blanks(description=Domain_util.clean_blanks(new String(dn), ","), "=");
		}
		objtypes=Domain_util.get_attr(dn, domTag);	
	}
	
	
	
			
	public String toString() {
		try {
			return description+Domain_util.ctx.getNameInNamespace();
		} catch (NamingException e) {
			return description;
		}
	}
	
	public abstract Set get_members(int depth,boolean recursive, String dom, String blacklist) throws MyException;
	
	

}
