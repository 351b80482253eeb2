/*
 * Declares a target type as a target token followed by a set-type subtree, one alternative of the
 * type declaration category. Both children are assigned through setTarget and setSetType, which
 * the constructor, clone and replaceChild reuse to keep parent links in step.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ATargetTypeDecl extends PTypeDecl
{
    private TTarget _target_;
    private PSetType _setType_;


    public ATargetTypeDecl()
    {
    }

    public ATargetTypeDecl(TTarget _target_, PSetType _setType_)
    {
        setTarget(_target_);
        setSetType(_setType_);
    }

    /**
     * Each child is passed through cloneNode, and the results go into the two-argument
     * constructor, so the copy parents its own children.
     */
    public Object clone()
    {
        return new ATargetTypeDecl(
            (TTarget) cloneNode(_target_), 
            (PSetType) cloneNode(_setType_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATargetTypeDecl(this);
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

    public PSetType getSetType()
    {
        return _setType_;
    }

    /**
     * The order of steps is: release the old set type, unhook node from its prior parent, then
     * claim it; null just empties the slot.
     */
    public void setSetType(PSetType node)
    {
        if (_setType_ != null)
        	_setType_.parent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.parent(this);
        }

        _setType_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_target_)
            + toString(_setType_);
    }

    /**
     * Only the first identical field is cleared; removing an unrelated node does nothing.
     */
    void removeChild(Node child)
    {
        if (_target_ == child)
        {
            _target_ = null;
            return;
        }

        if (_setType_ == child)
        {
            _setType_ = null;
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

        if (_setType_ == oldChild)
        {
            setSetType((PSetType) newChild);
            return;
        }


    }
	
}
