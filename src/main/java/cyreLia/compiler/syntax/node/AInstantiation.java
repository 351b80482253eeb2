/*
 * Syntax-tree node with four single-child slots: an identifier or path, an equals token, a
 * PActualCallDecl and a closing semicolon. Each slot has a setter that releases the current child
 * and takes the new one away from its previous parent before adopting it, and the constructor
 * fills all four slots through these setters. removeChild and replaceChild find a child by
 * identity across the four slots in declaration order. apply routes the node to caseAInstantiation
 * on an Analysis visitor.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AInstantiation
        extends PInstantiation
{
    private PIdentOrPath _identOrPath_;
    private TEquals _equals_;
    private PActualCallDecl _actualCallDecl_;
    private TSemicolon _semicolon_;

    public AInstantiation()
    {
    }

    /**
     * Any argument may be null, which leaves that slot empty without raising an error.
     */
    public AInstantiation(
        PIdentOrPath _identOrPath_,
        TEquals _equals_,
        PActualCallDecl _actualCallDecl_,
        TSemicolon _semicolon_)
    {
        setIdentOrPath(_identOrPath_);

        setEquals(_equals_);

        setActualCallDecl(_actualCallDecl_);

        setSemicolon(_semicolon_);

    }

    /**
     * Clones each of the four children and builds a fresh node from them, keeping the same slot
     * order.
     */
    public Object clone()
    {
        return new AInstantiation(
            (PIdentOrPath) cloneNode(_identOrPath_),
            (TEquals) cloneNode(_equals_),
            (PActualCallDecl) cloneNode(_actualCallDecl_),
            (TSemicolon) cloneNode(_semicolon_));
    }

    /**
     * The Switch must be an Analysis, otherwise the cast throws ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAInstantiation(this);
    }

    public PIdentOrPath getIdentOrPath()
    {
        return _identOrPath_;
    }

    /**
     * The same three steps appear in every setter here: clear the old child's parent link, detach
     * the new node from its former parent, then link it to this node.
     */
    public void setIdentOrPath(PIdentOrPath node)
    {
        if(_identOrPath_ != null)
        {
            _identOrPath_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _identOrPath_ = node;
    }

    public TEquals getEquals()
    {
        return _equals_;
    }

    public void setEquals(TEquals node)
    {
        if(_equals_ != null)
        {
            _equals_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _equals_ = node;
    }

    public PActualCallDecl getActualCallDecl()
    {
        return _actualCallDecl_;
    }

    public void setActualCallDecl(PActualCallDecl node)
    {
        if(_actualCallDecl_ != null)
        {
            _actualCallDecl_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _actualCallDecl_ = node;
    }

    public TSemicolon getSemicolon()
    {
        return _semicolon_;
    }

    public void setSemicolon(TSemicolon node)
    {
        if(_semicolon_ != null)
        {
            _semicolon_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _semicolon_ = node;
    }

    /**
     * Joins the children's text in source order (path, equals, call declaration, semicolon); empty
     * slots contribute whatever toString yields for null.
     */
    public String toString()
    {
        return ""
            + toString(_identOrPath_)
            + toString(_equals_)
            + toString(_actualCallDecl_)
            + toString(_semicolon_);
    }

    /**
     * Only the first slot that holds this exact child is cleared. An unknown child is ignored, and
     * the child's parent link is left for its new owner to reset.
     */
    void removeChild(Node child)
    {
        // Remove child
        if(_identOrPath_ == child)
        {
            _identOrPath_ = null;
            return;
        }

        if(_equals_ == child)
        {
            _equals_ = null;
            return;
        }

        if(_actualCallDecl_ == child)
        {
            _actualCallDecl_ = null;
            return;
        }

        if(_semicolon_ == child)
        {
            _semicolon_ = null;
            return;
        }
    }

    /**
     * Delegates to the matching setter, so the replacement is reparented and the old child
     * detached. The cast throws if newChild is of the wrong node type.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(_identOrPath_ == oldChild)
        {
            setIdentOrPath((PIdentOrPath) newChild);
            return;
        }

        if(_equals_ == oldChild)
        {
            setEquals((TEquals) newChild);
            return;
        }

        if(_actualCallDecl_ == oldChild)
        {
            setActualCallDecl((PActualCallDecl) newChild);
            return;
        }

        if(_semicolon_ == oldChild)
        {
            setSemicolon((TSemicolon) newChild);
            return;
        }
    }

}
