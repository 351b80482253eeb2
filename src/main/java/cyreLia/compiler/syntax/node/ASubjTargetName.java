/*
 * Represents an identifier followed by an equals token as one subject/target name node. Both
 * children are assigned through setIdent and setEquals, which the two-argument constructor, clone
 * and replaceChild reuse, so each assignment also moves the child's parent link to this node.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ASubjTargetName extends PSubjTargetName
{
    private TIdent _ident_;
    private TEquals _equals_;

    public ASubjTargetName()
    {
    }

    public ASubjTargetName(TIdent _ident_,
    		TEquals _equals_)
    {
        setIdent(_ident_);
        setEquals(_equals_);
    }

    /**
     * Builds a fresh node from cloneNode of each child; the setters then parent the clones to the
     * new node.
     */
    public Object clone()
    {
        return new ASubjTargetName(
            (TIdent) cloneNode(_ident_),
            (TEquals) cloneNode(_equals_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASubjTargetName(this);
    }

    public TIdent getIdent()
    {
        return _ident_;
    }

    public void setIdent(TIdent node)
    {
        // The old identifier loses its parent link before the new one is adopted. Reassigning the
        // same token is harmless, because its parent is already null by the time removeChild would
        // be called.
        if (_ident_ != null)
        	_ident_.parent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.parent(this);
        }

        _ident_ = node;
    }

    public TEquals getEquals()
    {
        return _equals_;
    }

    public void setEquals(TEquals node)
    {
        if (_equals_ != null)
        	_equals_.parent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.parent(this);
        }

        _equals_ = node;
    }

    /**
     * Identifier text comes before the equals token, matching field order.
     */
    public String toString()
    {
        return ""
            + toString(_ident_)
            + toString(_equals_);
    }

    /**
     * Compares by identity and clears only the first field that matches; an unknown child leaves
     * the node unchanged.
     */
    void removeChild(Node child)
    {
        if (_ident_ == child)
        {
            _ident_ = null;
            return;
        }

        if (_equals_ == child)
        {
            _equals_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if (_ident_ == oldChild)
        {
            setIdent((TIdent) newChild);
            return;
        }

        if (_equals_ == oldChild)
        {
            setEquals((TEquals) newChild);
            return;
        }

    }
}
