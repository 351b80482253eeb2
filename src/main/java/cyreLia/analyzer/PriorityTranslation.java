/*
 * Builds one PriorityRule per priority rule in the parsed tree by a depth-first walk, storing it
 * in the caller's Priorities table under the rule's set name. Primitive constraints push rule
 * objects on Rule_Expr_Stack as each node is left; NOT wraps the top entry, while AND, OR and XOR
 * pop two entries and push their combination, so the stack holds the whole expression when the
 * rule node is left. The in-methods for left and right expressions record the policy variable,
 * attribute and value that the primitive handlers then read. Policy variable and set name
 * mismatches throw CompilerException.
 */
package cyreLia.analyzer;

import java.util.Vector;

import cyreLia.analyzer.priorities.analysis.DepthFirstAdapter;
import cyreLia.analyzer.priorities.node.AAndConstraintFactor;
import cyreLia.analyzer.priorities.node.AAttrRightExpression;
import cyreLia.analyzer.priorities.node.AIntRightExpression;
import cyreLia.analyzer.priorities.node.ALeftExpression;
import cyreLia.analyzer.priorities.node.AMethodPrimitiveConstraint;
import cyreLia.analyzer.priorities.node.AMoreSpecPrimitiveConstraint;
import cyreLia.analyzer.priorities.node.ANotUnaryConstraint;
import cyreLia.analyzer.priorities.node.AOpPrimitiveConstraint;
import cyreLia.analyzer.priorities.node.AOrConstraintExpression;
import cyreLia.analyzer.priorities.node.APriorityRule;
import cyreLia.analyzer.priorities.node.ARealRightExpression;
import cyreLia.analyzer.priorities.node.AStringRightExpression;
import cyreLia.analyzer.priorities.node.AXorConstraintExpression;

class PriorityTranslation extends DepthFirstAdapter{
  public PriorityParser caller_parser;
	public PriorityRule current_rule;
	/**
	 * Postfix stack of partial rules for the rule being translated; it is renewed when each rule
	 * node is entered.
	 */
	public Vector Rule_Expr_Stack=new java.util.Vector();
	public String pol1,pol2;
	public String current_val;
	public String leftpol;
	public String rightpol;
	public String leftattr;
	public String rightattr;
	/**
	 * Counts rule nodes entered so far, giving the rule number in error messages.
	 */
	private int count=0;

	public PriorityTranslation(PriorityParser caller)
	{ this.caller_parser= caller;}

	/**
	 * pol1 and pol2 come from the third and fourth policy names; the first two must name the same
	 * pair in either order. For example, p,q against q,p passes, while p,r against p,q throws.
	 */
	public void inAPriorityRule(APriorityRule node){
		this.Rule_Expr_Stack=new java.util.Vector();
		count++;
		String set_name= node.getDse().toString().trim();
		if(!this.caller_parser.DSEs.containsKey(set_name))
			throw new CompilerException("Syntax Error - Unmatched DSE "+set_name+" in priority rule no"+count);
		if(this.caller_parser.Priorities.containsKey(set_name))
			throw new CompilerException("Syntax Error - Duplicate priority rule definitions for set "+set_name);
		pol1=node.getPolicy3().toString().trim();
		pol2=node.getPolicy4().toString().trim();
		String a=node.getPolicy1().toString().trim();
		String b=node.getPolicy2().toString().trim();
		if(a.equals(pol1)){
			if(!b.equals(pol2))
				throw new CompilerException("Syntax Error - Non-matching policy variables in priority rule no"+count);
		}
		else if(a.equals(pol2)){
			if(!b.equals(pol1))
				throw new CompilerException("Syntax Error - Non-matching policy variables in priority rule no"+count);
		}
		else
			throw new CompilerException("Syntax Error - Non-matching policy variables in priority rule no"+count);
	}

	public void outAPriorityRule(APriorityRule node){
		// After a well-formed expression, the stack holds just the combined rule, which becomes
		// the set's rule.
		this.current_rule = (PriorityRule) this.Rule_Expr_Stack.firstElement();
		this.caller_parser.Priorities.put(node.getDse().toString().trim(),current_rule);
	}	

