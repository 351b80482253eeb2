package cyreLia.compiler.semantics.expressions;

import cyreLia.compiler.codeGen.interfaces.SubjectTargetI;
import cyreLia.compiler.codeGen.interfaces.expressions.ActionCallExprI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;
import cyreLia.compiler.codeGen.policyObjects.expressions.LiteralExpr;
import cyreLia.compiler.codeGen.policyObjects.expressions.ObjAttributeExpr;
import cyreLia.compiler.semantics.Entry;
import cyreLia.compiler.semantics.SemanticException;
import cyreLia.compiler.semantics.Symbol;
import cyreLia.compiler.semantics.Table;
import cyreLia.compiler.semantics.TokenPosition;
import cyreLia.compiler.semantics.Utils;
import cyreLia.compiler.semantics.objects.PonderObject;
import cyreLia.compiler.semantics.types.ANY;
import cyreLia.compiler.semantics.types.IDL;
import cyreLia.compiler.semantics.types.SET;
import cyreLia.compiler.semantics.types.Type;

/**
 * Binary '.' operator. The evaluation takes val1 as the name on the left of the dot and val2 as
 * the object it is applied to.
 */
public class DotOp extends Operator{
	
	/** Constructor */
	public DotOp(TokenPosition pos) {
		
		super(".", 4000, pos);
		
		this.precedence = 0;
	}
	
	/**
	 * Dot Operator Evaluation, which represents two cases, as follows:
	 * 
	 * 1- If the right value is a PonderObject with an environment, the
	 * name given by the left value is looked up in that environment and
	 * its value and type are returned.
	 * 
	 * 2- Otherwise the result is an expression. If the left value is an
	 * ActionCallExpr, the right value is set as its target object; else
	 * an ObjAttributeExpr accessing the named attribute of the right
	 * value is built.
	 */
	public ExprValue evaluate(ExprValue val1, ExprValue val2) {
		Utils.debugPrintln("DotOp Evaluate");
		val1.getType().actual();
		Type type = val2.getType().actual();
		Type t= new ANY();
		
		Utils.debugPrintln("\n******** Evaluating DOT Operator");
		Utils.debugPrintln(val1.getValue()+" - type: "+val1.getType());
		Utils.debugPrintln(val2.getValue()+" - type: "+val2.getType());
		
		// Only PonderObject values, or values typed IDL, ANY or SET, may be dotted. Anything else
		// is rejected before any lookup.
		if(!((val2.getValue() instanceof PonderObject) || (type instanceof IDL) || (type instanceof ANY)|| (type instanceof SET)))
			throw new SemanticException(pos, "Cannot apply '.' to this name");

		//If the val2 is a PonderObject, then, we have to check its environment
		//and get a pointer to that variable from the environment if possible
		if(val2.getValue() instanceof PonderObject){
			Table env = ((PonderObject)val2.getValue()).getEnv();
			// A PonderObject without an environment is not looked up. It falls through to the
			// expression case below.
			if(env != null){
				// The name must be a String. Any other value throws ClassCastException here.
				String name = (String)val1.getValue();
				Entry e = env.get(Symbol.symbol(name));
				
				if(e == null)
					throw new SemanticException(pos, "Undefined Name: "+name);
				
				// A resolved entry keeps its own declared type rather than the ANY used for
				// expression results.
				return new ExprValue(e.getValue(), e.getType());
			}
		}
		
		//2- The dot operator accesses an attribute of another object,
		//so the result is an expression and not a returned value
		
		//Handle second case
		
		int basedOn = 2000;
		
		// Plain values are wrapped as a LiteralExpr. Only a SubjectTargetI moves basedOn off 2000:
		// to 2001 when isSubject() holds, otherwise 2002. An existing expression keeps 2000.
		ExpressionI target = null;
		
		if(!(val2.getValue() instanceof ExpressionI)){
			target = new LiteralExpr(val2.getValue(), val2.getType());
			if(val2.getValue() instanceof SubjectTargetI)
				if(((SubjectTargetI)val2.getValue()).isSubject())
					basedOn = 2001;
				else
					basedOn = 2002;
		}
		else
			target = (ExpressionI)val2.getValue();
		
		ExpressionI expr = null;
		
		// An existing action call is not copied. The target is set on the same object that val1
		// holds.
		if(val1.getValue() instanceof ActionCallExprI){
			expr = (ActionCallExprI)val1.getValue();
			((ActionCallExprI)expr).setTargetObject(target);
		}else
			expr = new ObjAttributeExpr(target, val1.getValue().toString());
		
		expr.setBasedOn(basedOn);
		Utils.debugPrintln("Result of Expression is based on: "+basedOn);
		// The attribute's type cannot be known at this point, so the expression result is typed
		// ANY.
		return new ExprValue(expr, t);
		
	}
	
}
