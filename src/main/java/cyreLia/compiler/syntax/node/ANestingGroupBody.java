/*
 * Represents a group body made of one nested component element, held as this node's only child.
 * The setter moves that element out of any former parent before adopting it, and clone, toString
 * and apply all work through that single child.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ANestingGroupBody extends PGroupBody {

  private PCompNestedElem _compNestedElem_;

  public ANestingGroupBody() {
  }

  public ANestingGroupBody(final PCompNestedElem _compNestedElem_) {
    setCompNestedElem(_compNestedElem_);

  }

  public Object clone()
  {
    return new ANestingGroupBody(
          (PCompNestedElem) cloneNode(_compNestedElem_));
  }

  public void apply(final Switch sw)
  {
    ((Analysis) sw).caseANestingGroupBody(this);
  }

  public PCompNestedElem getCompNestedElem()
  {
    return _compNestedElem_;
  }

  /**
   * The old child loses its parent first. The new node is then detached from its previous owner
   * and only after that made a child here.
   */
  public void setCompNestedElem(PCompNestedElem node)
  {
    if(_compNestedElem_ != null)
    {
      _compNestedElem_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    _compNestedElem_ = node;
  }

  public String toString()
  {
    return ""
      + toString(_compNestedElem_);
  }

  /**
   * Only the field is cleared. The removed node keeps its parent link, which the setters reset
   * themselves.
   */
  void removeChild(final Node child)
  {
    // Remove child
    if(_compNestedElem_ == child)
    {
      _compNestedElem_ = null;
      return;
    }

  }

  void replaceChild(final Node oldChild, final Node newChild)
  {
    // Replace child
    if(_compNestedElem_ == oldChild)
    {
      setCompNestedElem((PCompNestedElem) newChild);
      return;
    }

  }
}
