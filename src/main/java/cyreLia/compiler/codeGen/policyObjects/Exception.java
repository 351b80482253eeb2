package cyreLia.compiler.codeGen.policyObjects;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.ExceptionI;
import cyreLia.compiler.codeGen.interfaces.expressions.ActionCallExprI;
import cyreLia.compiler.codeGen.policyObjects.expressions.ActionCallExpr;

/**
 * Exception contains an action call expression giving the name of an Exception - e.g. "fileNotFound" from
 * "fileNotFound()" - together with any actual parameters (e.g. "maxSize, fileSize" from
 * "fileNotFound(maxSize, fileSize)").
 *
 */
public class Exception implements ExceptionI, Serializable
{
  private ActionCallExpr actionCall;

  /**
   * Constructor for an exception
   * 
   * @param actionCall the action including the exception name and any parameters.
   */
  public Exception(ActionCallExpr actionCall)
  {
    this.actionCall = actionCall;
  }

  /**
   * Gets the action-style exception, which include the exception name and any parameters.
   * 
   * @return the exception/action.
   */
  public ActionCallExprI getActionCallExpr()
  {
    // Returns the stored object itself, not a copy.
    return this.actionCall;
  }
}
