/*
 * Models one negated policy type as a tree node with five parts in source order: a sign, a formal
 * call declaration, a left bracket, an ordered list of body nodes and a right bracket. Each
 * setter, and the typed body list, detaches a child from its previous parent before making this
 * node its parent. removeChild and replaceChild let the previous parent drop or swap that child.
 * apply hands the node to an Analysis visitor. clone rebuilds a copy through the list-taking
 * constructor.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ANegPolType extends PNegPolType {

  private PNegSign _negSign_;
  private PFormalCallDecl _formalCallDecl_;
  private TLBra _lBra_;
  /**
   * Body elements in source order. The list is created with NegTypeBodyCast, so elements placed in
   * it are taken over as children of this node.
   */
  private final LinkedList _negTypeBody_ = new TypedLinkedList(new NegTypeBodyCast());
  private TRBra _rBra_;

  public ANegPolType() {
  }

  /**
   * Builds the node from an already flat list of body elements.
   */
  public ANegPolType(final PNegSign _negSign_, final PFormalCallDecl _formalCallDecl_, final TLBra _lBra_, final List _negTypeBody_, final TRBra _rBra_) {
    setNegSign(_negSign_);

    setFormalCallDecl(_formalCallDecl_);

    setLBra(_lBra_);

    // The clear has no effect on a newly built node. addAll copies the caller's element references
    // into this node's own list, so later changes to the argument list leave this node's body
    // unchanged.
    this._negTypeBody_.clear();
    this._negTypeBody_.addAll(_negTypeBody_);

    setRBra(_rBra_);

  }

  /**
   * Builds the node from the nested chain form of the body. A null chain leaves the body empty.
   */
  public ANegPolType(final PNegSign _negSign_, final PFormalCallDecl _formalCallDecl_, final TLBra _lBra_, final XPNegTypeBody _xnegTypeBody_, final TRBra _rBra_) {
    setNegSign(_negSign_);

    setFormalCallDecl(_formalCallDecl_);

    setLBra(_lBra_);

    {
      // Flatten the nested body chain; its head holds the last element
      XPNegTypeBody _x_ = _xnegTypeBody_;
      if(_x_ != null)
      {
        // Each X1 link holds one element and the rest of the chain. Because addFirst is used,
        // elements nearer the head of the chain end up later in the list. Example: X1(c) -> X1(b)
        // -> X2(a) yields [a, b, c].
        while(_x_ instanceof X1PNegTypeBody)
        {
          this._negTypeBody_.addFirst(((X1PNegTypeBody) _x_).getPNegTypeBody());
          _x_ = ((X1PNegTypeBody) _x_).getXPNegTypeBody();
        }

        // The chain has to end in an X2 link. Any other non-X1 type here throws
        // ClassCastException.
        this._negTypeBody_.addFirst(((X2PNegTypeBody) _x_).getPNegTypeBody());
      }
    }

    setRBra(_rBra_);

  }

  public Object clone()
  {
    // Each child is copied with cloneNode, and the copies go to the list constructor, whose
    // setters make the new node their parent.
    return new ANegPolType(
          (PNegSign) cloneNode(_negSign_),
          (PFormalCallDecl) cloneNode(_formalCallDecl_),
          (TLBra) cloneNode(_lBra_),
          cloneList(_negTypeBody_),
          (TRBra) cloneNode(_rBra_));
  }

  /**
   * Double dispatch: if the Switch is not an Analysis, the cast throws ClassCastException.
   */
  public void apply(final Switch sw)
  {
    ((Analysis) sw).caseANegPolType(this);
  }

  public PNegSign getNegSign()
  {
    return _negSign_;
  }

  /**
   * The order matters. The old child is released first. The new node is then removed from its
   * previous parent while parent() still names that parent, and only after that is it adopted.
   * Passing null just empties the slot.
   */
  public void setNegSign(PNegSign node)
  {
    if(_negSign_ != null)
    {
      _negSign_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    _negSign_ = node;
  }

  public PFormalCallDecl getFormalCallDecl()
  {
    return _formalCallDecl_;
  }

  /**
   * Same detach-then-adopt steps as setNegSign.
   */
  public void setFormalCallDecl(PFormalCallDecl node)
  {
    if(_formalCallDecl_ != null)
    {
      _formalCallDecl_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    _formalCallDecl_ = node;
  }

  public TLBra getLBra()
  {
    return _lBra_;
  }

  public void setLBra(TLBra node)
  {
    if(_lBra_ != null)
    {
      _lBra_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    _lBra_ = node;
  }

  /**
   * Returns the live list, not a copy, so any change a caller makes alters this node's body
   * directly.
   */
  public LinkedList getNegTypeBody()
  {
    return _negTypeBody_;
  }

  /**
   * Replaces the body contents with the given elements in their order. The list object itself
   * stays the same.
   */
  public void setNegTypeBody(final List list)
  {
    _negTypeBody_.clear();
    _negTypeBody_.addAll(list);
  }

  public TRBra getRBra()
  {
    return _rBra_;
  }

  public void setRBra(TRBra node)
  {
    if(_rBra_ != null)
    {
      _rBra_.parent(null);
    }

    if(node != null)
    {
      if(node.parent() != null)
      {
        node.parent().removeChild(node);
      }

      node.parent(this);
    }

    _rBra_ = node;
  }

  public String toString()
  {
    return ""
      + toString(_negSign_)
      + toString(_formalCallDecl_)
      + toString(_lBra_)
      + toString(_negTypeBody_)
      + toString(_rBra_);
  }

  /**
   * Only the reference is dropped; the setters reset the child's parent link themselves. Checks
   * run in field order and stop at the first match. For the body, the first matching element is
   * removed.
   */
  void removeChild(final Node child)
  {
    // Remove child
    if(_negSign_ == child)
    {
      _negSign_ = null;
      return;
    }

    if(_formalCallDecl_ == child)
    {
      _formalCallDecl_ = null;
      return;
    }

    if(_lBra_ == child)
    {
      _lBra_ = null;
      return;
    }

    if(_negTypeBody_.remove(child))
    {
      return;
    }

    if(_rBra_ == child)
    {
      _rBra_ = null;
      return;
    }

  }

  void replaceChild(final Node oldChild, final Node newChild)
  {
    // Replace child
    if(_negSign_ == oldChild)
    {
      setNegSign((PNegSign) newChild);
      return;
    }

    if(_formalCallDecl_ == oldChild)
    {
      setFormalCallDecl((PFormalCallDecl) newChild);
      return;
    }

    if(_lBra_ == oldChild)
    {
      setLBra((TLBra) newChild);
      return;
    }

    // Searches the body for this exact object. A non-null replacement takes the same index, so
    // order is kept; null removes the entry. In both cases the old element's parent is cleared.
    for(ListIterator i = _negTypeBody_.listIterator(); i.hasNext();)
    {
      if(i.next() == oldChild)
      {
        if(newChild != null)
        {
          i.set(newChild);
          oldChild.parent(null);
        }
        else
        {
          i.remove();
          oldChild.parent(null);
        }
        return;
      }
    }

    if(_rBra_ == oldChild)
    {
      setRBra((TRBra) newChild);
      return;
    }

  }

  // Reparents each element added to the body list to this node
  private class NegTypeBodyCast implements Cast
  {
    public Object cast(final Object o)
    {
      // An element that is not a PNegTypeBody throws ClassCastException.
      PNegTypeBody node = (PNegTypeBody) o;

      // An element already owned by this node is not removed from it, so adding it again leaves
      // its parent link in place.
      if((node.parent() != null) && (node.parent() != ANegPolType.this))
      {
        node.parent().removeChild(node);
      }

      if((node.parent() == null) || (node.parent() != ANegPolType.this))
      {
        node.parent(ANegPolType.this);
      }

      return node;
    }
  }
}
