/*
 * Represents a relation body consisting of a single nested relation element, kept as this node's
 * only child. Its setter keeps parent links consistent, and clone, toString and apply each work
 * through that one child.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ANestingRelBody extends PRelBody {

  private PRelNestedElem _relNestedElem_;

  public ANestingRelBody() {
  }

  public ANestingRelBody(final PRelNestedElem _relNestedElem_) {
    setRelNestedElem(_relNestedElem_);

  }

  public Object clone()
  {
    return new ANestingRelBody(
          (PRelNestedElem) cloneNode(_relNestedElem_));
  }

  public void apply(final Switch sw)
  {
    ((Analysis) sw).caseANestingRelBody(this);
  }

  public PRelNestedElem getRelNestedElem()
  {
    return _relNestedElem_;
  }

  /**
   * Releases the current element, removes the new node from its previous parent, then adopts it.
   * Null clears the slot.
   */
  public void setRelNestedElem(PRelNestedElem node)
  {
    if(_relNestedElem_ != null)
    {
      _relNestedElem_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    _relNestedElem_ = node;
  }

  public String toString()
  {
    return ""
      + toString(_relNestedElem_);
  }

  /**
   * Matches by identity only. The removed node's own parent link is not changed here.
   */
  void removeChild(final Node child)
  {
    // Remove child
    if(_relNestedElem_ == child)
    {
      _relNestedElem_ = null;
      return;
    }

  }

  void replaceChild(final Node oldChild, final Node newChild)
  {
    // Replace child
    if(_relNestedElem_ == oldChild)
    {
      setRelNestedElem((PRelNestedElem) newChild);
      return;
    }

  }
}
