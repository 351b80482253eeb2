/*
 * Represents a negative policy definition in the syntax tree: a sign node, a name or path, an
 * opening bracket, an ordered list of body entries and a closing bracket. Single children are
 * written through setters that keep parent links consistent by unlinking the old child and taking
 * the new one from any former parent. Body entries are built with NegTypeBody_Cast, whose cast
 * method reparents entries to this node. removeChild and replaceChild let tree edits clear or swap
 * a child by identity. clone deep-copies the subtree through the list constructor, and apply
 * dispatches to an Analysis visitor.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ADefNegPolInst extends PNegPolInst
{
    private PNegSign _negSign_;
    private PIdentOrPath _identOrPath_;
    private TLBra _lBra_;
    /**
     * Body entries in source order; its NegTypeBody_Cast lets entries entering the list be given
     * this node as parent.
     */
    private final LinkedList _negTypeBody_ = new TypedLinkedList(new NegTypeBody_Cast());
    private TRBra _rBra_;

    /**
     * All slots start null and the body empty.
     */
    public ADefNegPolInst()
    {
    }

    /**
     * Copies the given entries into the body list owned here and links each single child through
     * its setter.
     */
    public ADefNegPolInst(
        @SuppressWarnings("hiding") PNegSign _negSign_,
        @SuppressWarnings("hiding") PIdentOrPath _identOrPath_,
        @SuppressWarnings("hiding") TLBra _lBra_,
        @SuppressWarnings("hiding") List _negTypeBody_,
        @SuppressWarnings("hiding") TRBra _rBra_)
    {
        setNegSign(_negSign_);

        setIdentOrPath(_identOrPath_);

        setLBra(_lBra_);

        this._negTypeBody_.clear();
        this._negTypeBody_.addAll(_negTypeBody_);

        setRBra(_rBra_);

    }

    /**
     * Builds the body from a right-nested wrapper chain; passing null leaves the body empty.
     */
    public ADefNegPolInst(
        @SuppressWarnings("hiding") PNegSign _negSign_,
        @SuppressWarnings("hiding") PIdentOrPath _identOrPath_,
        @SuppressWarnings("hiding") TLBra _lBra_,
        @SuppressWarnings("hiding") XPNegTypeBody _negTypeBody_,
        @SuppressWarnings("hiding") TRBra _rBra_)
    {
        setNegSign(_negSign_);

        setIdentOrPath(_identOrPath_);

        setLBra(_lBra_);

        if(_negTypeBody_ != null)
        {
            // The outermost X1 wrapper carries the last entry, so each is pushed on the front:
            // X1(r, X1(q, X2(p))) gives [r], then [q, r], and the X2 step below finishes with [p,
            // q, r].
            while(_negTypeBody_ instanceof X1PNegTypeBody)
            {
                this._negTypeBody_.addFirst(((X1PNegTypeBody) _negTypeBody_).getPNegTypeBody());
                _negTypeBody_ = ((X1PNegTypeBody) _negTypeBody_).getXPNegTypeBody();
            }
            // The innermost wrapper has to be an X2 holding the first entry; otherwise this cast
            // throws ClassCastException.
            this._negTypeBody_.addFirst(((X2PNegTypeBody) _negTypeBody_).getPNegTypeBody());
        }

        setRBra(_rBra_);

    }

    @Override
    public Object clone()
    {
        // Each child is copied with cloneNode and the body with cloneList, so the new node and
        // this one share no children.
        return new ADefNegPolInst(
            (PNegSign) cloneNode(this._negSign_),
            (PIdentOrPath) cloneNode(this._identOrPath_),
            (TLBra) cloneNode(this._lBra_),
            cloneList(this._negTypeBody_),
            (TRBra) cloneNode(this._rBra_));
    }

    /**
     * Dispatches to caseADefNegPolInst; sw must be an Analysis for the cast to succeed.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADefNegPolInst(this);
    }

    public PNegSign getNegSign()
    {
        return this._negSign_;
    }

    /**
     * Unlinks the current sign, detaches the new one from any former parent, then links it here; a
     * null argument empties the slot.
     */
    public void setNegSign(PNegSign node)
    {
        if(this._negSign_ != null)
        {
            this._negSign_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._negSign_ = node;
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
     * Returns the live body list, so changes through it alter this node's body.
     */
    public LinkedList getNegTypeBody()
    {
        return this._negTypeBody_;
    }

    /**
     * Clears the body and adds the given entries in their order.
     */
    public void setNegTypeBody(List list)
    {
        this._negTypeBody_.clear();
        this._negTypeBody_.addAll(list);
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
        // Joins the children's text in source order, with the sign first and the body between the
        // brackets.
        return ""
            + toString(this._negSign_)
            + toString(this._identOrPath_)
            + toString(this._lBra_)
            + toString(this._negTypeBody_)
            + toString(this._rBra_);
    }

    /**
     * Checks slots in field order and empties the first one holding child, or removes it from the
     * body; the child's parent link is not reset here, because the calling setter or cast
     * reassigns it.
     */
    @Override
    void removeChild(Node child)
    {
        if(this._negSign_ == child)
        {
            this._negSign_ = null;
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

        if(this._negTypeBody_.remove(child))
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
        if(this._negSign_ == oldChild)
        {
            setNegSign((PNegSign) newChild);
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

        // Locates the old entry by identity; a non-null newChild takes its position, a null one
        // deletes it, and in both cases the old entry is left without a parent.
        for(ListIterator i = this._negTypeBody_.listIterator(); i.hasNext();)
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
     * Reparents an incoming entry: if it belongs to another parent, that parent first drops it,
     * then its parent becomes this node, while an entry already owned here is returned untouched.
     */
    private class NegTypeBody_Cast implements Cast
    {
        public Object cast(Object o)
        {
            PNegTypeBody node = (PNegTypeBody) o;

            if((node.parent() != null) &&
                (node.parent() != ADefNegPolInst.this))
            {
                node.parent().removeChild(node);
            }

            if((node.parent() == null) ||
                (node.parent() != ADefNegPolInst.this))
            {
                node.parent(ADefNegPolInst.this);
            }

            return node;
        }
    }
}
