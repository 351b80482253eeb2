/*
 * Groups a target token, a set-type subtree and a subject/target subtree into one policy element
 * node, the target-side counterpart of the subject variant. The constructor, clone and
 * replaceChild all assign children through the three setters. Those setters detach each incoming
 * child from its previous parent and parent it here. The field order of target, set type and
 * subject/target is shared by clone, toString, removeChild and replaceChild.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ATargetPolicyElementsAux extends PPolicyElementsAux {
    private TTarget _target_;
    private PSetType _setType_;
    private PSubjTarget _subjTarget_;


    /**
     * Leaves all three children null until the setters are called.
     */
    public ATargetPolicyElementsAux() {
    }

    public ATargetPolicyElementsAux(TTarget _target_,
    		PSetType _setType_,
    		PSubjTarget _subjTarget_) {
        setTarget(_target_);
        setSetType(_setType_);
        setSubjTarget(_subjTarget_);
    }

    public Object clone() {
        return new ATargetPolicyElementsAux(
            (TTarget) cloneNode(_target_),
            (PSetType) cloneNode(_setType_),
            (PSubjTarget) cloneNode(_subjTarget_));
    }

    public void apply(Switch sw) {
        ((Analysis) sw).caseATargetPolicyElementsAux(this);
    }

    public TTarget getTarget() {
        return _target_;
    }

    public void setTarget(TTarget node) {
        if (_target_ != null)
        	_target_.parent(null);

        if (node != null) {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.parent(this);
        }

        _target_ = node;
    }

    public PSetType getSetType() {
        return _setType_;
    }

    public void setSetType(PSetType node) {
        if (_setType_ != null)
        	_setType_.parent(null);

        if (node != null) {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.parent(this);
        }

        _setType_ = node;
    }

    public PSubjTarget getSubjTarget() {
        return _subjTarget_;
    }

    /**
     * Clearing the previous subtree's parent first means that re-setting the same subtree skips
     * removeChild and simply re-adopts it.
     */
    public void setSubjTarget(PSubjTarget node) {
        if (_subjTarget_ != null)
        	_subjTarget_.parent(null);

        if (node != null) {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.parent(this);
        }

        _subjTarget_ = node;
    }

    public String toString() {
        return ""
            + toString(_target_)
            + toString(_setType_)
            + toString(_subjTarget_);
    }

    /**
     * Clears at most one field, the first that is identical to child; no parent link is changed
     * here.
     */
    void removeChild(Node child) {
        if (_target_ == child) {
            _target_ = null;
            return;
        }

        if (_setType_ == child) {
            _setType_ = null;
            return;
        }

        if (_subjTarget_ == child) {
            _subjTarget_ = null;
            return;
        }

    }

    /**
     * The cast to the slot's type runs before setting, so a mismatched newChild throws
     * ClassCastException and leaves the node unchanged.
     */
    void replaceChild(Node oldChild, Node newChild) {
        if (_target_ == oldChild) {
            setTarget((TTarget) newChild);
            return;
        }

        if (_setType_ == oldChild) {
            setSetType((PSetType) newChild);
            return;
        }

        if (_subjTarget_ == oldChild) {
            setSubjTarget((PSubjTarget) newChild);
            return;
        }

    }
}
