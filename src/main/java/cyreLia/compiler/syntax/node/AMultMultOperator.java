/*
 * Wraps a single star token as the multiply case of the multiplication operator node. It has one
 * parent-linked child slot, kept consistent by its setter, removeChild and replaceChild.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AMultMultOperator extends PMultOperator
{
    private TStar _star_;

    public AMultMultOperator()
    {
        // Constructor
    }

    public AMultMultOperator(
        @SuppressWarnings("hiding") TStar _star_)
    {
        // Constructor
        setStar(_star_);

    }

    @Override
    public Object clone()
    {
        // The copy is built through the constructor, so the cloned token is linked to the new
        // node.
        return new AMultMultOperator(
            (TStar) cloneNode(this._star_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAMultMultOperator(this);
    }

    public TStar getStar()
    {
        return this._star_;
    }

    public void setStar(TStar node)
    {
        // Unlinks the old token, then moves the new one here from any earlier parent.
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

    public String toString()
    {
        return ""
            + toString(this._star_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._star_ == child)
        {
            // Clears only the reference; the token's parent link is reset by the caller.
            this._star_ = null;
            return;
        }

    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._star_ == oldChild)
        {
            setStar((TStar) newChild);
            return;
        }

    }
}
