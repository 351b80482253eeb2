/*
 * Represents a literal consisting of one target token, visited through
 * Analysis.caseATargetLiteral.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ATargetLiteral extends PLiteral
{
    private TTarget _target_;

    public ATargetLiteral()
    {
    }

    public ATargetLiteral(TTarget _target_)
    {
        setTarget(_target_);
    }

    /**
     * The copy is built with the constructor, so setTarget parents the cloned token to the new
     * literal.
     */
    public Object clone()
    {
        return new ATargetLiteral((TTarget) cloneNode(_target_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATargetLiteral(this);
    }

    public TTarget getTarget()
    {
        return _target_;
    }

    /**
     * Drop the old token's parent link, detach node from any prior parent, then adopt it; null
     * leaves the slot empty.
     */
    public void setTarget(TTarget node)
    {
        if (_target_ != null)
        	_target_.parent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.parent(this);
        }

        _target_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_target_);
    }

    void removeChild(Node child)
    {
        if (_target_ == child)
        {
            _target_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if (_target_ == oldChild)
        {
            setTarget((TTarget) newChild);
            return;
        }

    }
}
