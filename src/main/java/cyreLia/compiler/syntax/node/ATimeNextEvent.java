/*
 * Represents a next-event written as a plus token followed by an integer token, visited through
 * Analysis.caseATimeNextEvent. Both tokens are attached through their setters, which the
 * constructor, clone and replaceChild share, so each token is moved under this node and out of any
 * earlier parent.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ATimeNextEvent extends PNextEvent
{
    private TPlus _plus_;
    private TIntValue _intValue_;

    public ATimeNextEvent()
    {
    }

    public ATimeNextEvent(TPlus _plus_,
    		TIntValue _intValue_)
    {
        setPlus(_plus_);
        setIntValue(_intValue_);
    }

    public Object clone()
    {
        return new ATimeNextEvent(
            (TPlus) cloneNode(_plus_),
            (TIntValue) cloneNode(_intValue_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATimeNextEvent(this);
    }

    public TPlus getPlus()
    {
        return _plus_;
    }

    /**
     * The previous plus token is unparented before node is detached from its old owner and
     * adopted, keeping one parent per token.
     */
    public void setPlus(TPlus node)
    {
        if (_plus_ != null)
        	_plus_.parent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.parent(this);
        }

        _plus_ = node;
    }

    public TIntValue getIntValue()
    {
        return _intValue_;
    }

    public void setIntValue(TIntValue node)
    {
        if (_intValue_ != null)
        	_intValue_.parent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.parent(this);
        }

        _intValue_ = node;
    }

    /**
     * Plus text precedes the integer text, in field order; the integer token's content is not
     * parsed here.
     */
    public String toString()
    {
        return ""
            + toString(_plus_)
            + toString(_intValue_);
    }

    void removeChild(Node child)
    {
        if (_plus_ == child)
        {
            _plus_ = null;
            return;
        }

        if (_intValue_ == child)
        {
            _intValue_ = null;
            return;
        }

    }

    /**
     * A newChild that is not the slot's token type fails the cast; a matching one goes through the
     * setter for re-parenting.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        if (_plus_ == oldChild)
        {
            setPlus((TPlus) newChild);
            return;
        }

        if (_intValue_ == oldChild)
        {
            setIntValue((TIntValue) newChild);
            return;
        }

    }
}
