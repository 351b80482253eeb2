/*
 * Tree node for a subject target made of a target name followed by a domain scope expression. Both
 * slots use the same setter pattern: the old child is detached, and the new one is taken from any
 * previous parent. The child hooks check the name slot before the expression slot.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ADseSubjTarget extends PSubjTarget
{
    private PSubjTargetName _subjTargetName_;
    private PDomainScopeExpr _domainScopeExpr_;

    public ADseSubjTarget()
    {
        // Constructor
    }

    public ADseSubjTarget(
        @SuppressWarnings("hiding") PSubjTargetName _subjTargetName_,
        @SuppressWarnings("hiding") PDomainScopeExpr _domainScopeExpr_)
    {
        // Constructor
        setSubjTargetName(_subjTargetName_);

        setDomainScopeExpr(_domainScopeExpr_);

    }

    @Override
    public Object clone()
    {
        // Both parts are deep-copied, so the clone and this node share no children.
        return new ADseSubjTarget(
            (PSubjTargetName) cloneNode(this._subjTargetName_),
            (PDomainScopeExpr) cloneNode(this._domainScopeExpr_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADseSubjTarget(this);
    }

    public PSubjTargetName getSubjTargetName()
    {
        return this._subjTargetName_;
    }

    public void setSubjTargetName(PSubjTargetName node)
    {
        // Releasing the old name is needed; otherwise it would still report this node as its
        // parent after being replaced.
        if(this._subjTargetName_ != null)
        {
            this._subjTargetName_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._subjTargetName_ = node;
    }

    public PDomainScopeExpr getDomainScopeExpr()
    {
        return this._domainScopeExpr_;
    }

    public void setDomainScopeExpr(PDomainScopeExpr node)
    {
        if(this._domainScopeExpr_ != null)
        {
            this._domainScopeExpr_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._domainScopeExpr_ = node;
    }

    @Override
    public String toString()
    {
        // The name is printed before the expression.
        return ""
            + toString(this._subjTargetName_)
            + toString(this._domainScopeExpr_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._subjTargetName_ == child)
        {
            this._subjTargetName_ = null;
            return;
        }

        // Matches the exact instance. A child that is in neither slot is ignored without error.
        if(this._domainScopeExpr_ == child)
        {
            this._domainScopeExpr_ = null;
            return;
        }

    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._subjTargetName_ == oldChild)
        {
            setSubjTargetName((PSubjTargetName) newChild);
            return;
        }

        if(this._domainScopeExpr_ == oldChild)
        {
            // Passing null here empties the expression slot, after the setter has released the old
            // expression.
            setDomainScopeExpr((PDomainScopeExpr) newChild);
            return;
        }

    }
}
