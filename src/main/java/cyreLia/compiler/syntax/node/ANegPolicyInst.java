/*
 * Wraps one negated policy instance as the only child of a policy-instance node, keeping that
 * child's parent link in step when it is set, removed or replaced. clone copies the child, and
 * apply passes the node to an Analysis visitor.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ANegPolicyInst extends PPolicyInst {

  private PNegPolInst _negPolInst_;

  public ANegPolicyInst() {
  }

  public ANegPolicyInst(final PNegPolInst _negPolInst_) {
    setNegPolInst(_negPolInst_);

  }

  public Object clone()
  {
    return new ANegPolicyInst(
          (PNegPolInst) cloneNode(_negPolInst_));
  }

  public void apply(final Switch sw)
  {
    ((Analysis) sw).caseANegPolicyInst(this);
  }

  public PNegPolInst getNegPolInst()
  {
    return _negPolInst_;
  }

  /**
   * Releases the old child, takes the new node out of any previous parent before adopting it, and
   * accepts null to empty the slot.
   */
  public void setNegPolInst(PNegPolInst node)
  {
    if(_negPolInst_ != null)
    {
      _negPolInst_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    _negPolInst_ = node;
  }

  public String toString()
  {
    return ""
      + toString(_negPolInst_);
  }

  void removeChild(final Node child)
  {
    // Remove child
    if(_negPolInst_ == child)
    {
      _negPolInst_ = null;
      return;
    }

  }

  /**
   * Goes through the setter so that parent links stay consistent. A replacement of the wrong type
   * throws ClassCastException.
   */
  void replaceChild(final Node oldChild, final Node newChild)
  {
    // Replace child
    if(_negPolInst_ == oldChild)
    {
      setNegPolInst((PNegPolInst) newChild);
      return;
    }

  }
}
