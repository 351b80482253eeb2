/*
 * Holds a negated delegation type: a minus token, one formal-call declaration, then a bracketed
 * list of type-body nodes. Constructors, setters and the list's Cast detach each incoming child
 * from any earlier parent and link it here, so the tree stays consistent as nodes move.
 * removeChild and replaceChild are the call-backs other nodes use when taking children away. clone
 * deep-copies through the list-taking constructor, and apply dispatches to an Analysis visitor.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ANegDelegType extends PDelegType
{
    private TDelegMinus _delegMinus_;
    private PDelegFormalCallDecl _delegFormalCallDecl_;
    private TLBra _lBra_;
    /**
     * Body entries in source order, cast to PDelegTypeBody and re-parented by DelegTypeBody_Cast.
     */
    private final LinkedList _delegTypeBody_ = new TypedLinkedList(new DelegTypeBody_Cast());
    private TRBra _rBra_;

    /**
     * Leaves every child null and the body empty until the setters run.
     */
    public ANegDelegType()
    {
        // Constructor
    }

    /**
     * Takes an already flattened body list. The single children go through their setters so each
     * is removed from any previous parent first.
     */
    public ANegDelegType(
        @SuppressWarnings("hiding") TDelegMinus _delegMinus_,
        @SuppressWarnings("hiding") PDelegFormalCallDecl _delegFormalCallDecl_,
        @SuppressWarnings("hiding") TLBra _lBra_,
        @SuppressWarnings("hiding") List<?> _delegTypeBody_,
        @SuppressWarnings("hiding") TRBra _rBra_)
    {
        // Constructor
        setDelegMinus(_delegMinus_);

        setDelegFormalCallDecl(_delegFormalCallDecl_);

        setLBra(_lBra_);

        this._delegTypeBody_.clear();
        this._delegTypeBody_.addAll(_delegTypeBody_);

        setRBra(_rBra_);

    }

    /**
     * Unfolds the parser's right-nested XPDelegTypeBody chain. Each X1PDelegTypeBody carries one
     * entry plus the rest of the chain, and an X2PDelegTypeBody carries the last.
     */
    public ANegDelegType(
        @SuppressWarnings("hiding") TDelegMinus _delegMinus_,
        @SuppressWarnings("hiding") PDelegFormalCallDecl _delegFormalCallDecl_,
        @SuppressWarnings("hiding") TLBra _lBra_,
        XPDelegTypeBody _list_,
        @SuppressWarnings("hiding") TRBra _rBra_)
    {
        // Constructor
        setDelegMinus(_delegMinus_);

        setDelegFormalCallDecl(_delegFormalCallDecl_);

        setLBra(_lBra_);

        // Unfold the right-nested parser list into the body list
        if(_list_ != null)
        {
            // Prepending while walking reverses the walk order. For X1(c, X1(b, X2(a))) the list
            // becomes [c], then [b, c], and then [a, b, c] after the X2 step.
            while(_list_ instanceof X1PDelegTypeBody)
            {
                this._delegTypeBody_.addFirst(((X1PDelegTypeBody) _list_).getPDelegTypeBody());
                _list_ = ((X1PDelegTypeBody) _list_).getXPDelegTypeBody();
            }

            // The walk's final link must be an X2PDelegTypeBody, or this cast throws
            // ClassCastException. A null chain skips the block and leaves the body empty.
            this._delegTypeBody_.addFirst(((X2PDelegTypeBody) _list_).getPDelegTypeBody());
        }

        // Runs whether or not a chain was given, so the closing bracket is always set.
        setRBra(_rBra_);

    }

    @Override
    public Object clone()
    {
        // Each child and list entry passes through cloneNode or cloneList, and the constructor's
        // setters link the copies to the new node.
        return new ANegDelegType(
            (TDelegMinus) cloneNode(this._delegMinus_),
            (PDelegFormalCallDecl) cloneNode(this._delegFormalCallDecl_),
            (TLBra) cloneNode(this._lBra_),
            cloneList(this._delegTypeBody_),
            (TRBra) cloneNode(this._rBra_));
    }

    /**
     * A Switch that is not an Analysis makes this cast throw ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANegDelegType(this);
    }

    public TDelegMinus getDelegMinus()
    {
        return this._delegMinus_;
    }

    /**
     * Clears the old token's parent link, removes node from its current parent via removeChild,
     * then links it here; null simply empties the slot. The remaining setters follow the same
     * steps.
     */
    public void setDelegMinus(TDelegMinus node)
    {
        if(this._delegMinus_ != null)
        {
            this._delegMinus_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._delegMinus_ = node;
    }

    public PDelegFormalCallDecl getDelegFormalCallDecl()
    {
        return this._delegFormalCallDecl_;
    }

    /**
     * If node is this node's own child in another slot, removeChild here empties that slot before
     * the node moves in.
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
     * Returns the live list; edits made through it change this node's children directly.
     */
    public LinkedList getDelegTypeBody()
    {
        return this._delegTypeBody_;
    }

    /**
     * Drops the current entries, then adds each element of list in order.
     */
    public void setDelegTypeBody(List<?> list)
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
        // Joins each child's text in field order, with the body list between the bracket tokens.
        return ""
            + toString(this._delegMinus_)
            + toString(this._delegFormalCallDecl_)
            + toString(this._lBra_)
            + toString(this._delegTypeBody_)
            + toString(this._rBra_);
    }

    /**
     * Other nodes' setters call this when taking child over. It matches by identity in field
     * order, empties the first matching slot and returns, leaving the parent link for the caller;
     * an unknown child is ignored.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._delegMinus_ == child)
        {
            this._delegMinus_ = null;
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

        // A hit in the body list stops the search before the closing-bracket check.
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
     * Single slots are replaced through their setters, which cast newChild to the slot type and
     * clear oldChild's parent link.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._delegMinus_ == oldChild)
        {
            setDelegMinus((TDelegMinus) newChild);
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

        // A non-null newChild takes oldChild's place in the body; null deletes the entry. oldChild
        // loses its parent link either way.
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

    /**
     * Casts each element to PDelegTypeBody, takes it from any other parent, and points it at this
     * node unless it already is.
     */
    private class DelegTypeBody_Cast implements Cast
    {
        public Object cast(Object o)
        {
            PDelegTypeBody node = (PDelegTypeBody) o;

            if((node.parent() != null) &&
                    (node.parent() != ANegDelegType.this))
            {
                node.parent().removeChild(node);
            }

            if((node.parent() == null) ||
                    (node.parent() != ANegDelegType.this))
            {
                node.parent(ANegDelegType.this);
            }

            return node;
        }
    }
}
