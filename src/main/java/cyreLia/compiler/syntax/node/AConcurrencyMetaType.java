/*
 * Holds a meta type declaration as five children in source order: the meta token, a formal call
 * declaration, an opening bracket token, a concurrency meta body and a closing bracket token.
 * Every slot has a getter and a setter. Each setter detaches the outgoing child, removes the
 * incoming one from any former parent and links it here. The constructor, clone and replaceChild
 * all attach through those setters, so parent links stay consistent whichever path fills a slot.
 * toString emits the five children in that same order, and apply passes the node to an Analysis
 * visitor.
 */
package cyreLia.compiler.syntax.node;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AConcurrencyMetaType extends PMetaType
{
    private TMeta _meta_;
    private PFormalCallDecl _formalCallDecl_;
    private TLBra _lBra_;
    private PMetaBodyConc _metaBodyConc_;
    private TRBra _rBra_;

    public AConcurrencyMetaType()
    {
    }

    public AConcurrencyMetaType(
        TMeta _meta_,
        PFormalCallDecl _formalCallDecl_,
        TLBra _lBra_,
        PMetaBodyConc _metaBodyConc_,
        TRBra _rBra_)
    {
        // The setters run in field order. Each one touches only its own slot, so passing null for
        // any argument just leaves that slot empty.
        setMeta(_meta_);
        setFormalCallDecl(_formalCallDecl_);
        setLBra(_lBra_);
        setMetaBodyConc(_metaBodyConc_);
        setRBra(_rBra_);
    }

    /**
     * The five children are cloned one by one in field order and passed to the full constructor,
     * so the copy is attached through the same setters as a freshly built node.
     */
    public Object clone()
    {
        return new AConcurrencyMetaType(
            (TMeta) cloneNode(_meta_),
            (PFormalCallDecl) cloneNode(_formalCallDecl_),
            (TLBra) cloneNode(_lBra_),
            (PMetaBodyConc) cloneNode(_metaBodyConc_),
            (TRBra) cloneNode(_rBra_)
         );
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAConcurrencyMetaType(this);
    }

    public TMeta getMeta()
    {
        return _meta_;
    }

    public void setMeta(
        TMeta node)
    {
        if(_meta_ != null)
        {
            _meta_.parent(null);
        }

        // Example: calling setMeta with the token already held clears its parent, finds none,
        // skips removeChild and links it back here, leaving the slot unchanged.
        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _meta_ = node;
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

    public TLBra getLBra()
    {
        return _lBra_;
    }

    public void setLBra(
        TLBra node)
    {
        if(_lBra_ != null)
        {
            _lBra_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _lBra_ = node;
    }

    public PMetaBodyConc getMetaBodyConc()
    {
        return _metaBodyConc_;
    }

    public void setMetaBodyConc(
        PMetaBodyConc node)
    {
        if(_metaBodyConc_ != null)
        {
            _metaBodyConc_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _metaBodyConc_ = node;
    }

    public TRBra getRBra()
    {
        return _rBra_;
    }

    public void setRBra(
        TRBra node)
    {
        if(_rBra_ != null)
        {
            _rBra_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _rBra_ = node;
    }

    /**
     * Concatenates the children in declaration order, so the text reads meta, then call
     * declaration, then the brackets around the body.
     */
    public String toString()
    {
        return ""
            + toString(_meta_)
            + toString(_formalCallDecl_)
            + toString(_lBra_)
            + toString(_metaBodyConc_)
            + toString(_rBra_);
    }

    /**
     * Slots are tested in declaration order, and the first identical one is cleared. The removed
     * child's own parent link is left as it was.
     */
    void removeChild(Node child)
    {
        // Remove child
        if(_meta_ == child)
        {
            _meta_ = null;
            return;
        }

        if(_formalCallDecl_ == child)
        {
            _formalCallDecl_ = null;
            return;
        }

        if(_lBra_ == child)
        {
            _lBra_ = null;
            return;
        }

        if(_metaBodyConc_ == child)
        {
            _metaBodyConc_ = null;
            return;
        }

        if(_rBra_ == child)
        {
            _rBra_ = null;
            return;
        }

    }

    /**
     * Each slot is matched by reference and replaced through its setter, which casts newChild.
     * Passing a node of the wrong kind for the matched slot throws ClassCastException before the
     * slot changes.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(_meta_ == oldChild)
        {
            setMeta((TMeta) newChild);
            return;
        }

        if(_formalCallDecl_ == oldChild)
        {
            setFormalCallDecl((PFormalCallDecl) newChild);
            return;
        }

        if(_lBra_ == oldChild)
        {
            setLBra((TLBra) newChild);
            return;
        }

        if(_metaBodyConc_ == oldChild)
        {
            setMetaBodyConc((PMetaBodyConc) newChild );
            return;
        }

        if(_rBra_ == oldChild)
        {
            setRBra((TRBra) newChild);
            return;
        }

    }
}
