/*
 * Wraps a single mstruct keyword token as a type-declaration node with one parent-linked child
 * slot. The setter, removeChild and replaceChild keep that link consistent, and clone rebuilds the
 * node around a copy of the token.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AMstructTypeDecl extends PTypeDecl
{
    private TMstruct _mstruct_;

    public AMstructTypeDecl()
    {
        // Constructor
    }

    public AMstructTypeDecl(
        @SuppressWarnings("hiding") TMstruct _mstruct_)
    {
        // Constructor
        setMstruct(_mstruct_);

    }

    @Override
    public Object clone()
    {
        return new AMstructTypeDecl(
            (TMstruct) cloneNode(this._mstruct_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAMstructTypeDecl(this);
    }

    public TMstruct getMstruct()
    {
        return this._mstruct_;
    }

    public void setMstruct(TMstruct node)
    {
        // Unlinks any previous token, then moves the new one here from its old parent; null leaves
        // the slot empty.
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

    public String toString()
    {
        return ""
            + toString(this._mstruct_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._mstruct_ == child)
        {
            // Drops only the reference; the caller is left to reset the token's parent link.
            this._mstruct_ = null;
            return;
        }

    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._mstruct_ == oldChild)
        {
            // Goes through the setter, so the new token is linked here and the old one is
            // unlinked.
            setMstruct((TMstruct) newChild);
            return;
        }

    }
}
