/*
 * Syntax-tree node made of one TInst token followed by an ordered list of PRelInstNestedElem
 * children. Whenever setInst or the list's cast helper takes in a child, the child is first
 * removed from its former parent and then linked back to this node. removeChild and replaceChild
 * let another node take or swap children during that transfer. apply forwards the node to
 * caseAInstRelNestedElem on an Analysis visitor.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AInstRelNestedElem
        extends PRelNestedElem
{
    private TInst _inst_;
    /**
     * RelInstNestedElem_Cast casts each inserted element to PRelInstNestedElem and reparents it to
     * this node.
     */
    private final LinkedList _relInstNestedElem_ = new TypedLinkedList(new RelInstNestedElem_Cast());

    public AInstRelNestedElem()
    {
    }

    public AInstRelNestedElem(
        TInst _inst_,
        List _relInstNestedElem_)
    {
        setInst(_inst_);

        this._relInstNestedElem_.clear();
        this._relInstNestedElem_.addAll(_relInstNestedElem_);
    }

    /**
     * Walks the X1 links of the chain, each carrying one element, until it reaches the final X2
     * link. Because of addFirst, X1(3, X1(2, X2(1))) ends up as [1, 2, 3]. A null chain leaves the
     * list empty.
     */
    public AInstRelNestedElem(
        TInst _inst_,
        XPRelInstNestedElem _instSeq_)
    {
        setInst(_inst_);

        {
            XPRelInstNestedElem o = _instSeq_;
            if(o != null)
            {
                while(o instanceof X1PRelInstNestedElem)
                {
                    _relInstNestedElem_.addFirst(((X1PRelInstNestedElem) o).getPRelInstNestedElem());
                    o = ((X1PRelInstNestedElem) o).getXPRelInstNestedElem();
                }

                _relInstNestedElem_.addFirst(((X2PRelInstNestedElem) o).getPRelInstNestedElem());
            }
        }
    }

    /**
     * Copies the node by cloning the token and the whole element list into a fresh instance.
     */
    public Object clone()
    {
        return new AInstRelNestedElem(
            (TInst) cloneNode(_inst_),
            cloneList(_relInstNestedElem_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAInstRelNestedElem(this);
    }

    public TInst getInst()
    {
        return _inst_;
    }

    /**
     * Gives up the current token, then takes the new one away from its previous parent and links
     * it here; null clears the slot.
     */
    public void setInst(TInst node)
    {
        if(_inst_ != null)
        {
            _inst_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _inst_ = node;
    }

    public LinkedList getRelInstNestedElem()
    {
        return _relInstNestedElem_;
    }

    public void setRelInstNestedElem(List list)
    {
        _relInstNestedElem_.clear();
        _relInstNestedElem_.addAll(list);
    }

    public String toString()
    {
        return ""
            + toString(_inst_)
            + toString(_relInstNestedElem_);
    }

    /**
     * Removes the token or the list entry but leaves the child's parent link pointing at this node
     * until its new owner resets it.
     */
    void removeChild(Node child)
    {
        // Remove child
        if(_inst_ == child)
        {
            _inst_ = null;
            return;
        }

        if(_relInstNestedElem_.remove(child))
        {
            return;
        }
    }

    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(_inst_ == oldChild)
        {
            setInst((TInst) newChild);
            return;
        }

        // Matching is by identity. Replacing with a non-null node keeps the index, and null
        // deletes the entry; the old node is detached afterwards in both cases.
        for(ListIterator i = _relInstNestedElem_.listIterator(); i.hasNext();)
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
    }

    private class RelInstNestedElem_Cast
            implements Cast
    {
        public Object cast(Object o)
        {
            PRelInstNestedElem node = (PRelInstNestedElem) o;

            if((node.parent() != null) &&
                (node.parent() != AInstRelNestedElem.this))
            {
                node.parent().removeChild(node);
            }

            // The old parent is still recorded after removeChild, so this is the step that
            // actually moves the node here. A node this node already owns is left unchanged.
            if((node.parent() == null) ||
                (node.parent() != AInstRelNestedElem.this))
            {
                node.parent(AInstRelNestedElem.this);
            }

            return node;
        }
    }
}
