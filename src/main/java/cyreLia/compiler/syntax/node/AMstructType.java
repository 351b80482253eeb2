/*
 * Holds one parsed mstruct type as a tree node. Its parts are an mstruct keyword token, a
 * formal-call declaration part, a left bracket, a list of body nodes and a right bracket. Each
 * child keeps a back link to its parent, so every setter detaches the incoming node from its
 * previous parent and points it here. removeChild and replaceChild let another parent or a rewrite
 * pass edit these slots. Body items arrive either as a ready list or as a nested X1/X2 chain,
 * which the second constructor flattens into source order, and clone, apply and toString all visit
 * the five parts in that same order.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AMstructType extends PMstructType
{
    private TMstruct _mstruct_;
    private PCompTypeFormalCallDecl _compTypeFormalCallDecl_;
    private TLBra _lBra_;
    /**
     * The list is built with the MstructBody_Cast helper below, whose cast makes each body item a
     * child of this node.
     */
    private final LinkedList _mstructBody_ = new TypedLinkedList(new MstructBody_Cast());
    private TRBra _rBra_;

    public AMstructType()
    {
        // Constructor
    }

    /**
     * Builds the node from flat parts; each setter links its part to this node, and any part may
     * be null, leaving that slot empty.
     */
    public AMstructType(
        @SuppressWarnings("hiding") TMstruct _mstruct_,
        @SuppressWarnings("hiding") PCompTypeFormalCallDecl _compTypeFormalCallDecl_,
        @SuppressWarnings("hiding") TLBra _lBra_,
        @SuppressWarnings("hiding") List<?> _mstructBody_,
        @SuppressWarnings("hiding") TRBra _rBra_)
    {
        // Constructor
        setMstruct(_mstruct_);

        setCompTypeFormalCallDecl(_compTypeFormalCallDecl_);

        setLBra(_lBra_);

        this._mstructBody_.clear();
        this._mstructBody_.addAll(_mstructBody_);

        setRBra(_rBra_);

    }

    /**
     * Same as the list constructor, except the body comes as a nested chain instead of a list.
     */
    public AMstructType(
            @SuppressWarnings("hiding") TMstruct _mstruct_,
            @SuppressWarnings("hiding") PCompTypeFormalCallDecl _compTypeFormalCallDecl_,
            @SuppressWarnings("hiding") TLBra _lBra_,
            @SuppressWarnings("hiding") XPMstructBody _mstructBody_,
            @SuppressWarnings("hiding") TRBra _rBra_)
    {
        // Constructor
        setMstruct(_mstruct_);

        setCompTypeFormalCallDecl(_compTypeFormalCallDecl_);

        setLBra(_lBra_);

        // A null chain leaves the body empty.
        if(_mstructBody_ != null)
        {
            XPMstructBody temp = _mstructBody_;

            // Each X1 link carries one item plus the rest of the chain, and items are prepended,
            // so the innermost ends up first. For X1(c, X1(b, X2(a))) the loop adds c, then puts b
            // in front, and the X2 step puts a in front, giving [a, b, c].
            while(temp          instanceof X1PMstructBody)
            {
                this._mstructBody_.addFirst((((X1PMstructBody)          temp).getPMstructBody()));
                temp = (((X1PMstructBody)temp).getXPMstructBody());
            }

            // The chain must end in an X2 link; any other type here fails the cast with a
            // ClassCastException.
            this._mstructBody_.addFirst((((X2PMstructBody)temp).getPMstructBody()));

        }

        setRBra(_rBra_);

    }

    @Override
    public Object clone()
    {
        // Builds the copy through the list constructor, so its setters make the new node the
        // parent of every cloned child.
        return new AMstructType(
            (TMstruct) cloneNode(this._mstruct_),
            (PCompTypeFormalCallDecl) cloneNode(this._compTypeFormalCallDecl_),
            (TLBra) cloneNode(this._lBra_),
            cloneList(this._mstructBody_),
            (TRBra) cloneNode(this._rBra_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAMstructType(this);
    }

    public TMstruct getMstruct()
    {
        return this._mstruct_;
    }

    public void setMstruct(TMstruct node)
    {
        // Clears the old child's back link before the slot is overwritten, so it no longer names
        // this node as parent.
        if(this._mstruct_ != null)
        {
            this._mstruct_.parent(null);
        }

        if(node != null)
        {
            // Takes the node away from any current parent first, so one node is never held by two
            // parents; passing null just empties the slot.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._mstruct_ = node;
    }

    public PCompTypeFormalCallDecl getCompTypeFormalCallDecl()
    {
        return this._compTypeFormalCallDecl_;
    }

    public void setCompTypeFormalCallDecl(PCompTypeFormalCallDecl node)
    {
        if(this._compTypeFormalCallDecl_ != null)
        {
            this._compTypeFormalCallDecl_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._compTypeFormalCallDecl_ = node;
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
     * Returns the live list, so edits through it change this node directly.
     */
    public LinkedList getMstructBody()
    {
        return this._mstructBody_;
    }

    public void setMstructBody(List<?> list)
    {
        // Empties the list first, so afterwards it holds only the given items.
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

    public String toString()
    {
        // Concatenates the children's text in source order: keyword, formal-call part, then the
        // body between its brackets.
        return ""
            + toString(this._mstruct_)
            + toString(this._compTypeFormalCallDecl_)
            + toString(this._lBra_)
            + toString(this._mstructBody_)
            + toString(this._rBra_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._mstruct_ == child)
        {
            // Drops only the reference and leaves the child's parent link to the caller; the
            // setters rely on this when they move a node here from another parent.
            this._mstruct_ = null;
            return;
        }

        if(this._compTypeFormalCallDecl_ == child)
        {
            this._compTypeFormalCallDecl_ = null;
            return;
        }

        if(this._lBra_ == child)
        {
            this._lBra_ = null;
            return;
        }

        // remove returns false when the child is not in the body, so the search goes on to the
        // right bracket.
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
        // Replace child
        if(this._mstruct_ == oldChild)
        {
            // Single slots go through their setters, which fix the parent links of both the old
            // and the new child.
            setMstruct((TMstruct) newChild);
            return;
        }

        if(this._compTypeFormalCallDecl_ == oldChild)
        {
            setCompTypeFormalCallDecl((PCompTypeFormalCallDecl) newChild);
            return;
        }

        if(this._lBra_ == oldChild)
        {
            setLBra((TLBra) newChild);
            return;
        }

        for(ListIterator i = this._mstructBody_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                // In the body, a null newChild removes the item instead of storing null; in both
                // branches the old item loses its parent link.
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

    private class MstructBody_Cast implements Cast
    {
        public Object cast(Object o)
        {
            PMstructBody node = (PMstructBody) o;

            // Detaches the item from another owner first; an item already owned here stays put, so
            // adding it again does not unlink it.
            if((node.parent() != null) && (node.parent() != AMstructType.this))
            {
                node.parent().removeChild(node);
            }

            // After the detach the item still names its old parent, so this test links any item
            // not yet owned here.
            if((node.parent() == null) || (node.parent() != AMstructType.this))
            {
                node.parent(AMstructType.this);
            }

            return node;
        }
    }
}
