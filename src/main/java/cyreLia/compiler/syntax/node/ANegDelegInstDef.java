/*
 * Holds one parsed delegation-instance form as a fixed sequence of children: a minus token, a
 * first identifier-or-path, then a parenthesised auth-plus token and second identifier-or-path,
 * then a bracketed list of type-body nodes. Every way a child gets in (the constructors, the
 * setters and the list's Cast) first detaches it from any earlier parent and then links it to this
 * node. Other nodes call removeChild and replaceChild back when they take a child away. clone
 * builds a deep copy through the list-taking constructor, and apply hands the node to an Analysis
 * visitor.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ANegDelegInstDef extends PDelegInstDef
{
    private TDelegMinus _delegMinus_;
    private PIdentOrPath _id1_;
    private TLPar _lPar_;
    private TAuthPlus _authPlus_;
    private PIdentOrPath _id2_;
    private TRPar _rPar_;
    private TLBra _lBra_;
    /**
     * Body entries in source order. The DelegTypeBody_Cast handed to the list casts elements to
     * PDelegTypeBody and re-parents them to this node.
     */
    private final LinkedList _delegTypeBody_ = new TypedLinkedList(new DelegTypeBody_Cast());
    private TRBra _rBra_;

    /**
     * Leaves every child null and the body list empty; the setters fill them in later.
     */
    public ANegDelegInstDef()
    {
        // Constructor
    }

    /**
     * Builds the node from an already flattened body list. Each single child goes through its
     * setter, so it is pulled out of any previous parent before being attached here.
     */
    public ANegDelegInstDef(
        @SuppressWarnings("hiding") TDelegMinus _delegMinus_,
        @SuppressWarnings("hiding") PIdentOrPath _id1_,
        @SuppressWarnings("hiding") TLPar _lPar_,
        @SuppressWarnings("hiding") TAuthPlus _authPlus_,
        @SuppressWarnings("hiding") PIdentOrPath _id2_,
        @SuppressWarnings("hiding") TRPar _rPar_,
        @SuppressWarnings("hiding") TLBra _lBra_,
        @SuppressWarnings("hiding") List<?> _delegTypeBody_,
        @SuppressWarnings("hiding") TRBra _rBra_)
    {
        // Constructor
        setDelegMinus(_delegMinus_);

        setId1(_id1_);

        setLPar(_lPar_);

        setAuthPlus(_authPlus_);

        setId2(_id2_);

        setRPar(_rPar_);

        setLBra(_lBra_);

        // Clearing is a no-op on a fresh node; elements are then added in the order of the given
        // list.
        this._delegTypeBody_.clear();
        this._delegTypeBody_.addAll(_delegTypeBody_);

        setRBra(_rBra_);

    }

    /**
     * Builds the node straight from the parser's right-nested chain. In that chain each
     * X1PDelegTypeBody carries one body entry plus the rest of the chain, and an X2PDelegTypeBody
     * carries the last entry.
     */
    public ANegDelegInstDef(
        @SuppressWarnings("hiding") TDelegMinus _delegMinus_,
        @SuppressWarnings("hiding") PIdentOrPath _id1_,
        @SuppressWarnings("hiding") TLPar _lPar_,
        @SuppressWarnings("hiding") TAuthPlus _authPlus_,
        @SuppressWarnings("hiding") PIdentOrPath _id2_,
        @SuppressWarnings("hiding") TRPar _rPar_,
        @SuppressWarnings("hiding") TLBra _lBra_,
        XPDelegTypeBody _list_,
        @SuppressWarnings("hiding") TRBra _rBra_)
    {
        // Constructor
        setDelegMinus(_delegMinus_);

        setId1(_id1_);

        setLPar(_lPar_);

        setAuthPlus(_authPlus_);

        setId2(_id2_);

        setRPar(_rPar_);

        setLBra(_lBra_);

        // Unfold the right-nested parser list into the body list
        if(_list_ != null)
        {
            // Each step prepends. For X1(c, X1(b, X2(a))) the loop yields [c] and then [b, c], and
            // the X2 step below makes [a, b, c], so the entry deepest in the chain ends up first.
            while(_list_ instanceof X1PDelegTypeBody)
            {
                this._delegTypeBody_.addFirst(((X1PDelegTypeBody) _list_).getPDelegTypeBody());
                _list_ = ((X1PDelegTypeBody) _list_).getXPDelegTypeBody();
            }

            // The walk stops at the first link that is not an X1PDelegTypeBody, and this cast
            // requires that link to be an X2PDelegTypeBody; any other subtype throws
            // ClassCastException. A null chain skips the whole block and leaves the body empty.
            this._delegTypeBody_.addFirst(((X2PDelegTypeBody) _list_).getPDelegTypeBody());
        }

        // Runs even when the chain was null, so a node with an empty body still gets its closing
        // bracket.
        setRBra(_rBra_);

    }

    @Override
    public Object clone()
    {
        // Passes cloneNode and cloneList results to the list-taking constructor, whose setters and
        // list attach every copied child to the new node rather than to this one.
        return new ANegDelegInstDef(
            (TDelegMinus) cloneNode(this._delegMinus_),
            (PIdentOrPath) cloneNode(this._id1_),
            (TLPar) cloneNode(this._lPar_),
            (TAuthPlus) cloneNode(this._authPlus_),
            (PIdentOrPath) cloneNode(this._id2_),
            (TRPar) cloneNode(this._rPar_),
            (TLBra) cloneNode(this._lBra_),
            cloneList(this._delegTypeBody_),
            (TRBra) cloneNode(this._rBra_));
    }

    /**
     * Double dispatch: a Switch that is not an Analysis makes this cast throw ClassCastException;
     * otherwise the visitor's caseANegDelegInstDef handles this node.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANegDelegInstDef(this);
    }

    public TDelegMinus getDelegMinus()
    {
        return this._delegMinus_;
    }

    /**
     * Clears the old child's parent link, then removes the new node from whatever parent holds it,
     * via that parent's removeChild, before linking it here. Passing null just empties the slot.
     * The other single-child setters below repeat these steps.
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

    public PIdentOrPath getId1()
    {
        return this._id1_;
    }

    public void setId1(PIdentOrPath node)
    {
        if(this._id1_ != null)
        {
            this._id1_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._id1_ = node;
    }

    public TLPar getLPar()
    {
        return this._lPar_;
    }

    public void setLPar(TLPar node)
    {
        if(this._lPar_ != null)
        {
            this._lPar_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._lPar_ = node;
    }

    public TAuthPlus getAuthPlus()
    {
        return this._authPlus_;
    }

    public void setAuthPlus(TAuthPlus node)
    {
        if(this._authPlus_ != null)
        {
            this._authPlus_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._authPlus_ = node;
    }

    public PIdentOrPath getId2()
    {
        return this._id2_;
    }

    public void setId2(PIdentOrPath node)
    {
        if(this._id2_ != null)
        {
            this._id2_.parent(null);
        }

        if(node != null)
        {
            // If node already sits in another slot of this node, removeChild on this node empties
            // that slot first. For example, setId2(getId1()) leaves id1 null and id2 holding the
            // node.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._id2_ = node;
    }

    public TRPar getRPar()
    {
        return this._rPar_;
    }

    public void setRPar(TRPar node)
    {
        if(this._rPar_ != null)
        {
            this._rPar_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._rPar_ = node;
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
     * Returns the live list, not a copy, so changes made through it change this node's children.
     */
    public LinkedList getDelegTypeBody()
    {
        return this._delegTypeBody_;
    }

    /**
     * Replaces the whole body: drops the current entries, then adds each element of list in order.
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
        // Concatenates the text of each child in field order, with the body list between the two
        // bracket tokens.
        return ""
            + toString(this._delegMinus_)
            + toString(this._id1_)
            + toString(this._lPar_)
            + toString(this._authPlus_)
            + toString(this._id2_)
            + toString(this._rPar_)
            + toString(this._lBra_)
            + toString(this._delegTypeBody_)
            + toString(this._rBra_);
    }

    /**
     * Another node's setter calls this when it takes over child. The child is matched by identity
     * against each slot in field order; the first match is emptied and the method returns. The
     * child's parent link is left for the caller to overwrite, and a child found nowhere is
     * ignored.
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

        if(this._id1_ == child)
        {
            this._id1_ = null;
            return;
        }

        if(this._lPar_ == child)
        {
            this._lPar_ = null;
            return;
        }

        if(this._authPlus_ == child)
        {
            this._authPlus_ = null;
            return;
        }

        if(this._id2_ == child)
        {
            this._id2_ = null;
            return;
        }

        if(this._rPar_ == child)
        {
            this._rPar_ = null;
            return;
        }

        if(this._lBra_ == child)
        {
            this._lBra_ = null;
            return;
        }

        // The list's remove reports whether the child was present, so a hit skips the
        // closing-bracket check.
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
     * Single slots go through their setters, which cast newChild to the slot type
     * (ClassCastException on mismatch), reparent it and clear oldChild's parent link.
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

        if(this._id1_ == oldChild)
        {
            setId1((PIdentOrPath) newChild);
            return;
        }

        if(this._lPar_ == oldChild)
        {
            setLPar((TLPar) newChild);
            return;
        }

        if(this._authPlus_ == oldChild)
        {
            setAuthPlus((TAuthPlus) newChild);
            return;
        }

        if(this._id2_ == oldChild)
        {
            setId2((PIdentOrPath) newChild);
            return;
        }

        if(this._rPar_ == oldChild)
        {
            setRPar((TRPar) newChild);
            return;
        }

        if(this._lBra_ == oldChild)
        {
            setLBra((TLBra) newChild);
            return;
        }

        // For body entries, a non-null newChild takes oldChild's position in place, while null
        // deletes the entry and shortens the list. Either way oldChild loses its parent link.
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
     * Adopts each element given to it: casts it to PDelegTypeBody, takes it from any other parent,
     * then points its parent at this node. An element this node already owns is returned
     * untouched.
     */
    private class DelegTypeBody_Cast implements Cast
    {
        public Object cast(Object o)
        {
            PDelegTypeBody node = (PDelegTypeBody) o;

            if((node.parent() != null) &&
                    (node.parent() != ANegDelegInstDef.this))
            {
                node.parent().removeChild(node);
            }

            // The removeChild methods in these files leave the child's parent link in place, so
            // after a removal above this test is still true and the link is then reset to this
            // node.
            if((node.parent() == null) ||
                    (node.parent() != ANegDelegInstDef.this))
            {
                node.parent(ANegDelegInstDef.this);
            }

            return node;
        }
    }
}
