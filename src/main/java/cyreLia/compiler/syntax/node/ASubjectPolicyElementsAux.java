/*
 * Groups a subject token, a set-type subtree and a subject/target subtree into one policy element
 * node. All three children are attached through their setters, which the constructor, clone and
 * replaceChild reuse. As a result, each child ends up parented to this node and removed from any
 * earlier parent. toString and removeChild walk the fields in the same fixed order: subject, set
 * type, subject/target.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ASubjectPolicyElementsAux extends PPolicyElementsAux
{
    /**
     * Any of the three fields may be null, as after the no-argument constructor or a removeChild
     * call.
     */
    private TSubject _subject_;
    private PSetType _setType_;
    private PSubjTarget _subjTarget_;


    public ASubjectPolicyElementsAux()
    {
    }

    public ASubjectPolicyElementsAux(TSubject _subject_,
    		PSetType _setType_, 
    		PSubjTarget _subjTarget_)
    {
        setSubject(_subject_);
        setSetType(_setType_);
        setSubjTarget(_subjTarget_);
    }

    public Object clone()
    {
        // Children are cloned in field order and handed to the constructor, which runs all three
        // setters on the copies.
        return new ASubjectPolicyElementsAux(
            (TSubject) cloneNode(_subject_), 
            (PSetType) cloneNode(_setType_),
            (PSubjTarget) cloneNode(_subjTarget_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASubjectPolicyElementsAux(this);
    }

    public TSubject getSubject()
    {
        return _subject_;
    }

    public void setSubject(TSubject node)
    {
        if (_subject_ != null)
        	_subject_.parent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.parent(this);
        }

        _subject_ = node;
    }

    public PSetType getSetType()
    {
        return _setType_;
    }

    /**
     * Passing the subtree already stored here is harmless: parent(null) runs first, so
     * node.parent() is null and removeChild is skipped before the subtree is re-adopted.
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
	
    public PSubjTarget getSubjTarget()
    {
        return _subjTarget_;
    }

    public void setSubjTarget(PSubjTarget node)
    {
        if (_subjTarget_ != null)
        	_subjTarget_.parent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.parent(this);
        }

        _subjTarget_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_subject_)
            + toString(_setType_)
            + toString(_subjTarget_);
    }

    /**
     * Returns after the first identity match, so at most one field is cleared per call; a child
     * not held here changes nothing.
     */
    void removeChild(Node child)
    {
        if (_subject_ == child)
        {
            _subject_ = null;
            return;
        }

        if (_setType_ == child)
        {
            _setType_ = null;
            return;
        }

        if (_subjTarget_ == child)
        {
            _subjTarget_ = null;
            return;
        }


    }

    /**
     * newChild must be of the replaced field's type, since the cast happens before the setter
     * runs; a null newChild clears that slot.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        if (_subject_ == oldChild)
        {
            setSubject((TSubject) newChild);
            return;
        }

        if (_setType_ == oldChild)
        {
            setSetType((PSetType) newChild);
            return;
        }

        if (_subjTarget_ == oldChild)
        {
            setSubjTarget((PSubjTarget) newChild);
            return;
        }


    }
	
}
