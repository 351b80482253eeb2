/*
 * Binary event operator that type-checks an integer operand and an event, string or untyped
 * operand, turns both into code-generation objects and returns them as a MultipleEvent typed
 * EVENT.
 */
package cyreLia.compiler.semantics.expressions;

import cyreLia.compiler.codeGen.interfaces.events.EventI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;
import cyreLia.compiler.codeGen.policyObjects.events.MultipleEvent;
import cyreLia.compiler.codeGen.policyObjects.events.SingleNamedEvent;
import cyreLia.compiler.codeGen.policyObjects.expressions.LiteralExpr;
import cyreLia.compiler.semantics.SemanticException;
import cyreLia.compiler.semantics.TokenPosition;
import cyreLia.compiler.semantics.Utils;
import cyreLia.compiler.semantics.types.ANY;
import cyreLia.compiler.semantics.types.EVENT;
import cyreLia.compiler.semantics.types.INT;
import cyreLia.compiler.semantics.types.STRING;
import cyreLia.compiler.semantics.types.Type;

public class StarEventOp extends Operator  {

	public StarEventOp(String name, int opcode, TokenPosition pos) {
		super(name, opcode, pos);
		// This is lower than the unary operators' -1, so a stacked unary operator is evaluated
		// before this one is pushed.
		precedence = -200;
	}

	public ExprValue evaluate(ExprValue val1, ExprValue val2) {			
		EVENT answerType = new EVENT();
		Type val1Type = val1.getType().actual();
		Type val2Type = val2.getType().actual();

		Utils.debugPrintln("\n******** Evaluating StarEventOp Operator: " + opStr);
		Utils.debugPrintln(val1.getValue() + " - type: " + val1.getType());
		Utils.debugPrintln(val2.getValue() + " - type: " + val2.getType());

		// A REAL count or a BOOLEAN event operand fails this check.
		if ( !(val2Type instanceof INT) ||
			 ( !(val1Type instanceof EVENT) && !(val1Type instanceof ANY) &&
			 !(val1Type instanceof STRING) ) ) {
			throw new SemanticException(pos, "Incompatible Types for: " + opStr);
		}
		
		ExpressionI time = null;
		// A plain value such as an integer constant is wrapped as a literal that keeps its type,
		// while an expression that is already built is reused as is.
		if( !(val2.getValue() instanceof ExpressionI) ) {
			time = new LiteralExpr(val2.getValue(), val2.getType());
		}
		else {
			time = (ExpressionI)val2.getValue();
		}
		EventI event = null;
		if( val1.getValue() instanceof EventI ) {
			event = (EventI)val1.getValue();
		}
		else {
			// A string or untyped value that is not yet an event object is treated as an event
			// name taken from its text.
			event = new SingleNamedEvent(val1.getValue().toString());
		}
		MultipleEvent result = new MultipleEvent(time, event);

		return new ExprValue(result, answerType);
	}

}