  public void outAMethodPrimitiveConstraint(AMethodPrimitiveConstraint node){
		if(!node.getIdent().toString().trim().equals("equals"))
			throw new CompilerException("Syntax Error - Unknown method name "+node.getIdent().toString().trim()+" in priority rule no"+count);
		// A right side that names an attribute sets current_val with the ATTR_ prefix, which
		// selects the attribute-to-attribute branch; any literal gives an attribute-to-value rule.
		if(current_val.startsWith("ATTR_")==false){
			// The value rule records whether the attribute belongs to the first or second policy
			// variable of the rule as p1 or p2.
			String pol=(leftpol.equals(pol1))?"p1":"p2";
			AttrValuePrimitivePriorityRule r=new AttrValuePrimitivePriorityRule(leftattr,current_val,pol,"=");
			Rule_Expr_Stack.add(r);
		}
		else{
			String a1=leftattr;
			if(a1.equals(rightattr)==false)
				throw new CompilerException("Syntax Error - Non-matching policy attributes in priority rule no"+count);
			String p1=leftpol;
			String p2=rightpol;
			ComparisonOperator relop=new ComparisonOperator("=");
			if(p1.equals(pol1))
			{
				if(!p2.equals(pol2))
					throw new CompilerException("Syntax Error - Non-matching policy variables in priority rule no"+count);
			}
			else if(p1.equals(pol2))
			{
				if(!p2.equals(pol1))
					throw new CompilerException("Syntax Error - Non-matching policy variables  in priority rule no"+count);
			}
			else
				throw new CompilerException("Syntax Error - Non-matching policy variables in priority rule no"+count);
			// Equality compares the same attribute of both policies, so its direction does not
			// matter and the operator is not reversed.
			AttrAttrPrimitivePriorityRule r=new AttrAttrPrimitivePriorityRule(a1,relop);
			Rule_Expr_Stack.add(r); 
		}

	}	


	public void outAOpPrimitiveConstraint(AOpPrimitiveConstraint node){
		if(current_val.startsWith("ATTR_")==false){
			String pol=(leftpol.equals(pol1))?"p1":"p2";
			ComparisonOperator op=new ComparisonOperator(node.getRelationalOperator().toString().trim());
			AttrValuePrimitivePriorityRule r=new AttrValuePrimitivePriorityRule(leftattr,current_val,pol,op);
			Rule_Expr_Stack.addElement(r);
		}
		else{
			String a1=leftattr;
			if(a1.equals(rightattr)==false)
				throw new CompilerException("Syntax Error - Non-matching policy attributes in priority rule no"+count);
			String p1=leftpol;
			String p2=rightpol;
			ComparisonOperator op1=new ComparisonOperator(node.getRelationalOperator().toString().trim());
			if(p1.equals(pol1))
			{
				if(!p2.equals(pol2))
					throw new CompilerException("Syntax Error - Non-matching policy variables in priority rule no"+count);
			}
			else if(p1.equals(pol2))
			{
				if(!p2.equals(pol1))
					throw new CompilerException("Syntax Error - Non-matching policy variables in priority rule no"+count);
			}
			else
				throw new CompilerException("Syntax Error - Non-matching policy variables in priority rule no"+count);
			// The stored rule reads as first policy against second, so a constraint written as
			// second op first has its operator reversed.
			if(p1.equals(pol2))
				op1=op1.reverse();
			AttrAttrPrimitivePriorityRule r=new AttrAttrPrimitivePriorityRule(a1,op1);
			Rule_Expr_Stack.add(r); 
		}
	}

  public void inALeftExpression(ALeftExpression node){
		String p1 = node.getPolicy().toString().trim();
		if(!p1.equals(pol1) && !p1.equals(pol2))
			throw new CompilerException("Syntax Error - Non-matching policy variables in priority rule no"+count);
		leftpol=p1;
		leftattr=node.getAttribute().toString().trim();
	}

  public void inAAttrRightExpression(AAttrRightExpression node){
		String p2 = node.getPolicy().toString().trim();
		if(!p2.equals(pol1) && !p2.equals(pol2))
			throw new CompilerException("Syntax Error - Non-matching policy variables in priority rule no"+count);
		// Holds the whole right expression text behind the ATTR_ marker; the attribute name is
		// kept separately in rightattr.
		current_val="ATTR_"+node.toString().trim();
		rightpol=p2;
		rightattr=node.getAttribute().toString().trim();
	}

