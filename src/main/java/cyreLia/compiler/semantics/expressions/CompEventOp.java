package cyreLia.compiler.semantics.expressions;

import cyreLia.compiler.codeGen.interfaces.events.EventI;
import cyreLia.compiler.codeGen.interfaces.events.EventOpI;
import cyreLia.compiler.codeGen.policyObjects.events.CompositeEvent;
import cyreLia.compiler.codeGen.policyObjects.events.EventOp;
import cyreLia.compiler.codeGen.policyObjects.events.NoInterleaveEvent;
import cyreLia.compiler.codeGen.policyObjects.events.SingleNamedEvent;
import cyreLia.compiler.semantics.SemanticException;
import cyreLia.compiler.semantics.TokenPosition;
import cyreLia.compiler.semantics.Utils;
import cyreLia.compiler.semantics.types.ANY;
import cyreLia.compiler.semantics.types.EVENT;
import cyreLia.compiler.semantics.types.STRING;
import cyreLia.compiler.semantics.types.Type;

/**
 * Composite event operators: 3000 '->', 3001 '|', 3002 '&&' join two events;
 * 3005 '!' builds {e1; e2} ! e3 from three.
 */
public class CompEventOp extends Operator {

	public CompEventOp(String name, int opcode, TokenPosition pos) {
		super(name, opcode, pos);
		// Below the -200 of StarEventOp and TimeEventOp, so those bind first.
		precedence = -300;
	}

	// val1 is the right-hand event, val2 the left-hand one
	public ExprValue evaluate(ExprValue val1, ExprValue val2) {
		Utils.debugPrintln("\n******** Evaluating CompEventOp Operator: " + opStr);
		EventI left = toEvent(val2);
		EventI right = toEvent(val1);
		EventOpI eventOp = new EventOp(EventOpI.ARROW_EVENT_OP + (op - 3000));
		return new ExprValue(new CompositeEvent(left, right, eventOp), new EVENT());
	}

	// {first; second} ! third
	public ExprValue evaluate(ExprValue third, ExprValue first, ExprValue second) {
		Utils.debugPrintln("\n******** Evaluating CompEventOp Operator: " + opStr);
		return new ExprValue(new NoInterleaveEvent(toEvent(first), toEvent(second), toEvent(third)),
				new EVENT());
	}

	// A value that is not an event yet names one
	private EventI toEvent(ExprValue val) {
		Type type = val.getType().actual();
		if (!(type instanceof EVENT) && !(type instanceof ANY) && !(type instanceof STRING)) {
			throw new SemanticException(pos, "Incompatible Types for: " + opStr);
		}
		if (val.getValue() instanceof EventI) {
			return (EventI) val.getValue();
		}
		return new SingleNamedEvent(val.getValue().toString());
	}
}
