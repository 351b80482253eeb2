/*
 * Represents an mstruct body that holds exactly one nested mstruct element as its child. The
 * setter keeps the parent link consistent, removeChild and replaceChild let a former parent drop
 * or swap the element, and clone copies it into a new body node.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ANestingMstructBody extends PMstructBody {

  private PMstructNestedElem _mstructNestedElem_;

  public ANestingMstructBody() {
  }

  public ANestingMstructBody(final PMstructNestedElem _mstructNestedElem_) {
    setMstructNestedElem(_mstructNestedElem_);

  }

  public Object clone()
  {
    return new ANestingMstructBody(
          (PMstructNestedElem) cloneNode(_mstructNestedElem_));
  }

  public void apply(final Switch sw)
  {
    ((Analysis) sw).caseANestingMstructBody(this);
  }

  public PMstructNestedElem getMstructNestedElem()
  {
    return _mstructNestedElem_;
  }

  /**
   * Releases the current element, detaches the new node from any earlier parent while that parent
   * is still known, then adopts it. Null leaves the slot empty.
   */
  public void setMstructNestedElem(PMstructNestedElem node)
  {
    if(_mstructNestedElem_ != null)
    {
      _mstructNestedElem_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    _mstructNestedElem_ = node;
  }

  public String toString()
  {
    return ""
      + toString(_mstructNestedElem_);
  }

  void removeChild(final Node child)
  {
    // Remove child
    if(_mstructNestedElem_ == child)
    {
      _mstructNestedElem_ = null;
      return;
    }

  }

  /**
   * Delegates to the setter so the new element is adopted and the old one released. A wrong type
   * throws ClassCastException.
   */
  void replaceChild(final Node oldChild, final Node newChild)
  {
    // Replace child
    if(_mstructNestedElem_ == oldChild)
    {
      setMstructNestedElem((PMstructNestedElem) newChild);
      return;
    }

  }
}
