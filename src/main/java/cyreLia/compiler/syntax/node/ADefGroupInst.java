/*
 * Represents one group definition in the syntax tree: a keyword token, a name or path, an opening
 * bracket, an ordered list of body entries and a closing bracket. Each single child is stored
 * through its setter, which keeps the child's parent link pointing here. Body entries are built
 * with GroupBody_Cast, whose cast method does the same for list entries. removeChild and
 * replaceChild let a child that is moved elsewhere, or swapped out, clear or update its slot here.
 * clone builds a deep copy through the list constructor, and apply hands the node to an Analysis
 * visitor.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ADefGroupInst extends PGroupInst
{
    private TGroup _group_;
    private PIdentOrPath _identOrPath_;
    private TLBra _lBra_;
    /**
     * Body entries in source order; the list is built with a GroupBody_Cast so that entries placed
     * in it can be given this node as their parent.
     */
    private final LinkedList _groupBody_ = new TypedLinkedList(new GroupBody_Cast());
    private TRBra _rBra_;

    /**
     * Leaves every child null and the body empty, for callers that fill the slots later through
     * the setters.
     */
    public ADefGroupInst()
    {
    }

    /**
     * Copies the given entries into this node's own body list rather than keeping the caller's
     * list; each single child is attached through its setter.
     */
    public ADefGroupInst(
        @SuppressWarnings("hiding") TGroup _group_,
        @SuppressWarnings("hiding") PIdentOrPath _identOrPath_,
        @SuppressWarnings("hiding") TLBra _lBra_,
        @SuppressWarnings("hiding") List _groupBody_,
        @SuppressWarnings("hiding") TRBra _rBra_)
    {
        setGroup(_group_);

        setIdentOrPath(_identOrPath_);

        setLBra(_lBra_);

        this._groupBody_.clear();
        this._groupBody_.addAll(_groupBody_);

        setRBra(_rBra_);

    }

    /**
     * Builds the body from a right-nested chain of wrappers instead of a ready list.
     */
    public ADefGroupInst(
        @SuppressWarnings("hiding") TGroup _group_,
        @SuppressWarnings("hiding") PIdentOrPath _identOrPath_,
        @SuppressWarnings("hiding") TLBra _lBra_,
        @SuppressWarnings("hiding") XPGroupBody _groupBody_,
        @SuppressWarnings("hiding") TRBra _rBra_)
    {
        setGroup(_group_);

        setIdentOrPath(_identOrPath_);

        setLBra(_lBra_);

        if(_groupBody_ != null)
        {
            // Each X1 wrapper holds one entry plus the rest of the chain, and the outermost
            // wrapper holds the last entry, so entries are pushed on the front: for X1(c, X1(b,
            // X2(a))) the list goes [c], then [b, c], and the X2 step below makes it [a, b, c].
            while(_groupBody_ instanceof X1PGroupBody)
            {
                this._groupBody_.addFirst(((X1PGroupBody) _groupBody_).getPGroupBody());
                _groupBody_ = ((X1PGroupBody) _groupBody_).getXPGroupBody();
            }
            // The chain has to end in an X2 wrapper holding the first entry; any other end fails
            // this cast, while a null chain leaves the body empty.
            this._groupBody_.addFirst(((X2PGroupBody) _groupBody_).getPGroupBody());
        }

        setRBra(_rBra_);

    }

    @Override
    public Object clone()
    {
        // Children are copied with cloneNode and the body with cloneList, and the copies go to the
        // list constructor, so the new node owns separate children.
        return new ADefGroupInst(
            (TGroup) cloneNode(this._group_),
            (PIdentOrPath) cloneNode(this._identOrPath_),
            (TLBra) cloneNode(this._lBra_),
            cloneList(this._groupBody_),
            (TRBra) cloneNode(this._rBra_));
    }

    /**
     * Dispatches to caseADefGroupInst; a visitor that is not an Analysis makes the cast throw
     * ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADefGroupInst(this);
    }

    public TGroup getGroup()
    {
        return this._group_;
    }

    /**
     * Unlinks the current token, takes the new one out of any former parent, then links it here;
     * passing null just empties the slot.
     */
    public void setGroup(TGroup node)
    {
        if(this._group_ != null)
        {
            this._group_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._group_ = node;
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
     * Returns the live list, so changes made through it change this node's body.
     */
    public LinkedList getGroupBody()
    {
        return this._groupBody_;
    }

    /**
     * Replaces the whole body with the given entries, keeping their order.
     */
    public void setGroupBody(List list)
    {
        this._groupBody_.clear();
        this._groupBody_.addAll(list);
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
        // Concatenates the children's text in source order, with the body entries between the
        // brackets.
        return ""
            + toString(this._group_)
            + toString(this._identOrPath_)
            + toString(this._lBra_)
            + toString(this._groupBody_)
            + toString(this._rBra_);
    }

    /**
     * Clears only the slot holding child, checking single fields by identity in field order and
     * stopping at the first match; the child's own parent link is left for the caller, such as a
     * setter, to reset.
     */
    @Override
    void removeChild(Node child)
    {
        if(this._group_ == child)
        {
            this._group_ = null;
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

        if(this._groupBody_.remove(child))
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
        if(this._group_ == oldChild)
        {
            setGroup((TGroup) newChild);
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

        // Searches the body by identity; a non-null newChild takes the old entry's position, a
        // null one deletes the entry, and either way the old entry loses its parent link.
        for(ListIterator i = this._groupBody_.listIterator(); i.hasNext();)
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
     * Reparents a body entry: a node held by another parent is first removed from that parent,
     * then its parent is set to this group, while a node already owned here passes through
     * unchanged.
     */
    private class GroupBody_Cast implements Cast
    {
        public Object cast(Object o)
        {
            PGroupBody node = (PGroupBody) o;

            if((node.parent() != null) &&
                (node.parent() != ADefGroupInst.this))
            {
                node.parent().removeChild(node);
            }

            if((node.parent() == null) ||
                (node.parent() != ADefGroupInst.this))
            {
                node.parent(ADefGroupInst.this);
            }

            return node;
        }
    }
}
