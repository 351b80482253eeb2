/*
 * Holds one syntax-tree node with nine children in fixed source order: eight single tokens or
 * subtrees, plus one ordered list of body nodes. Every setter and the list's cast object first
 * detach an incoming child from any earlier parent, then point it at this node. removeChild and
 * replaceChild let a child be unlinked or swapped through its parent. clone rebuilds the subtree
 * through the List constructor, and apply hands the node to an Analysis visitor.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class APosDelegInstDef extends PDelegInstDef
{
    private TDelegPlus _delegPlus_;
    private PIdentOrPath _id1_;
    private TLPar _lPar_;
    private TAuthPlus _authPlus_;
    private PIdentOrPath _id2_;
    private TRPar _rPar_;
    private TLBra _lBra_;
    /**
     * The field is final, so the constructors and setDelegPlusTypeBody only change the contents.
     * DelegPlusTypeBody_Cast casts a node to PDelegPlusTypeBody and attaches it here.
     */
    private final LinkedList _delegPlusTypeBody_ = new TypedLinkedList(new DelegPlusTypeBody_Cast());
    private TRBra _rBra_;

    public APosDelegInstDef()
    {
    }

    /**
     * Attaches the children through the setters in source order. The body entries are copied into
     * this node's own list; the caller's list is not kept.
     */
    public APosDelegInstDef(
        TDelegPlus _delegPlus_,
        PIdentOrPath _id1_,
        TLPar _lPar_,
        TAuthPlus _authPlus_,
        PIdentOrPath _id2_,
        TRPar _rPar_,
        TLBra _lBra_,
        List _delegPlusTypeBody_,
        TRBra _rBra_)
    {
        setDelegPlus(_delegPlus_);

        setId1(_id1_);

        setLPar(_lPar_);

        setAuthPlus(_authPlus_);

        setId2(_id2_);

        setRPar(_rPar_);

        setLBra(_lBra_);

        {
            this._delegPlusTypeBody_.clear();
            this._delegPlusTypeBody_.addAll(_delegPlusTypeBody_);
        }

        setRBra(_rBra_);

    }

    /**
     * Takes the body as a right-nested chain. Each X1PDelegPlusTypeBody holds one element plus the
     * rest of the chain, and an X2PDelegPlusTypeBody ends it with the innermost element. A null
     * chain leaves the body empty.
     */
    public APosDelegInstDef(
        TDelegPlus _delegPlus_,
        PIdentOrPath _id1_,
        TLPar _lPar_,
        TAuthPlus _authPlus_,
        PIdentOrPath _id2_,
        TRPar _rPar_,
        TLBra _lBra_,
        XPDelegPlusTypeBody _delegPlusTypeBody_,
        TRBra _rBra_)
    {
        setDelegPlus(_delegPlus_);

        setId1(_id1_);

        setLPar(_lPar_);

        setAuthPlus(_authPlus_);

        setId2(_id2_);

        setRPar(_rPar_);

        setLBra(_lBra_);

        // Unwind the right-nested X1/X2 chain into the list
        if(_delegPlusTypeBody_ != null)
        {
            // Walking inward with addFirst reverses the nesting. For X1(c, X1(b, X2(a))), c is
            // added, then b before it, then a, giving [a, b, c].
            while(_delegPlusTypeBody_ instanceof X1PDelegPlusTypeBody)
            {
                this._delegPlusTypeBody_.addFirst(((X1PDelegPlusTypeBody) _delegPlusTypeBody_).getPDelegPlusTypeBody());
                _delegPlusTypeBody_ = ((X1PDelegPlusTypeBody) _delegPlusTypeBody_).getXPDelegPlusTypeBody();
            }
            // The loop stops at the first link that is not X1, which must be an
            // X2PDelegPlusTypeBody; any other type makes this cast throw ClassCastException.
            this._delegPlusTypeBody_.addFirst(((X2PDelegPlusTypeBody) _delegPlusTypeBody_).getPDelegPlusTypeBody());
        }

        setRBra(_rBra_);

    }

    /**
     * Passes the cloneNode and cloneList results for every child through the List constructor, so
     * the copies are attached to the new node, not to this one.
     */
    public Object clone()
    {
        return new APosDelegInstDef(
            (TDelegPlus) cloneNode(this._delegPlus_),
            (PIdentOrPath) cloneNode(this._id1_),
            (TLPar) cloneNode(this._lPar_),
            (TAuthPlus) cloneNode(this._authPlus_),
            (PIdentOrPath) cloneNode(this._id2_),
            (TRPar) cloneNode(this._rPar_),
            (TLBra) cloneNode(this._lBra_),
            cloneList(this._delegPlusTypeBody_),
            (TRBra) cloneNode(this._rBra_));
    }

    /**
     * The visitor is cast to Analysis, so a Switch that is not an Analysis throws
     * ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAPosDelegInstDef(this);
    }

    public TDelegPlus getDelegPlus()
    {
        return this._delegPlus_;
    }

    /**
     * Every single-child setter here uses the same order. It unlinks the current child, removes
     * the new node from its old parent through that parent's removeChild, points it here, then
     * stores it. Null just clears the slot.
     */
    public void setDelegPlus(TDelegPlus node)
    {
        if(this._delegPlus_ != null)
        {
            this._delegPlus_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._delegPlus_ = node;
    }

    public PIdentOrPath getId1()
    {
        return this._id1_;
    }

    public void setId1(PIdentOrPath node)
    {
        if(this._id1_ != null)
        {
            this._id1_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._id1_ = node;
    }

    public TLPar getLPar()
    {
        return this._lPar_;
    }

    public void setLPar(TLPar node)
    {
        if(this._lPar_ != null)
        {
            this._lPar_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._lPar_ = node;
    }

    public TAuthPlus getAuthPlus()
    {
        return this._authPlus_;
    }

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

    public PIdentOrPath getId2()
    {
        return this._id2_;
    }

    public void setId2(PIdentOrPath node)
    {
        if(this._id2_ != null)
        {
            this._id2_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._id2_ = node;
    }

    public TRPar getRPar()
    {
        return this._rPar_;
    }

    public void setRPar(TRPar node)
    {
        if(this._rPar_ != null)
        {
            this._rPar_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._rPar_ = node;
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

    public LinkedList getDelegPlusTypeBody()
    {
        return this._delegPlusTypeBody_;
    }

    /**
     * Replaces the contents in place. Passing the list returned by getDelegPlusTypeBody empties
     * it, because clear runs before addAll reads it.
     */
    public void setDelegPlusTypeBody(List list)
    {
        this._delegPlusTypeBody_.clear();
        this._delegPlusTypeBody_.addAll(list);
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

    public String toString()
    {
        return ""
            + toString(this._delegPlus_)
            + toString(this._id1_)
            + toString(this._lPar_)
            + toString(this._authPlus_)
            + toString(this._id2_)
            + toString(this._rPar_)
            + toString(this._lBra_)
            + toString(this._delegPlusTypeBody_)
            + toString(this._rBra_);
    }

    /**
     * A child's new parent calls this when the child moves. Single slots are matched by identity
     * and nulled, and the body list uses remove. The child's own parent link is left for the
     * caller to reset, and an unknown child is ignored.
     */
    void removeChild(Node child)
    {
        if(this._delegPlus_ == child)
        {
            this._delegPlus_ = null;
            return;
        }

        if(this._id1_ == child)
        {
            this._id1_ = null;
            return;
        }

        if(this._lPar_ == child)
        {
            this._lPar_ = null;
            return;
        }

        if(this._authPlus_ == child)
        {
            this._authPlus_ = null;
            return;
        }

        if(this._id2_ == child)
        {
            this._id2_ = null;
            return;
        }

        if(this._rPar_ == child)
        {
            this._rPar_ = null;
            return;
        }

        if(this._lBra_ == child)
        {
            this._lBra_ = null;
            return;
        }

        if(this._delegPlusTypeBody_.remove(child))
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
     * Swaps oldChild for newChild in whichever slot holds it. Single slots go through their
     * setter, which unlinks oldChild and adopts newChild, and a null newChild clears the slot.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        if(this._delegPlus_ == oldChild)
        {
            setDelegPlus((TDelegPlus) newChild);
            return;
        }

        if(this._id1_ == oldChild)
        {
            setId1((PIdentOrPath) newChild);
            return;
        }

        if(this._lPar_ == oldChild)
        {
            setLPar((TLPar) newChild);
            return;
        }

        if(this._authPlus_ == oldChild)
        {
            setAuthPlus((TAuthPlus) newChild);
            return;
        }

        if(this._id2_ == oldChild)
        {
            setId2((PIdentOrPath) newChild);
            return;
        }

        if(this._rPar_ == oldChild)
        {
            setRPar((TRPar) newChild);
            return;
        }

        if(this._lBra_ == oldChild)
        {
            setLBra((TLBra) newChild);
            return;
        }

        // Scans the list by identity. A replacement keeps the entry's position, and a null
        // newChild removes the entry instead of storing null. oldChild is unlinked here because no
        // setter runs.
        for(ListIterator i = this._delegPlusTypeBody_.listIterator(); i.hasNext();)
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

    private class DelegPlusTypeBody_Cast implements Cast
    {
        public Object cast(Object o)
        {
            PDelegPlusTypeBody node = (PDelegPlusTypeBody) o;

            // A node already parented here is left alone, so adding it again does not pull it out
            // of this list.
            if((node.parent() != null) &&
                (node.parent() != APosDelegInstDef.this))
            {
                node.parent().removeChild(node);
            }

            // removeChild above does not clear the link, so the old parent is still set at this
            // point, and this test rewrites it to this node.
            if((node.parent() == null) ||
                (node.parent() != APosDelegInstDef.this))
            {
                node.parent(APosDelegInstDef.this);
            }

            return node;
        }

    }

}
