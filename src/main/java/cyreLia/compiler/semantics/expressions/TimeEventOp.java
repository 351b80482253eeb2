/*
 * Type-checks an integer operand val1 and an event, string or untyped operand val2, turns them
 * into a time expression and an event object, and returns a TimeEvent typed EVENT.
 */
package cyreLia.compiler.semantics.expressions;

import cyreLia.compiler.codeGen.interfaces.events.EventI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;
import cyreLia.compiler.codeGen.policyObjects.events.SingleNamedEvent;
import cyreLia.compiler.codeGen.policyObjects.events.TimeEvent;
import cyreLia.compiler.codeGen.policyObjects.expressions.LiteralExpr;
import cyreLia.compiler.semantics.SemanticException;
import cyreLia.compiler.semantics.TokenPosition;
import cyreLia.compiler.semantics.Utils;
import cyreLia.compiler.semantics.types.ANY;
import cyreLia.compiler.semantics.types.EVENT;
import cyreLia.compiler.semantics.types.INT;
import cyreLia.compiler.semantics.types.STRING;
import cyreLia.compiler.semantics.types.Type;

public class TimeEventOp extends Operator  {

	public TimeEventOp(String name, int opcode, TokenPosition pos) {
		super(name,opcode,pos);
		// This is the same -200 as StarEventOp, so any stacked operator above it is evaluated
		// before this one is pushed.
		precedence = -200;
	}

	public ExprValue evaluate(ExprValue val1, ExprValue val2) {			
		EVENT answerType = new EVENT();
		Type val1Type = val1.getType().actual();
		Type val2Type = val2.getType().actual();

		Utils.debugPrintln("val1 Type: " + val1Type);
		Utils.debugPrintln("val2 Type: " + val2Type);

		// The Translator pops val1 first, so the integer here is the operand pushed last, the
		// reverse of StarEventOp.
		if ( !(val1Type instanceof INT) ||
			 (!(val2Type instanceof EVENT) && !(val2Type instanceof ANY) &&
			 !(val2Type instanceof STRING)) ) {
			throw new SemanticException(pos, "Incompatible Types for: " + opStr);
		}
		
		Utils.debugPrintln("\n******** Evaluating TimeEventOp Operator: " + opStr);
		Utils.debugPrintln(val1.getValue() + " - type: " + val1.getType());
		Utils.debugPrintln(val2.getValue() + " - type: " + val2.getType());

		ExpressionI time = null;
		// A constant such as 5 becomes a LiteralExpr that keeps its INT type, and a time already
		// built as an expression passes through unchanged.
		if( !(val1.getValue() instanceof ExpressionI) ) {
			time = new LiteralExpr(val1.getValue(), val1.getType());
		}
		else {
			time = (ExpressionI)val1.getValue();
		}
		EventI event = null;
		if( val2.getValue() instanceof EventI ) {
			event = (EventI)val2.getValue();
		}
		else {
			// Values that are not events become a named event built from their text, so a STRING
			// operand names the event directly.
			event = new SingleNamedEvent(val2.getValue().toString());
		}
		TimeEvent result = new TimeEvent(time, event);

		return new ExprValue(result, answerType);
	}

}
