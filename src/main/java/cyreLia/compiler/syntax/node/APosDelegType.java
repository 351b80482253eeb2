/*
 * Holds one syntax-tree node made of a token, a formal call declaration, two bracket tokens and an
 * ordered list of body nodes between the brackets. Each setter and the list's cast detach an
 * incoming child from its previous parent before pointing it here. removeChild and replaceChild
 * unlink or swap children by identity. clone rebuilds the whole subtree through the List
 * constructor, and apply dispatches to an Analysis visitor.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class APosDelegType extends PDelegType
{
    private TDelegPlus _delegPlus_;
    private PDelegFormalCallDecl _delegFormalCallDecl_;
    private TLBra _lBra_;
    /**
     * The list is final, so contents change in place. DelegTypeBody_Cast casts each node to
     * PDelegTypeBody and attaches it here.
     */
    private final LinkedList _delegTypeBody_ = new TypedLinkedList(new DelegTypeBody_Cast());
    private TRBra _rBra_;

    public APosDelegType()
    {
    }

    /**
     * Attaches the children through the setters in source order, and copies the body entries into
     * this node's own list.
     */
    public APosDelegType(
        TDelegPlus _delegPlus_,
        PDelegFormalCallDecl _delegFormalCallDecl_,
        TLBra _lBra_,
        List _delegTypeBody_,
        TRBra _rBra_)
    {
        setDelegPlus(_delegPlus_);

        setDelegFormalCallDecl(_delegFormalCallDecl_);

        setLBra(_lBra_);

        {
            this._delegTypeBody_.clear();
            this._delegTypeBody_.addAll(_delegTypeBody_);
        }

        setRBra(_rBra_);

    }

    /**
     * Takes the body as an X1/X2 chain; a null chain leaves the body empty.
     */
    public APosDelegType(
        TDelegPlus _delegPlus_,
        PDelegFormalCallDecl _delegFormalCallDecl_,
        TLBra _lBra_,
        XPDelegTypeBody _delegTypeBody_,
        TRBra _rBra_)
    {
        setDelegPlus(_delegPlus_);

        setDelegFormalCallDecl(_delegFormalCallDecl_);

        setLBra(_lBra_);

        // Unwind the right-nested X1/X2 chain into the list
        if(_delegTypeBody_ != null)
        {
            // Each X1PDelegTypeBody adds its element with addFirst, then the walk moves to its
            // inner chain, so X1(c, X1(b, X2(a))) becomes [a, b, c]. The last link must be
            // X2PDelegTypeBody, or the cast below throws ClassCastException.
            while(_delegTypeBody_ instanceof X1PDelegTypeBody)
            {
                this._delegTypeBody_.addFirst(((X1PDelegTypeBody) _delegTypeBody_).getPDelegTypeBody());
                _delegTypeBody_ = ((X1PDelegTypeBody) _delegTypeBody_).getXPDelegTypeBody();
            }
            this._delegTypeBody_.addFirst(((X2PDelegTypeBody) _delegTypeBody_).getPDelegTypeBody());
        }

        setRBra(_rBra_);

    }

    /**
     * Copies each child with cloneNode or cloneList, and the List constructor attaches the copies
     * to the new node.
     */
    public Object clone()
    {
        return new APosDelegType(
            (TDelegPlus) cloneNode(this._delegPlus_),
            (PDelegFormalCallDecl) cloneNode(this._delegFormalCallDecl_),
            (TLBra) cloneNode(this._lBra_),
            cloneList(this._delegTypeBody_),
            (TRBra) cloneNode(this._rBra_));
    }

    /**
     * A Switch that is not an Analysis throws ClassCastException here.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAPosDelegType(this);
    }

    public TDelegPlus getDelegPlus()
    {
        return this._delegPlus_;
    }

    public void setDelegPlus(TDelegPlus node)
    {
        if(this._delegPlus_ != null)
        {
            this._delegPlus_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._delegPlus_ = node;
    }

    public PDelegFormalCallDecl getDelegFormalCallDecl()
    {
        return this._delegFormalCallDecl_;
    }

    /**
     * Unlinks the old declaration, detaches the new one from its previous parent, then adopts it;
     * null just clears the slot.
     */
    public void setDelegFormalCallDecl(PDelegFormalCallDecl node)
    {
        if(this._delegFormalCallDecl_ != null)
        {
            this._delegFormalCallDecl_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._delegFormalCallDecl_ = node;
    }

    public TLBra getLBra()
    {
        return this._lBra_;
    }

    public void setLBra(TLBra node)
    {
        if(this._lBra_ != null)
        {
            this._lBra_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._lBra_ = node;
    }

    /**
     * Returns the live list rather than a copy, so edits to it change this node's children.
     */
    public LinkedList getDelegTypeBody()
    {
        return this._delegTypeBody_;
    }

    /**
     * Clear runs before addAll, so passing this node's own list leaves it empty.
     */
    public void setDelegTypeBody(List list)
    {
        this._delegTypeBody_.clear();
        this._delegTypeBody_.addAll(list);
    }

    public TRBra getRBra()
    {
        return this._rBra_;
    }

    public void setRBra(TRBra node)
    {
        if(this._rBra_ != null)
        {
            this._rBra_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._rBra_ = node;
    }

    public String toString()
    {
        return ""
            + toString(this._delegPlus_)
            + toString(this._delegFormalCallDecl_)
            + toString(this._lBra_)
            + toString(this._delegTypeBody_)
            + toString(this._rBra_);
    }

    /**
     * Single slots are matched by identity and nulled without touching the child's parent link,
     * and the list uses remove. A child that is not found is ignored.
     */
    void removeChild(Node child)
    {
        if(this._delegPlus_ == child)
        {
            this._delegPlus_ = null;
            return;
        }

        if(this._delegFormalCallDecl_ == child)
        {
            this._delegFormalCallDecl_ = null;
            return;
        }

        if(this._lBra_ == child)
        {
            this._lBra_ = null;
            return;
        }

        if(this._delegTypeBody_.remove(child))
        {
            return;
        }

        if(this._rBra_ == child)
        {
            this._rBra_ = null;
            return;
        }

    }

    /**
     * Single slots are replaced through their setters, which unlink oldChild and adopt newChild.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        if(this._delegPlus_ == oldChild)
        {
            setDelegPlus((TDelegPlus) newChild);
            return;
        }

        if(this._delegFormalCallDecl_ == oldChild)
        {
            setDelegFormalCallDecl((PDelegFormalCallDecl) newChild);
            return;
        }

        if(this._lBra_ == oldChild)
        {
            setLBra((TLBra) newChild);
            return;
        }

        // A replacement keeps the entry's position, and a null newChild deletes the entry rather
        // than storing null.
        for(ListIterator i = this._delegTypeBody_.listIterator(); i.hasNext();)
        {
            if(i.next() == oldChild)
            {
                if(newChild != null)
                {
                    i.set(newChild);
                    oldChild.parent(null);
                    return;
                }

                i.remove();
                oldChild.parent(null);
                return;
            }
        }

        if(this._rBra_ == oldChild)
        {
            setRBra((TRBra) newChild);
            return;
        }

    }

    private class DelegTypeBody_Cast implements Cast
    {
        public Object cast(Object o)
        {
            PDelegTypeBody node = (PDelegTypeBody) o;

            // A node already under this parent is left alone, so re-adding it does not drop it
            // from this list.
            if((node.parent() != null) &&
                (node.parent() != APosDelegType.this))
            {
                node.parent().removeChild(node);
            }

            // removeChild leaves the old parent link set, so this test still sees it after the
            // first branch and rewrites it to this node.
            if((node.parent() == null) ||
                (node.parent() != APosDelegType.this))
            {
                node.parent(APosDelegType.this);
            }

            return node;
        }

    }

}
