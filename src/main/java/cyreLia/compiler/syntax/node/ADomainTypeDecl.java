/*
 * Tree node for a type declaration of the domain kind, holding the domain keyword token as its
 * single child; the setter and child hooks keep that token's parent link pointing here.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ADomainTypeDecl extends PTypeDecl
{
    private TDomain _domain_;

    public ADomainTypeDecl()
    {
        // Constructor
    }

    public ADomainTypeDecl(
        @SuppressWarnings("hiding") TDomain _domain_)
    {
        // Constructor
        setDomain(_domain_);

    }

    @Override
    public Object clone()
    {
        // The copy gets a cloned token rather than the same one, because a node holds only one
        // parent link.
        return new ADomainTypeDecl(
            (TDomain) cloneNode(this._domain_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADomainTypeDecl(this);
    }

    public TDomain getDomain()
    {
        return this._domain_;
    }

    public void setDomain(TDomain node)
    {
        // The order matters: the old token is released before the new one is attached, so
        // replacing a token with itself still ends with this node as its parent.
        if(this._domain_ != null)
        {
            this._domain_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._domain_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._domain_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._domain_ == child)
        {
            this._domain_ = null;
            return;
        }

    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._domain_ == oldChild)
        {
            setDomain((TDomain) newChild);
            return;
        }

    }
}
