/*
 * Wraps one action call expression, as returned by ObligationI.getException.
 */
package cyreLia.compiler.codeGen.interfaces;

import cyreLia.compiler.codeGen.interfaces.expressions.ActionCallExprI;

public interface ExceptionI {

    public ActionCallExprI getActionCallExpr();
}
