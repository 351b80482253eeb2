/*
 * Priority rule that compares the same directory attribute on both policies of a conflict. Each
 * policy's location becomes an LDAP name, and Domain_util.get_attr_deep reads the attribute's
 * values. The operator compares p1's value against p2's only when each side has exactly one
 * non-null value; otherwise the rule does not apply.
 */
package cyreLia.analyzer;

import java.util.Vector;

public class AttrAttrPrimitivePriorityRule extends AbstractPrimitivePriorityRule {
	public ComparisonOperator co;
	public String Attr;


	public AttrAttrPrimitivePriorityRule(String Attr,ComparisonOperator co) {
		super("(p1."+Attr+" "+co+" p2."+Attr+")");
		this.Attr=Attr;
		this.co=co;
	}
	
	/**
	 * Operator text is parsed by ComparisonOperator, so unrecognised text gets code -1.
	 */
	public AttrAttrPrimitivePriorityRule(String Attr,String co) {
		super("(p1."+Attr+" "+co+" p2."+Attr+")");
		ComparisonOperator c=new ComparisonOperator(co);
		this.Attr=Attr;
		this.co=c;
	}
	
	
	public boolean equals(Object o) {
		if (o instanceof AttrAttrPrimitivePriorityRule)  {
			AttrAttrPrimitivePriorityRule a=(AttrAttrPrimitivePriorityRule)o;
			// Equal when the attribute name and operator code match; the description is not
			// compared.
			return (Attr.equals(a.Attr) && co.comp==a.co.comp);
		} else return false;
	}
	
	/**
	 * A constant hash keeps equal rules in one bucket, which matches equals since it ignores
	 * fields that vary.
	 */
	public int hashCode() {
		return 1;
	}
	
	//returns true if p1's and p2's values for the attribute satisfy the comparison operator
	public boolean applies(PolicyBinaryConflict pbc) throws MyException {
		AnalyzablePolicy p1=pbc.get_first();
		AnalyzablePolicy p2=pbc.get_second();
				
		String p1Loc=Domain_util.domainToLdapName(p1.get_location());
		String p2Loc=Domain_util.domainToLdapName(p2.get_location());
		
		
		Vector v1=Domain_util.get_attr_deep(p1Loc,Attr);
		Vector v2=Domain_util.get_attr_deep(p2Loc,Attr);
		
		// A missing or multi-valued attribute gives false. A MyException from the operator, such
		// as for non-comparable values, propagates to the caller.
		if ((v1.size()==1) && (v2.size()==1)) {
			String s1=(String)v1.get(0);
			String s2=(String)v2.get(0);
			if (s1==null||s2==null) return false;
			return co.apply(Attr,s1,s2);
			
		} else return false;
		
	}
	

}
