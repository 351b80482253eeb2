/*
 * Represents one further term of an additive expression: an add operator and the multiplicative
 * expression to its right. Both are children kept linked through their setters. clone copies them,
 * and removeChild and replaceChild find them by identity, checking the operator first.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ANextAddExpression extends PNextAddExpression {

  private PAddOperator _addOperator_;
  private PMultExpression _multExpression_;

  public ANextAddExpression() {
  }

  /**
   * Each part goes through its setter, so both become children of this node.
   */
  public ANextAddExpression(final PAddOperator _addOperator_, final PMultExpression _multExpression_) {
    setAddOperator(_addOperator_);

    setMultExpression(_multExpression_);

  }

  public Object clone()
  {
    return new ANextAddExpression(
          (PAddOperator) cloneNode(_addOperator_),
          (PMultExpression) cloneNode(_multExpression_));
  }

  public void apply(final Switch sw)
  {
    ((Analysis) sw).caseANextAddExpression(this);
  }

  public PAddOperator getAddOperator()
  {
    return _addOperator_;
  }

  /**
   * The old operator loses its parent, the new one is taken from its previous parent and adopted,
   * and null empties the slot.
   */
  public void setAddOperator(PAddOperator node)
  {
    if(_addOperator_ != null)
    {
      _addOperator_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    _addOperator_ = node;
  }

  public PMultExpression getMultExpression()
  {
    return _multExpression_;
  }

  /**
   * Same steps as setAddOperator, for the right-hand operand.
   */
  public void setMultExpression(PMultExpression node)
  {
    if(_multExpression_ != null)
    {
      _multExpression_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    _multExpression_ = node;
  }

  /**
   * Operator text first, then the operand's text, as in source order.
   */
  public String toString()
  {
    return ""
      + toString(_addOperator_)
      + toString(_multExpression_);
  }

  void removeChild(final Node child)
  {
    // Remove child
    if(_addOperator_ == child)
    {
      _addOperator_ = null;
      return;
    }

    if(_multExpression_ == child)
    {
      _multExpression_ = null;
      return;
    }

  }

  /**
   * A null newChild clears the matched slot through the setter. A wrong type throws
   * ClassCastException.
   */
  void replaceChild(final Node oldChild, final Node newChild)
  {
    // Replace child
    if(_addOperator_ == oldChild)
    {
      setAddOperator((PAddOperator) newChild);
      return;
    }

    if(_multExpression_ == oldChild)
    {
      setMultExpression((PMultExpression) newChild);
      return;
    }

  }
}
