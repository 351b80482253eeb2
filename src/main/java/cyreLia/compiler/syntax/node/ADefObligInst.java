/*
 * Models one TOblig construct in the syntax tree: a TOblig token, a PIdentOrPath, and a bracket
 * pair around an ordered list of PObligTypeBody nodes. The setters, the body list's cast and
 * replaceChild keep parent links two-way, so a node attached here is first detached from any
 * former parent. Analyses reach the node through apply, and clone rebuilds it through the list
 * constructor.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ADefObligInst extends PObligInst
{
    private TOblig _oblig_;
    private PIdentOrPath _identOrPath_;
    private TLBra _lBra_;
    /**
     * Holds the body nodes in source order and is built with ObligTypeBody_Cast, which moves a
     * body node under this instance. The field is final, so replacing the body means clearing and
     * refilling this same list.
     */
    private final LinkedList _obligTypeBody_ = new TypedLinkedList(new ObligTypeBody_Cast());
    private TRBra _rBra_;

    public ADefObligInst()
    {
    }

    public ADefObligInst(
        @SuppressWarnings("hiding") TOblig _oblig_,
        @SuppressWarnings("hiding") PIdentOrPath _identOrPath_,
        @SuppressWarnings("hiding") TLBra _lBra_,
        @SuppressWarnings("hiding") List _obligTypeBody_,
        @SuppressWarnings("hiding") TRBra _rBra_)
    {
        setOblig(_oblig_);

        setIdentOrPath(_identOrPath_);

        setLBra(_lBra_);

        this._obligTypeBody_.clear();
        this._obligTypeBody_.addAll(_obligTypeBody_);

        setRBra(_rBra_);

    }
    
    /**
     * Takes the body as a chain of links instead of a flat list; a null chain leaves the body
     * empty.
     */
    public ADefObligInst(
        @SuppressWarnings("hiding") TOblig _oblig_,
        @SuppressWarnings("hiding") PIdentOrPath _identOrPath_, 
        @SuppressWarnings("hiding") TLBra _lBra_,
          @SuppressWarnings("hiding") XPObligTypeBody _xObligTypeBody_, 
          @SuppressWarnings("hiding") TRBra _rBra_)
     {
        setOblig(_oblig_);

        setIdentOrPath(_identOrPath_);

        setLBra(_lBra_);
        
        // Unroll the nested X1/X2 chain into the flat body list
        if (_xObligTypeBody_ != null ){
        	// Each X1 link holds one body node plus the rest of the chain, and its node goes to
        	// the front, so the chain is reversed: X1(c, X1(b, X2(a))) adds c, then b, then a,
        	// giving [a, b, c].
        	XPObligTypeBody xObligTypeBody = _xObligTypeBody_;
        	while (xObligTypeBody instanceof X1PObligTypeBody ){
            	_obligTypeBody_.addFirst(((X1PObligTypeBody)xObligTypeBody).getPObligTypeBody());
            	xObligTypeBody = ((X1PObligTypeBody)xObligTypeBody).getXPObligTypeBody();
        	}
        	// The chain must end in an X2 link; any other tail fails this cast with
        	// ClassCastException.
        	_obligTypeBody_.addFirst(((X2PObligTypeBody)xObligTypeBody).getPObligTypeBody());
        }

        setRBra(_rBra_);
     }


    public Object clone()
    {
        // Routes the copies through the list constructor, so the same setters attach them to the
        // new node.
        return new ADefObligInst(
            (TOblig) cloneNode(this._oblig_),
            (PIdentOrPath) cloneNode(this._identOrPath_),
            (TLBra) cloneNode(this._lBra_),
            cloneList(this._obligTypeBody_),
            (TRBra) cloneNode(this._rBra_));
    }

    /**
     * A Switch that is not an Analysis fails this cast with ClassCastException.
     */
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADefObligInst(this);
    }

    public TOblig getOblig()
    {
        return this._oblig_;
    }

    /**
     * The current child is released first, and the new node is taken from its old parent before
     * being claimed, so it ends up linked under this node alone. Passing null just empties the
     * slot.
     */
    public void setOblig(TOblig node)
    {
        if(this._oblig_ != null)
        {
            this._oblig_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._oblig_ = node;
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
     * Returns the live list, so edits to it change this node's body directly.
     */
    public LinkedList getObligTypeBody()
    {
        return this._obligTypeBody_;
    }

    /**
     * Clears before copying, so passing this node's own list from getObligTypeBody leaves the body
     * empty.
     */
    public void setObligTypeBody(List list)
    {
        this._obligTypeBody_.clear();
        this._obligTypeBody_.addAll(list);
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
            + toString(this._oblig_)
            + toString(this._identOrPath_)
            + toString(this._lBra_)
            + toString(this._obligTypeBody_)
            + toString(this._rBra_);
    }

    /**
     * A child's new parent calls this when it takes the child. Only the first slot holding the
     * child is cleared, and the child's parent link is left for the caller to reset. Fields
     * compare by identity, while the list uses LinkedList.remove, which compares with equals.
     */
    void removeChild(Node child)
    {
        if(this._oblig_ == child)
        {
            this._oblig_ = null;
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

        if(this._obligTypeBody_.remove(child))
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
     * Scalar slots go through their setters, which cast newChild to the slot's type and fix both
     * parent links.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        if(this._oblig_ == oldChild)
        {
            setOblig((TOblig) newChild);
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

        // Body entries match by identity. A non-null newChild takes the same position, a null one
        // removes the entry, and either way oldChild is detached.
        for(ListIterator i = this._obligTypeBody_.listIterator(); i.hasNext();)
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
     * Reparents a body node: if another parent owns it, it is removed there first and then pointed
     * at this instance. An object that is not a PObligTypeBody fails with ClassCastException.
     */
    private class ObligTypeBody_Cast implements Cast
    {
        public Object cast(Object o)
        {
            PObligTypeBody node = (PObligTypeBody) o;

            if((node.parent() != null) &&
                (node.parent() != ADefObligInst.this))
            {
                node.parent().removeChild(node);
            }

            if((node.parent() == null) ||
               (node.parent() != ADefObligInst.this))
            {
                node.parent(ADefObligInst.this);
            }

            return node;
        }
    }
}
