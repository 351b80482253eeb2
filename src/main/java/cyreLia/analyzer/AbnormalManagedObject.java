/*
 * Managed object whose member query always returns a new empty set, whatever arguments are passed.
 */
package cyreLia.analyzer;

import java.util.HashSet;
import java.util.Set;

public class AbnormalManagedObject extends AbstractManagedObject {
	public AbnormalManagedObject(String dn,String attr) throws MyException {
		super(dn,attr);
	}
	
	public Set get_members(int lim, boolean GetRemoteObjects,String dn, String dom) {
		return new HashSet();
	}

}
