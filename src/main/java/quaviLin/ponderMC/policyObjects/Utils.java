/*
 * Holds the numeric policy state codes used by EnforcementObject, the execution codes, and
 * getExpressionValue. getExpressionValue turns a policy expression into a runtime value. It
 * type-checks the expression, takes the value of a literal, and replaces a parameter identifier
 * with the matching event or actual policy parameter. Every non-literal expression yields null.
 */
package quaviLin.ponderMC.policyObjects;

import quaviLin.eventService.events.PonderEventI;

import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;
import cyreLia.compiler.codeGen.interfaces.expressions.LiteralExprI;
import cyreLia.compiler.semantics.objects.ParameterIdent;
import cyreLia.compiler.semantics.types.Type;

/**
 * A holder object for general helper functions.
 */

public class Utils {

	/**
	 * These values match the state numbers listed in EnforcementObject's class comment.
	 */
	public static final int POLICY_STATE_DORMANT = 1000;	
  	public static final int POLICY_STATE_LOADED  = 1001;
  	public static final int POLICY_STATE_ENABLED = 1002;
	public static final int EXECUTION_ALLOW	 = 2000;	
	public static final int EXECUTION_DISALLOW   = 2001;

public static Object getExpressionValue(ExpressionI e, int expectedType, Type type, PonderEventI event, BasicPolicyI policy) {
    Object v = null;
    LiteralExprI lexpr;
    ParameterIdent lit;
    int ptype, position;

// get the type of the expression
  System.out.println( ">>>>>>" + e.getString());
  // An expectedType of -1 switches this check off; Executor passes -1 and a null type for action
  // parameters, so any expression type passes.
  if (e.getType() != expectedType && expectedType != -1) {
    System.out.println("Evaluating Expression: Wrong Expression Type");
    return null;
  }
  
  // literal expression
  if (e.getType() == 1005) {
    lexpr = (LiteralExprI) e;
          
    // This passes only if the literal's value type is an instance of the same class as the given
    // type; a null type skips the check.
    if (type != null && type.getClass().isInstance(lexpr.getValueType()) == false) {
      System.out.println("Evaluating Expression: Wrong Expression Type");
      return null;
    }
    // Get the value
	v = lexpr.getValue();
	
    // A parameter identifier is a placeholder, resolved by its type code and position.
    if (v instanceof ParameterIdent) {

      System.out.println("This is a ParameterIdent action param");

      lit = (ParameterIdent) v;
      ptype = lit.getType();
      position = lit.getPosition();

	  String context = lit.getContextName();
	  System.out.println("ParameterIdent type: " + ptype);
	
      // event parameter
      if (ptype == 200) {
	    System.out.println("ParameterIdent Event Type at: " + position + " in: " + context );
		System.out.println(">>>" + event.getParamAt(position, context));
        v = event.getParamAt(position, context);
      } 
      // actual policy parameter
      if (ptype == 100) {
        System.out.println(">>>Actual param value: " + policy.getActualParamAt(position));
        v = policy.getActualParamAt(position);
      }
    }
  }
  // v is still null here for any expression whose type is not 1005.
  return v;
}
}
