/*
 * Tree node for a basic domain scope expression that wraps exactly one domain object. Its setter,
 * clone, toString and child hooks all work on that single slot, and apply sends the node to an
 * Analysis.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ADomainObjectBasicDomainScopeExpr extends PBasicDomainScopeExpr
{
    private PDomainObject _domainObject_;

    public ADomainObjectBasicDomainScopeExpr()
    {
        // Constructor
    }

    public ADomainObjectBasicDomainScopeExpr(
        @SuppressWarnings("hiding") PDomainObject _domainObject_)
    {
        // Constructor
        setDomainObject(_domainObject_);

    }

    @Override
    public Object clone()
    {
        return new ADomainObjectBasicDomainScopeExpr(
            (PDomainObject) cloneNode(this._domainObject_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADomainObjectBasicDomainScopeExpr(this);
    }

    public PDomainObject getDomainObject()
    {
        return this._domainObject_;
    }

    /**
     * Example: a domain object that already sits under another node is first removed there. This
     * node then becomes its parent, and the previous child, if any, is left without one.
     */
    public void setDomainObject(PDomainObject node)
    {
        if(this._domainObject_ != null)
        {
            this._domainObject_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._domainObject_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._domainObject_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._domainObject_ == child)
        {
            this._domainObject_ = null;
            return;
        }

    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._domainObject_ == oldChild)
        {
            // A newChild that is not a PDomainObject raises ClassCastException here.
            setDomainObject((PDomainObject) newChild);
            return;
        }

    }
}
