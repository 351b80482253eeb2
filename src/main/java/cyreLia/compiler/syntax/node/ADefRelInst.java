/*
 * Represents one TRel construct: a TRel token, a PIdentOrPath, and brackets enclosing an ordered
 * list of PRelBody nodes. Setters, the body list's cast and replaceChild keep each child under one
 * parent by detaching it from its old owner before linking it here. One constructor takes a flat
 * list and the other a chain of X1/X2 links that it flattens; clone and apply work the same way as
 * in the sibling node types.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ADefRelInst extends PRelInst
{
    private TRel _rel_;
    private PIdentOrPath _identOrPath_;
    private TLBra _lBra_;
    /**
     * Final and filled in source order, with RelBody_Cast moving a body node under this instance.
     */
    private final LinkedList _relBody_ = new TypedLinkedList(new RelBody_Cast());
    private TRBra _rBra_;

    public ADefRelInst()
    {
    }

    public ADefRelInst(
        @SuppressWarnings("hiding") TRel _rel_,
        @SuppressWarnings("hiding") PIdentOrPath _identOrPath_,
        @SuppressWarnings("hiding") TLBra _lBra_,
        @SuppressWarnings("hiding") List _relBody_,
        @SuppressWarnings("hiding") TRBra _rBra_)
    {
        setRel(_rel_);

        setIdentOrPath(_identOrPath_);

        setLBra(_lBra_);

        this._relBody_.clear();
        this._relBody_.addAll(_relBody_);

        setRBra(_rBra_);

    }

   /**
    * Takes the body as an X1/X2 chain rather than a list; null leaves the body empty.
    */
   public ADefRelInst(
       @SuppressWarnings("hiding") TRel _rel_,
       @SuppressWarnings("hiding") PIdentOrPath _identOrPath_, 
        @SuppressWarnings("hiding") TLBra _lBra_,
         @SuppressWarnings("hiding") XPRelBody _xRelBody_, 
         @SuppressWarnings("hiding") TRBra _rBra_)
    {
        setRel(_rel_);

        setIdentOrPath(_identOrPath_);

        setLBra(_lBra_);
        
        // Unroll the nested X1/X2 chain into the flat body list
        if (_xRelBody_ != null ){
        	XPRelBody xRelBody = _xRelBody_;
        	// Each X1 node's body is prepended, so the innermost body ends up first: X1(r3, X1(r2,
        	// X2(r1))) becomes [r1, r2, r3].
        	while (xRelBody instanceof X1PRelBody ){
            	_relBody_.addFirst(((X1PRelBody)xRelBody).getPRelBody());
            	xRelBody = ((X1PRelBody)xRelBody).getXPRelBody();
        	}
        	// Throws ClassCastException unless the chain ends in an X2PRelBody.
        	_relBody_.addFirst(((X2PRelBody)xRelBody).getPRelBody());
        }

        setRBra(_rBra_);
    }


    /**
     * The copies reach the new node through the list constructor, whose setters set their parent
     * links.
     */
    public Object clone()
    {
        return new ADefRelInst(
            (TRel) cloneNode(this._rel_),
            (PIdentOrPath) cloneNode(this._identOrPath_),
            (TLBra) cloneNode(this._lBra_),
            cloneList(this._relBody_),
            (TRBra) cloneNode(this._rBra_));
    }

    /**
     * Dispatches only to an Analysis; any other Switch fails the cast.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADefRelInst(this);
    }

    public TRel getRel()
    {
        return this._rel_;
    }

    /**
     * The old child is unlinked before the new one is pulled from its previous parent and claimed;
     * a null node simply clears the slot.
     */
    public void setRel(TRel node)
    {
        if(this._rel_ != null)
        {
            this._rel_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._rel_ = node;
    }

    public PIdentOrPath getIdentOrPath()
    {
        return this._identOrPath_;
    }

    public void setIdentOrPath(PIdentOrPath node)
    {
        if(this._identOrPath_ != null)
        {
            this._identOrPath_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._identOrPath_ = node;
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
     * Gives out the live list, so edits to it alter this node.
     */
    public LinkedList getRelBody()
    {
        return this._relBody_;
    }

    /**
     * Empties the list first, so passing this node's own body list leaves it empty.
     */
    public void setRelBody(List list)
    {
        this._relBody_.clear();
        this._relBody_.addAll(list);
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
            + toString(this._rel_)
            + toString(this._identOrPath_)
            + toString(this._lBra_)
            + toString(this._relBody_)
            + toString(this._rBra_);
    }

    /**
     * Used when a child is moved elsewhere. The fields are checked by identity and the list
     * through equals-based removal, and only the first match is cleared, without touching the
     * child's parent link.
     */
    void removeChild(Node child)
    {
        if(this._rel_ == child)
        {
            this._rel_ = null;
            return;
        }

        if(this._identOrPath_ == child)
        {
            this._identOrPath_ = null;
            return;
        }

        if(this._lBra_ == child)
        {
            this._lBra_ = null;
            return;
        }

        if(this._relBody_.remove(child))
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
     * Field slots defer to their setters, so a newChild of the wrong type throws
     * ClassCastException.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        if(this._rel_ == oldChild)
        {
            setRel((TRel) newChild);
            return;
        }

        if(this._identOrPath_ == oldChild)
        {
            setIdentOrPath((PIdentOrPath) newChild);
            return;
        }

        if(this._lBra_ == oldChild)
        {
            setLBra((TLBra) newChild);
            return;
        }

        // An identical list entry is replaced at its position, or removed when newChild is null,
        // and oldChild is then unlinked.
        for(ListIterator i = this._relBody_.listIterator(); i.hasNext();)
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
     * Casts to PRelBody, takes the node from any other parent, and sets its parent to this
     * instance.
     */
    private class RelBody_Cast implements Cast
    {
        public Object cast(Object o)
        {
            PRelBody node = (PRelBody) o;

            if((node.parent() != null) &&
                (node.parent() != ADefRelInst.this))
            {
                node.parent().removeChild(node);
            }

            if((node.parent() == null) ||
               (node.parent() != ADefRelInst.this))
            {
                node.parent(ADefRelInst.this);
            }

            return node;
        }
    }
}
