/*
 * Represents an identifier followed by a dot, used as the prefix of a next activity. Both tokens
 * are children whose parent links the setters maintain, and clone, toString, removeChild and
 * replaceChild handle them in that order.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ANextActivityPrefix extends PNextActivityPrefix {

  private TIdent _ident_;
  private TDot _dot_;

  public ANextActivityPrefix() {
  }

  public ANextActivityPrefix(final TIdent _ident_, final TDot _dot_) {
    setIdent(_ident_);

    setDot(_dot_);

  }

  public Object clone()
  {
    return new ANextActivityPrefix(
          (TIdent) cloneNode(_ident_),
          (TDot) cloneNode(_dot_));
  }

  public void apply(final Switch sw)
  {
    ((Analysis) sw).caseANextActivityPrefix(this);
  }

  public TIdent getIdent()
  {
    return _ident_;
  }

  /**
   * Releases the old identifier, detaches the new token from any prior parent, then adopts it.
   * Null clears the field.
   */
  public void setIdent(TIdent node)
  {
    if(_ident_ != null)
    {
      _ident_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    _ident_ = node;
  }

  public TDot getDot()
  {
    return _dot_;
  }

  /**
   * Same detach-then-adopt sequence as setIdent, applied to the dot token.
   */
  public void setDot(TDot node)
  {
    if(_dot_ != null)
    {
      _dot_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    _dot_ = node;
  }

  /**
   * Yields the identifier text followed by the dot text.
   */
  public String toString()
  {
    return ""
      + toString(_ident_)
      + toString(_dot_);
  }

  /**
   * Clears only the field that holds this exact object. The token's parent link is left to the
   * caller.
   */
  void removeChild(final Node child)
  {
    // Remove child
    if(_ident_ == child)
    {
      _ident_ = null;
      return;
    }

    if(_dot_ == child)
    {
      _dot_ = null;
      return;
    }

  }

  /**
   * Setters do the relinking. A replacement of the wrong token type throws ClassCastException.
   */
  void replaceChild(final Node oldChild, final Node newChild)
  {
    // Replace child
    if(_ident_ == oldChild)
    {
      setIdent((TIdent) newChild);
      return;
    }

    if(_dot_ == oldChild)
    {
      setDot((TDot) newChild);
      return;
    }

  }
}
