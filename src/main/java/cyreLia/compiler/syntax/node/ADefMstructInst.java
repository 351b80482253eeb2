/*
 * Represents an mstruct definition in the syntax tree: a keyword token, a name or path, an opening
 * bracket, an ordered body list and a closing bracket. Single children go through setters that
 * unlink the old child and take the new one from any former parent before linking it here. Body
 * entries are built with MstructBody_Cast, whose cast method gives entries this node as their
 * parent. removeChild and replaceChild let other tree edits clear or swap a child by identity.
 * clone deep-copies through the list constructor, and apply passes the node to an Analysis
 * visitor.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ADefMstructInst extends PMstructInst
{
    private TMstruct _mstruct_;
    private PIdentOrPath _identOrPath_;
    private TLBra _lBra_;
    /**
     * Holds body entries in source order; its MstructBody_Cast lets entries placed in the list be
     * moved under this node.
     */
    private final LinkedList _mstructBody_ = new TypedLinkedList(new MstructBody_Cast());
    private TRBra _rBra_;

    /**
     * Leaves every slot null and the body empty.
     */
    public ADefMstructInst()
    {
    }

    /**
     * The given list is copied into this node's own body rather than kept, and each single child
     * is linked through its setter.
     */
    public ADefMstructInst(
        @SuppressWarnings("hiding") TMstruct _mstruct_,
        @SuppressWarnings("hiding") PIdentOrPath _identOrPath_,
        @SuppressWarnings("hiding") TLBra _lBra_,
        @SuppressWarnings("hiding") List _mstructBody_,
        @SuppressWarnings("hiding") TRBra _rBra_)
    {
        setMstruct(_mstruct_);

        setIdentOrPath(_identOrPath_);

        setLBra(_lBra_);

        this._mstructBody_.clear();
        this._mstructBody_.addAll(_mstructBody_);

        setRBra(_rBra_);

    }

    /**
     * Builds the body from a right-nested wrapper chain; a null chain leaves the body empty.
     */
    public ADefMstructInst(
        @SuppressWarnings("hiding") TMstruct _mstruct_,
        @SuppressWarnings("hiding") PIdentOrPath _identOrPath_,
        @SuppressWarnings("hiding") TLBra _lBra_,
        @SuppressWarnings("hiding") XPMstructBody _mstructBody_,
        @SuppressWarnings("hiding") TRBra _rBra_)
    {
        setMstruct(_mstruct_);

        setIdentOrPath(_identOrPath_);

        setLBra(_lBra_);

        if(_mstructBody_ != null)
        {
            // The outermost X1 wrapper carries the last entry, so entries are added at the front:
            // for X1(z, X1(y, X2(x))) the body goes [z], then [y, z], and the X2 step below gives
            // [x, y, z].
            while(_mstructBody_ instanceof X1PMstructBody)
            {
                this._mstructBody_.addFirst(((X1PMstructBody) _mstructBody_).getPMstructBody());
                _mstructBody_ = ((X1PMstructBody) _mstructBody_).getXPMstructBody();
            }
            // The chain must end in an X2 wrapper, which carries the first entry; any other end
            // fails this cast.
            this._mstructBody_.addFirst(((X2PMstructBody) _mstructBody_).getPMstructBody());
        }

        setRBra(_rBra_);

    }

    @Override
    public Object clone()
    {
        // cloneNode copies each single child and cloneList the body, so the copy shares no child
        // nodes with this one.
        return new ADefMstructInst(
            (TMstruct) cloneNode(this._mstruct_),
            (PIdentOrPath) cloneNode(this._identOrPath_),
            (TLBra) cloneNode(this._lBra_),
            cloneList(this._mstructBody_),
            (TRBra) cloneNode(this._rBra_));
    }

    /**
     * Dispatches to caseADefMstructInst; the cast requires sw to be an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADefMstructInst(this);
    }

    public TMstruct getMstruct()
    {
        return this._mstruct_;
    }

    /**
     * Unlinks the old keyword, removes the new one from any former parent, then links it here;
     * null only empties the slot.
     */
    public void setMstruct(TMstruct node)
    {
        if(this._mstruct_ != null)
        {
            this._mstruct_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._mstruct_ = node;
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
     * Returns the live body list, so edits made through it act on this node.
     */
    public LinkedList getMstructBody()
    {
        return this._mstructBody_;
    }

    /**
     * Discards the current entries and adds the given ones in their order.
     */
    public void setMstructBody(List list)
    {
        this._mstructBody_.clear();
        this._mstructBody_.addAll(list);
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

    @Override
    public String toString()
    {
        // Joins the children's text in source order, with the body between the brackets.
        return ""
            + toString(this._mstruct_)
            + toString(this._identOrPath_)
            + toString(this._lBra_)
            + toString(this._mstructBody_)
            + toString(this._rBra_);
    }

    /**
     * Empties the first slot, in field order, whose child matches by identity, or removes the
     * entry from the body; the child's parent link is left for the caller to reset.
     */
    @Override
    void removeChild(Node child)
    {
        if(this._mstruct_ == child)
        {
            this._mstruct_ = null;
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

        if(this._mstructBody_.remove(child))
        {
            return;
        }

        if(this._rBra_ == child)
        {
            this._rBra_ = null;
            return;
        }

    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        if(this._mstruct_ == oldChild)
        {
            setMstruct((TMstruct) newChild);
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

        // Finds the old entry by identity; a non-null newChild replaces it in place, a null one
        // deletes it, and the old entry's parent is cleared in both cases.
        for(ListIterator i = this._mstructBody_.listIterator(); i.hasNext();)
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
     * Moves an entry under this node: a current parent other than this node first removes it, then
     * the parent is set here, and an entry already owned here is returned unchanged.
     */
    private class MstructBody_Cast implements Cast
    {
        public Object cast(Object o)
        {
            PMstructBody node = (PMstructBody) o;

            if((node.parent() != null) &&
                (node.parent() != ADefMstructInst.this))
            {
                node.parent().removeChild(node);
            }

            if((node.parent() == null) ||
                (node.parent() != ADefMstructInst.this))
            {
                node.parent(ADefMstructInst.this);
            }

            return node;
        }
    }
}
