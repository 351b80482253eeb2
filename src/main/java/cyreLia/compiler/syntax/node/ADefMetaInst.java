/*
 * Represents a meta definition in the syntax tree with seven single children in source order: a
 * keyword token, a name or path, a raises token, an action call, an opening bracket, a body and a
 * closing bracket. Every slot is written through its setter, which keeps parent links consistent.
 * The old child is unlinked, and the new one is taken from any former parent before being linked
 * here. removeChild and replaceChild let those setters and other tree edits clear or swap a slot
 * by identity. clone copies the whole subtree, and apply passes the node to an Analysis visitor.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ADefMetaInst extends PMetaInst
{
    private TMeta _meta_;
    private PIdentOrPath _identOrPath_;
    private TRaises _raises_;
    private PActionCall _actionCall_;
    private TLBra _lBra_;
    private PMetaBody _metaBody_;
    private TRBra _rBra_;

    /**
     * Creates a node with all seven slots null, to be filled through the setters.
     */
    public ADefMetaInst()
    {
    }

    /**
     * Attaches each argument through its setter in source order; any argument may be null, which
     * leaves that slot empty.
     */
    public ADefMetaInst(
        @SuppressWarnings("hiding") TMeta _meta_,
        @SuppressWarnings("hiding") PIdentOrPath _identOrPath_,
        @SuppressWarnings("hiding") TRaises _raises_,
        @SuppressWarnings("hiding") PActionCall _actionCall_,
        @SuppressWarnings("hiding") TLBra _lBra_,
        @SuppressWarnings("hiding") PMetaBody _metaBody_,
        @SuppressWarnings("hiding") TRBra _rBra_)
    {
        setMeta(_meta_);

        setIdentOrPath(_identOrPath_);

        setRaises(_raises_);

        setActionCall(_actionCall_);

        setLBra(_lBra_);

        setMetaBody(_metaBody_);

        setRBra(_rBra_);

    }

    @Override
    public Object clone()
    {
        // Copies each child with cloneNode and passes the copies to the full constructor, so the
        // new node owns separate children and the originals keep this node as their parent.
        return new ADefMetaInst(
            (TMeta) cloneNode(this._meta_),
            (PIdentOrPath) cloneNode(this._identOrPath_),
            (TRaises) cloneNode(this._raises_),
            (PActionCall) cloneNode(this._actionCall_),
            (TLBra) cloneNode(this._lBra_),
            (PMetaBody) cloneNode(this._metaBody_),
            (TRBra) cloneNode(this._rBra_));
    }

    /**
     * Dispatches to caseADefMetaInst; a visitor that is not an Analysis makes the cast throw
     * ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADefMetaInst(this);
    }

    public TMeta getMeta()
    {
        return this._meta_;
    }

    /**
     * If node currently sits under another parent, that parent's removeChild empties its slot
     * first, so one node is never held in two places; only then does this node become its parent.
     */
    public void setMeta(TMeta node)
    {
        if(this._meta_ != null)
        {
            this._meta_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._meta_ = node;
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

    public TRaises getRaises()
    {
        return this._raises_;
    }

    public void setRaises(TRaises node)
    {
        if(this._raises_ != null)
        {
            this._raises_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._raises_ = node;
    }

    public PActionCall getActionCall()
    {
        return this._actionCall_;
    }

    /**
     * Moving an action call taken from another node empties that node's slot, in the same way as
     * setMeta.
     */
    public void setActionCall(PActionCall node)
    {
        if(this._actionCall_ != null)
        {
            this._actionCall_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._actionCall_ = node;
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

    public PMetaBody getMetaBody()
    {
        return this._metaBody_;
    }

    /**
     * Passing null empties the slot and leaves the previous body with no parent.
     */
    public void setMetaBody(PMetaBody node)
    {
        if(this._metaBody_ != null)
        {
            this._metaBody_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._metaBody_ = node;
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
        // Concatenates the children's text in source order, from the keyword through the closing
        // bracket.
        return ""
            + toString(this._meta_)
            + toString(this._identOrPath_)
            + toString(this._raises_)
            + toString(this._actionCall_)
            + toString(this._lBra_)
            + toString(this._metaBody_)
            + toString(this._rBra_);
    }

    /**
     * Checks each slot by identity in field order and clears the first one holding child; the
     * child's parent field is not touched here, because the calling setter sets it right after.
     */
    @Override
    void removeChild(Node child)
    {
        if(this._meta_ == child)
        {
            this._meta_ = null;
            return;
        }

        if(this._identOrPath_ == child)
        {
            this._identOrPath_ = null;
            return;
        }

        if(this._raises_ == child)
        {
            this._raises_ = null;
            return;
        }

        if(this._actionCall_ == child)
        {
            this._actionCall_ = null;
            return;
        }

        if(this._lBra_ == child)
        {
            this._lBra_ = null;
            return;
        }

        if(this._metaBody_ == child)
        {
            this._metaBody_ = null;
            return;
        }

        if(this._rBra_ == child)
        {
            this._rBra_ = null;
            return;
        }

    }

    /**
     * Swaps the slot holding oldChild through its setter, so newChild is reparented and oldChild
     * unlinked; a newChild of the wrong type fails the cast, a null one empties the slot, and if
     * no slot matches nothing changes.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        if(this._meta_ == oldChild)
        {
            setMeta((TMeta) newChild);
            return;
        }

        if(this._identOrPath_ == oldChild)
        {
            setIdentOrPath((PIdentOrPath) newChild);
            return;
        }

        if(this._raises_ == oldChild)
        {
            setRaises((TRaises) newChild);
            return;
        }

        if(this._actionCall_ == oldChild)
        {
            setActionCall((PActionCall) newChild);
            return;
        }

        if(this._lBra_ == oldChild)
        {
            setLBra((TLBra) newChild);
            return;
        }

        if(this._metaBody_ == oldChild)
        {
            setMetaBody((PMetaBody) newChild);
            return;
        }

        if(this._rBra_ == oldChild)
        {
            setRBra((TRBra) newChild);
            return;
        }

    }
}
