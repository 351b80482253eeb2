/*
 * Models a basic event built from an identifier, a dot token and an action-call subtree, one
 * alternative of the basic event category. Each child is assigned through its setter, which the
 * constructor, clone and replaceChild all reuse, so each child is unhooked from a former parent
 * and parented here. clone, toString, removeChild and replaceChild visit the fields in the same
 * order: identifier, dot, action call.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ATimerBasicEvent extends PBasicEvent
{
    /**
     * Each of the three fields may be null, for example after the no-argument constructor or
     * removeChild.
     */
    private TIdent _ident_;
    private TDot _dot_;
    private PActionCall _actionCall_;

    public ATimerBasicEvent()
    {
    }

    public ATimerBasicEvent(TIdent _ident_,
    		TDot _dot_, 
    		PActionCall _actionCall_)
    {
        setIdent(_ident_);
        setDot(_dot_);
        setActionCall(_actionCall_);
    }

    public Object clone()
    {
        // cloneNode is applied to every child, and the results pass through the constructor, so
        // the copy parents its own children.
        return new ATimerBasicEvent(
            (TIdent) cloneNode(_ident_), 
            (TDot) cloneNode(_dot_),
            (PActionCall) cloneNode(_actionCall_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATimerBasicEvent(this);
    }

    public TIdent getIdent()
    {
        return _ident_;
    }

    public void setIdent(TIdent node)
    {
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

    public TDot getDot()
    {
        return _dot_;
    }

    public void setDot(TDot node)
    {
        if (_dot_ != null)
        	_dot_.parent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.parent(this);
        }

        _dot_ = node;
    }

    public PActionCall getActionCall()
    {
        return _actionCall_;
    }

    /**
     * The action call is a subtree rather than a token, so adopting it also asks its previous
     * parent to drop it before the link is moved here.
     */
    public void setActionCall(PActionCall node)
    {
        if (_actionCall_ != null)
        	_actionCall_.parent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.parent(this);
        }

        _actionCall_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_ident_)
            + toString(_dot_)
            + toString(_actionCall_);
    }

    /**
     * Stops at the first field identical to child; only that field becomes null and nothing else
     * is touched.
     */
    void removeChild(Node child)
    {
        if (_ident_ == child)
        {
            _ident_ = null;
            return;
        }

        if (_dot_ == child)
        {
            _dot_ = null;
            return;
        }

        if (_actionCall_ == child)
        {
            _actionCall_ = null;
            return;
        }


    }

    /**
     * The cast to the slot's type runs before the setter, so a mismatched newChild throws
     * ClassCastException without altering the node.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        if (_ident_ == oldChild)
        {
            setIdent((TIdent) newChild);
            return;
        }

        if (_dot_ == oldChild)
        {
            setDot((TDot) newChild);
            return;
        }

        if (_actionCall_ == oldChild)
        {
            setActionCall((PActionCall) newChild);
            return;
        }


    }
}
