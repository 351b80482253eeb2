/*
 * Reduces a policy to what conflict analysis needs: modality, subject and target domains, actions,
 * name and directory location. The BasicPolicyI constructor derives these through Domain_util.
 * Equality and hashing use the name alone, so same-named policies share one key in the conflict
 * table. conflicts is used for binary analysis, isinconsistent for unary checks, and more_specific
 * compares domain scope between two policies.
 */
package cyreLia.analyzer;

import java.util.Vector;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;
import cyreLia.compiler.codeGen.interfaces.dse.DomainScopeExprI;

//Conflictable policy types
public class AnalyzablePolicy implements Conflictable  {
	public Modality modality;
	public Domain subject;
	public Domain target;
	public ActionList actions;
	public String name;
	public String location;
	
	
	public AnalyzablePolicy() {
		actions=new ActionList();
	}
	
	/**
	 * The copy shares modality and domains with the original, but clones the action vector, so
	 * adding or removing actions on the copy leaves the original's list unchanged.
	 */
	public AnalyzablePolicy(AnalyzablePolicy a) {
		this.name=a.name;
		this.modality=a.modality;
		this.subject=a.subject;
		this.actions=new ActionList();
		actions.alist=(Vector)a.actions.getAllActions().clone();
		this.target=a.target;
		this.location=a.location;
	}
		
	/**
	 * Needs a non-null name; the no-argument constructor leaves name null.
	 */
	public int hashCode() {
		return name.hashCode();
	}
	
	public boolean equals(AnalyzablePolicy a) {
		return name.equals(a.name);
	}
	
	public boolean equals(Object a) {
		if (a instanceof AnalyzablePolicy) return equals((AnalyzablePolicy)a);
		return false;
	}
	
	public AnalyzablePolicy(BasicPolicyI p) throws MyException {
		modality=Domain_util.create_modality(p.getType());
		name=p.getName();
		DomainScopeExprI dsesubject=p.getSubject().getDomainScopeExpression();
		DomainScopeExprI dsetarget=p.getTarget().getDomainScopeExpression();
		String dname=p.getSubject().getType();
		String tname=p.getTarget().getType();
		subject=Domain_util.create_domain(dsesubject,dname);
		target=Domain_util.create_domain(dsetarget,tname);
		actions=Domain_util.create_actions(p);
	
		// For example, domain path "/a/b" and name "p" give "/a/b/p". Priority rules turn this
		// path into an LDAP name to read the policy's attributes.
		location=p.getDomainPath()+"/"+name; //create location of policy
	}
	
	
	
	public void cleanActions() {
		actions.getAllActions().removeAllElements();
	}
	
	public void addAction(Action a) {
		actions.getAllActions().add(a);
	}
	
	public String getname() {
		return this.name;
	}
	
	public Modality get_modality() {
		return modality;
	}
	
	public String get_location() {
		return location;
	}
	
	public String toString() {
		return "ID:"+name+":"+subject+" "+modality+" "+actions+" "+target;
	}
	
	
	public boolean conflicts(AnalyzablePolicy a) throws MyException {
		
		 
		// Modality is checked first; action overlap, then subject and target overlap, follow, and
		// the method stops at the first that fails.
		if (!modality.conflicts(a.modality)) return false;
		int f=0;
		// f==0 ends both loops at the first overlapping pair. For [a,b] against [b], the pair
		// (a,b) fails and then (b,b) sets f=1.
		for (int i=0;i<actions.getAllActions().size() & f==0;++i) {
			for (int j=0;j<a.actions.getAllActions().size() & f==0;++j) {
				
				if (((Action)actions.getAllActions().get(i)).overlaps((Action)a.actions.getAllActions().get(j))) {f=1;}
			}
		}
		
		if (f==0) return false;
		if (!subject.overlaps(a.subject)) return false;
		if (!target.overlaps(a.target)) return false;
		return true;
	}


	/**
	 * Any Conflictable that is not an AnalyzablePolicy is treated as not conflicting.
	 */
	public boolean conflicts(Conflictable a) throws MyException {
		if (a instanceof AnalyzablePolicy) return conflicts((AnalyzablePolicy)a);
		return false;
	}
	
	//returns true if this policy is more specific on the domains than ap 
	public boolean more_specific(AnalyzablePolicy ap) throws MyException {
		//is this a special case??
		if (this.subject.origin==Domain.COMPLEX||this.target.origin==Domain.COMPLEX||
			ap.subject.origin==Domain.COMPLEX||ap.target.origin==Domain.COMPLEX) return false;
		
		// With any COMPLEX domain the result is false. Otherwise this policy is more specific when
		// actions overlap, its subject lies within ap's subject, and the targets overlap without
		// ap's target lying within this target. The second test is the same with subject and
		// target swapped.
		if ( (this.actions.overlaps(ap.actions)) &&
			(subject.subdomainof(ap.subject)) &&
			(target.overlaps(ap.target)) && (!ap.target.subdomainof(target))) {
			return true;
		}
		if ( (this.actions.overlaps(ap.actions)) &&
			(target.subdomainof(ap.target)) &&
			(subject.overlaps(ap.subject)) && (!ap.subject.subdomainof(subject))) {
			return true;
		}		
		
		return false;
	}
	
	/**
	 * Each empty subject, target or action set adds a message through FlagandDesc.add. A policy
	 * with all three empty gets all three messages joined.
	 */
	public FlagandDesc isinconsistent() {
		FlagandDesc f=new FlagandDesc(false,"");
		if (subject.get_members().size()==0) 
			f=f.add(new FlagandDesc(true,"This policy applies to no subjects! "));
		if (target.get_members().size()==0) 
			f=f.add(new FlagandDesc(true,"This policy applies to no targets! "));
		if (actions.getAllActions().size()==0) 
			f=f.add(new FlagandDesc(true,"This policy refers to no actions! "));
			
		return f;
		
	}
	
}
