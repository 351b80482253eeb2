/*
 * Entry standing for a policy type rather than an instance: it reports itself as a type and
 * returns null for the policy object.
 */
package quaviLin.policyService;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;

public class PolicyEntryType extends PolicyEntry implements Serializable {

    public PolicyEntryType(String nme, String dom, int tp) {
	super(nme, dom, tp);
    }

    public boolean getIsType() {
	return true;
    }
    
    public BasicPolicyI getPolicyObject() throws Exception{
    	return null;
    }

}
