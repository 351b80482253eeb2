/*
 * Wraps one string token as a type declaration node. The constructor, clone and replaceChild all
 * assign that token through setString, which keeps the token's parent link matching the field.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AStringTypeDecl extends PTypeDecl
{
    private TString _string_;

    public AStringTypeDecl()
    {
    }

    public AStringTypeDecl(TString _string_)
    {
        setString(_string_);
    }

    public Object clone()
    {
        return new AStringTypeDecl((TString) cloneNode(_string_));
    }

    /**
     * Double dispatch to Analysis.caseAStringTypeDecl; passing a Switch that is not an Analysis
     * throws ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStringTypeDecl(this);
    }

    public TString getString()
    {
        return _string_;
    }

    public void setString(TString node)
    {
        // Detach the current token, then pull node out of any former parent before adopting it, so
        // a token is not left under two nodes; passing null just empties the slot.
        if (_string_ != null)
        	_string_.parent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.parent(this);
        }

        _string_ = node;
    }

    public String toString()
    {
        return ""
            + toString(_string_);
    }

    void removeChild(Node child)
    {
        if (_string_ == child)
        {
            _string_ = null;
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if (_string_ == oldChild)
        {
            setString((TString) newChild);
            return;
        }

    }
}
