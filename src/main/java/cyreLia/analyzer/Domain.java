/*
 * Evaluates a domain scope expression into a concrete set of member descriptions read from the
 * directory, and compares such sets. Each constructor handles one expression kind. The three
 * single forms resolve a path to a directory object and ask it for its members down to a depth.
 * The composite form builds both operands recursively through Domain_util and combines their sets.
 * Alongside the members, each domain keeps a printable expression in dse (used by equality), an
 * origin tag, and the directory name of its root; subdomainof and overlaps rely on these together
 * with the member sets.
 */
package cyreLia.analyzer;

import java.util.Iterator;
import java.util.Set;

import cyreLia.analyzer.priorities.dse.CompositeDse;
import cyreLia.compiler.codeGen.policyObjects.dse.DomainObjectPath;
import cyreLia.analyzer.priorities.dse.DseOp;
import cyreLia.analyzer.priorities.dse.SingleDse;
import cyreLia.analyzer.priorities.dse.SingleStarDse;
import cyreLia.compiler.codeGen.interfaces.dse.CompositeDseI;
import cyreLia.compiler.codeGen.interfaces.dse.DomainObjectPathI;
import cyreLia.compiler.codeGen.interfaces.dse.DseOpI;
import cyreLia.compiler.codeGen.interfaces.dse.SingleAtDseI;
import cyreLia.compiler.codeGen.interfaces.dse.SingleDseI;
import cyreLia.compiler.codeGen.interfaces.dse.SingleStarDseI;

// this class represents a policy scope
public class Domain
{
	/**
	 * Origin tags, also used by DseOp as operator codes: COMPLEX marks a composite expression and
	 * union, SIMPLE marks a root that is a plain managed object and set difference, MULTIPLE marks
	 * any other root and intersection.
	 */
	public static final int COMPLEX = 1000;
	public static final int SIMPLE = 1001;
	public static final int MULTIPLE = 1002;
   
	private String dse;
	private Set members;
	private String objType;
	public int origin; // COMPLEX, SIMPLE or MULTIPLE
	/**
	 * Directory name of the scope root, or "non-simple" for composites; subdomainof compares it by
	 * suffix.
	 */
	public String simple_path;
	
public String toString()
{
	// A null restriction, or basicPolicyObject in any letter case, prints just the expression; any
	// other class is prefixed, e.g. "<printer> /a".
	if ((objType == null) || objType.toUpperCase().equals("BASICPOLICYOBJECT")) return dse;

	return "<"+objType+"> "+dse;
}

  public Set get_members() { return members; }

	 public Domain( SingleDseI single, String initial_context_dn, String objtype_restrict) throws cyreLia.analyzer.MyException
	 {
		 objType = objtype_restrict;
				 DomainObjectPathI domain_obj_path = (DomainObjectPathI)single.getDomainObject();
			String raw = domain_obj_path.getPath();
			 if (  raw.equals("/.") ) raw="/";
			 String new_ctx = Domain_util.domainToLdapName(raw);
	  	 // A negative depth never reaches the stop at zero as it is decremented, so the whole
	  	 // subtree below the root is listed.
	  	 int levels = -2;
				simple_path = new_ctx;
			 	 AbstractManagedObject o = Domain_util.built_type(new_ctx, initial_context_dn);
			  members = o.get_members(levels, false, initial_context_dn, objtype_restrict);
	 			// The root counts as SIMPLE if it is a ManagedObject, either directly or once a
	 			// reference is followed; anything else counts as MULTIPLE.
	 			if ( (o instanceof ManagedObject) || ((o instanceof ReferenceManagedObject) && (Domain_util.follow_ref((ReferenceManagedObject)o, initial_context_dn) instanceof ManagedObject)) ) origin = SIMPLE;
		 		else origin = MULTIPLE;
		  dse = raw;
	 }

	 public Domain( SingleAtDseI single, String initial_context_dn, String objtype_restrict) throws cyreLia.analyzer.MyException
	 {
		 objType = objtype_restrict;
	 	int levels = single.getNoOfLevels();
			 DomainObjectPathI domain_obj_path = (DomainObjectPathI)single.getDomainObject();
			String raw = domain_obj_path.getPath();
			if ( raw.equals("/.") ) raw="/";
			 String new_ctx = Domain_util.domainToLdapName(raw);
			 simple_path = new_ctx;
			 AbstractManagedObject o = Domain_util.built_type(new_ctx, initial_context_dn);
			 members = o.get_members(levels, false, initial_context_dn, objtype_restrict);
	 		 if ( (o instanceof ManagedObject) || ((o instanceof ReferenceManagedObject) && (Domain_util.follow_ref((ReferenceManagedObject)o, initial_context_dn) instanceof ManagedObject)) ) origin = SIMPLE;
			 else origin = MULTIPLE;
		  // The depth is kept in the text; for example, two levels under "/a" print as "(@2 /a)".
		  dse = "(@"+levels+" "+raw+")";
	 }

