/*
 * Represents an event expression made of an integer-value token, a star token and a nested event
 * expression. Because the nested part is itself a PEventExpr, these nodes can chain into deeper
 * event expressions. All three slots are parent-linked: setters move a node here from any previous
 * parent. removeChild and replaceChild check the slots in source order and act on the first one
 * that matches.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AMultipleEventExpr extends PEventExpr
{
    private TIntValue _intValue_;
    private TStar _star_;
    private PEventExpr _eventExpr_;

    public AMultipleEventExpr()
    {
        // Constructor
    }

    /**
     * Any argument may be null, which leaves that slot empty.
     */
    public AMultipleEventExpr(
        @SuppressWarnings("hiding") TIntValue _intValue_,
        @SuppressWarnings("hiding") TStar _star_,
        @SuppressWarnings("hiding") PEventExpr _eventExpr_)
    {
        // Constructor
        setIntValue(_intValue_);

        setStar(_star_);

        setEventExpr(_eventExpr_);

    }

    @Override
    public Object clone()
    {
        // Built through the constructor, so the new node becomes the parent of all three cloned
        // parts.
        return new AMultipleEventExpr(
            (TIntValue) cloneNode(this._intValue_),
            (TStar) cloneNode(this._star_),
            (PEventExpr) cloneNode(this._eventExpr_));
    }

    /**
     * Visitor dispatch; the Switch must be an Analysis or the cast fails.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAMultipleEventExpr(this);
    }

    public TIntValue getIntValue()
    {
        return this._intValue_;
    }

    public void setIntValue(TIntValue node)
    {
        // Clears the old token's back link before taking the new one from its previous parent.
        if(this._intValue_ != null)
        {
            this._intValue_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._intValue_ = node;
    }

    public TStar getStar()
    {
        return this._star_;
    }

    public void setStar(TStar node)
    {
        if(this._star_ != null)
        {
            this._star_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._star_ = node;
    }

    public PEventExpr getEventExpr()
    {
        return this._eventExpr_;
    }

    public void setEventExpr(PEventExpr node)
    {
        // Moving a nested expression here removes it from wherever it was, so it is never shared
        // by two nodes.
        if(this._eventExpr_ != null)
        {
            this._eventExpr_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._eventExpr_ = node;
    }

    public String toString()
    {
        return ""
            + toString(this._intValue_)
            + toString(this._star_)
            + toString(this._eventExpr_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._intValue_ == child)
        {
            // Each branch drops only the reference; the caller resets the child's parent.
            this._intValue_ = null;
            return;
        }

        if(this._star_ == child)
        {
            this._star_ = null;
            return;
        }

        if(this._eventExpr_ == child)
        {
            this._eventExpr_ = null;
            return;
        }

    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._intValue_ == oldChild)
        {
            // Each match goes through its setter, so the old child is unlinked and the replacement
            // is moved here.
            setIntValue((TIntValue) newChild);
            return;
        }

        if(this._star_ == oldChild)
        {
            setStar((TStar) newChild);
            return;
        }

        if(this._eventExpr_ == oldChild)
        {
            setEventExpr((PEventExpr) newChild);
            return;
        }

    }
}
