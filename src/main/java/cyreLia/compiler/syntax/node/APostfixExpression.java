/*
 * Pairs one primary-expression child with an ordered list of PNextPostfixExpression nodes that
 * follow it. The setter, the list's cast, removeChild and replaceChild keep each child's parent
 * link pointed here. The chain constructor flattens a nested X1/X2 sequence into that list.
 * toString prints the primary and then each part in order, and clone copies both through the List
 * constructor.
 */
package cyreLia.compiler.syntax.node;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import cyreLia.compiler.syntax.analysis.Analysis;

public final class APostfixExpression extends PPostfixExpression
{
    private PPrimaryExpression _primaryExpression_;
    /**
     * The trailing parts are kept in source order; with an empty list, toString yields only the
     * primary expression's text.
     */
    private final LinkedList _nextPostfixExpression_ = new TypedLinkedList(new NextPostfixExpression_Cast());

    public APostfixExpression()
    {
    }

    public APostfixExpression(
        PPrimaryExpression _primaryExpression_,
        List _nextPostfixExpression_)
    {
        setPrimaryExpression(_primaryExpression_);

        {
            this._nextPostfixExpression_.clear();
            this._nextPostfixExpression_.addAll(_nextPostfixExpression_);
        }

    }

    /**
     * A null chain gives an empty list of trailing parts.
     */
    public APostfixExpression(
        PPrimaryExpression _primaryExpression_,
        XPNextPostfixExpression _nextPostfixExpression_)
    {
        setPrimaryExpression(_primaryExpression_);

        // Unwind the right-nested X1/X2 chain into the list
        if(_nextPostfixExpression_ != null)
        {
            // Using addFirst while walking inward reverses the nesting, so X1(q, X2(p)) becomes
            // [p, q]. If the last link is not X2PNextPostfixExpression, the cast below throws
            // ClassCastException.
            while(_nextPostfixExpression_ instanceof X1PNextPostfixExpression)
            {
                this._nextPostfixExpression_.addFirst(((X1PNextPostfixExpression) _nextPostfixExpression_).getPNextPostfixExpression());
                _nextPostfixExpression_ = ((X1PNextPostfixExpression) _nextPostfixExpression_).getXPNextPostfixExpression();
            }
            this._nextPostfixExpression_.addFirst(((X2PNextPostfixExpression) _nextPostfixExpression_).getPNextPostfixExpression());
        }

    }

    public Object clone()
    {
        return new APostfixExpression(
            (PPrimaryExpression) cloneNode(this._primaryExpression_),
            cloneList(this._nextPostfixExpression_));
    }

    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAPostfixExpression(this);
    }

    public PPrimaryExpression getPrimaryExpression()
    {
        return this._primaryExpression_;
    }

    /**
     * Unlinks the old primary, detaches the new one from its previous parent, then adopts it; null
     * clears the slot.
     */
    public void setPrimaryExpression(PPrimaryExpression node)
    {
        if(this._primaryExpression_ != null)
        {
            this._primaryExpression_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._primaryExpression_ = node;
    }

    public LinkedList getNextPostfixExpression()
    {
        return this._nextPostfixExpression_;
    }

    /**
     * Clear runs before addAll, so passing this node's own list leaves it empty.
     */
    public void setNextPostfixExpression(List list)
    {
        this._nextPostfixExpression_.clear();
        this._nextPostfixExpression_.addAll(list);
    }

    public String toString()
    {
        return ""
            + toString(this._primaryExpression_)
            + toString(this._nextPostfixExpression_);
    }

    /**
     * The primary is matched by identity and nulled, and the list uses remove. The child's parent
     * link is left for the caller.
     */
    void removeChild(Node child)
    {
        if(this._primaryExpression_ == child)
        {
            this._primaryExpression_ = null;
            return;
        }

        if(this._nextPostfixExpression_.remove(child))
        {
            return;
        }

    }

    /**
     * The primary slot goes through its setter. A list entry is overwritten in place, or removed
     * when newChild is null, and oldChild is unlinked either way.
     */
    void replaceChild(Node oldChild, Node newChild)
    {
        if(this._primaryExpression_ == oldChild)
        {
            setPrimaryExpression((PPrimaryExpression) newChild);
            return;
        }

        for(ListIterator i = this._nextPostfixExpression_.listIterator(); i.hasNext();)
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

    private class NextPostfixExpression_Cast implements Cast
    {
        public Object cast(Object o)
        {
            PNextPostfixExpression node = (PNextPostfixExpression) o;

            // Nodes already under this parent are skipped, so adding one again does not remove it
            // from this list. For others, removeChild leaves the old link set, and the second test
            // then overwrites it.
            if((node.parent() != null) &&
                (node.parent() != APostfixExpression.this))
            {
                node.parent().removeChild(node);
            }

            if((node.parent() == null) ||
                (node.parent() != APostfixExpression.this))
            {
                node.parent(APostfixExpression.this);
            }

            return node;
        }

    }

}
