/*
 * Type-checks a multiplicative operator and, for codes 200 and 201, folds two numeric values into
 * an Integer or Double result, or builds a MultExpression when either value does not parse. Any
 * other code returns an INT result with a null value after its type check and is never folded. A
 * built expression takes its dependency marker from the val2 operand first, then from val1.
 */
package cyreLia.compiler.semantics.expressions;

import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;
import cyreLia.compiler.codeGen.policyObjects.expressions.Expression;
import cyreLia.compiler.codeGen.policyObjects.expressions.LiteralExpr;
import cyreLia.compiler.codeGen.policyObjects.expressions.MultExpression;
import cyreLia.compiler.codeGen.policyObjects.expressions.MultOp;
import cyreLia.compiler.semantics.SemanticException;
import cyreLia.compiler.semantics.TokenPosition;
import cyreLia.compiler.semantics.Utils;
import cyreLia.compiler.semantics.objects.ParameterIdent;
import cyreLia.compiler.semantics.types.ANY;
import cyreLia.compiler.semantics.types.INT;
import cyreLia.compiler.semantics.types.REAL;
import cyreLia.compiler.semantics.types.Type;

public class MultiplyOp  extends Operator{
	
	/** Constructor */
	public MultiplyOp(String opStr, int op, TokenPosition pos ) {
		
		super(opStr, op, pos);
		
		this.precedence = -2;
	}
	
	public ExprValue evaluate(ExprValue val1, ExprValue val2) {
		//Get actual Types
		Type type1 = val1.getType().actual();
		Type type2 = val2.getType().actual();
		
		Type t = null;
		
		if(this.op == 201 || this.op == 200){
			//Type checking
			if(!((type1 instanceof INT || type1 instanceof REAL || type1 instanceof ANY) && ( type2 instanceof INT || type2 instanceof REAL || type2 instanceof ANY)))
				throw new SemanticException(pos, "Incompatible Types for: "+opStr);
			
			//if v1 or v2 is real, then type must be real
			if(type1 instanceof REAL || type2 instanceof REAL)
				t = new REAL();
			else
				t = new INT();
			
			//Division is a real operation, types must be changed
			//TODO: should we really change their types ?!
			if(this.op == 201)
				t = new REAL();
			
			// An ANY side forces REAL, so INT remains only when both sides are INT and the code is
			// 200; INT by INT with code 201 still gives REAL.
			if(type1 instanceof ANY || type2 instanceof ANY)
				t = new REAL();
			
		}else{
			//Type checking
			if((!(type1 instanceof INT || type1 instanceof ANY)) || (!(type2 instanceof INT || type2 instanceof ANY)))
				throw new SemanticException(pos, "Incompatible Types for %");

			// Other codes require INT or ANY on both sides and return at once with a null value.
			t = new INT();
			return new ExprValue(null, t);		
		}
		
		Utils.debugPrintln("\n******** Evaluating multiplicative Operator");
		Utils.debugPrintln(val1.getValue());
		Utils.debugPrintln(val2.getValue());
		
		boolean exc = false;
		Double d1 = null, d2 = null;
		Integer i1 = null, i2 = null;
			
		// Parsing follows the result type, so with REAL the text 3 becomes 3.0, while with INT
		// both values must be integer text; a failure on either value sets exc.
		if(t instanceof REAL){
			try{
				d1 = new Double(val1.getValue().toString());
				d2 = new Double(val2.getValue().toString());
			}catch(NumberFormatException nfe){
				exc = true;
			}
		}else if(t instanceof INT){
			try{
				i1 = new Integer(val1.getValue().toString());
				i2 = new Integer(val2.getValue().toString());
			}catch(NumberFormatException nfe){
				exc = true;
			}
		}
		
		//User Parameters or Response Ctx Attributes
		if(exc){
			Utils.debugPrintln("Cannot Evaluate - Converting to MultExpression");
			int basedOn = 2000;
			
			ExpressionI lexpr = null;
			if(!(val1.getValue() instanceof ExpressionI)){
				lexpr = new LiteralExpr(val1.getValue(), val1.getType());
				//if val1 is a parameter reference, then, it should be based on 
				//user input or response context attribute
				if(val1.getValue() instanceof ParameterIdent){
					ParameterIdent id = (ParameterIdent)val1.getValue();
					// Parameter type 300 marks the literal 2003 with context name and position,
					// type 200 marks it 2004.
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
			
			int oper = -1;
			// Code 200 maps to MultOp 4000 and 201 to 4001, and the val2 operand goes first into
			// MultExpression.
			switch(this.op){
				case 200: oper = 4000; break;
				case 201: oper = 4001; break;
			}
			
			MultOp multOp = new MultOp(oper);
			Expression expr = new MultExpression(rexpr, lexpr, multOp);
		
		
			//Dependency
			int left = basedOn, right = basedOn;
			String nameDep = "";
			int posDep = -1;
			right = rexpr.getBasedOn();
			left = lexpr.getBasedOn();
			// The val2 operand's marker is used if not 2000, else the val1 operand's, with its
			// name and position.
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

		Double dResult = new Double(0.0);
		Integer iResult = new Integer(0);
		
		if(t instanceof REAL){
			switch(this.op){
				// val2 is the dividend and val1 the divisor: with val1 = 4 and val2 = 2, code 201
				// gives 0.5, and a zero divisor gives Infinity or NaN rather than an exception.
				case 200: dResult = new Double(d2.doubleValue() * d1.doubleValue());break;
				case 201: dResult = new Double(d2.doubleValue() / d1.doubleValue());break;
			}
			return new ExprValue(dResult, t);
		}
		
		// Only code 200 reaches here because 201 always yields REAL; the int product wraps on
		// overflow.
		switch(this.op){
			case 200: iResult = new Integer(i2.intValue() * i1.intValue());
		}
		return new ExprValue(iResult, t);
	}
	
}
