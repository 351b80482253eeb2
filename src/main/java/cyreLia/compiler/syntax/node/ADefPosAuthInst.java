/*
 * Holds one TAuthPlus construct of the syntax tree: a TAuthPlus token, a PIdentOrPath, and
 * brackets around an ordered list of PPosAuthTypeBody nodes. A child attached through any setter,
 * the body list or replaceChild is first taken from its old parent, so each node has one parent at
 * a time. Construction works from a flat list or from a chain of X1/X2 links, clone copies each
 * child into a new node, and apply hands the node to an Analysis.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ADefPosAuthInst extends PPosAuthInst
{
    private TAuthPlus _authPlus_;
    private PIdentOrPath _identOrPath_;
    private TLBra _lBra_;
    /**
     * Body nodes in source order. The list is created with PosAuthTypeBody_Cast, which reparents a
     * body node to this instance, and it is never swapped out, only cleared and refilled.
     */
    private final LinkedList _posAuthTypeBody_ = new TypedLinkedList(new PosAuthTypeBody_Cast());
    private TRBra _rBra_;

    public ADefPosAuthInst()
    {
    }

    /**
     * The list argument is copied into the node's own list, so later changes to the caller's list
     * do not reach this node.
     */
    public ADefPosAuthInst(
        @SuppressWarnings("hiding") TAuthPlus _authPlus_,
        @SuppressWarnings("hiding") PIdentOrPath _identOrPath_,
        @SuppressWarnings("hiding") TLBra _lBra_,
        @SuppressWarnings("hiding") List _posAuthTypeBody_,
        @SuppressWarnings("hiding") TRBra _rBra_)
    {
        setAuthPlus(_authPlus_);

        setIdentOrPath(_identOrPath_);

        setLBra(_lBra_);

        this._posAuthTypeBody_.clear();
        this._posAuthTypeBody_.addAll(_posAuthTypeBody_);

        setRBra(_rBra_);

    }

   /**
    * Accepts the body as a link chain; with a null chain the body stays empty.
    */
   public ADefPosAuthInst(
       @SuppressWarnings("hiding") TAuthPlus _authPlus_,
       @SuppressWarnings("hiding") PIdentOrPath _identOrPath_, 
        @SuppressWarnings("hiding") TLBra _lBra_,
         @SuppressWarnings("hiding") XPPosAuthTypeBody _xPosAuthTypeBody_, 
         @SuppressWarnings("hiding") TRBra _rBra_)
    {
       setAuthPlus(_authPlus_);

        setIdentOrPath(_identOrPath_);

        setLBra(_lBra_);
        
        // Unroll the nested X1/X2 chain into the flat body list
        if (_xPosAuthTypeBody_ != null ){
        	XPPosAuthTypeBody xPosAuthTypeBody = _xPosAuthTypeBody_;
        	// Walks X1 links from the outside in and puts each node at the front, so the innermost
        	// node comes first. For X1(z, X1(y, X2(x))) the list goes [z], [y, z], then [x, y, z].
        	while (xPosAuthTypeBody instanceof X1PPosAuthTypeBody ){
            	_posAuthTypeBody_.addFirst(((X1PPosAuthTypeBody)xPosAuthTypeBody).getPPosAuthTypeBody());
            	xPosAuthTypeBody = ((X1PPosAuthTypeBody)xPosAuthTypeBody).getXPPosAuthTypeBody();
        	}
        	// The last link has to be an X2PPosAuthTypeBody, or this cast throws
        	// ClassCastException.
        	_posAuthTypeBody_.addFirst(((X2PPosAuthTypeBody)xPosAuthTypeBody).getPPosAuthTypeBody());
        }

        setRBra(_rBra_);
    }



    /**
     * Each child is copied through cloneNode and the body through cloneList, and the copies are
     * attached by the list constructor.
     */
    public Object clone()
    {
        return new ADefPosAuthInst(
            (TAuthPlus) cloneNode(this._authPlus_),
            (PIdentOrPath) cloneNode(this._identOrPath_),
            (TLBra) cloneNode(this._lBra_),
            cloneList(this._posAuthTypeBody_),
            (TRBra) cloneNode(this._rBra_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADefPosAuthInst(this);
    }

    public TAuthPlus getAuthPlus()
    {
        return this._authPlus_;
    }

    /**
     * First unlinks the node now in the slot, then removes the new node from any parent before
     * claiming it; null empties the slot.
     */
    public void setAuthPlus(TAuthPlus node)
    {
        if(this._authPlus_ != null)
        {
            this._authPlus_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._authPlus_ = node;
    }

    public PIdentOrPath getIdentOrPath()
    {
        return this._identOrPath_;
    }

    public void setIdentOrPath(PIdentOrPath node)
    {
        if(this._identOrPath_ != null)
        {
            this._identOrPath_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._identOrPath_ = node;
    }

    public TLBra getLBra()
    {
        return this._lBra_;
    }

    public void setLBra(TLBra node)
    {
        if(this._lBra_ != null)
        {
            this._lBra_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._lBra_ = node;
    }

    /**
     * The returned list is the node's own, not a copy.
     */
    public LinkedList getPosAuthTypeBody()
    {
        return this._posAuthTypeBody_;
    }

    /**
     * Since the list is cleared before addAll reads the argument, passing getPosAuthTypeBody()
     * itself empties the body.
     */
    public void setPosAuthTypeBody(List list)
    {
        this._posAuthTypeBody_.clear();
        this._posAuthTypeBody_.addAll(list);
    }

    public TRBra getRBra()
    {
        return this._rBra_;
    }

    public void setRBra(TRBra node)
    {
        if(this._rBra_ != null)
        {
            this._rBra_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._rBra_ = node;
    }

    /**
     * Joins the children's text in source order, from the TAuthPlus token through the closing
     * bracket.
     */
    public String toString()
    {
        return ""
            + toString(this._authPlus_)
            + toString(this._identOrPath_)
            + toString(this._lBra_)
            + toString(this._posAuthTypeBody_)
            + toString(this._rBra_);
    }

    /**
     * Clears only the first slot that holds child, trying the fields by identity, then the body
     * list through LinkedList.remove, which compares with equals. The child's own parent link is
     * left as it was.
     */
    void removeChild(Node child)
    {
        if(this._authPlus_ == child)
        {
            this._authPlus_ = null;
            return;
        }

        if(this._identOrPath_ == child)
        {
            this._identOrPath_ = null;
            return;
        }

        if(this._lBra_ == child)
        {
            this._lBra_ = null;
            return;
        }

        if(this._posAuthTypeBody_.remove(child))
        {
            return;
        }

        if(this._rBra_ == child)
        {
            this._rBra_ = null;
            return;
        }
    }

    /**
     * For scalar slots the setter does the work, including a cast of newChild that throws if its
     * type does not fit the slot.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        if(this._authPlus_ == oldChild)
        {
            setAuthPlus((TAuthPlus) newChild);
            return;
        }

        if(this._identOrPath_ == oldChild)
        {
            setIdentOrPath((PIdentOrPath) newChild);
            return;
        }

        if(this._lBra_ == oldChild)
        {
            setLBra((TLBra) newChild);
            return;
        }

        // A list entry that is identical to oldChild is overwritten in place by a non-null
        // newChild or dropped for null, and oldChild loses its parent link.
        for(ListIterator i = this._posAuthTypeBody_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set(newChild);
                    oldChild.parent(null);
                    return;
                }

                i.remove();
                oldChild.parent(null);
                return;
            }
        }

        if(this._rBra_ == oldChild)
        {
            setRBra((TRBra) newChild);
            return;
        }
    }

    /**
     * Any PPosAuthTypeBody given here is detached from a different parent and then set to point at
     * this node; other objects fail the cast.
     */
    private class PosAuthTypeBody_Cast implements Cast
    {
        public Object cast(Object o)
        {
            PPosAuthTypeBody node = (PPosAuthTypeBody) o;

            if((node.parent() != null) &&
                (node.parent() != ADefPosAuthInst.this))
            {
                node.parent().removeChild(node);
            }

            if((node.parent() == null) ||
               (node.parent() != ADefPosAuthInst.this))
            {
                node.parent(ADefPosAuthInst.this);
            }

            return node;
        }
    }
}
