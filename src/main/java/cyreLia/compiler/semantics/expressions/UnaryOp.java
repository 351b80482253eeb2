/*
 * Type-checks the single operand of logical not (opcode 500) or of a numeric operator and picks a
 * BOOLEAN, INT or REAL result type. If the operand's text parses as a number, the result is folded
 * into a constant. Otherwise a UnaryExpression is built for code generation, carrying over the
 * based-on data recorded on its operand. The Translator calls evaluate(ExprValue) with the one
 * value it pops for a UnaryOp.
 */
package cyreLia.compiler.semantics.expressions;

import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;
import cyreLia.compiler.codeGen.policyObjects.expressions.Expression;
import cyreLia.compiler.codeGen.policyObjects.expressions.LiteralExpr;
import cyreLia.compiler.codeGen.policyObjects.expressions.UnaryExpression;
import cyreLia.compiler.semantics.SemanticException;
import cyreLia.compiler.semantics.TokenPosition;
import cyreLia.compiler.semantics.Utils;
import cyreLia.compiler.semantics.objects.ParameterIdent;
import cyreLia.compiler.semantics.types.ANY;
import cyreLia.compiler.semantics.types.BOOLEAN;
import cyreLia.compiler.semantics.types.INT;
import cyreLia.compiler.semantics.types.REAL;
import cyreLia.compiler.semantics.types.Type;

public class UnaryOp extends Operator  {

	public UnaryOp(String name, int opcode, TokenPosition pos) {
		super(name,opcode, pos);
		// -1 is above the event operators' -200, so when an event operator arrives, a pending
		// unary operator is evaluated first.
		precedence = -1;
	}
	
	public ExprValue evaluate(ExprValue val1) {			
		ANY any = new ANY();
		Type answerType;
		Type val1Type = val1.getType().actual();

		// opcode 500: logical not
		if ( op == 500 ) {
			if( !(val1Type instanceof BOOLEAN) && !(val1Type instanceof ANY)) {
				throw new SemanticException(pos, "Incompatible Type for: " + opStr);
			}
			answerType = new BOOLEAN();
		}
		else {
			if ( !(val1Type instanceof INT) && 
				 !(val1Type instanceof REAL)&& !(val1Type instanceof ANY)) {
				throw new SemanticException(pos, "Incompatible Type for: " + opStr);
			}
			// An ANY operand of a numeric operator is typed REAL, so "3" with type ANY later folds
			// to -3.0.
			if ( val1Type instanceof INT) {
				answerType = new INT();
			}
			else {
				answerType = new REAL();
			}
		}

		Utils.debugPrintln("\n******** Evaluating unary Operator");
		Utils.debugPrintln(val1.getValue());
		// determine if we can evaluate the operator, or if we need to
		// construct a UnaryExpression object
		boolean cannotEvaluate = false;

		// The parse only tests whether folding is possible; a BOOLEAN whose text is "true" fails
		// Integer parsing and is kept as an expression.
		if ( answerType instanceof INT || answerType instanceof BOOLEAN ) {				
			try {
				Integer val2 = null;				
				val2 = new Integer(val1.getValue().toString());						
			}
			catch(NumberFormatException e) {
				cannotEvaluate = true;
			}							
		}
		else if ( answerType instanceof REAL ) {	
			try {
				Double val2 = null;
				val2 = new Double(val1.getValue().toString());
			}
			catch(NumberFormatException e) {
				cannotEvaluate = true;
			}							
		}
		
		if ( cannotEvaluate ) {
			Utils.debugPrintln("Cannot Evaluate - Converting to UnaryExpression");
			int val1orig = 2000;
			
			ExpressionI leftExpr = null;
			// Operands that are not expressions become literals, and parameter identifiers also
			// record a based-on code.
			if( !(val1.getValue() instanceof ExpressionI) ) {
				leftExpr = new LiteralExpr(val1.getValue(), val1.getType());
				if ( val1.getValue() instanceof ParameterIdent ) {
					ParameterIdent pi = (ParameterIdent)val1.getValue();
					// 300: attribute parameter, 200: event parameter
					if ( pi.getType() == 300 ) {
						leftExpr.setBasedOn(2003, pi.getContextName(), pi.getPosition());
					}
					else if ( pi.getType() == 200 ) {
						leftExpr.setBasedOn(2004);
					}
				}
			}
			else {
				leftExpr = (ExpressionI)val1.getValue();
			}	
			// Any opcode other than 101 or 500 leaves -1 here.
			int opCode = -1;
			// 101: minus -> 5000, 500: not -> 5001
			switch ( op ) {
			case 101 :
				opCode = 5000;
				break;
			case 500 :
				opCode = 5001;
				break;
			default:			
			}
			cyreLia.compiler.codeGen.policyObjects.expressions.UnaryOp theOp =
				new cyreLia.compiler.codeGen.policyObjects.expressions.UnaryOp(opCode);
			Expression result = new UnaryExpression(leftExpr, theOp);
			// Copying the operand's based-on code, name and position onto the result carries a
			// parameter link up to the whole unary expression.
			result.setBasedOn(leftExpr.getBasedOn(), leftExpr.getNameBasedOn(), leftExpr.getPosBasedOn());
			return new ExprValue(result, answerType);
		}
		else {
			// the operand can be evaluated to an atomic type
			if ( answerType instanceof INT || answerType instanceof BOOLEAN ) {	
				
				// Starting at 0 makes not yield 1 only for a zero operand: not 0 gives 1 and not 5
				// gives 0, and other opcodes also return 0.
				Integer result = new Integer(0);				
				Integer val2 = new Integer(val1.getValue().toString());
				
				switch ( op ) {
				case 101 :
					result = new Integer(-val2.intValue());
					break;
				case 500 :
					if ( val2.intValue() == 0 ) {
						result = new Integer(1);
					}				
					break;
				default:			
				}
				return new ExprValue(result, answerType);
			}
			else {			
				// This branch negates whatever the opcode is, so "2.5" gives -2.5.
				Double val2 = new Double(val1.getValue().toString());
				Double result = new Double(-val2.doubleValue());
				return new ExprValue(result, answerType);
			}
	
		}	
	}
}
