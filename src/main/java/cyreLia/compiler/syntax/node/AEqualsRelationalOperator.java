/*
 * Tree node for the equality relational operator, holding one equals token. The constructor and
 * replaceChild both route through the setter's detach-and-reparent steps, and apply forwards the
 * node to its case method on an Analysis.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AEqualsRelationalOperator extends PRelationalOperator
{
    private TEquals _equals_;

    public AEqualsRelationalOperator()
    {
        // Constructor
    }

    public AEqualsRelationalOperator(
        @SuppressWarnings("hiding") TEquals _equals_)
    {
        // Constructor
        setEquals(_equals_);

    }

    @Override
    public Object clone()
    {
        return new AEqualsRelationalOperator(
            (TEquals) cloneNode(this._equals_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEqualsRelationalOperator(this);
    }

    public TEquals getEquals()
    {
        return this._equals_;
    }

    public void setEquals(TEquals node)
    {
        // With two operators A and B, calling A.setEquals on B's token clears B's slot through
        // B.removeChild before A takes the token.
        if(this._equals_ != null)
        {
            this._equals_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._equals_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._equals_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._equals_ == child)
        {
            // Called while the token moves to a new parent, which then sets the token's parent
            // itself.
            this._equals_ = null;
            return;
        }

    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._equals_ == oldChild)
        {
            setEquals((TEquals) newChild);
            return;
        }

    }
}
