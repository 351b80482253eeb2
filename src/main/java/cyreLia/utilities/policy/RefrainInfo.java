package cyreLia.utilities.policy;

import java.io.Serializable;

/**
 * The information about a refrain policy; a refrain has no event or exception beyond the common
 * information.
 */
public class RefrainInfo 
	extends BasicPolicyInfo implements Serializable {

	public RefrainInfo(String policyName, String domainName) {
		super(policyName, domainName);
	}
}
