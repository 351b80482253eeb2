/*
 * Tree node for a multiplicative operator whose only child is a slash token. The setter keeps
 * parent links in step, clone deep-copies the token, and apply hands the node to an Analysis.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ADivMultOperator extends PMultOperator
{
    private TSlash _slash_;

    public ADivMultOperator()
    {
        // Constructor
    }

    public ADivMultOperator(
        @SuppressWarnings("hiding") TSlash _slash_)
    {
        // Constructor
        setSlash(_slash_);

    }

    @Override
    public Object clone()
    {
        return new ADivMultOperator(
            (TSlash) cloneNode(this._slash_));
    }

    /**
     * Double dispatch: the Switch must be an Analysis, or the cast throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADivMultOperator(this);
    }

    public TSlash getSlash()
    {
        return this._slash_;
    }

    public void setSlash(TSlash node)
    {
        // The old token is detached first. A node taken from another parent is removed there, so
        // it sits in one place only.
        if(this._slash_ != null)
        {
            this._slash_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._slash_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._slash_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._slash_ == child)
        {
            this._slash_ = null;
            return;
        }

    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._slash_ == oldChild)
        {
            // This goes through the setter so that parent links are updated; a null newChild just
            // clears the slot.
            setSlash((TSlash) newChild);
            return;
        }

    }
}
