/*
 * Declares a subject type as a subject token paired with a set-type subtree, one alternative of
 * the type declaration category. The two setters handle the parent bookkeeping, and the
 * constructor, clone and replaceChild all go through them.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ASubjectTypeDecl extends PTypeDecl
{
    private TSubject _subject_;
    private PSetType _setType_;


    public ASubjectTypeDecl()
    {
    }

    /**
     * Either argument may be null, leaving that slot empty.
     */
    public ASubjectTypeDecl(TSubject _subject_, PSetType _setType_)
    {
        setSubject(_subject_);
        setSetType(_setType_);
    }

    public Object clone()
    {
        return new ASubjectTypeDecl(
            (TSubject) cloneNode(_subject_), 
            (PSetType) cloneNode(_setType_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASubjectTypeDecl(this);
    }

    public TSubject getSubject()
    {
        return _subject_;
    }

    /**
     * Unparent the current token before adopting node, and ask node's previous parent to drop it,
     * so moving a token into this declaration does not leave it linked from two places.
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

    public PSetType getSetType()
    {
        return _setType_;
    }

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

	/**
	 * Output is the subject token's text followed by the set type's, with no separator added here.
	 */
	public String toString()
    {
        return ""
            + toString(_subject_)
            + toString(_setType_);
    }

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


    }

    /**
     * An identity comparison picks the slot; replacing goes through the setter so newChild is
     * re-parented here.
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


    }
	
}
