/*
 * Syntax-tree node made of a TGroup token followed by an ordered list of PInstantiation children.
 * setGroup and the list's cast helper both detach an incoming child from its previous parent and
 * then make this node its parent. removeChild and replaceChild are used by other nodes when
 * children are moved or swapped. apply hands the node to caseAInstantiationGroupInst on an
 * Analysis visitor.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AInstantiationGroupInst
        extends PGroupInst
{
    private TGroup _group_;
    /**
     * Instantiation_Cast casts each element it is given to PInstantiation and adopts it into this
     * node.
     */
    private final LinkedList _instantiation_ = new TypedLinkedList(new Instantiation_Cast());

    public AInstantiationGroupInst()
    {
    }

    public AInstantiationGroupInst(
        TGroup _group_,
        List _instantiation_)
    {
        setGroup(_group_);

        this._instantiation_.clear();
        this._instantiation_.addAll(_instantiation_);
    }

    /**
     * Turns a right-nested chain into a list, with each X1 link contributing one instantiation and
     * an X2 link closing the chain. Since elements go to the front, X1(i3, X1(i2, X2(i1))) becomes
     * [i1, i2, i3]. A null chain leaves no instantiations.
     */
    public AInstantiationGroupInst(
        TGroup _group_,
        XPInstantiation _instSeq_)
    {
        setGroup(_group_);

        {
            XPInstantiation o = _instSeq_;
            if(o != null)
            {
                while(o instanceof X1PInstantiation)
                {
                    _instantiation_.addFirst(((X1PInstantiation) o).getPInstantiation());
                    o = ((X1PInstantiation) o).getXPInstantiation();
                }

                _instantiation_.addFirst(((X2PInstantiation) o).getPInstantiation());
            }
        }
    }

    /**
     * Produces a node with a cloned group token and cloned instantiations through the List
     * constructor.
     */
    public Object clone()
    {
        return new AInstantiationGroupInst(
            (TGroup) cloneNode(_group_),
            cloneList(_instantiation_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAInstantiationGroupInst(this);
    }

    public TGroup getGroup()
    {
        return _group_;
    }

    /**
     * Releases the old group token. The new token is detached from its former parent and then
     * linked here, and null clears the slot.
     */
    public void setGroup(TGroup node)
    {
        if(_group_ != null)
        {
            _group_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        _group_ = node;
    }

    public LinkedList getInstantiation()
    {
        return _instantiation_;
    }

    public void setInstantiation(List list)
    {
        _instantiation_.clear();
        _instantiation_.addAll(list);
    }

    public String toString()
    {
        return ""
            + toString(_group_)
            + toString(_instantiation_);
    }

    /**
     * Removes the token or the list entry only, leaving the child's parent link for the new owner
     * to overwrite.
     */
    void removeChild(Node child)
    {
        // Remove child
        if(_group_ == child)
        {
            _group_ = null;
            return;
        }

        if(_instantiation_.remove(child))
        {
            return;
        }
    }

    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(_group_ == oldChild)
        {
            setGroup((TGroup) newChild);
            return;
        }

        // Matching is by identity. A non-null replacement keeps the entry's index, null deletes
        // it, and the old node is detached afterwards.
        for(ListIterator i = _instantiation_.listIterator(); i.hasNext();)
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

    private class Instantiation_Cast
            implements Cast
    {
        public Object cast(Object o)
        {
            PInstantiation node = (PInstantiation) o;

            if((node.parent() != null) &&
                (node.parent() != AInstantiationGroupInst.this))
            {
                node.parent().removeChild(node);
            }

            // Because removeChild leaves the old parent recorded, this second test is what moves
            // the node here. It is a no-op when this node already owns it.
            if((node.parent() == null) ||
                (node.parent() != AInstantiationGroupInst.this))
            {
                node.parent(AInstantiationGroupInst.this);
            }

            return node;
        }
    }
}
