package cyreLia.compiler.semantics.expressions;

import java.util.LinkedList;
import java.util.Stack;

import cyreLia.compiler.semantics.TokenPosition;
import cyreLia.compiler.semantics.Utils;

/**
 *  This implements the Expression translator to shift all infix to postfix
 * and to control expression evaluation
 */

public class Translator  {

	private Stack valueStack;
	private Stack opStack;
    private TokenPosition pos;
    
	public Translator() {		
		valueStack = new Stack(); 
		opStack = new Stack();
	}

	public void newValue(ExprValue val) {
		
		Utils.debugPrintln("Pushing VAL: " + 
					val.getValue() + " - " + val.getType() +
					" - " + val);
		valueStack.push(val);
		Utils.debugPrintln("ValueStack size: " + valueStack.size());
	}

	public void newOperator( Operator op ) {	
		
		Utils.debugPrintln("translator.newOperator: " + op + " opStack.size= " + opStack.size());
		Utils.debugPrintln("ValueStack size: " + valueStack.size());
		
		// evaluate stacked operators of higher precedence before pushing this one
		if( (opStack.size() != 1) &&
			 !((Operator)opStack.peek() instanceof MARKER) ) {			
			// A stacked multiplicative or logical operator of equal precedence is evaluated here
			// too, so those group from the left. Event operators keep grouping from the right, as
			// their grammar nests them.
			while( higherPrecedence( (Operator)opStack.peek(), op) ) {
				evaluateOne();  // evaluate the higher precedence op stack top
			}
		}
		Utils.debugPrintln("Pushing OP: " + op.getOpStr());
		opStack.push(op);
		pos = op.getPos();
		// evaluateOne pops the DotOp straight back off, so a DotOp never remains on opStack; only
		// pos keeps its position.
		if ( op instanceof DotOp ) {
			// we always evaluate DotOps immediately
			evaluateOne();
		}
	}

	public void newExpression() {
		// create a place marker in the operator stack
		Utils.debugPrintln("Pushing Op MARKER");
		opStack.push(new MARKER());
	}

	/**
	 * Reduces operators down to the nearest MARKER and removes that marker. The result is left on
	 * valueStack (peek, not pop) so an enclosing expression can use it; endEvaluation removes it.
	 */
	public ExprValue evaluate() {
		Utils.debugPrintln("--- EVALUATING EXPRESSION(S)");
		
		boolean done = false;
		while( !opStack.empty() && !done ) {

			if( (Operator)opStack.peek() instanceof MARKER ) {
				done = true;
				opStack.pop();
			}
			else {
				evaluateOne();
			}		
		}
		return (ExprValue)valueStack.peek();
	}

	private ExprValue evaluateOne() {
		// val1 is always the most recently pushed value. For binary operators val2 is the one
		// pushed before it.
		ExprValue val1, val2, result;
		
		Utils.debugPrintln("--- EVALUATE ONE");
		Utils.debugPrintln("ValueStack size: " + valueStack.size());
		
		
		int unaryOp=0;
		// get opcode
		Operator op = (Operator)opStack.pop();
		
		// Arguments are popped down to the ExprValueMARKER, so the lists hold them in reverse push
		// order, with the last pushed argument first.
		if ( op instanceof MethodOp ) {
			LinkedList translatedValues = new LinkedList();
			LinkedList translatedTypes = new LinkedList();
			while( !((valueStack.peek()) instanceof ExprValueMARKER) ) {
				val1 = (ExprValue)valueStack.pop();
				Utils.debugPrint("popping value (parameter of the MethodOp)");
				Utils.debugPrint(" - value: " + val1.getValue());
				Utils.debugPrintln(" - type: " + val1.getType());
				translatedValues.add(val1.getValue());
				translatedTypes.add(val1.getType());
			}
			// pop the marker from the value stack
			valueStack.pop();
			
			// the MethodOp knows how to evaluate itself
			result = ((MethodOp)op).evaluate(translatedValues, translatedTypes);
			valueStack.push(result);
		}
		else {		
			// get next operand (for binary operators there will be two)
			val1 = (ExprValue)valueStack.pop();

			
			// opcode 3005: threshold operator with repeated operands
			if ( op instanceof CompEventOp && 
				 op.getOpCode() == 3005 ) {
				// handle threshold with two operands to the right as well as
				// the one to the left.
				ExprValue val2final = (ExprValue)valueStack.pop();
				// val2final was pushed after val2inter, so it is popped first. Three values are
				// consumed in total.
				ExprValue val2inter = (ExprValue)valueStack.pop();
				result = ((CompEventOp)op).evaluate(val1, val2inter, val2final);

			}
			else if ( op instanceof UnaryOp ) {
				result = op.evaluate(val1);
			}
			else {
				// evaluate with two operands.
				val2 = (ExprValue)valueStack.pop();
				// ask the operator to evaluate itself
				result = op.evaluate(val1, val2);
			}
			valueStack.push(result);
		}
		return (ExprValue)valueStack.peek();
	}

	/**
	 * Returns null when nothing is left; otherwise removes and returns the top value.
	 */
	public ExprValue endEvaluation() {
		Utils.debugPrintln("--- EVALUATION ENDED");
		if(valueStack.empty())
			return null;
		return (ExprValue)(valueStack.pop());
	}

	public boolean higherPrecedence(Operator peekedOp, Operator op) {
		if ( peekedOp.getPrecedence() > op.getPrecedence() ||
			 ( peekedOp.getPrecedence() == op.getPrecedence() &&
			   ( op instanceof MultiplyOp || op instanceof LogicOp ) ) ) {
			return true;
		}
		return false;
	}

}
