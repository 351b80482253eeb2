/*
 * Represents a domain scope expression built from a basic part followed by a next part, held as
 * two child nodes. Each slot has a setter that detaches the previous child, pulls the new one out
 * of any former parent and points it here. The constructors, clone and replaceChild all use these
 * setters. toString joins the two parts in order, and apply passes the node to an Analysis
 * visitor.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ACompositeDomainScopeExpr extends PDomainScopeExpr
{
    private PBasicDomainScopeExpr _basicDomainScopeExpr_;
    private PNextDomainScopeExpr _nextDomainScopeExpr_;

    public ACompositeDomainScopeExpr()
    {
    }

    public ACompositeDomainScopeExpr(
        PBasicDomainScopeExpr _basicDomainScopeExpr_,
        PNextDomainScopeExpr _nextDomainScopeExpr_)
    {
        setBasicDomainScopeExpr(_basicDomainScopeExpr_);
        setNextDomainScopeExpr(_nextDomainScopeExpr_);
    }

    public Object clone()
    {
        return new ACompositeDomainScopeExpr(
            (PBasicDomainScopeExpr) cloneNode(_basicDomainScopeExpr_),
            (PNextDomainScopeExpr) cloneNode(_nextDomainScopeExpr_) );
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseACompositeDomainScopeExpr(this);
    }

    public PBasicDomainScopeExpr getBasicDomainScopeExpr()
    {
        return _basicDomainScopeExpr_;
    }

    public void setBasicDomainScopeExpr(
        PBasicDomainScopeExpr node)
    {
        if(_basicDomainScopeExpr_ != null)
        {
            _basicDomainScopeExpr_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _basicDomainScopeExpr_ = node;
    }

    public PNextDomainScopeExpr getNextDomainScopeExpr()
    {
        return _nextDomainScopeExpr_;
    }

    public void setNextDomainScopeExpr(
        PNextDomainScopeExpr node)
    {
        if(_nextDomainScopeExpr_ != null)
        {
            _nextDomainScopeExpr_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _nextDomainScopeExpr_ = node;
    }

    public String toString()
    {
        // The two child strings are concatenated with nothing inserted between them.
        return "" + toString(_basicDomainScopeExpr_) + toString(_nextDomainScopeExpr_);
    }

    /**
     * The basic slot is tested first, and the method returns on the first match. A child held in
     * neither slot leaves the node unchanged, and the removed child keeps its own parent link.
     */
    void removeChild(Node child)
    {
        // Remove child
        if(_basicDomainScopeExpr_ == child)
        {
            _basicDomainScopeExpr_ = null;
            return;
        }

        if(_nextDomainScopeExpr_ == child)
        {
            _nextDomainScopeExpr_ = null;
            return;
        }

    }

    /**
     * Because replacement goes through the setters, the old child's parent is set to null and
     * newChild is taken from wherever it was before it lands here.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(_basicDomainScopeExpr_ == oldChild)
        {
            setBasicDomainScopeExpr((PBasicDomainScopeExpr) newChild);
            return;
        }

        if(_nextDomainScopeExpr_ == oldChild)
        {
            setNextDomainScopeExpr((PNextDomainScopeExpr) newChild );
            return;
        }

    }
}
