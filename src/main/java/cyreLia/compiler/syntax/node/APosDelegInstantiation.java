/*
 * Holds one syntax-tree node with a single token child and an ordered list of call-declaration
 * nodes. The parent links stay consistent through the setter, the list's cast object, removeChild
 * and replaceChild. The chain constructor flattens a right-nested X1/X2 sequence into the list,
 * and clone copies both children through the List constructor.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class APosDelegInstantiation extends PDelegInstantiation
{
    private TDelegPlus _delegPlus_;
    /**
     * The list is final, so its contents change in place. DelegActualCallDecl_Cast casts each node
     * to PDelegActualCallDecl and attaches it here.
     */
    private final LinkedList _delegActualCallDecl_ = new TypedLinkedList(new DelegActualCallDecl_Cast());

    public APosDelegInstantiation()
    {
    }

    public APosDelegInstantiation(
        TDelegPlus _delegPlus_,
        List _delegActualCallDecl_)
    {
        setDelegPlus(_delegPlus_);

        {
            this._delegActualCallDecl_.clear();
            this._delegActualCallDecl_.addAll(_delegActualCallDecl_);
        }

    }

    /**
     * A null chain leaves the list empty.
     */
    public APosDelegInstantiation(
        TDelegPlus _delegPlus_,
        XPDelegActualCallDecl _delegActualCallDecl_)
    {
        setDelegPlus(_delegPlus_);

        // Unwind the right-nested X1/X2 chain into the list
        if(_delegActualCallDecl_ != null)
        {
            // Each addFirst puts an element ahead of the ones already added, so X1(y, X2(x))
            // yields [x, y]. If the last link is not X2PDelegActualCallDecl, the cast below throws
            // ClassCastException.
            while(_delegActualCallDecl_ instanceof X1PDelegActualCallDecl)
            {
                this._delegActualCallDecl_.addFirst(((X1PDelegActualCallDecl) _delegActualCallDecl_).getPDelegActualCallDecl());
                _delegActualCallDecl_ = ((X1PDelegActualCallDecl) _delegActualCallDecl_).getXPDelegActualCallDecl();
            }
            this._delegActualCallDecl_.addFirst(((X2PDelegActualCallDecl) _delegActualCallDecl_).getPDelegActualCallDecl());
        }

    }

    public Object clone()
    {
        return new APosDelegInstantiation(
            (TDelegPlus) cloneNode(this._delegPlus_),
            cloneList(this._delegActualCallDecl_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAPosDelegInstantiation(this);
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

    public LinkedList getDelegActualCallDecl()
    {
        return this._delegActualCallDecl_;
    }

    /**
     * Passing this node's own list empties it, because clear runs before addAll.
     */
    public void setDelegActualCallDecl(List list)
    {
        this._delegActualCallDecl_.clear();
        this._delegActualCallDecl_.addAll(list);
    }

    public String toString()
    {
        return ""
            + toString(this._delegPlus_)
            + toString(this._delegActualCallDecl_);
    }

    /**
     * The token slot is compared by identity, and the list uses remove. The child's parent link is
     * left for the caller to reset.
     */
    void removeChild(Node child)
    {
        if(this._delegPlus_ == child)
        {
            this._delegPlus_ = null;
            return;
        }

        if(this._delegActualCallDecl_.remove(child))
        {
            return;
        }

    }

    void replaceChild(Node oldChild, Node newChild)
    {
        if(this._delegPlus_ == oldChild)
        {
            setDelegPlus((TDelegPlus) newChild);
            return;
        }

        // On an identity match, a null newChild removes the entry; otherwise the entry is
        // overwritten in place. oldChild is unlinked either way.
        for(ListIterator i = this._delegActualCallDecl_.listIterator(); i.hasNext();)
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

    private class DelegActualCallDecl_Cast implements Cast
    {
        public Object cast(Object o)
        {
            PDelegActualCallDecl node = (PDelegActualCallDecl) o;

            // Nodes already parented here are skipped, so re-adding one does not remove it from
            // this list.
            if((node.parent() != null) &&
                (node.parent() != APosDelegInstantiation.this))
            {
                node.parent().removeChild(node);
            }

            if((node.parent() == null) ||
                (node.parent() != APosDelegInstantiation.this))
            {
                node.parent(APosDelegInstantiation.this);
            }

            return node;
        }

    }

}