  public void inAStringRightExpression(AStringRightExpression node){
	String s = node.toString().trim();
	// Drops the first and last characters, the quotes around the literal, so "\"high\"" gives
	// high.
	current_val = s.substring(1,s.length()-1);
} 
	public void inAIntRightExpression(AIntRightExpression node){
		current_val = node.toString().trim();
	}	


	public void inARealRightExpression(ARealRightExpression node){
		String s = node.toString().trim();
		// Normalised through Double, so 2.50 is stored as 2.5.
		current_val = new java.lang.Double(s).toString();
	}


   public void outAMoreSpecPrimitiveConstraint(AMoreSpecPrimitiveConstraint node){
       String q=node.getPolicy1().toString().trim();
			String r=node.getPolicy2().toString().trim();
			if(q.equals(pol1))
			{
				if(!r.equals(pol2))
					throw new CompilerException("Syntax Error - Non-matching policy variables in priority rule no"+count);
			}
			else if(q.equals(pol2))
			{
				if(!r.equals(pol1))
					throw new CompilerException("Syntax Error - Non-matching policy variables in priority rule no"+count);
			}
			else
				throw new CompilerException("Syntax Error - Non-matching policy variables in priority rule no"+count);
				AbstractPrimitivePriorityRule pp;
				// The rule class records which side was written as more specific: the rule's first
				// policy variable or its second.
				if(q.equals(pol1))
				{
			     	pp = new P1_MoreSpecificPrimitivePriorityRule();
				}
				else
				{
					pp=new P2_MoreSpecificPrimitivePriorityRule();
				}
				 Rule_Expr_Stack.add(pp);
			}


    /**
     * Replaces the top entry with its negation, leaving the stack size unchanged.
     */
    public void outANotUnaryConstraint(ANotUnaryConstraint node) {
	PriorityRule rule;
	PriorityRule r;
	int t=Rule_Expr_Stack.size()-1;
	rule= (PriorityRule)(Rule_Expr_Stack.get(t));
	r= new NOTComplexPriorityRule(rule);
	Rule_Expr_Stack.setElementAt(r, t);

    } 	



  /**
   * The entry below the top is the left operand, so for a and b the stack holds a, b and becomes
   * AND(a, b). The top is removed first so the index of the one below stays valid.
   */
  public void outAAndConstraintFactor(AAndConstraintFactor node) {
	PriorityRule rule1;
	PriorityRule rule2;
	PriorityRule r;
	int t=Rule_Expr_Stack.size()-1;
	rule1=(PriorityRule)(Rule_Expr_Stack.get(t));
	rule2=(PriorityRule)(Rule_Expr_Stack.get(t-1));
	Rule_Expr_Stack.remove(t);
	Rule_Expr_Stack.remove(t-1);
	r=new ANDComplexPriorityRule(rule2,rule1);
	Rule_Expr_Stack.add(r);

     } 





   /**
    * Same pop-two, push-one step as AND; for a or not b the stack goes a, b, then a, NOT(b), then
    * OR(a, NOT(b)).
    */
   public void outAOrConstraintExpression(AOrConstraintExpression node) {

	PriorityRule rule1;
	PriorityRule rule2;
	PriorityRule r;
	int t=Rule_Expr_Stack.size()-1;
	rule1=(PriorityRule)(Rule_Expr_Stack.get(t));
	rule2=(PriorityRule)(Rule_Expr_Stack.get(t-1));
	Rule_Expr_Stack.remove(t);
	Rule_Expr_Stack.remove(t-1);
	r=new ORComplexPriorityRule(rule2,rule1);
	Rule_Expr_Stack.add(r);

     } 



    

  /**
   * Same pop-two, push-one step, keeping the older entry as left operand of the XOR rule.
   */
  public void outAXorConstraintExpression(AXorConstraintExpression node){	
	PriorityRule rule1;
	PriorityRule rule2;
	PriorityRule r;
	int t=Rule_Expr_Stack.size()-1;
	rule1=(PriorityRule)(Rule_Expr_Stack.get(t));
	rule2=(PriorityRule)(Rule_Expr_Stack.get(t-1));
	Rule_Expr_Stack.remove(t);
	Rule_Expr_Stack.remove(t-1);
	r=new XORComplexPriorityRule(rule2,rule1);
	Rule_Expr_Stack.add(r);

     } 


}
