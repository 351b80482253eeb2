/*
 * Holds a minus token followed by a list of actual-call declarations. Constructors, setters and
 * the list Cast keep every child's parent link pointing at this node, after taking the child away
 * from any earlier parent. removeChild and replaceChild serve other nodes that take children away;
 * clone deep-copies through the list-taking constructor, and apply hands the node to an Analysis
 * visitor.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class ANegDelegInstantiation extends PDelegInstantiation
{
    private TDelegMinus _delegMinus_;
    /**
     * Call declarations in source order, cast and re-parented to this node by
     * DelegActualCallDecl_Cast.
     */
    private final LinkedList _delegActualCallDecl_ = new TypedLinkedList(new DelegActualCallDecl_Cast());

    public ANegDelegInstantiation()
    {
        // Constructor
    }

    public ANegDelegInstantiation(
        @SuppressWarnings("hiding") TDelegMinus _delegMinus_,
        @SuppressWarnings("hiding") List<?> _delegActualCallDecl_)
    {
        // Constructor
        setDelegMinus(_delegMinus_);

        this._delegActualCallDecl_.clear();
        this._delegActualCallDecl_.addAll(_delegActualCallDecl_);

    }

    /**
     * Flattens the parser's right-nested chain: each X1PDelegActualCallDecl link carries one entry
     * plus the rest, and an X2PDelegActualCallDecl ends the chain.
     */
    public ANegDelegInstantiation(
        TDelegMinus _delegMinus_,
        XPDelegActualCallDecl _list_)
    {
        // Constructor
        setDelegMinus(_delegMinus_);
        // A null chain returns early with an empty list; the minus token is already set by then.
        if(_list_ == null)
        {
            return;
        }


        PDelegActualCallDecl _delegActualCallDecl_;

        // Each step prepends. For X1(c, X1(b, X2(a))) the list grows to [c], then [b, c], and
        // after the X2 step below it becomes [a, b, c].
        while(_list_ instanceof X1PDelegActualCallDecl)
        {
            _delegActualCallDecl_ = ((X1PDelegActualCallDecl) _list_).getPDelegActualCallDecl();
            _list_ = ((X1PDelegActualCallDecl) _list_).getXPDelegActualCallDecl();
            this._delegActualCallDecl_.addFirst(_delegActualCallDecl_);
        }

        // Requires the walk to end on an X2PDelegActualCallDecl; any other subtype throws
        // ClassCastException.
        _delegActualCallDecl_ = ((X2PDelegActualCallDecl) _list_).getPDelegActualCallDecl();
        this._delegActualCallDecl_.addFirst(_delegActualCallDecl_);

    }

    @Override
    public Object clone()
    {
        return new ANegDelegInstantiation(
            (TDelegMinus) cloneNode(this._delegMinus_),
            cloneList(this._delegActualCallDecl_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANegDelegInstantiation(this);
    }

    public TDelegMinus getDelegMinus()
    {
        return this._delegMinus_;
    }

    /**
     * Clears the old token's parent link and detaches node from its current parent before adopting
     * it; null empties the slot.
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

    public LinkedList getDelegActualCallDecl()
    {
        return this._delegActualCallDecl_;
    }

    public void setDelegActualCallDecl(List<?> list)
    {
        this._delegActualCallDecl_.clear();
        this._delegActualCallDecl_.addAll(list);
    }

    public String toString()
    {
        return ""
            + toString(this._delegMinus_)
            + toString(this._delegActualCallDecl_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._delegMinus_ == child)
        {
            this._delegMinus_ = null;
            return;
        }

        // The list's remove reports a hit; a child found nowhere is ignored and keeps its parent
        // link.
        if(this._delegActualCallDecl_.remove(child))
        {
            return;
        }

    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._delegMinus_ == oldChild)
        {
            setDelegMinus((TDelegMinus) newChild);
            return;
        }

        // A non-null newChild replaces the matching entry in place; null deletes it. The old
        // entry's parent link is cleared in both cases.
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

    /**
     * Casts each element to PDelegActualCallDecl, removes it from any foreign parent and then
     * links it to this node; the parent link is reset only when it is not already this node.
     */
    private class DelegActualCallDecl_Cast implements Cast
    {
        public Object cast(Object o)
        {
            PDelegActualCallDecl node = (PDelegActualCallDecl) o;

            if((node.parent() != null) &&
                    (node.parent() != ANegDelegInstantiation.this))
            {
                node.parent().removeChild(node);
            }

            if((node.parent() == null) ||
                    (node.parent() != ANegDelegInstantiation.this))
            {
                node.parent(ANegDelegInstantiation.this);
            }

            return node;
        }
    }
}
