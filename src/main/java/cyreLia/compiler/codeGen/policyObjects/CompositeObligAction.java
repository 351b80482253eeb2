/*
 * Holds one obligation action made of two ObligActionI operands joined by a concurrency operator;
 * either operand may itself be composite, so the actions form a binary tree. The setters fill the
 * parts after construction, and getString reads all three, so each must be set before it is
 * called.
 */
package cyreLia.compiler.codeGen.policyObjects;

import java.io.Serializable;

import cyreLia.compiler.codeGen.interfaces.CompositeObligActionI;
import cyreLia.compiler.codeGen.interfaces.ConcurrencyOpI;
import cyreLia.compiler.codeGen.interfaces.ObligActionI;

/**
 * CompositeObligAction contains all the fields specific to a composite obligation action. 
 * CompositeObligAction extends the ObligAction class.
 * 
 *
 */
public class CompositeObligAction extends ObligAction implements CompositeObligActionI, Serializable
{
  private ObligActionI leftAction;
  private ObligActionI rightAction;
  private ConcurrencyOpI concOp;

  // Concurrency op
  public void setConcurrencyOp(ConcurrencyOpI concOp)
  {
    this.concOp = concOp;
  }

  public void setLeftAction(ObligActionI leftAction)
  {
    this.leftAction = leftAction;
  }

  public void setRightAction(ObligActionI rightAction)
  {
    this.rightAction = rightAction;
  }

  public boolean getIsComposite()
  {
    // Always true; SingleObligAction returns false, so callers can tell the two apart without a
    // type check.
    return true;
  }

  public ObligActionI getLeftAction()
  {
    return this.leftAction;
  }

  public ObligActionI getRightAction()
  {
    return this.rightAction;
  }

  public ConcurrencyOpI getConcurrencyOp()
  {
    return this.concOp;
  }

  public String getString()
  {
    // Output is parenthesised with no spaces. For example, "subject.a()", "->" and "target.b()"
    // give "(subject.a()->target.b())".
    return "(" + leftAction.getString() + concOp.getString() + rightAction.getString() + ")";
  }
}
