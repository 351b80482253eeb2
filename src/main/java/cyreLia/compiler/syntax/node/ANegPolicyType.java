/*
 * Wraps one negated policy type as the only child of a policy-type node. setNegPolType keeps
 * parent links in step, removeChild and replaceChild let the child be dropped or swapped, and
 * clone builds a copy around a cloned child.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ANegPolicyType extends PPolicyType {

  private PNegPolType _negPolType_;

  public ANegPolicyType() {
  }

  public ANegPolicyType(final PNegPolType _negPolType_) {
    setNegPolType(_negPolType_);

  }

  public Object clone()
  {
    return new ANegPolicyType(
          (PNegPolType) cloneNode(_negPolType_));
  }

  public void apply(final Switch sw)
  {
    ((Analysis) sw).caseANegPolicyType(this);
  }

  public PNegPolType getNegPolType()
  {
    return _negPolType_;
  }

  /**
   * The old child is released before the new one is pulled from its former parent and adopted.
   * Null clears the slot.
   */
  public void setNegPolType(PNegPolType node)
  {
    if(_negPolType_ != null)
    {
      _negPolType_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    _negPolType_ = node;
  }

  public String toString()
  {
    return ""
      + toString(_negPolType_);
  }

  void removeChild(final Node child)
  {
    // Remove child
    if(_negPolType_ == child)
    {
      _negPolType_ = null;
      return;
    }

  }

  /**
   * A null newChild empties the slot through the setter. A child of the wrong type throws
   * ClassCastException.
   */
  void replaceChild(final Node oldChild, final Node newChild)
  {
    // Replace child
    if(_negPolType_ == oldChild)
    {
      setNegPolType((PNegPolType) newChild);
      return;
    }

  }
}
