/*
 * Walks a parsed priorities specification and turns each set assignment into a domain scope
 * expression stored in the caller's DSEs table. Entering an assignment rejects a name that is
 * already defined and starts an empty Expr_Stack. While the walk descends, each leaf scope
 * expression pushes a single DSE object; on exit, each composite node pops its two operands and
 * pushes their combination. Leaving the assignment takes the finished expression from the bottom
 * of the stack and evaluates it as a domain. It is refused if it shares any member with a domain
 * already in the table; otherwise it is recorded.
 */
package cyreLia.analyzer;

import java.util.Enumeration;
import java.util.Vector;

import cyreLia.analyzer.priorities.analysis.DepthFirstAdapter;
import cyreLia.analyzer.priorities.dse.CompositeDse;
import cyreLia.compiler.codeGen.policyObjects.dse.DomainObjectPath;
import cyreLia.analyzer.priorities.dse.DseOp;
import cyreLia.analyzer.priorities.dse.SingleAtDse;
import cyreLia.analyzer.priorities.dse.SingleDse;
import cyreLia.analyzer.priorities.dse.SingleStarDse;
import cyreLia.analyzer.priorities.node.AAssignment;
import cyreLia.analyzer.priorities.node.AAtSignBasicDomainScopeExpr;
import cyreLia.analyzer.priorities.node.ADomainObjectBasicDomainScopeExpr;
import cyreLia.analyzer.priorities.node.ANextDomainScopeExpr;
import cyreLia.analyzer.priorities.node.ASingleObjBasicDomainScopeExpr;
import cyreLia.analyzer.priorities.node.AStarBasicDomainScopeExpr;
import cyreLia.compiler.codeGen.interfaces.dse.DomainScopeExprI;

class DSETranslation extends DepthFirstAdapter
{
	public PriorityParser caller_analyzer;
	public DomainScopeExprI region;
	/**
	 * Operand stack for the expression being built; it is recreated by inAAssignment, so it holds
	 * the pieces of one assignment at a time.
	 */
	public Vector Expr_Stack;
	public PriorityParser caller_parser;
	/**
	 * When false, the scope-expression handlers push and combine nothing.
	 */
	public boolean prio_prossessing = true;
	
	public DSETranslation ( PriorityParser caller_parser )
	{
	 this.caller_parser = caller_parser;
	}
	
	public void outAAssignment(AAssignment node)
    {
			// Once the whole expression has been reduced, the single element left is the full
			// region.
			region = (DomainScopeExprI)Expr_Stack.firstElement();
		String set_ident = node.getIdent().toString().trim();

			/* Do not allow overlapping domains. */
			try
			{
			  // The new region and each stored one are evaluated with the same arguments, so their
			  // member sets can be compared.
			  Domain new_gateway = Domain_util.create_domain(region,"objectclass", "basicPolicyObject");
				for (Enumeration e = caller_parser.DSEs.keys() ; e.hasMoreElements() ; )
				{
					String dse_id = (String)e.nextElement();
					  Domain dom = Domain_util.create_domain((DomainScopeExprI)caller_parser.DSEs.get(dse_id),"objectclass", "basicPolicyObject");
				 	  // The first stored region that shares a member aborts the assignment, so the
				 	  // new name is never stored.
				 	  if ( new_gateway.overlaps(dom) ) throw new CompilerException("Syntax Error - Regions "+dse_id+" and "+set_ident+" overlap");
					}
			} 
			catch (MyException e)
			{
			 // Domain evaluation errors are rethrown as compiler errors with the same message.
			 throw new CompilerException(e.getMessage());
			}
			
		// Stored only after the overlap check passes; the duplicate check in inAAssignment reads
		// this same table.
		caller_parser.DSEs.put(set_ident, region); // add the DSE to the symbol table
    }


// enter the assignment node before dive down
 public void inAAssignment(AAssignment node)
    {
    
		String ident = node.getIdent().toString().trim();
			
			// Checked on entry, before the right-hand side is walked, so a repeated name fails
			// without building anything.
			if ( caller_parser.DSEs.containsKey(ident) )
			   throw new CompilerException("Syntax Error - Duplicate definitions of set identifier "+ident);
					 
			Expr_Stack = new Vector();
		
    }

 //===================Start of Domain Scope expr ==============

// n ::= *n om | om | @n om   om has form / [ objtype ] strang

 	 public void inADomainObjectBasicDomainScopeExpr ( ADomainObjectBasicDomainScopeExpr node )
     {
		 if ( ! prio_prossessing ) return ;
		 String raw = node.toString().trim();
		 // The root written as "/." is normalised to "/", matching the same rewrite in Domain's
		 // constructors.
		 if ( raw.equals("/.") ) raw = "/";
		   Expr_Stack.add( new SingleDse ( new DomainObjectPath(raw) ) );
     }
     
    public void inASingleObjBasicDomainScopeExpr ( ASingleObjBasicDomainScopeExpr node )
     {
		 if ( ! prio_prossessing ) return ;
		   // A bare object is encoded as an @ expression of depth 0, so listing stops at the named
		   // object itself.
		   Expr_Stack.add( new SingleAtDse ( 0, new DomainObjectPath(node.getDomainObject().toString()) ) );
     }

    public void inAStarBasicDomainScopeExpr ( AStarBasicDomainScopeExpr node )
     {

		 if ( ! prio_prossessing ) return ;
		   // The integer before the object is parsed as the depth; a non-numeric token throws
		   // NumberFormatException.
		   Expr_Stack.add(new SingleStarDse(Integer.parseInt(node.getIntValue().toString().trim()),new DomainObjectPath(node.getDomainObject().toString())));
     }
     
    public void inAAtSignBasicDomainScopeExpr ( AAtSignBasicDomainScopeExpr node )
     {
		 if ( ! prio_prossessing ) return ;
		   Expr_Stack.add( new SingleAtDse ( Integer.parseInt(node.getIntValue().toString().trim()), new DomainObjectPath( node.getDomainObject().toString())) );
     }

// n ::= n os n ---- composite domain
	public void outANextDomainScopeExpr( ANextDomainScopeExpr node)
	{
	 if ( ! prio_prossessing ) return ;
	 
	 int s = Expr_Stack.size();
	 
	DseOp dse ;
	
	String dso = node.getDomainOp().toString().trim();
	
	// Maps the operator onto Domain's set operations: "+" is union (COMPLEX), "-" removes the
	// right operand's members (SIMPLE), and any other symbol is intersection (MULTIPLE).
	if (  dso.equals("+") ) dse = new DseOp(Domain.COMPLEX,"+");
	else if (  dso.equals("-") ) dse = new DseOp(Domain.SIMPLE,"-");
	else dse = new DseOp(Domain.MULTIPLE,"^");

	// Both operands were pushed during the descent, so the right one is on top. With stack [A, B],
	// B is removed first as right, then A (now at index s-2) as left, and (A op B) replaces them.
	// At least two entries are needed.
	DomainScopeExprI right = (DomainScopeExprI)Expr_Stack.remove(s-1);
	DomainScopeExprI left = (DomainScopeExprI)Expr_Stack.remove(s-2);
	
		Expr_Stack.add ( new CompositeDse (left, dse, right) );

	}
 
}
