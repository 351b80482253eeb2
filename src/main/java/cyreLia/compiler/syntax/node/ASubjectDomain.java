/*
 * Models a subject domain as an at-sign token followed by an identifier-or-path subtree. The
 * constructor, clone and replaceChild all funnel through the two setters, which point the parent
 * links of both children at this node. removeChild only blanks the matching field.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ASubjectDomain extends PSubjectDomain
{
    private TAtSign _atSign_;
    private PIdentOrPath _identOrPath_;

    public ASubjectDomain()
    {
    }

    public ASubjectDomain(TAtSign _atSign_,
    		PIdentOrPath _identOrPath_)
    {
        setAtSign(_atSign_);
        setIdentOrPath(_identOrPath_);
    }

    public Object clone()
    {
        return new ASubjectDomain(
            (TAtSign) cloneNode(_atSign_),
            (PIdentOrPath) cloneNode(_identOrPath_));
    }

    /**
     * Hands this node to Analysis.caseASubjectDomain; the cast fails with ClassCastException for
     * any Switch that is not an Analysis.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASubjectDomain(this);
    }

    public TAtSign getAtSign()
    {
        return _atSign_;
    }

    public void setAtSign(TAtSign node)
    {
        if (_atSign_ != null)
        	_atSign_.parent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.parent(this);
        }

        _atSign_ = node;
    }

    public PIdentOrPath getIdentOrPath()
    {
        return _identOrPath_;
    }

    /**
     * Unlike the token slot, this child is a whole subtree, so moving it here also unhooks it from
     * whatever node held it before.
     */
    public void setIdentOrPath(PIdentOrPath node)
    {
        if (_identOrPath_ != null)
        	_identOrPath_.parent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.parent(this);
        }

        _identOrPath_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_atSign_)
            + toString(_identOrPath_);
    }

    void removeChild(Node child)
    {
        if (_atSign_ == child)
        {
            _atSign_ = null;
            return;
        }

        if (_identOrPath_ == child)
        {
            _identOrPath_ = null;
            return;
        }

    }

    /**
     * Each branch reuses a setter, so newChild is detached from its old parent, and a null
     * newChild simply empties the slot; a newChild of the wrong type fails the cast.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        if (_atSign_ == oldChild)
        {
            setAtSign((TAtSign) newChild);
            return;
        }

        if (_identOrPath_ == oldChild)
        {
            setIdentOrPath((PIdentOrPath) newChild);
            return;
        }

    }
}
