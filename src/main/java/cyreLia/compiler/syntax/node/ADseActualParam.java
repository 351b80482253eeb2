/*
 * Tree node for an actual parameter written as a domain scope expression between a left and a
 * right bracket token. Each of the three slots has its own setter, which detaches the old child
 * and claims the new one, and the constructor fills the slots in source order. removeChild and
 * replaceChild test the slots in that same order and stop at the first identical match. clone
 * deep-copies all three parts, and toString concatenates them.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ADseActualParam extends PActualParam
{
    private TLBrk _lBrk_;
    private PDomainScopeExpr _domainScopeExpr_;
    private TRBrk _rBrk_;

    public ADseActualParam()
    {
        // Constructor
    }

    public ADseActualParam(
        @SuppressWarnings("hiding") TLBrk _lBrk_,
        @SuppressWarnings("hiding") PDomainScopeExpr _domainScopeExpr_,
        @SuppressWarnings("hiding") TRBrk _rBrk_)
    {
        // Constructor
        setLBrk(_lBrk_);

        setDomainScopeExpr(_domainScopeExpr_);

        setRBrk(_rBrk_);

    }

    @Override
    public Object clone()
    {
        // Each part is copied separately, giving the new parameter its own tokens and expression
        // subtree.
        return new ADseActualParam(
            (TLBrk) cloneNode(this._lBrk_),
            (PDomainScopeExpr) cloneNode(this._domainScopeExpr_),
            (TRBrk) cloneNode(this._rBrk_));
    }

    /**
     * Works only when sw is an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADseActualParam(this);
    }

    public TLBrk getLBrk()
    {
        return this._lBrk_;
    }

    public void setLBrk(TLBrk node)
    {
        if(this._lBrk_ != null)
        {
            this._lBrk_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // If the bracket token came from another parameter node, that node's removeChild
                // clears its slot, so the token is moved rather than shared.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._lBrk_ = node;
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

    public TRBrk getRBrk()
    {
        return this._rBrk_;
    }

    public void setRBrk(TRBrk node)
    {
        if(this._rBrk_ != null)
        {
            this._rBrk_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._rBrk_ = node;
    }

    @Override
    public String toString()
    {
        // Output follows source order: left bracket, expression, right bracket.
        return ""
            + toString(this._lBrk_)
            + toString(this._domainScopeExpr_)
            + toString(this._rBrk_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._lBrk_ == child)
        {
            this._lBrk_ = null;
            return;
        }

        // Each test compares identity, so at most one slot is cleared per call.
        if(this._domainScopeExpr_ == child)
        {
            this._domainScopeExpr_ = null;
            return;
        }

        if(this._rBrk_ == child)
        {
            this._rBrk_ = null;
            return;
        }

    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._lBrk_ == oldChild)
        {
            setLBrk((TLBrk) newChild);
            return;
        }

        if(this._domainScopeExpr_ == oldChild)
        {
            // Delegating to the setter means the replacement is detached from its own parent
            // before it is stored here.
            setDomainScopeExpr((PDomainScopeExpr) newChild);
            return;
        }

        if(this._rBrk_ == oldChild)
        {
            setRBrk((TRBrk) newChild);
            return;
        }

    }
}
