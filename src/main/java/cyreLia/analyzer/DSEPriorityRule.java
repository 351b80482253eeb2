/*
 * Priority rule tied to a region. The region is a domain built from a domain scope expression,
 * restricted to entries with objectclass basicPolicyObject. applies is true when both conflicting
 * policies' locations, as LDAP names, lie within that region.
 */
package cyreLia.analyzer;

import cyreLia.compiler.codeGen.interfaces.dse.DomainScopeExprI;

//PriorityRule that lives inside a DSE
public class DSEPriorityRule  implements PriorityRule {
	public PriorityRule inner_rule;
	public Domain region;
	
	public DSEPriorityRule(PriorityRule inside,DomainScopeExprI dse)  throws MyException {
		inner_rule=inside;
		region=Domain_util.create_domain(dse,"objectclass","basicPolicyObject");
	}
	
	public String toString() {
		return region+" ->forall(p1, p2| "+inner_rule+" implies p1.overrides(p2) )";
	}
	
	public boolean applies(PolicyBinaryConflict pbc) throws MyException {
		AnalyzablePolicy p1=pbc.get_first();
		AnalyzablePolicy p2=pbc.get_second();
		
		String p1ref=Domain_util.domainToLdapName(p1.get_location());
		String p2ref=Domain_util.domainToLdapName(p2.get_location());
		// Both policies must be in the region; if either is outside, the rule does not apply.
		return (region.in(p1ref) && region.in(p2ref));
	}

	
}
