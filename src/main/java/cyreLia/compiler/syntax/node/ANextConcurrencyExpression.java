/*
 * Represents a semicolon followed by the next concurrency expression, linking one expression to
 * the one after it. The setters keep parent links in step, removeChild and replaceChild look for a
 * child by identity with the semicolon checked first, and clone rebuilds the node from cloned
 * children.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ANextConcurrencyExpression extends PNextConcurrencyExpression {

  private TSemicolon _semicolon_;
  private PConcurrencyExpression _concurrencyExpression_;

  public ANextConcurrencyExpression() {
  }

  public ANextConcurrencyExpression(final TSemicolon _semicolon_, final PConcurrencyExpression _concurrencyExpression_) {
    setSemicolon(_semicolon_);

    setConcurrencyExpression(_concurrencyExpression_);

  }

  /**
   * Both children are copied with cloneNode, and the constructor's setters make the new node their
   * parent.
   */
  public Object clone()
  {
    return new ANextConcurrencyExpression(
          (TSemicolon) cloneNode(_semicolon_),
          (PConcurrencyExpression) cloneNode(_concurrencyExpression_));
  }

  /**
   * If the Switch is not an Analysis, the cast throws ClassCastException.
   */
  public void apply(final Switch sw)
  {
    ((Analysis) sw).caseANextConcurrencyExpression(this);
  }

  public TSemicolon getSemicolon()
  {
    return _semicolon_;
  }

  /**
   * Releases the old token. The new one is detached from its previous parent while parent() still
   * names it, and then adopted. Null clears the slot.
   */
  public void setSemicolon(TSemicolon node)
  {
    if(_semicolon_ != null)
    {
      _semicolon_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    _semicolon_ = node;
  }

  public PConcurrencyExpression getConcurrencyExpression()
  {
    return _concurrencyExpression_;
  }

  /**
   * Same detach-then-adopt steps as setSemicolon, applied to the following expression.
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
   * Semicolon text first, then the expression's text.
   */
  public String toString()
  {
    return ""
      + toString(_semicolon_)
      + toString(_concurrencyExpression_);
  }

  /**
   * Matches by identity. A node that is neither child changes nothing.
   */
  void removeChild(final Node child)
  {
    // Remove child
    if(_semicolon_ == child)
    {
      _semicolon_ = null;
      return;
    }

    if(_concurrencyExpression_ == child)
    {
      _concurrencyExpression_ = null;
      return;
    }

  }

  /**
   * Goes through the setters, so parent links stay consistent. Null empties the matched slot.
   */
  void replaceChild(final Node oldChild, final Node newChild)
  {
    // Replace child
    if(_semicolon_ == oldChild)
    {
      setSemicolon((TSemicolon) newChild);
      return;
    }

    if(_concurrencyExpression_ == oldChild)
    {
      setConcurrencyExpression((PConcurrencyExpression) newChild);
      return;
    }

  }
}
