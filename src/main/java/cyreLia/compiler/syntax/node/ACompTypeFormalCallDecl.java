/*
 * Node with two child slots, a PFormalCallDecl followed by a PExtendsType, each kept consistent
 * with its child's parent link. The field order is the order in which the constructor sets them,
 * clone copies them, toString joins them, and removeChild and replaceChild test them. Attaching
 * goes through the two setters, while removeChild only nulls the matching field.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ACompTypeFormalCallDecl extends PCompTypeFormalCallDecl
{
    private PFormalCallDecl _formalCallDecl_;
    private PExtendsType _extendsType_;

    public ACompTypeFormalCallDecl()
    {
    }

    public ACompTypeFormalCallDecl(
        PFormalCallDecl _formalCallDecl_,
        PExtendsType _extendsType_)
    {
        setFormalCallDecl(_formalCallDecl_);
        setExtendsType(_extendsType_);
    }

    public Object clone()
    {
        return new ACompTypeFormalCallDecl(
            (PFormalCallDecl) cloneNode(_formalCallDecl_),
            (PExtendsType) cloneNode(_extendsType_) );
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseACompTypeFormalCallDecl(this);
    }

    public PFormalCallDecl getFormalCallDecl()
    {
        return _formalCallDecl_;
    }

    public void setFormalCallDecl(
        PFormalCallDecl node)
    {
        if(_formalCallDecl_ != null)
        {
            _formalCallDecl_.parent(null);
        }

        // A node moved here from another parent is first removed from it via removeChild, so one
        // node does not end up referenced from two places.
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _formalCallDecl_ = node;
    }

    public PExtendsType getExtendsType()
    {
        return _extendsType_;
    }

    public void setExtendsType(
        PExtendsType node)
    {
        if(_extendsType_ != null)
        {
            _extendsType_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _extendsType_ = node;
    }

    public String toString()
    {
        // The output is the formal call text followed immediately by the extends text, with no
        // separator added here.
        return "" + toString(_formalCallDecl_) + toString(_extendsType_);
    }

    void removeChild(Node child)
    {
        // Remove child
        if(_formalCallDecl_ == child)
        {
            _formalCallDecl_ = null;
            return;
        }

        if(_extendsType_ == child)
        {
            _extendsType_ = null;
            return;
        }

    }

    /**
     * Only the first slot that holds oldChild by identity is replaced. The setter casts newChild,
     * so a node of the wrong type throws ClassCastException, and a null newChild empties the slot.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(_formalCallDecl_ == oldChild)
        {
            setFormalCallDecl((PFormalCallDecl) newChild);
            return;
        }

        if(_extendsType_ == oldChild)
        {
            setExtendsType((PExtendsType) newChild);
            return;
        }

    }
}
