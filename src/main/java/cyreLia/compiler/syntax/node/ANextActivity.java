/*
 * Represents the continuation of an activity: a concurrency operator followed by the next
 * concurrency expression. Each is a child whose parent link its setter keeps in step. removeChild
 * and replaceChild look for a child by identity in field order, and clone rebuilds the pair from
 * cloned children.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ANextActivity extends PNextActivity {

  private PConcurrencyOp _concurrencyOp_;
  private PConcurrencyExpression _concurrencyExpression_;

  public ANextActivity() {
  }

  /**
   * Sets the operator first, then the expression, each going through its own setter so both become
   * children of this node.
   */
  public ANextActivity(final PConcurrencyOp _concurrencyOp_, final PConcurrencyExpression _concurrencyExpression_) {
    setConcurrencyOp(_concurrencyOp_);

    setConcurrencyExpression(_concurrencyExpression_);

  }

  public Object clone()
  {
    return new ANextActivity(
          (PConcurrencyOp) cloneNode(_concurrencyOp_),
          (PConcurrencyExpression) cloneNode(_concurrencyExpression_));
  }

  public void apply(final Switch sw)
  {
    ((Analysis) sw).caseANextActivity(this);
  }

  public PConcurrencyOp getConcurrencyOp()
  {
    return _concurrencyOp_;
  }

  /**
   * The old operator is released. The new one is removed from its previous parent while that
   * parent is still recorded, then adopted. Null clears the slot.
   */
  public void setConcurrencyOp(PConcurrencyOp node)
  {
    if(_concurrencyOp_ != null)
    {
      _concurrencyOp_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    _concurrencyOp_ = node;
  }

  public PConcurrencyExpression getConcurrencyExpression()
  {
    return _concurrencyExpression_;
  }

  /**
   * Same steps as setConcurrencyOp. The two slots are independent, so setting one never changes
   * the other.
   */
  public void setConcurrencyExpression(PConcurrencyExpression node)
  {
    if(_concurrencyExpression_ != null)
    {
      _concurrencyExpression_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    _concurrencyExpression_ = node;
  }

  /**
   * Operator text comes before expression text, matching source order.
   */
  public String toString()
  {
    return ""
      + toString(_concurrencyOp_)
      + toString(_concurrencyExpression_);
  }

  /**
   * Matches by identity. A node that is neither child leaves both fields untouched.
   */
  void removeChild(final Node child)
  {
    // Remove child
    if(_concurrencyOp_ == child)
    {
      _concurrencyOp_ = null;
      return;
    }

    if(_concurrencyExpression_ == child)
    {
      _concurrencyExpression_ = null;
      return;
    }

  }

  /**
   * Routes through the setters, so the replacement is adopted and the old child released. A null
   * replacement empties the matched slot.
   */
  void replaceChild(final Node oldChild, final Node newChild)
  {
    // Replace child
    if(_concurrencyOp_ == oldChild)
    {
      setConcurrencyOp((PConcurrencyOp) newChild);
      return;
    }

    if(_concurrencyExpression_ == oldChild)
    {
      setConcurrencyExpression((PConcurrencyExpression) newChild);
      return;
    }

  }
}
