/*
 * Syntax-tree node made of one TInst token followed by an ordered list of PMstructInstNestedElem
 * children. setInst and the list's cast helper both take a child away from its previous parent
 * before setting its parent link to this node, so the tree stays consistent whichever path adds
 * it. Other nodes call removeChild and replaceChild while moving children in or out. apply sends
 * the node to caseAInstMstructNestedElem on an Analysis visitor.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class AInstMstructNestedElem
        extends PMstructNestedElem
{
    private TInst _inst_;
    /**
     * Uses MstructInstNestedElem_Cast, which casts each element to PMstructInstNestedElem and
     * makes this node its parent.
     */
    private final LinkedList _mstructInstNestedElem_ = new TypedLinkedList(new MstructInstNestedElem_Cast());

    public AInstMstructNestedElem()
    {
    }

    public AInstMstructNestedElem(
        TInst _inst_,
        List _mstructInstNestedElem_)
    {
        setInst(_inst_);

        this._mstructInstNestedElem_.clear();
        this._mstructInstNestedElem_.addAll(_mstructInstNestedElem_);
    }

    /**
     * Reads a linked chain of X1 links, each holding one element and the remaining chain, that
     * ends in an X2 link. Each element goes to the front of the list, so X1(z, X1(y, X2(x)))
     * yields [x, y, z]. If the chain is null, the list stays empty.
     */
    public AInstMstructNestedElem(
        TInst _inst_,
        XPMstructInstNestedElem _instSeq_)
    {
        setInst(_inst_);

        {
            XPMstructInstNestedElem o = _instSeq_;
            if(o != null)
            {
                while(o instanceof X1PMstructInstNestedElem)
                {
                    _mstructInstNestedElem_.addFirst(((X1PMstructInstNestedElem) o).getPMstructInstNestedElem());
                    o = ((X1PMstructInstNestedElem) o).getXPMstructInstNestedElem();
                }

                _mstructInstNestedElem_.addFirst(((X2PMstructInstNestedElem) o).getPMstructInstNestedElem());
            }
        }
    }

    /**
     * Rebuilds the node from a cloned token and a cloned element list, using the List constructor.
     */
    public Object clone()
    {
        return new AInstMstructNestedElem(
            (TInst) cloneNode(_inst_),
            cloneList(_mstructInstNestedElem_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAInstMstructNestedElem(this);
    }

    public TInst getInst()
    {
        return _inst_;
    }

    /**
     * The old token's parent link is cleared first. The new token is pulled out of any other
     * parent and then adopted, and passing null just leaves the slot empty.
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

    public LinkedList getMstructInstNestedElem()
    {
        return _mstructInstNestedElem_;
    }

    public void setMstructInstNestedElem(List list)
    {
        _mstructInstNestedElem_.clear();
        _mstructInstNestedElem_.addAll(list);
    }

    public String toString()
    {
        return ""
            + toString(_inst_)
            + toString(_mstructInstNestedElem_);
    }

    /**
     * Drops the child from the token slot or from the list without touching its parent link, which
     * the adopting caller sets afterwards.
     */
    void removeChild(Node child)
    {
        // Remove child
        if(_inst_ == child)
        {
            _inst_ = null;
            return;
        }

        if(_mstructInstNestedElem_.remove(child))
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

        // Elements are compared by reference. A non-null replacement is written in place and keeps
        // its index, while null removes the entry; the old node is detached in both cases.
        for(ListIterator i = _mstructInstNestedElem_.listIterator(); i.hasNext();)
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

    private class MstructInstNestedElem_Cast
            implements Cast
    {
        public Object cast(Object o)
        {
            PMstructInstNestedElem node = (PMstructInstNestedElem) o;

            if((node.parent() != null) &&
                (node.parent() != AInstMstructNestedElem.this))
            {
                node.parent().removeChild(node);
            }

            // The parent link still names the old owner after removeChild, so this test is what
            // points it here. Nothing changes for a node this node already owns.
            if((node.parent() == null) ||
                (node.parent() != AInstMstructNestedElem.this))
            {
                node.parent(AInstMstructNestedElem.this);
            }

            return node;
        }
    }
}
