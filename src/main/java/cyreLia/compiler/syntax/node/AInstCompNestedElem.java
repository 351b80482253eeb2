/*
 * Syntax-tree node made of one TInst token followed by an ordered list of PCompInstNestedElem
 * children. Children enter through setInst or through the list's cast helper, and both detach the
 * node from any earlier parent before pointing its parent link here. removeChild and replaceChild
 * are the hooks another node calls while taking over or swapping one of these children. apply
 * hands the node to an Analysis visitor through caseAInstCompNestedElem.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AInstCompNestedElem
        extends PCompNestedElem
{
    private TInst _inst_;
    /**
     * Built with CompInstNestedElem_Cast, which casts each element it is given to
     * PCompInstNestedElem and reparents it to this node.
     */
    private final LinkedList _compInstNestedElem_ = new TypedLinkedList(new CompInstNestedElem_Cast());

    public AInstCompNestedElem()
    {
    }

    public AInstCompNestedElem(
        TInst _inst_,
        List _compInstNestedElem_)
    {
        setInst(_inst_);

        this._compInstNestedElem_.clear();
        this._compInstNestedElem_.addAll(_compInstNestedElem_);
    }

    /**
     * Unrolls a right-nested chain in which each X1 link holds one element plus the rest of the
     * chain and an X2 link ends it. Because every element is pushed on the front, X1(c, X1(b,
     * X2(a))) becomes the list [a, b, c]. A null chain leaves the list empty.
     */
    public AInstCompNestedElem(
        TInst _inst_,
        XPCompInstNestedElem _instSeq_)
    {
        setInst(_inst_);

        {
            XPCompInstNestedElem o = _instSeq_;
            if(o != null)
            {
                while(o instanceof X1PCompInstNestedElem)
                {
                    _compInstNestedElem_.addFirst(((X1PCompInstNestedElem) o).getPCompInstNestedElem());
                    o = ((X1PCompInstNestedElem) o).getXPCompInstNestedElem();
                }

                _compInstNestedElem_.addFirst(((X2PCompInstNestedElem) o).getPCompInstNestedElem());
            }
        }
    }

    /**
     * The copy is built from a cloned token and a cloned list through the List constructor, so it
     * gets its own child nodes.
     */
    public Object clone()
    {
        return new AInstCompNestedElem(
            (TInst) cloneNode(_inst_),
            cloneList(_compInstNestedElem_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAInstCompNestedElem(this);
    }

    public TInst getInst()
    {
        return _inst_;
    }

    /**
     * Releases the current token before adopting the new one. A null argument simply empties the
     * slot.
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

    public LinkedList getCompInstNestedElem()
    {
        return _compInstNestedElem_;
    }

    public void setCompInstNestedElem(List list)
    {
        _compInstNestedElem_.clear();
        _compInstNestedElem_.addAll(list);
    }

    public String toString()
    {
        return ""
            + toString(_inst_)
            + toString(_compInstNestedElem_);
    }

    /**
     * Only clears the matching slot or list entry. The child's parent link is left for the caller
     * that is adopting it to overwrite.
     */
    void removeChild(Node child)
    {
        // Remove child
        if(_inst_ == child)
        {
            _inst_ = null;
            return;
        }

        if(_compInstNestedElem_.remove(child))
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

        // List entries are matched by identity. A non-null replacement keeps the old position,
        // while null drops the entry; either way the old node loses its parent link.
        for(ListIterator i = _compInstNestedElem_.listIterator(); i.hasNext();)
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

    private class CompInstNestedElem_Cast
            implements Cast
    {
        public Object cast(Object o)
        {
            PCompInstNestedElem node = (PCompInstNestedElem) o;

            if((node.parent() != null) &&
                (node.parent() != AInstCompNestedElem.this))
            {
                node.parent().removeChild(node);
            }

            // removeChild does not reset the parent link, so the link still names the old parent
            // at this point. This second test is what moves it here, and a node already owned by
            // this node is left as it is.
            if((node.parent() == null) ||
                (node.parent() != AInstCompNestedElem.this))
            {
                node.parent(AInstCompNestedElem.this);
            }

            return node;
        }
    }
}
