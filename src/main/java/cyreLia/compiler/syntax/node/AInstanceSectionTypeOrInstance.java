/*
 * Syntax-tree node made of one TInst token followed by an ordered list of PInstDeclaration
 * children, and it is one variant of PTypeOrInstance. The token setter and the list's cast helper
 * both unhook an incoming child from its earlier parent and then set its parent link to this node.
 * removeChild and replaceChild serve as callbacks while children move between nodes. apply
 * dispatches to caseAInstanceSectionTypeOrInstance on an Analysis visitor.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AInstanceSectionTypeOrInstance
        extends PTypeOrInstance
{
    private TInst _inst_;
    /**
     * InstDeclaration_Cast casts each element to PInstDeclaration and reparents it to this node.
     */
    private final LinkedList _instDeclaration_ = new TypedLinkedList(new InstDeclaration_Cast());

    public AInstanceSectionTypeOrInstance()
    {
    }

    public AInstanceSectionTypeOrInstance(
        TInst _inst_,
        List _instDeclaration_)
    {
        setInst(_inst_);

        this._instDeclaration_.clear();
        this._instDeclaration_.addAll(_instDeclaration_);
    }

    /**
     * Flattens a chain of X1 links, each holding one declaration and the rest of the chain, that
     * ends in an X2 link. Front insertion means X1(d3, X1(d2, X2(d1))) becomes [d1, d2, d3]. A
     * null chain gives an empty list.
     */
    public AInstanceSectionTypeOrInstance(
        TInst _inst_,
        XPInstDeclaration _instSeq_)
    {
        setInst(_inst_);

        {
            XPInstDeclaration o = _instSeq_;
            if(o != null)
            {
                while(o instanceof X1PInstDeclaration)
                {
                    _instDeclaration_.addFirst(((X1PInstDeclaration) o).getPInstDeclaration());
                    o = ((X1PInstDeclaration) o).getXPInstDeclaration();
                }

                _instDeclaration_.addFirst(((X2PInstDeclaration) o).getPInstDeclaration());
            }
        }
    }

    /**
     * The copy gets a cloned token and cloned declarations through the List constructor.
     */
    public Object clone()
    {
        return new AInstanceSectionTypeOrInstance(
            (TInst) cloneNode(_inst_),
            cloneList(_instDeclaration_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAInstanceSectionTypeOrInstance(this);
    }

    public TInst getInst()
    {
        return _inst_;
    }

    /**
     * Clears the outgoing token's parent link. The incoming token is detached from wherever it was
     * and then adopted, and null leaves the slot empty.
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

    public LinkedList getInstDeclaration()
    {
        return _instDeclaration_;
    }

    public void setInstDeclaration(List list)
    {
        _instDeclaration_.clear();
        _instDeclaration_.addAll(list);
    }

    public String toString()
    {
        return ""
            + toString(_inst_)
            + toString(_instDeclaration_);
    }

    /**
     * Clears the slot or removes the list entry only. Resetting the child's parent link is left to
     * the adopting caller.
     */
    void removeChild(Node child)
    {
        // Remove child
        if(_inst_ == child)
        {
            _inst_ = null;
            return;
        }

        if(_instDeclaration_.remove(child))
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

        // Entries are found by reference. A non-null replacement takes the same position, while
        // null removes the declaration; the old node's parent link is cleared either way.
        for(ListIterator i = _instDeclaration_.listIterator(); i.hasNext();)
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

    private class InstDeclaration_Cast
            implements Cast
    {
        public Object cast(Object o)
        {
            PInstDeclaration node = (PInstDeclaration) o;

            if((node.parent() != null) &&
                (node.parent() != AInstanceSectionTypeOrInstance.this))
            {
                node.parent().removeChild(node);
            }

            // The first branch leaves the parent link naming the old owner, so this check is what
            // reparents the node here. It does nothing when the node already belongs to this node.
            if((node.parent() == null) ||
                (node.parent() != AInstanceSectionTypeOrInstance.this))
            {
                node.parent(AInstanceSectionTypeOrInstance.this);
            }

            return node;
        }
    }
}
