/*
 * Wraps a subject token as one variant of an object attribute, shaped like the subject literal
 * node but dispatching to Analysis.caseASubjectObjectAttr.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ASubjectObjectAttr extends PObjectAttr
{
    private TSubject _subject_;

    public ASubjectObjectAttr()
    {
    }

    public ASubjectObjectAttr(TSubject _subject_)
    {
        setSubject(_subject_);
    }

    /**
     * The copy gets a cloneNode of the token, passed through the constructor so that setSubject
     * parents it to the copy.
     */
    public Object clone()
    {
        return new ASubjectObjectAttr((TSubject) cloneNode(_subject_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASubjectObjectAttr(this);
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

    public String toString()
    {
        return ""
            + toString(_subject_);
    }

    /**
     * Blanks the field only when child is the exact same object; any other node is silently
     * ignored.
     */
    void removeChild(Node child)
    {
        if (_subject_ == child)
        {
            _subject_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if (_subject_ == oldChild)
        {
            setSubject((TSubject) newChild);
            return;
        }

    }
}
