/*
 * Priority rule that compares one conflicting policy's directory attribute with a fixed value. pol
 * chooses the policy, its location is turned into an LDAP name, and Domain_util.get_attr_deep
 * reads the attribute. The rule applies only if there is exactly one non-null value and the
 * operator holds with that value on the left and Val on the right.
 */
package cyreLia.analyzer;

import java.util.Vector;

public class AttrValuePrimitivePriorityRule extends AbstractPrimitivePriorityRule {
	public ComparisonOperator co;
	public String Attr;
	public String Val;
	public String pol;	
	public final static String p1="p1";
	public final static String p2="p2";

	public AttrValuePrimitivePriorityRule(String Attr,String Val,String pol,String co) {
		super("("+pol+"."+Attr+" "+co+" "+Val+")");
		this.Attr=Attr;
		this.Val=Val;
		this.co=new ComparisonOperator(co);
		this.pol=pol;
	}

	public AttrValuePrimitivePriorityRule(String Attr,String Val,String pol,ComparisonOperator co) {
		super("("+pol+"."+Attr+" "+co+" "+Val+")");		
		this.Attr=Attr;
		this.Val=Val;
		this.co=co;
		this.pol=pol;
	}

	
	public boolean equals(Object o) {
		if (o instanceof AttrValuePrimitivePriorityRule)  {
			AttrValuePrimitivePriorityRule a=(AttrValuePrimitivePriorityRule)o;
			// All four of attribute, operator code, policy selector and value must match.
			return (Attr.equals(a.Attr) && co.comp==a.co.comp && pol.equals(a.pol) && Val.equals(a.Val));
		} else return false;
	}
	
	/**
	 * Constant hash consistent with equals; it differs from AttrAttrPrimitivePriorityRule's value.
	 */
	public int hashCode() {
		return 2;
	}
		
	//returns true if the selected policy's value for the attribute compares to Val by the operator
	public boolean applies(PolicyBinaryConflict pbc) throws MyException {
		AnalyzablePolicy p;
		// Only the exact string "p1" picks the first policy; any other selector picks the second.
		if (pol.equals(p1)) p=pbc.get_first();
		else p=pbc.get_second();
				
		String pLoc=Domain_util.domainToLdapName(p.get_location());
		
		Vector v=Domain_util.get_attr_deep(pLoc,Attr);
		// Missing or multi-valued attributes make the rule not apply. Non-comparable values raise
		// MyException from the operator.
		if (v.size()==1) {
			String s=(String)v.get(0);
			if (s==null) return false;
			return co.apply(Attr,s,Val);
			
		}
		return false;
	}
	
	

}
