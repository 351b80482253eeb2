/*
 * Wraps a target token as one variant of an object attribute node. Each change of the token goes
 * through setTarget, which keeps its parent link pointing here.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ATargetObjectAttr extends PObjectAttr
{
    private TTarget _target_;

    public ATargetObjectAttr()
    {
    }

    public ATargetObjectAttr(TTarget _target_)
    {
        setTarget(_target_);
    }

    public Object clone()
    {
        return new ATargetObjectAttr((TTarget) cloneNode(_target_));
    }

    /**
     * Calls Analysis.caseATargetObjectAttr; the cast throws ClassCastException if sw is not an
     * Analysis.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATargetObjectAttr(this);
    }

    public TTarget getTarget()
    {
        return _target_;
    }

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

    /**
     * Matches by identity and only blanks the field; a child held elsewhere is ignored.
     */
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
