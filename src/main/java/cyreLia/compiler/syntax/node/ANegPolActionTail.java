/*
 * Holds one comma token followed by one auth action, the element type that ANegPolActions keeps in
 * its tail list. Its two setters detach an incoming child from any earlier parent before linking
 * it here. removeChild and replaceChild serve other nodes taking a child away, clone deep-copies
 * both children, and apply dispatches to an Analysis visitor.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ANegPolActionTail extends PNegPolActionTail
{
    private TComma _comma_;
    private PAuthAction _authAction_;

    public ANegPolActionTail()
    {
        // Constructor
    }

    /**
     * Both children go through their setters, so each is removed from any prior parent before
     * being attached.
     */
    public ANegPolActionTail(
        @SuppressWarnings("hiding") TComma _comma_,
        @SuppressWarnings("hiding") PAuthAction _authAction_)
    {
        // Constructor
        setComma(_comma_);

        setAuthAction(_authAction_);

    }

    @Override
    public Object clone()
    {
        // Copies each child with cloneNode; the constructor's setters link the copies to the new
        // node.
        return new ANegPolActionTail(
            (TComma) cloneNode(this._comma_),
            (PAuthAction) cloneNode(this._authAction_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANegPolActionTail(this);
    }

    public TComma getComma()
    {
        return this._comma_;
    }

    /**
     * Clears the old comma's parent link and detaches node from its current parent before adopting
     * it; null empties the slot. setAuthAction follows the same steps.
     */
    public void setComma(TComma node)
    {
        if(this._comma_ != null)
        {
            this._comma_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._comma_ = node;
    }

    public PAuthAction getAuthAction()
    {
        return this._authAction_;
    }

    public void setAuthAction(PAuthAction node)
    {
        if(this._authAction_ != null)
        {
            this._authAction_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._authAction_ = node;
    }

    public String toString()
    {
        return ""
            + toString(this._comma_)
            + toString(this._authAction_);
    }

    /**
     * Matches by identity and empties the slot, leaving the child's parent link to the caller; any
     * other child is ignored.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._comma_ == child)
        {
            this._comma_ = null;
            return;
        }

        if(this._authAction_ == child)
        {
            this._authAction_ = null;
            return;
        }

    }

    /**
     * Goes through the setters, which cast newChild to the slot type (ClassCastException on
     * mismatch) and clear oldChild's parent link.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._comma_ == oldChild)
        {
            setComma((TComma) newChild);
            return;
        }

        if(this._authAction_ == oldChild)
        {
            setAuthAction((PAuthAction) newChild);
            return;
        }

    }
}
