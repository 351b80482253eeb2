package cyreLia.compiler.semantics.expressions;

import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;
import cyreLia.compiler.codeGen.policyObjects.expressions.Expression;
import cyreLia.compiler.codeGen.policyObjects.expressions.LiteralExpr;
import cyreLia.compiler.codeGen.policyObjects.expressions.RelationalExpression;
import cyreLia.compiler.codeGen.policyObjects.expressions.RelationalOp;
import cyreLia.compiler.semantics.SemanticException;
import cyreLia.compiler.semantics.TokenPosition;
import cyreLia.compiler.semantics.Utils;
import cyreLia.compiler.semantics.objects.ParameterIdent;
import cyreLia.compiler.semantics.types.ANY;
import cyreLia.compiler.semantics.types.BOOLEAN;
import cyreLia.compiler.semantics.types.INT;
import cyreLia.compiler.semantics.types.REAL;
import cyreLia.compiler.semantics.types.Type;

/**
 * Relational operators. The result is Integer 1 or 0 typed BOOLEAN, or a RelationalExpression when
 * an operand is not numeric.
 */
public class RelOp extends Operator{
	
	/** Constructor */
	public RelOp(String opStr, int op, TokenPosition pos ) {
		
		super(opStr, op, pos);
		
		this.precedence = -4;
	}
	
	//returns an Integer (0 or 1) of BOOLEAN type, or a RelationalExpression
	public ExprValue evaluate(ExprValue val1, ExprValue val2) {
		Type type1 = val1.getType().actual();
		Type type2 = val2.getType().actual();
		
		// The operands must share a type class, mix INT with REAL, or include ANY.
		if(!(sameTypes(type1, type2) || compatibleTypes(type1, type2)))
			throw new SemanticException(pos, "Incompatible Types for: "+opStr);
		
		Type t = new BOOLEAN();
		
		Utils.debugPrintln("\n******** Evaluating relational Operator");
		Utils.debugPrintln(val1.getValue()+" - type: "+val1.getType());
		Utils.debugPrintln(val2.getValue()+" - type: "+val2.getType());
		
		boolean exc = false;
		Double d1 = null, d2 = null;
		
		// Both sides are compared as doubles, so INT 3 and REAL 3.0 are equal. Non-numeric
		// operands of the same type, such as names, go to the symbolic path.
		try{
			d1 = new Double(val1.getValue().toString());
			d2 = new Double(val2.getValue().toString());
		}catch(NumberFormatException nfe){
			exc = true;
		}
		
		//User Parameters or Response Ctx Attributes
		if(exc){
			Utils.debugPrintln("Cannot Evaluate - Converting to RelationalExpression");
			int basedOn = 2000;
			ExpressionI lexpr = null;
			if(!(val1.getValue() instanceof ExpressionI)){
				lexpr = new LiteralExpr(val1.getValue(), val1.getType());
				//if val1 is a parameter reference, then, it should be based on 
				//user input or response context attribute
				if(val1.getValue() instanceof ParameterIdent){
					ParameterIdent id = (ParameterIdent)val1.getValue();
					if(id.getType() == 300)
						lexpr.setBasedOn(2003, id.getContextName(), id.getPosition());
					else if(id.getType() == 200)
						lexpr.setBasedOn(2004);
				}
			}
			else
				lexpr = (ExpressionI)val1.getValue();
			
			ExpressionI rexpr = null;
			if(!(val2.getValue() instanceof ExpressionI)){
				rexpr = new LiteralExpr(val2.getValue(), val2.getType());
				//if val2 is a parameter reference, then, it should be based on 
				//user input or response context attribute
				if(val2.getValue() instanceof ParameterIdent){
					ParameterIdent id = (ParameterIdent)val2.getValue();
					if(id.getType() == 300)
						rexpr.setBasedOn(2003, id.getContextName(), id.getPosition());
					else if(id.getType() == 200)
						rexpr.setBasedOn(2004, id.getContextName(), id.getPosition());
				}
			}				
			else
				rexpr = (ExpressionI)val2.getValue();
			
			//Map the operator symbol to the relational operator code
			int oper = -1;
			// Operator codes do not map to relational codes in order (302 maps to 3003, 304 to
			// 3002). Keep this table in step with the switch that evaluates literals below.
			switch(this.op){
				case 300: oper = 3000; break;
				case 301: oper = 3001; break;
				case 302: oper = 3003; break;
				case 303: oper = 3005; break;
				case 304: oper = 3002; break;
				case 305: oper = 3004; break;
			}
			
			RelationalOp relOp = new RelationalOp(oper);
			Expression expr = new RelationalExpression(rexpr, lexpr, relOp);
			
			//Dependency
			int left = basedOn, right = basedOn;
			String nameDep = "";
			int posDep = -1;
			right = rexpr.getBasedOn();
			left = lexpr.getBasedOn();
			// The right side's dependency takes priority. The left side's is used only when the
			// right side is still 2000.
			if(right != basedOn){
				basedOn = right;
				nameDep = rexpr.getNameBasedOn();
				posDep = rexpr.getPosBasedOn();
			}else if(left != basedOn){
				basedOn = left;
				nameDep = lexpr.getNameBasedOn();
				posDep = lexpr.getPosBasedOn();
			}
			expr.setBasedOn(basedOn, nameDep, posDep);
			Utils.debugPrintln("Relational Expression depends on: "+basedOn);
			return new ExprValue(expr, t);
		}
		
		Integer result = new Integer(0);
		boolean b = true;
		
		switch(this.op){
			// val2 is the left-hand side of each comparison. For example, with code 302, val2 = 1
			// and val1 = 2 give 1.
			case 300: b = d2.doubleValue() == d1.doubleValue();break;
			case 301: b = d2.doubleValue() != d1.doubleValue(); break;
			case 302: b = d2.doubleValue() < d1.doubleValue(); break;
			case 303:  b = d2.doubleValue() <= d1.doubleValue(); break; 
			case 304: b = d2.doubleValue() > d1.doubleValue(); break;
			case 305: b = d2.doubleValue() >= d1.doubleValue(); break;
		}
		
		if(b)
			result = new Integer(1);
		
		return new ExprValue(result, t);
	}
	
	//Check if two types have the same class name
	//TODO: maybe we should consider inheritance, maybe not as we need equality type
	private boolean sameTypes(Type t1, Type t2){
		
		// This compares fully qualified class names, ignoring case. A subclass never counts as the
		// same type as its parent.
		return t1.getClass().getName().equalsIgnoreCase(t2.getClass().getName());
	}
	
	/**
	 * Besides an exact match, INT and REAL are interchangeable, and ANY matches anything.
	 */
	private boolean compatibleTypes(Type t1, Type t2){
		
		Utils.debugPrintln("RelOp: "+ t1 +" - "+ t2);
		
		//Up to now, we have INT and Real only
		if((t1 instanceof INT && t2 instanceof REAL) ||
				(t1 instanceof REAL && t2 instanceof INT))
			return true;
		
		//This for ANY type
		if( t1 instanceof ANY ||  t2 instanceof ANY)
			return true;
		
		return false;
		
	}
}
