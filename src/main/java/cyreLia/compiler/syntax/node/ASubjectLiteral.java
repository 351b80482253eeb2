/*
 * Represents a literal made of a single subject token, one alternative of the literal category,
 * visited via Analysis.caseASubjectLiteral.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ASubjectLiteral extends PLiteral
{
    private TSubject _subject_;

    public ASubjectLiteral()
    {
    }

    public ASubjectLiteral(TSubject _subject_)
    {
        setSubject(_subject_);
    }

    public Object clone()
    {
        return new ASubjectLiteral((TSubject) cloneNode(_subject_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASubjectLiteral(this);
    }

    public TSubject getSubject()
    {
        return _subject_;
    }

    /**
     * Order matters here. The previous token is unparented first, then node is removed from its
     * former parent and re-parented here, so the tree stays consistent when a token is moved
     * between nodes.
     */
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

    void removeChild(Node child)
    {
        if (_subject_ == child)
        {
            _subject_ = null;
            return;
        }

    }

    /**
     * Matches by identity only; delegating to setSubject keeps parent links right for the incoming
     * token.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        if (_subject_ == oldChild)
        {
            setSubject((TSubject) newChild);
            return;
        }

    }
}
