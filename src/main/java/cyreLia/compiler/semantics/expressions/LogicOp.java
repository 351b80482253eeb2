/*
 * Type-checks a binary logical operator and either folds two integer operands into a 0 or 1
 * BOOLEAN result, or builds a LogicalExpression when either value does not parse as an integer.
 * When it builds an expression, it takes the dependency marker from the val2 operand first, then
 * from the val1 operand, so later stages can see what input the expression relies on.
 */
package cyreLia.compiler.semantics.expressions;

import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;
import cyreLia.compiler.codeGen.policyObjects.expressions.Expression;
import cyreLia.compiler.codeGen.policyObjects.expressions.LiteralExpr;
import cyreLia.compiler.codeGen.policyObjects.expressions.LogicalExpression;
import cyreLia.compiler.codeGen.policyObjects.expressions.LogicalOp;
import cyreLia.compiler.semantics.SemanticException;
import cyreLia.compiler.semantics.TokenPosition;
import cyreLia.compiler.semantics.Utils;
import cyreLia.compiler.semantics.objects.ParameterIdent;
import cyreLia.compiler.semantics.types.ANY;
import cyreLia.compiler.semantics.types.BOOLEAN;
import cyreLia.compiler.semantics.types.Type;

public class LogicOp extends Operator{
	
	/** Constructor */
	public LogicOp(String opStr, int op, TokenPosition pos ) {
		
		super(opStr, op, pos);
		
		// Code 403 gets precedence -6, below the -5 of the other codes, and both sit below RelOp's
		// -4, so relational operators bind tighter.
		if(op == 403)
			this.precedence = -6;
		else
			this.precedence = -5;
	}
	
	//returns an Integer (0 or 1) of BOOLEAN type, or a LogicalExpression
	public ExprValue evaluate(ExprValue val1, ExprValue val2) {
		
		Type type1 = val1.getType().actual();
		Type type2 = val2.getType().actual();
		
		if(!((type1 instanceof BOOLEAN) || (type1 instanceof ANY)) ||
				!((type2 instanceof BOOLEAN) || (type2 instanceof ANY)))
			throw new SemanticException(pos, "Incompatible Types for: "+opStr);
		
		Type t = new BOOLEAN();
		
		Utils.debugPrintln("\n******** Evaluating logical Operator");
		Utils.debugPrintln(val1.getValue());
		Utils.debugPrintln(val2.getValue());
		
		boolean exc = false;
		Integer i1 = null;
		Integer i2 = null;
		
		// Folding needs both values to parse as Integer; if val1 fails, val2 is not tried, and any
		// failure sets exc.
		try{
			i1 = new Integer(val1.getValue().toString());
			i2 = new Integer(val2.getValue().toString());
		}catch(NumberFormatException nfe){
			exc = true;
		}
		
		//User Parameters or Response Ctx Attributes
		if(exc){
			Utils.debugPrintln("Cannot Evaluate - Converting to LogicalExpression");
			int basedOn = 2000;
			ExpressionI lexpr = null;
			if(!(val1.getValue() instanceof ExpressionI)){
				lexpr = new LiteralExpr(val1.getValue(), val1.getType());
				//if val1 is a parameter reference, then, it should be based on 
				//user input or response context attribute
				if(val1.getValue() instanceof ParameterIdent){
					ParameterIdent id = (ParameterIdent)val1.getValue();
					// Parameter type 300 marks the literal 2003 with its context name and
					// position; type 200 marks it 2004, here without name or position.
					if(id.getType() == 300){
						lexpr.setBasedOn(2003, id.getContextName(), id.getPosition());
					}else if(id.getType() == 200)
						lexpr.setBasedOn(2004);
				}
			}
			else
				lexpr = (ExpressionI)val1.getValue();
			
			ExpressionI rexpr = null;
			if(!(val2.getValue() instanceof ExpressionI)){
				rexpr = new LiteralExpr(val2.getValue(), val2.getType());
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
			
			//Map the operator symbol to the logical operator code
			int oper = -1;
			// Codes 400 to 403 map to LogicalOp codes 2000 to 2003; any other code leaves oper at
			// -1.
			switch(this.op){
				case 400: oper = 2000; break;
				case 401: oper = 2001; break;
				case 402: oper = 2002; break;
				case 403: oper = 2003; break;
			}
			
			LogicalOp logic = new LogicalOp(oper);
			Expression expr = new LogicalExpression(rexpr, lexpr, logic);
			
			//Dependency
			int left = basedOn, right = basedOn;
			String nameDep = "";
			int posDep = -1;
			// The val2 operand's marker wins if it is not 2000, else the val1 operand's, carrying
			// its name and position; otherwise the expression keeps 2000, an empty name and -1.
			right = rexpr.getBasedOn();
			left = lexpr.getBasedOn();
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

			return new ExprValue(expr, t);
		}
		
		// The cases test the sum of the two values; with 1 and 0 the sum is 1, giving 1 for code
		// 401 and 0 for 400, 402 and 403.
		int num = i1.intValue()+i2.intValue();
		Integer result = new Integer(0);
		switch(this.op){
			case 400: if(num == 2)result = new Integer(1); break;
			case 401: if(num >= 1)result = new Integer(1); break;
			case 402: if(num == 0)result = new Integer(1); break;
			case 403: 
				if(num == 0 || num == 2)
					result = new Integer(1);
				break;
		}
		
		//TODO: NOT Operator
		return new ExprValue(result, t);
	}
	
}