	public Domain( SingleStarDseI single, String initial_context_dn, String objtype_restrict) throws cyreLia.analyzer.MyException
		{
			objType = objtype_restrict;
			 int levels = single.getNoOfLevels();
			    DomainObjectPathI domain_obj_path = (DomainObjectPathI)single.getDomainObject();
				String raw = domain_obj_path.getPath();
				if ( raw.equals("/.") ) raw="/";
		 		 String new_ctx = Domain_util.domainToLdapName(raw);
		 		simple_path = new_ctx;
		 		 AbstractManagedObject o = Domain_util.built_type(new_ctx, initial_context_dn);
		 		 // Unlike the @ form, the star form passes true, so nested domain objects are
		 		 // themselves added as members.
		 		 members = o.get_members(levels, true, initial_context_dn, objtype_restrict);
		 		if ( (o instanceof ManagedObject) || ((o instanceof ReferenceManagedObject) && (Domain_util.follow_ref((ReferenceManagedObject)o, initial_context_dn) instanceof ManagedObject)) ) origin = SIMPLE;
				else origin = MULTIPLE;
		  		dse = "(*"+levels+" "+raw+")";
		}

	public Domain( CompositeDseI single, String initial_context_dn, String objtype_restrict) throws cyreLia.analyzer.MyException
		{
		  objType = objtype_restrict;
		 origin = Domain.COMPLEX;
		 // The right operand is evaluated first, so its errors surface before the left operand's.
		 Domain right_operand = Domain_util.create_domain(single.getRightDse(), initial_context_dn, objtype_restrict);
		 Domain left_operand = Domain_util.create_domain(single.getLeftDse(), initial_context_dn, objtype_restrict);
		 DseOpI op = single.getDseOp();
		 simple_path = "non-simple";
		
		 		 // The left operand's member set is reused and changed in place by the operator
		 		 // below; it is not copied.
		 		 members = (left_operand.get_members());
		 // For a union of "/a" and "(@2 /b)" the text is "(/a+(@2 /b))"; operand text comes from
		 // toString, so restricted operands carry their class prefix.
		 dse = "("+left_operand+op.getString()+right_operand+")";

		 if ( op.getOp() == Domain.COMPLEX ) members.addAll(right_operand.get_members());
		 else if ( op.getOp() == Domain.SIMPLE ) members.removeAll(right_operand.get_members());
		 else if ( op.getOp() == Domain.MULTIPLE ) members.retainAll(right_operand.get_members());

		}

	/**
	 * Domains are equal when their expression text matches, not their member sets, so "(/a+/b)"
	 * and "(/b+/a)" differ.
	 */
	public boolean equals(Domain d)
	{
	 return dse.equals(d.dse);
	}
	
	public boolean equals(Object o)
	{
	 if ( o instanceof Domain ) return equals((Domain)o); 
	 else return false;
	}
	

	public boolean subdomainof(Domain d) throws cyreLia.analyzer.MyException
	{
		 // An empty domain is never a subdomain, and nothing is a subdomain of an empty domain.
		 if ((get_members().size() == 0) || (d.get_members().size() == 0)) return false;

	 			// The same root means the domain is not a proper subdomain.
	 			if ( (simple_path.equals(d.simple_path)) ) return false;
		  		if (!d.get_members().containsAll(get_members())) return false;

			// Two plain-object roots cannot nest.
			if ( (origin == Domain.SIMPLE) && (d.origin == Domain.SIMPLE) ) return false;
				else
				{
					if ( origin == Domain.SIMPLE ) // we know d is not simple
					  return simple_path.endsWith(d.simple_path); 
					else
					{
						// all proper subdomains of d
						DomainObjectPath ddp = new DomainObjectPath(Domain_util.ldapNameToDomain(d.simple_path));
						SingleDse dspath = new SingleDse(ddp);
						SingleStarDse starpath = new SingleStarDse(-2,ddp);
						DseOp op = new DseOp(Domain.SIMPLE,"-");
						CompositeDse dse = new CompositeDse(starpath, op, dspath);
	   					// Builds "(*-2 d) - d", which is every object under d's root except d
	   					// itself, and tests whether this domain's root is among them.
	   					return  ( Domain_util.create_domain(dse, null).in(simple_path) );
	   				}
	   		}
	}

	public boolean overlaps(Domain d) throws cyreLia.analyzer.MyException
	{
// two domains overlap if they have an object in common
		  	Set d1 = get_members();
		  	// Stops at the first shared member; if either set is empty, the result is false.
		  	Iterator it = d1.iterator();
		  	while ( it.hasNext() )
		  	 if ( d.get_members().contains(it.next()) ) return true;
		  	return false;
	}

	public boolean in(String ldap_name) throws MyException // is the object named by ldap_name a member of the domain
	{
		AbstractManagedObject o = Domain_util.built_type(ldap_name, null);
				// A reference is followed once, so membership is tested for the object it points
				// to.
				if (o instanceof ReferenceManagedObject) o = Domain_util.follow_ref( (ReferenceManagedObject)o, null );
		  		 return members.contains(o.description);
	}
	
	public static void main ( String[] args )
	{
	}
}
